package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import cards.AgeColumnRestart
import cards.CardContent
import cards.CardRestart
import com.fenlerex.ComposeHelpers
import com.fenlerex.OptionsHost
import com.fenlerex.OptionsNavigator
import com.fenlerex.SplashHost
import components.Texts
import composable.ComposableLambda
import composable.ComposableLambdas
import constraintlayout.ConstraintLayoutScope
import constraintlayout.ConstraintMeasurePolicy
import constraintlayout.ConstraintState
import constraintlayout.InlineConstraintSet
import constraintlayout.Measurer
import credentialerrors.DomExceptionFactory
import dash.BaseUrl
import dash.RangedUri
import dash.Representation
import datasource.DataSpec
import datasource.DataSpecBuilder
import dimens.Dimens
import direction.LayoutDirection
import domerror.DomErrorType
import focus.FocusDirection
import focus.FocusRequester
import focus.FocusTargetNode
import focuscallbacks.FocusFoundCallback
import focussearch.OneDimensionalSearch
import focussearch.TwoDimensionalSearch
import geometry.Rect
import graphics.Colors
import graphics.Shapes
import groups.GroupEnds
import helpers.SharedInlines
import ids.IdHolder
import images.Images
import keys.NodeKeyHelpers
import layout.ContentScales
import layout.LayoutCoordinatesUtils
import layout.Measurable
import layout.MeasurePolicy
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.ColumnPolicies
import measuring.MeasurerLambda
import navcompose.ModifierUtils
import navigation.NavigationController
import navigation.NavigationOptions
import navigation.Navigator
import node.DelegatingNode
import node.NodeSetters
import node.NodeUtils
import node.TailNode
import references.ConstraintReference
import remember.RememberHelpers
import resources.DrawableManager
import runtime.Applier
import runtime.Composables
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.MutableState
import runtime.SharedMarker
import runtime.SkippableUpdater
import runtime.Spacers
import semantics.Semantics
import shared.CombinedLambda
import splash.SplashContent
import textfield.TextFieldCharSequenceWrapper
import theme.AppTheme
import theme.OptionsContent
import threading.BlockThread
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierNode
import uris.UriResolver
import vectors.MutableVector
import java.lang.reflect.Type
import java.util.Collections
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

object UiHelpers {
    fun startNamedThread(name: String?, priority: Int, block: () -> Unit, defaultMask: Int) {
        var threadName = name
        var threadPriority = priority
        // Bit 8 drops the name and bit 0x10 resets the priority to -1, whatever the caller passed.
        if ((defaultMask and 8) != 0) {
            threadName = null
        }
        if ((defaultMask and 0x10) != 0) {
            threadPriority = -1
        }
        val thread: Thread = BlockThread(block, 2)
        // Only a positive priority is applied, so -1 or 0 leaves the priority the thread inherits.
        // A null name keeps the name Thread assigns.
        if (threadPriority > 0) {
            thread.priority = threadPriority
        }
        if (threadName != null) {
            thread.name = threadName
        }
        thread.start()
    }

    fun getChars(source: CharSequence, destination: CharArray, destinationOffset: Int, start: Int, end: Int) {
        // The wrapper is unwrapped, repeatedly if nested, so TextUtils.getChars reads the
        // underlying text. TextUtils.getChars takes start and end before destination and offset.
        if (source is TextFieldCharSequenceWrapper) {
            getChars(source.text, destination, destinationOffset, start, end)
        } else {
            TextUtils.getChars(source, start, end, destination, destinationOffset)
        }
    }

    fun AgeColumn(age: String, label: String, color: Long, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-115283824)
        // dirty flags: which arguments changed since the last composition
        var dirty: Int
        // Each parameter owns a three-bit slot: age at 0xe, label at 0x70, color at 0x380,
        // modifier at 0x1c00. Within a slot, 2 (shifted) means same as last time, 4 means changed
        // and 6 means defaulted. The composer is asked only when the caller left the slot at 0.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(age)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedLong(color)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        var contentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            contentModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            contentModifier = modifier
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        } else {
            contentModifier = modifier
        }
        // 0x493 keeps bit 0 plus the low state bit of each of the four slots. The result equals
        // 0x492 (1170) only when bit 0 is clear and every parameter is 2 (same) or 6 (defaulted),
        // so one changed value (4) makes the body run. Example: age changed puts 4 in bits 1-3,
        // bit 1 is clear, and the test fails.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.INSTANCE
            // The empty modifier is substituted only when the body runs. The restart block keeps
            // the caller's value with the original defaults mask, so the substitution repeats on
            // each restart.
            if (modifierDefault != 0) {
                contentModifier = emptyModifier
            }
            val alignment = Alignments.horizontalAlignment
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, alignment, composerImpl, 48)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = Composables.compositeKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()
            val factory = NodeSetters.nodeFactory
            val materializer = ComposeHelpers.materializerOf(contentModifier)
            // Nodes are built only under an Applier; any other applier goes to invalidApplier
            // before a node is created.
            if (composerImpl.applier !is Applier) {
                Composables.invalidApplier()
            }
            composerImpl.startReusableNode()
            // A node is created only while inserting; on recomposition the node already at this
            // position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Composables.update(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
            Composables.update(composerImpl, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written on insertion, and later only when the remembered
            // value differs from the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeKeyHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            materializer.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            val ageText = SharedInlines.concat(StringBuilder(), age, " yrs")
            val ageSize = Dimens.sp(composerImpl, 22)
            val ageStyle = AppTheme.typography(composerImpl).primaryStyle
            val colorBits = dirty and 0x380
            // color is slot 2 here and in Texts.text, so its bits pass through unshifted. 0x30
            // puts 6 into the callee's modifier slot because emptyModifier is the same instance on
            // every run. Slot 0 stays 0 because ageText is a new string, not age itself.
            Texts.text(ageText, emptyModifier, color, ageSize, 0L, ageStyle, null, 0, 0, 0, null, null, composerImpl, colorBits or 0x30, 0, 4048)
            Texts.text(label, emptyModifier, color, Dimens.sp(composerImpl, 10), 0L, AppTheme.typography(composerImpl).secondaryStyle, null, 0, 0, 0, null, null, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30 or colorBits, 0, 4048)
            // Closes the groups and node opened from startReplaceableGroup(-483455358) on. Its
            // flags must stay in step with what was opened above.
            GroupEnds.endGroups(composerImpl, false, true, false, false)
        }
        // When a scope comes back, its block re-runs AgeColumn with the same arguments and the
        // caller's original changed and defaults masks, not the computed dirty value.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = AgeColumnRestart(age, label, color, contentModifier, changed, defaults)
        }
    }

    fun AgeComparisonCard(title: String, ageOfDeathWithBetterHabits: String, ageOfDeath: String, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1820909390)
        // dirty flags: which arguments changed since the last composition
        var dirty: Int
        // Same slot layout and 0x492 skip rule as AgeColumn: title at 0xe,
        // ageOfDeathWithBetterHabits at 0x70, ageOfDeath at 0x380, modifier at 0x1c00.
        if ((defaults and 1) != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(ageOfDeathWithBetterHabits)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(ageOfDeath)) 256 else 128)
        }
        val modifierDefault = defaults and 8
        var contentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            contentModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            contentModifier = modifier
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        } else {
            contentModifier = modifier
        }
        if ((dirty and 0x493) == 1170 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.INSTANCE
            if (modifierDefault != 0) {
                contentModifier = emptyModifier
            }
            val boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c(contentModifier, 0.5625f),
                    AppTheme.colors(composerImpl).cardBackground, Shapes.defaultShape)
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.contentAlignment, false, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = Composables.compositeKeyHash(composerImpl)
            val boxLocalMap = composerImpl.currentLocalMap()
            val factory = NodeSetters.nodeFactory
            val boxMaterializer = ComposeHelpers.materializerOf(boxModifier)
            // The applier check is read once and reused for the inner column node, since both
            // nodes go through this composer.
            val validApplier = composerImpl.applier is Applier
            if (!validApplier) {
                Composables.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Composables.update(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            Composables.update(composerImpl, boxLocalMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                NodeKeyHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            SharedInlines.materialize(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val background = android.support.v4.media.session.b_2.t(2131231087, composerImpl, 0)
            val fillSize = androidx.compose.foundation.layout.d_2.c
            Images.image(background, null, fillSize, null, ContentScales.imageScale, 0.0f, null, composerImpl, 25008, 104)
            val columnModifier = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f)
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.contentHorizontalAlignment, composerImpl, 0)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = Composables.compositeKeyHash(composerImpl)
            val columnLocalMap = composerImpl.currentLocalMap()
            val columnMaterializer = ComposeHelpers.materializerOf(columnModifier)
            if (!validApplier) {
                Composables.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Composables.update(composerImpl, columnPolicy, setMeasurePolicy)
            Composables.update(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                NodeKeyHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            SharedInlines.materialize(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            Spacers.verticalSpace(56, composerImpl, 6, emptyModifier, composerImpl)
            val titleAlignment = Alignments.horizontalAlignment
            val element = HorizontalAlignElement(titleAlignment)
            val titleColor = Colors.textColor
            val titleSize = Dimens.sp(composerImpl, 21)
            val titleStyle = AppTheme.typography(composerImpl).secondaryStyle
            // title's slot bits go straight to Texts.text slot 0. 0x180 puts 6 into slot 2 (color)
            // because Colors.textColor is a fixed value.
            Texts.text(title, element, titleColor, titleSize, Dimens.sp(composerImpl, 26), titleStyle, null, 3, 0, 0, null, null, composerImpl,
                    (dirty and 0xe) or 0x180, 0, 3904)
            Spacers.verticalSpace(30, composerImpl, 6, emptyModifier, composerImpl)
            // The group balance below counts on this opening two groups. The next end closes the
            // inner one, and the outer -270267587 group stays open until the last end(false) of
            // this branch.
            var measurerValue: Any? = RememberHelpers.startAndRemembered(composerImpl, -270267587, -3687241)
            val empty = ComposerEmpty.EMPTY
            // Each remembered object is built only while its slot still holds EMPTY. After that
            // the stored instance comes back, so the Measurer, scope and flag survive
            // recomposition.
            if (measurerValue == empty) {
                measurerValue = Measurer()
                composerImpl.updateRememberedValue(measurerValue)
            }
            composerImpl.end(false)
            val measurer = measurerValue as Measurer
            composerImpl.startReplaceableGroup(-3687241)
            var scopeValue: Any? = composerImpl.rememberedValue()
            if (scopeValue == empty) {
                scopeValue = ConstraintLayoutScope()
                composerImpl.updateRememberedValue(scopeValue)
            }
            composerImpl.end(false)
            val layoutScope = scopeValue as ConstraintLayoutScope
            composerImpl.startReplaceableGroup(-3687241)
            var stateValue: Any? = composerImpl.rememberedValue()
            if (stateValue == empty) {
                stateValue = Composables.mutableStateOf(false, SharedMarker.equalityPolicy)
                composerImpl.updateRememberedValue(stateValue)
            }
            composerImpl.end(false)
            @Suppress("UNCHECKED_CAST")
            val measurePolicies = rememberMeasurePolicy(layoutScope, stateValue as MutableState<Boolean>, measurer, composerImpl)
            val layoutPolicy = measurePolicies.first
            val onHelpersChanged = measurePolicies.second
            ComposeHelpers.multiMeasureLayout(Semantics.semantics(fillSize, false, MeasurerLambda(measurer, 5)),
                    ComposableLambdas.composableLambda(composerImpl, -819894182,
                            CardContent(layoutScope, onHelpersChanged, ageOfDeathWithBetterHabits, dirty, ageOfDeath)),
                    layoutPolicy, composerImpl, 48, 0)
            // The two endGroups calls close the column and then the box, innermost first. The
            // end(false) after them closes the group opened by startAndRemembered.
            GroupEnds.endGroups(composerImpl, false, false, true, false)
            GroupEnds.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart block carries the caller's changed and defaults masks, not dirty, so
            // defaults are re-resolved on each restart.
            scope.block = CardRestart(title, ageOfDeathWithBetterHabits, ageOfDeath, contentModifier, changed, defaults, 1)
        }
    }

    fun getTypeName(type: Type): String {
        val name: String
        if (type is Class<*>) {
            if (type.isArray) {
                // The sequence starts at type itself and follows componentType until it is null,
                // so last() is the non-array element class. The sequence is lazy and is walked
                // twice, once by last() and once by count().
                val unwrapped = generateSequence(type) { it.componentType }
                val builder = StringBuilder().append(unwrapped.last().name)
                name = builder.append("[]".repeat(unwrapped.count())).toString()
            } else {
                name = type.name
            }
        } else {
            // Parameterized, wildcard and other non-Class types use their own toString.
            name = type.toString()
        }
        return name
    }

    fun buildRequest(representation: Representation, baseUrl: String, rangedUri: RangedUri, flags: Int): DataSpec {
        val builder = DataSpecBuilder()
        builder.httpMethod = 1
        builder.httpRequestHeaders = Collections.emptyMap()
        // This default length is overwritten by rangedUri.length just below.
        builder.length = -1L
        builder.uri = UriResolver.resolveToUri(baseUrl, rangedUri.referenceUri)
        builder.position = rangedUri.start
        builder.length = rangedUri.length
        val cacheKey = representation.cacheKey()
        // With no cache key from the representation, the key is the range resolved against the
        // first base URL, not against baseUrl. It therefore stays the same whichever base URL the
        // request uri uses. baseUrls must be non-empty here, or the index throws.
        builder.setKey(cacheKey ?: rangedUri.resolveUri((representation.baseUrls[0] as BaseUrl).url).toString())
        builder.setFlags(flags)
        builder.validate()
        return builder.build()
    }

    fun buildMapping(state: ConstraintState, measurables: List<*>) {
        // An empty list gives lastIndex -1 and returns without touching state.
        val lastIndex = measurables.size - 1
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                val nextIndex = index + 1
                val measurable = measurables[index] as Measurable
                var id: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                // A new IdHolder(19) is created for each measurable that has no id.
                if (id == null) {
                    measurable.parentData()
                    id = IdHolder(19)
                }
                val reference = state.constraints(id)
                // Only ConstraintReference results are linked to the measurable, as the
                // reference's view and, when a widget exists, as the widget's companion.
                if (reference is ConstraintReference) {
                    reference.view = measurable
                    val widget = reference.widget
                    if (widget != null) {
                        widget.companionWidget = measurable
                    }
                }
                measurable.parentData()
                if (nextIndex > lastIndex) {
                    return
                }
                index = nextIndex
            }
        }
    }

    fun resolveJavaType(kType: KType, forceWrapper: Boolean): Type {
        val classifier = kType.classifier
        // Only class classifiers map to a Java type; a type-parameter classifier throws.
        if (classifier !is KClass<*>) {
            throw UnsupportedOperationException("Unsupported type classifier: $kType")
        }
        var type: Type
        val jClass: Class<*>
        // forceWrapper picks javaObjectType, so Int becomes java.lang.Integer rather than int.
        // Type arguments need this because a Java type argument cannot be primitive.
        if (forceWrapper) {
            jClass = classifier.javaObjectType
            type = jClass
        } else {
            jClass = classifier.java
            type = jClass
        }
        val arguments = kType.arguments
        // Without type arguments the class alone is the full answer.
        if (arguments.isEmpty()) {
            return type
        }
        if (jClass.isArray) {
            // An array with a primitive component already has its exact Java class and is returned
            // as is.
            if (jClass.componentType.isPrimitive) {
                return type
            }
            val projection = arguments.singleOrNull()
                    ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $kType")
            when (projection.variance) {
                // star and contravariant element types keep the raw array class
                null, KVariance.IN -> {}
                KVariance.INVARIANT, KVariance.OUT -> {
                    // The element is resolved with forceWrapper false. A plain Class element
                    // leaves the array class unchanged; only a generic element, such as
                    // Array<List<String>>, is wrapped in GenericArrayTypeImpl.
                    val elementType = toJavaType(projection.type!!)
                    if (elementType !is Class<*>) {
                        type = GenericArrayTypeImpl(elementType)
                    }
                }
            }
            return type
        }
        return createParameterizedType(jClass, arguments)
    }

    fun toJavaType(kType: KType): Type {
        return resolveJavaType(kType, false)
    }

    fun createGetCredentialException(type: String, errorMessage: String): GetCredentialException {
        var exception: GetCredentialException
        try {
            // fallback is built once and handed to every factory call.
            val fallback = GetPublicKeyCredentialDomException(DomErrorType(26), null)
            // type is the DOM exception prefix, a slash, then the error name. Only exact matches
            // map to a DOM exception.
            val created: Exception = when (type) {
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(0), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(1), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_DATA_CLONE_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(3), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(4), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(10), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_NAMESPACE_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(12), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(14), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_NOT_FOUND_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(16), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(17), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_OPERATION_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_OPT_OUT_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_READ_ONLY_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(22), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_SYNTAX_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(24), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                    DomExceptionFactory.create(DomErrorType(26), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_VERSION_ERROR"), errorMessage, fallback)
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                    DomExceptionFactory.create(DomErrorType("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), errorMessage, fallback)
                else -> throw FrameworkClassParsingException()
            }
            exception = created as GetCredentialException
        } catch (e: FrameworkClassParsingException) {
            // Any type string not listed ends here, as a GetCredentialCustomException that keeps
            // the original type and message.
            exception = GetCredentialCustomException(errorMessage, type)
        }
        return exception
    }

    fun createOptionsRoute(host: OptionsHost, navigator: OptionsNavigator, builder: NavigationController) {
        val content = OptionsContent(host, navigator, 2)
        // This route string must stay equal to the one navigateToCreateOptions uses.
        ModifierUtils.composable(builder, "create_options_route", null, ComposableLambda(409739443, true, content), 6)
    }

    fun createParameterizedType(jClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
        val declaringClass = jClass.declaringClass
        // A top-level class has no owner type.
        if (declaringClass == null) {
            return ParameterizedTypeImpl(jClass, null, arguments.map { toJavaTypeProjection(it) })
        }
        // A static nested class gets its declaring class as a raw owner, and every argument
        // belongs to the nested class.
        if (java.lang.reflect.Modifier.isStatic(jClass.modifiers)) {
            return ParameterizedTypeImpl(jClass, declaringClass, arguments.map { toJavaTypeProjection(it) })
        }
        // arguments of an inner class are followed by those of its outer class
        val length = jClass.typeParameters.size
        // Example: for Outer<A>.Inner<B> the list is [B, A]. Inner declares one type parameter, so
        // [B] stays on Inner and [A] goes to the owner, recursing outward through further inner
        // levels. Fewer arguments than type parameters makes subList throw.
        val owner = createParameterizedType(declaringClass, arguments.subList(length, arguments.size))
        return ParameterizedTypeImpl(jClass, owner, arguments.subList(0, length).map { toJavaTypeProjection(it) })
    }

    fun customFocusSearch(node: FocusTargetNode, direction: Int, layoutDirection: LayoutDirection): FocusRequester? {
        val properties = node.fetchFocusProperties()
        var requester: FocusRequester?
        if (FocusDirection.matches(direction, 1)) {
            requester = properties.next
        } else if (FocusDirection.matches(direction, 2)) {
            requester = properties.previous
        } else if (FocusDirection.matches(direction, 5)) {
            requester = properties.up
        } else if (FocusDirection.matches(direction, 6)) {
            requester = properties.down
        } else if (FocusDirection.matches(direction, 3)) {
            // Direction 3 reads start in layout ordinal 0 and end in ordinal 1. An unset value,
            // DEFAULT or null, falls back to left, and any other ordinal throws.
            val ordinal = layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                requester = properties.end
            } else {
                requester = properties.start
            }
            if (requester == FocusRequester.DEFAULT) {
                requester = null
            }
            if (requester == null) {
                requester = properties.left
            }
        } else if (FocusDirection.matches(direction, 4)) {
            // Direction 4 mirrors direction 3: end in ordinal 0, start in ordinal 1, then right as
            // the fallback.
            val ordinal = layoutDirection.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                requester = properties.start
            } else {
                requester = properties.end
            }
            if (requester == FocusRequester.DEFAULT) {
                requester = null
            }
            if (requester == null) {
                requester = properties.right
            }
        } else if (FocusDirection.matches(direction, 7)) {
            // Directions 7 and 8 always give DEFAULT; any other value throws.
            requester = FocusRequester.DEFAULT
        } else {
            if (!FocusDirection.matches(direction, 8)) {
                throw IllegalStateException("invalid FocusDirection")
            }
            requester = FocusRequester.DEFAULT
        }
        return requester
    }

    fun findActiveFocusNode(node: FocusTargetNode): FocusTargetNode? {
        // Ordinals 0 and 2 return the node itself, 1 searches its descendants and 3 returns null.
        // Any other ordinal throws.
        val ordinal = node.focusState().ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                val self = node.node
                if (!self.attached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // depth-first walk over the focus target descendants
                val stack = MutableVector<ModifierNode>(arrayOfNulls(16))
                val child = self.child
                if (child == null) {
                    NodeUtils.addLayoutNodeChildren(stack, self)
                } else {
                    stack.add(child)
                }
                while (stack.isNotEmpty()) {
                    val popped = stack.removeAt(stack.size - 1)
                    // When the aggregate kind set lacks 0x400, this chain is not walked and its
                    // layout children are queued instead.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeUtils.addLayoutNodeChildren(stack, popped)
                        continue
                    }
                    var current: ModifierNode? = popped
                    while (current != null) {
                        // Only the first node in the chain carrying 0x400 is handled, and the walk
                        // then breaks. Anything deeper is reached only through the recursive call
                        // on a target.
                        if ((current.kindSet and 0x400) != 0) {
                            var branches: MutableVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is FocusTargetNode) {
                                    // The first active node in depth-first order wins.
                                    val found = findActiveFocusNode(current)
                                    if (found != null) {
                                        return found
                                    }
                                } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                    // With exactly one matching delegate the walk continues into
                                    // it in place. With several, current and every match go onto
                                    // branches and are popped one at a time.
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = MutableVector(arrayOfNulls(16))
                                                }
                                                if (current != null) {
                                                    branches.add(current)
                                                    current = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.pop(branches)
                            }
                            break
                        }
                        current = current.child
                    }
                }
                return null
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw NoWhenBranchMatchedException()
                }
                return null
            }
        }
        return node
    }

    fun focusRect(node: FocusTargetNode): Rect {
        val coordinator = node.coordinator
        // A node with no coordinator reports Rect.ZERO; otherwise the box is measured against the
        // root's coordinates.
        return if (coordinator != null) LayoutCoordinatesUtils.findRoot(coordinator).localBoundingBoxOf(coordinator, false) else Rect.ZERO
    }

    fun focusSearch(node: FocusTargetNode, direction: Int, layoutDirection: LayoutDirection, onFound: FocusFoundCallback): Boolean {
        val result: Boolean
        // The throw inside this branch cannot trigger, because the outer test already matched 1 or
        // 2.
        if (FocusDirection.matches(direction, 1) || FocusDirection.matches(direction, 2)) {
            if (FocusDirection.matches(direction, 1)) {
                result = OneDimensionalSearch.forwardFocusSearch(node, onFound)
            } else {
                if (!FocusDirection.matches(direction, 2)) {
                    throw IllegalStateException("This function should only be used for 1-D focus search")
                }
                result = OneDimensionalSearch.backwardFocusSearch(node, onFound)
            }
        } else {
            var enterDirection = 3
            if (FocusDirection.matches(direction, 3) || FocusDirection.matches(direction, 4)
                    || FocusDirection.matches(direction, 5) || FocusDirection.matches(direction, 6)) {
                // A non-null result from the two-dimensional search is returned; null falls
                // through to false.
                val found = TwoDimensionalSearch.twoDimensionalFocusSearch(node, direction, onFound)
                if (found != null) {
                    return found
                }
            } else if (FocusDirection.matches(direction, 7)) {
                // Direction 7 searches from the active descendant with 4 in layout ordinal 0 and
                // with 3 in ordinal 1.
                val ordinal = layoutDirection.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    enterDirection = 4
                }
                val active = findActiveFocusNode(node)
                if (active != null) {
                    val found = TwoDimensionalSearch.twoDimensionalFocusSearch(active, enterDirection, onFound)
                    if (found != null) {
                        return found
                    }
                }
            } else {
                if (!FocusDirection.matches(direction, 8)) {
                    throw IllegalStateException("Focus search invoked with invalid FocusDirection " + FocusDirection.describe(direction))
                }
                // Direction 8 looks for the nearest ancestor of the active node that is a focus
                // target with canFocus true.
                val active: ModifierNode? = findActiveFocusNode(node)
                var target: FocusTargetNode? = null
                if (active != null) {
                    val self = active.node
                    if (!self.attached) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    // walk up the ancestors to the nearest focusable target
                    var ancestor: ModifierNode? = self.parent
                    var layoutNode: androidx.compose.ui.node.a_2? = NodeUtils.requireLayoutNode(active)
                    // The walk starts above the active node's own modifier node. A chain whose
                    // head aggregate lacks 0x400 is skipped, and each next layout node taken from
                    // q() is entered at its tail.
                    ancestors@ while (layoutNode != null) {
                        if (((layoutNode.V.head as ModifierNode).aggregateChildKindSet and 0x400) != 0) {
                            while (ancestor != null) {
                                if ((ancestor.kindSet and 0x400) != 0) {
                                    var branches: MutableVector<ModifierNode>? = null
                                    var current: ModifierNode? = ancestor
                                    while (current != null) {
                                        if (current is FocusTargetNode) {
                                            if (current.fetchFocusProperties().canFocus) {
                                                target = current
                                                break@ancestors
                                            }
                                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                            var delegate = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (branches == null) {
                                                            branches = MutableVector(arrayOfNulls(16))
                                                        }
                                                        if (current != null) {
                                                            branches.add(current)
                                                            current = null
                                                        }
                                                        branches.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        current = NodeUtils.pop(branches)
                                    }
                                }
                                ancestor = ancestor.parent
                            }
                        }
                        layoutNode = layoutNode.q()
                        if (layoutNode != null) {
                            val chain = layoutNode.V
                            if (chain != null) {
                                ancestor = chain.tail as TailNode
                                continue
                            }
                        }
                        ancestor = null
                    }
                }
                // When the nearest focusable ancestor is node itself, nothing is reported and the
                // result is false.
                if (target != null && target != node) {
                    return onFound.invoke(target) as Boolean
                }
            }
            result = false
        }
        return result
    }

    fun findFocusedChild(node: FocusTargetNode): FocusTargetNode? {
        val self = node.node
        val attached = self.attached
        // An unattached node returns null here, so the throw below is never reached.
        if (!attached) {
            return null
        }
        if (!attached) {
            throw IllegalStateException("visitChildren called on an unattached node")
        }
        val stack = MutableVector<ModifierNode>(arrayOfNulls(16))
        val child = self.child
        if (child == null) {
            NodeUtils.addLayoutNodeChildren(stack, self)
        } else {
            stack.add(child)
        }
        while (stack.isNotEmpty()) {
            val popped = stack.removeAt(stack.size - 1)
            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                NodeUtils.addLayoutNodeChildren(stack, popped)
                continue
            }
            var current: ModifierNode? = popped
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    var branches: MutableVector<ModifierNode>? = null
                    while (current != null) {
                        if (current is FocusTargetNode) {
                            if (current.node.attached) {
                                val ordinal = current.focusState().ordinal
                                // Detached targets and ordinal-3 targets are skipped without
                                // looking beneath them. The first target in ordinal 0, 1 or 2 is
                                // returned.
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return current
                                }
                            }
                        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = MutableVector(arrayOfNulls(16))
                                        }
                                        if (current != null) {
                                            branches.add(current)
                                            current = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeUtils.pop(branches)
                    }
                    break
                }
                current = current.child
            }
        }
        return null
    }

    fun hasSecondBit(flags: Int): Boolean {
        return (flags and 2) != 0
    }

    fun hasFirstBit(flags: Int): Boolean {
        return (flags and 1) != 0
    }

    fun getDrawable(context: Context, resId: Int): Drawable? {
        return DrawableManager.get().getDrawable(context, resId)
    }

    fun toRawJavaType(kType: KType): Type {
        return resolveJavaType(kType, false)
    }

    fun toJavaTypeProjection(projection: KTypeProjection): Type {
        // A null variance is the star projection.
        val variance = projection.variance ?: return WildcardTypeImpl.STAR
        val type = projection.type!!
        return when (variance) {
            // Every argument is resolved with forceWrapper true, so List<Int> maps to
            // List<Integer>.
            KVariance.INVARIANT -> resolveJavaType(type, true)
            KVariance.IN -> WildcardTypeImpl(null, resolveJavaType(type, true))
            KVariance.OUT -> WildcardTypeImpl(resolveJavaType(type, true), null)
        }
    }

    fun invariantProjection(type: kotlin.jvm.internal.B_2): KTypeProjection {
        return KTypeProjection(KVariance.INVARIANT, type)
    }

    fun isAttachedAndPlaced(node: FocusTargetNode): Boolean {
        val layoutNode = node.coordinator?.layoutNode
        // No coordinator or no layout node yields false before either check runs.
        if (layoutNode == null || !layoutNode.D()) {
            return false
        }
        val placedNode = node.coordinator?.layoutNode
        return placedNode != null && placedNode.C()
    }

    fun navigateToLongevityPlan(navigator: Navigator, options: NavigationOptions?) {
        // displayBack is filled in as text, so the route becomes
        // create_longevity_plan_route/false.
        Navigator.navigate(navigator, "create_longevity_plan_route/{displayBack}".replace("{displayBack}", false.toString()), options)
    }

    fun navigateToCreateOptions(navigator: Navigator, options: NavigationOptions?) {
        Navigator.navigate(navigator, "create_options_route", options)
    }

    /**
     * The constraint set, the measure policy and the onHelpersChanged callback all share one
     * remeasureRequesterState and one constraint set, so a helper change and the next measure see
     * the same objects.
     */
    fun rememberMeasurePolicy(scope: ConstraintLayoutScope, remeasureRequesterState: MutableState<Boolean>, measurer: Measurer, composer: Composer?): Pair<MeasurePolicy, () -> Unit> {
        val composerImpl = composer as ComposerImpl
        var constraintSetValue: Any? = RememberHelpers.startAndRemembered(composerImpl, -441911751, -3687241)
        val empty = ComposerEmpty.EMPTY
        if (constraintSetValue == empty) {
            constraintSetValue = InlineConstraintSet(scope)
            composerImpl.updateRememberedValue(constraintSetValue)
        }
        composerImpl.end(false)
        val constraintSet = constraintSetValue as InlineConstraintSet
        // key is a constant, so once the pair is stored composer.changed(key) stays false. The
        // same policy and callback are then reused for as long as this slot lives.
        val key: Int = 257
        composerImpl.startReplaceableGroup(-3686930)
        val keyChanged = composerImpl.changed(key)
        var policiesValue: Any? = composerImpl.rememberedValue()
        if (keyChanged || policiesValue == empty) {
            val measurePolicy = ConstraintMeasurePolicy(measurer, constraintSet, remeasureRequesterState)
            val onHelpersChanged = CombinedLambda(23, remeasureRequesterState, constraintSet)
            policiesValue = Pair(measurePolicy, onHelpersChanged)
            composerImpl.updateRememberedValue(policiesValue)
        }
        composerImpl.end(false)
        @Suppress("UNCHECKED_CAST")
        val policies = policiesValue as Pair<MeasurePolicy, () -> Unit>
        // This end closes the outer group opened by startAndRemembered. Callers count on the
        // groups being balanced when this returns.
        composerImpl.end(false)
        return policies
    }

    fun splash(builder: NavigationController, host: SplashHost) {
        val content = SplashContent(0, host)
        ModifierUtils.composable(builder, "splash_route", null, ComposableLambda(-1335033526, true, content), 6)
    }
}
