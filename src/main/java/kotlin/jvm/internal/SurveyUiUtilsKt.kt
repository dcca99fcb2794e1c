/*
 * Helpers shared by the survey and onboarding screens, covering kotlinx serialization lookup,
 * Compose accessibility collection metadata, survey answer composables, focus-event dispatch,
 * text-field icon tinting, a runtime permission check and small numeric and parsing utilities.
 * Serializer lookup flows from convertTypeArguments through serializerFor or
 * UiHelpers.convertType, and createSerializer then combines the class with those argument
 * serializers. populateCollectionInfo and populateCollectionItemInfo both classify selectable
 * children with isNodesInLine, so a group and its items agree on whether they form one row or one
 * column. The survey composables all render through AnimatedStrokeBorder and SurveyAnswerText.
 * visitAncestors calls findNearestFocusState once for each focus-event node it reaches.
 */
package kotlin.jvm.internal

import analytics.TrackScreen
import android.app.AppOpsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Binder
import android.os.Process
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.hilt.navigation.compose.hiltViewModel
import appops.AppOpsApi29
import appops.AppOpsCompat
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import common.AppText
import app.navigation.login.UiHelpers
import config.ConfigEntry
import dimens.scaledDp
import dimens.scaledSp
import flows.collectState
import input.ClickHandler
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.compiledSerializerImpl
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.serializerNotRegistered
import lazyitems.MeasuredItem
import motion.Durations
import app.profile.NotificationsViewModel
import org.json.JSONObject
import permission.NotificationPromptActions
import app.disclaimer.PromptNotificationsScreenUiState
import prompts.PromptScreen
import io.branch.session.SessionStore
import shapes.AnswerShapes
import app.onboarding.SurveyTemplateState
import theme.AppTheme
import java.util.Arrays
import java.util.Objects
import kotlin.reflect.KClass
import kotlin.reflect.KType

object SurveyUiUtilsKt {
    /**
     * Builds one serializer per type argument, in the order given. When equivalentTypeArguments is
     * true, each argument goes through serializerFor, so every slot is filled or serializerFor's
     * own fallback runs. Otherwise each argument goes through UiHelpers.convertType with false.
     */
    @JvmStatic
    fun convertTypeArguments(store: SessionStore, typeArguments: List<KType>, equivalentTypeArguments: Boolean): ArrayList<KSerializer<Any?>>? {
        if (equivalentTypeArguments) {
            val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (item in typeArguments) {
                serializers.add(serializerFor(store, item))
            }
            return serializers
        } else {
            val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
            for (item in typeArguments) {
                // A single unresolved argument makes the whole result null rather than a partial
                // list. Callers must treat null as "cannot build".
                serializers.add(UiHelpers.convertType(store, item, false) ?: return null)
            }
            return serializers
        }
    }

    /**
     * Fills the platform CollectionInfo for a semantics node. The node must either declare
     * CollectionInfo itself or be a SelectableGroup. Nodes that are neither get nothing set.
     * isClickableOrFocusable tests the same two properties.
     */
    @JvmStatic
    public fun populateCollectionInfo(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
        val collectionInfo = node.config.getOrNull(SemanticsProperties.CollectionInfo)
        val nodeInfo = info.unwrap()
        // An explicit CollectionInfo takes priority. Its row and column counts are copied as they
        // are, and the selectable-group logic below is skipped.
        if (collectionInfo != null) {
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(collectionInfo.rowCount, collectionInfo.columnCount, false, 0))
            return
        }
        val selectableChildren = ArrayList<SemanticsNode>()
        // Only children that carry the Selected property count. Other children of the group do not
        // change the row or column size.
        if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val children = node.getChildren(false, true)
            val size = children.size
            for (index in 0 until size) {
                val child = children[index]
                if (child.config.contains(SemanticsProperties.Selected)) {
                    selectableChildren.add(child)
                }
            }
        }

        // For three radio buttons laid out side by side, isNodesInLine is true and the info
        // becomes 1 row by 3 columns. Stacked vertically, it becomes 3 rows by 1 column. A group
        // with no Selected children gets no info.
        if (selectableChildren.isNotEmpty()) {
            val inLine = isNodesInLine(selectableChildren)
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(if (inLine) 1 else selectableChildren.size, if (inLine) selectableChildren.size else 1, false, 0))
        }
    }

    /**
     * Fills CollectionItemInfo for a Selected child of a SelectableGroup parent, matching the
     * shape that populateCollectionInfo gives the parent. It returns silently when there is no
     * parent, when the parent is not a selectable group, or when the node lacks Selected.
     */
    @JvmStatic
    public fun populateCollectionItemInfo(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
        val parent = node.parent ?: return
        if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val collectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
            // A parent whose explicit CollectionInfo has a negative row or column count gets no
            // item info for its children.
            if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
                return
            }
            if (!node.config.contains(SemanticsProperties.Selected)) {
                return
            }
            val selectableSiblings = ArrayList<SemanticsNode>()
            val children = parent.getChildren(false, true)
            val size = children.size
            var index = 0
            for (position in 0 until size) {
                val sibling = children[position]
                if (sibling.config.contains(SemanticsProperties.Selected)) {
                    selectableSiblings.add(sibling)
                    // The item's index is the number of Selected siblings placed before it. For
                    // example, the third of three siblings with place orders 0, 1, 2 gets index 2.
                    // The node itself is not counted, because its own placeOrder is not smaller
                    // than itself.
                    if (sibling.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                        index++
                    }
                }
            }

            if (selectableSiblings.isNotEmpty()) {
                val inLine = isNodesInLine(selectableSiblings)
                // In a row, the index becomes the column (row 0). In a column, it becomes the row
                // (column 0). Spans are always 1. The selected flag falls back to false when the
                // node has no Selected value.
                info.unwrap().setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(if (inLine) 0 else index, 1, if (inLine) index else 0, 1, false, node.config.getOrNull(SemanticsProperties.Selected) ?: false))
            }
        }
    }

    /**
     * Derives the interaction flags of the button from whether it already has a click listener and
     * whether a long-click listener is passed in. The listener itself is not attached here; only
     * isLongClickable reflects it.
     */
    @JvmStatic
    public fun applyClickableState(button: CheckableImageButton, longClickable: View.OnLongClickListener?) {
        val isPressable = button.hasOnClickListeners()
        val focusable = isPressable || longClickable != null
        button.isFocusable = focusable
        button.isClickable = isPressable
        button.setPressable(isPressable)
        button.isLongClickable = longClickable != null
        // Passes 2 for importantForAccessibility when the button is neither clickable nor
        // long-clickable, and 1 otherwise.
        button.setImportantForAccessibility(if (!focusable) 2 else 1)
    }

    /**
     * Connects the notifications view model to the rationale dialog. The collected state drives
     * recomposition, and the view model's request and deny methods become the dialog's two
     * actions.
     */
    @Composable
    @JvmStatic
    public fun PermissionScreen(
        onBackClick: () -> Unit,
        onReadyToNavigate: () -> Unit,
        notificationsHelper: NotificationsViewModel = hiltViewModel()
    ) {
        val uiState = collectState(notificationsHelper.stateFlow)
        val onReady = remember { { onReadyToNavigate() } }
        NotificationRationaleDialog(
            uiState.value,
            onBackClick,
            onReady,
            notificationsHelper::requestNotificationPermission,
            notificationsHelper::denyPermission
        )
    }

    /**
     * Shows the notification prompt screen with fixed survey template content and the permission
     * action buttons.
     */
    @Composable
    @JvmStatic
    public fun NotificationRationaleDialog(state: PromptNotificationsScreenUiState, onBackClick: () -> Unit, onReadyToNavigate: () -> Unit, onRequest: () -> Unit, onDeny: () -> Unit, modifier: Modifier = Modifier) {
        TrackScreen("Notifications")
        // Keyed on state, so the effect reruns on every new state object. Navigation fires once
        // readyToNavigate becomes true; a state with the flag false does nothing.
        LaunchedEffect(state) {
            if (state.readyToNavigate) {
                onReadyToNavigate()
            }
        }
        PromptScreen(
            SurveyTemplateState("", "Would you like notifications from Lifespan Tracker to help you live longer?", true, 2131231078, true),
            onBackClick,
            modifier,
            content = { NotificationPromptActions(state, onDeny, onRequest) }
        )
    }

    /**
     * A plain survey answer with no percentage bar. When dimmed is true, the label fades to 0.6
     * alpha, and when selected is true, it turns emphasized and the border thickens.
     */
    @Composable
    @JvmStatic
    public fun SurveyOptionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false, dimmed: Boolean = false, enabled: Boolean = true) {
        AnimatedStrokeBorder(onClick, modifier, selected, enabled) {
            SurveyAnswerText(text, selected, dimmed, Modifier)
        }
    }

    /**
     * Wraps answer content in a clickable surface whose stroke border animates with selection.
     * Both SurveyOptionButton and SurveyAnswerCard build on it.
     */
    @Composable
    @JvmStatic
    public fun AnimatedStrokeBorder(onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
        val density = LocalDensity.current
        val strokeColor = AppTheme.colors.content
        // The width animates between scaledDp(3) when selected and scaledDp(1) otherwise, over
        // Durations.STROKE_WIDTH.
        val strokeWidth = animateDpAsState(
            scaledDp(if (selected) 3 else 1),
            tween(Durations.STROKE_WIDTH),
            label = "Stroke width survey answer animation"
        )
        // The draw lambda reads strokeWidth.value each time it runs, so the animated width reaches
        // the stroke. It is converted to pixels with the density captured at composition.
        android.support.v4.media.session.b_2.b(
            onClick,
            androidx.compose.ui.draw.a_2.b(modifier) { scope: DrawScope ->
                scope.drawRect(color = strokeColor, style = Stroke(with(density) { strokeWidth.value.toPx() }))
            },
            AnswerShapes.rounded,
            AppTheme.colors.surface,
            AppTheme.colors.content,
            null,
            null,
            enabled,
            null,
            0.0f,
            !selected,
            null
        ) {
            content()
        }
    }

    /**
     * A survey answer that, once revealed, shows a bar proportional to its share and its
     * percentage label. Both use animated values that run only when revealed is true.
     */
    @Composable
    @JvmStatic
    public fun PercentageSurveyAnswer(text: String, percentage: Int, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false, revealed: Boolean = false, enabled: Boolean = true) {
        // Recomputed only when percentage changes. For example, 40 becomes 0.4, so the text is
        // given 40% of the row width once revealed.
        val targetFraction = remember(percentage) { percentage / 100.0f }
        // When not revealed, the duration and delay are 0, so the bar snaps back to 0 at once. The
        // grow animation plays only on reveal, after Durations.WIDTH_DELAY.
        val widthFraction = animateFloatAsState(
            if (!revealed) 0.0f else targetFraction,
            tween(if (revealed) Durations.WIDTH else 0, if (revealed) Durations.WIDTH_DELAY else 0),
            label = "Width percentage survey answer"
        )
        // On reveal, the percentage label fades in after a 500 ms delay. On hide, it disappears
        // immediately.
        val percentAlpha = animateFloatAsState(
            if (revealed) 1.0f else 0.0f,
            tween(if (revealed) Durations.PERCENT_ALPHA else 0, if (revealed) 500 else 0),
            label = "Percentage alpha"
        )
        // The answer text is dimmed only after reveal and only for answers that are not selected,
        // so the chosen answer stays at full alpha.
        val showPercent = !selected && revealed
        // The animated values are passed as lambdas, so they are read inside SurveyAnswerCard's
        // content rather than during this composable's composition.
        SurveyAnswerCard(text, selected, percentage, modifier, showPercent, enabled, onClick, { percentAlpha.value }, { widthFraction.value })
    }

    /**
     * Lays out the answer label and its percentage inside AnimatedStrokeBorder. The label's width
     * follows widthFraction, and the percentage text's alpha follows percentAlpha.
     */
    @Composable
    @JvmStatic
    public fun SurveyAnswerCard(text: String, selected: Boolean, percentage: Int, modifier: Modifier, showPercent: Boolean, enabled: Boolean, onClick: () -> Unit, percentAlpha: () -> Float, widthFraction: () -> Float) {
        AnimatedStrokeBorder(
            onClick,
            androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.f(modifier)),
            selected,
            enabled
        ) {
            SurveyAnswerText(text, selected, showPercent, Modifier.fillMaxWidth(widthFraction()))
            // For percentage 40, this shows "40%". It is never dimmed; its visibility comes only
            // from percentAlpha.
            SurveyAnswerText("$percentage%", selected, false, Modifier.alpha(percentAlpha()))
        }
    }

    /**
     * Renders one centered answer label, animating its alpha and choosing the weight from
     * selection.
     */
    @Composable
    @JvmStatic
    public fun SurveyAnswerText(text: String, selected: Boolean, dimmed: Boolean, modifier: Modifier) {
        // Dimmed text animates to 0.6 alpha and normal text to 1.0, over Durations.TEXT_ALPHA. The
        // value is applied in a graphics layer lambda, so alpha changes update the layer.
        val textAlpha = animateFloatAsState(
            if (dimmed) 0.6f else 1.0f,
            tween(Durations.TEXT_ALPHA),
            label = "Text alpha survey answer"
        )
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.ui.graphics.a_2.a(modifier) { layer: GraphicsLayerScope -> layer.alpha = textAlpha.value },
            scaledDp(16),
            scaledDp(10)
        )
        val textColor = AppTheme.colors.content
        val fontSize = scaledSp(11)
        // Selected answers use the theme's emphasized weight; all others use the regular weight.
        val fontWeight = if (selected) AppTheme.fontWeights.emphasized else AppTheme.fontWeights.regular
        AppText(text, paddedModifier, textColor, fontSize, fontWeight = fontWeight, textAlign = TextAlign.Center)
    }

    /**
     * Tints the button's current drawable for the text input layout, optionally setting a tint
     * mode. A stateful color list is collapsed to the single color for the combined current state.
     */
    @JvmStatic
    public fun applyEndIconTint(inputLayout: TextInputLayout, checkableImageButton: CheckableImageButton, iconColorStateList: ColorStateList?, mode: PorterDuff.Mode?) {
        var icon = checkableImageButton.drawable
        if (icon != null) {
            // mutate keeps this tint from spreading to other users of the same drawable. It may
            // return a different instance, which is why the drawable is reassigned at the end.
            icon = icon.mutate()
            if (iconColorStateList != null && iconColorStateList.isStateful) {
                val drawableState = inputLayout.drawableState
                val drawableState1 = checkableImageButton.drawableState
                val length = drawableState.size
                // The merged state array is the layout's states followed by the button's. For
                // example, layout [a, b] and button [c] give [a, b, c]. The list's default color
                // is used when nothing in it matches.
                val `is` = Arrays.copyOf(drawableState, drawableState.size + drawableState1.size)
                System.arraycopy(drawableState1, 0, `is`, length, drawableState1.size)
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(iconColorStateList.getColorForState(`is`, iconColorStateList.defaultColor)))
            } else {
                // A non-stateful list, or null, is applied as it is.
                DrawableCompat.setTintList(icon, iconColorStateList)
            }
            if (mode != null) {
                DrawableCompat.setTintMode(icon, mode)
            }
        }

        // The image is reset only when mutate produced a new drawable, avoiding a needless
        // setImageDrawable.
        if (checkableImageButton.drawable !== icon) {
            checkableImageButton.setImageDrawable(icon)
        }
    }

    /**
     * Decides whether nodes run horizontally by summing the absolute center-to-center distances
     * between consecutive nodes, in list order. Lists with fewer than two nodes count as in line.
     */
    @JvmStatic
    public fun isNodesInLine(list: ArrayList<SemanticsNode>): Boolean {
        val deltas: List<Offset>
        if (list.size < 2) {
            return true
        }
        if (list.size == 0 || list.size == 1) {
            deltas = emptyList()
        } else {
            // For centers (0,0), (50,5) and (100,0), the deltas are (50,5) and (50,5), summing to
            // (100,10). Because 10 < 100, the result is true. Equal totals give false, meaning a
            // column.
            val distances = ArrayList<Offset>()
            var previous = list[0]
            for (index in 1..list.lastIndex) {
                val current = list[index]
                distances.add(
                    Offset(
                        Math.abs(previous.boundsInRoot.center.x - current.boundsInRoot.center.x),
                        Math.abs(previous.boundsInRoot.center.y - current.boundsInRoot.center.y)
                    )
                )
                previous = current
            }

            deltas = distances
        }
        val total: Offset
        if (deltas.size == 1) {
            total = deltas.first()
        } else {
            if (deltas.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            }
            var sum = deltas.first()
            for (index in 1..deltas.lastIndex) {
                sum += deltas[index]
            }
            total = sum
        }
        // The nodes form a row when they spread further horizontally than vertically.
        return total.y < total.x
    }

    /**
     * Returns -1 when the platform permission check fails, 0 when it passes and no app op applies
     * or the app op mode is 0, and -2 when the app op reports any other mode.
     */
    @JvmStatic
    public fun checkSelfPermission(context: Context, str: String): Int {
        val myPid = Process.myPid()
        val myUid = Process.myUid()
        var packageName = context.packageName
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1
        }
        // A permission with no matching app op is decided by the platform check alone.
        val op = AppOpsCompat.permissionToOp(str)
        if (op == null) {
            return 0
        }
        // Without a package name on the context, the first package for this uid is used. A uid
        // with no packages returns -1.
        if (packageName == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(myUid)
            if (packagesForUid == null || packagesForUid.size <= 0) {
                return -1
            }
            packageName = packagesForUid[0]
        }

        val myUid2 = Process.myUid()
        val packageName2 = context.packageName
        // For the context's own package, the op is checked for the calling uid first, and then for
        // this uid with the op package name only if the first check returned 0. Any other package
        // is checked through noteProxyOpNoThrow.
        val mode = if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
            val manager = AppOpsApi29.getSystemService(context)
            val result = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
            if (result == 0) {
                AppOpsApi29.checkOpNoThrow(manager, op, myUid, AppOpsApi29.getOpPackageName(context))
            } else {
                result
            }
        } else {
            AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getSystemService(context, AppOpsManager::class.java), op, packageName)
        }
        return if (mode != 0) -2 else 0
    }

    /**
     * Inserts str over the active composition, or over the selection when there is none, and then
     * places the cursor relative to the inserted text.
     */
    @JvmStatic
    public fun replaceSelectionText(buffer: EditingBuffer, str: String, newCursorPosition: Int) {
        val compositionStart = buffer.compositionStart
        // A compositionStart of -1 means no composition is active.
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, str)
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, str)
        }

        // The cursor position is taken only when the selection is collapsed after the replace;
        // otherwise the calculation starts from -1.
        var cursor = -1
        if (buffer.selectionStart == buffer.selectionEnd) {
            cursor = buffer.selectionEnd
        }
        // With the selection collapsed at 8 after inserting "abc", a newCursorPosition of 1 gives
        // 8, 0 gives 5 and -2 gives 3. The result is clamped to the buffer, so it can never be
        // negative or past the end.
        val length = if (newCursorPosition > 0) (cursor + newCursorPosition) - 1 else (cursor + newCursorPosition) - str.length
        val newCursor = length.coerceIn(0, buffer.length)
        buffer.setSelection(newCursor, newCursor)
    }

    /**
     * Maps value from the input range onto start..stop, clamping to the ends. For example, with
     * output 0..10, input 2..6 and value 4, the fraction is 0.5, giving 5. A value of 8 gives a
     * fraction of 1.5, clamped to 1, giving 10. When inputStart equals inputEnd, the result is
     * start.
     */
    @JvmStatic
    public fun unlerpClamped(start: Float, stop: Float, inputStart: Float, inputEnd: Float, value: Float): Float {
        return lerp(
            start,
            stop,
            Math.max(0.0f, Math.min(1.0f, if (inputStart == inputEnd) 0.0f else (value - inputStart) / (inputEnd - inputStart)))
        )
    }

    /**
     * Turns each object-valued key of obj into a ConfigEntry in the shared registry. For example,
     * {"x":{"k":"a,b","v":"1"}} adds ConfigEntry("x", "1", ["a", "b"]).
     */
    @JvmStatic
    public fun parseSurveyEntries(obj: JSONObject) {
        val keys = obj.keys()
        while (keys.hasNext()) {
            val str = keys.next()
            // Keys whose value is not a JSON object are skipped.
            val json = obj.optJSONObject(str) ?: continue
            val q = json.optString("k")
            val value = json.optString("v")
            // A missing or empty "k" is skipped, while a missing "v" becomes an empty value.
            if (q.isEmpty()) continue
            ConfigEntry.registry().add(ConfigEntry(str, value, q.split(",")))
        }
    }

    /**
     * Maps an integer to an ImageView scale type. Any value not listed, such as 4 or -1, becomes
     * CENTER.
     */
    @JvmStatic
    public fun toScaleType(value: Int): ImageView.ScaleType {
        when (value) {
            0 -> return ImageView.ScaleType.FIT_XY
            1 -> return ImageView.ScaleType.FIT_START
            2 -> return ImageView.ScaleType.FIT_CENTER
            3 -> return ImageView.ScaleType.FIT_END
            5 -> return ImageView.ScaleType.CENTER_CROP
            6 -> return ImageView.ScaleType.CENTER_INSIDE
            else -> return ImageView.ScaleType.CENTER
        }
    }

    /**
     * Finds the focus state that a focus-event node should report. It first checks the node and
     * its delegates, then searches child nodes depth first. It returns the first FocusTargetNode
     * state with ordinal 0, 1 or 2, and Inactive when none is found.
     */
    @JvmStatic
    public fun findNearestFocusState(node: FocusEventModifierNode): FocusStateImpl {
        val self = node as Modifier.Node
        // First look at the node itself and its delegates.
        var current: Modifier.Node? = self.node
        var stack: MutableVector<Modifier.Node>? = null
        // The node and its delegates carrying bit 0x400 are walked with an explicit stack, so
        // nested delegation does not need recursion.
        while (current != null) {
            if (current is FocusTargetNode) {
                val state = current.focusState
                when (state.ordinal) {
                    0, 1, 2 -> return state
                }
            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                // A single matching delegate is followed in place. When more than one matches, the
                // current node and all further matches are pushed so that each is visited later.
                var count = 0
                var delegate = current.delegate
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }

                // Exactly one matching delegate means current already points at it, so the loop
                // restarts without popping.
                if (count == 1) continue
            }
            // The walk ends when pop yields no further node.
            current = stack.pop()
        }

        // Then search the children for the nearest focus target.
        val start = self.node
        // The child search needs an attached node and throws IllegalStateException otherwise.
        if (!start.isAttached) {
            throw IllegalStateException("visitChildren called on an unattached node")
        }
        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
        val firstChild = start.child
        // When the modifier chain has no next node, the search starts from the layout node's
        // children instead.
        if (firstChild == null) {
            branches.addLayoutNodeChildren(start)
        } else {
            branches.add(firstChild)
        }
        while (branches.isNotEmpty()) {
            var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
            // A branch whose aggregate child kinds lack 0x400 cannot contain a match, so the
            // search jumps straight to its layout children.
            if ((branch!!.aggregateChildKindSet and 0x400) == 0) {
                branches.addLayoutNodeChildren(branch)
                continue
            }
            while (branch != null) {
                // Along each chain, only the first node carrying 0x400 is explored, together with
                // its delegates. The break then ends that branch, so nodes below it are not
                // searched.
                if ((branch.kindSet and 0x400) != 0) {
                    var child: Modifier.Node? = branch
                    var childStack: MutableVector<Modifier.Node>? = null
                    while (child != null) {
                        if (child is FocusTargetNode) {
                            val state = child.focusState
                            when (state.ordinal) {
                                0, 1, 2 -> return state
                            }
                        } else if ((child.kindSet and 0x400) != 0 && child is DelegatingNode) {
                            var count = 0
                            var delegate = child.delegate
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        child = delegate
                                    } else {
                                        if (childStack == null) {
                                            childStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (child != null) {
                                            childStack.add(child)
                                            child = null
                                        }
                                        childStack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }

                            if (count == 1) continue
                        }
                        child = childStack.pop()
                    }
                    break
                }
                branch = branch.child
            }
        }
        // Reached only when no FocusTargetNode in the node, its delegates or the searched children
        // had an ordinal of 0, 1 or 2.
        return FocusStateImpl.Inactive
    }

    /**
     * True when the node declares CollectionInfo or is a SelectableGroup, the same cases in which
     * populateCollectionInfo may set info.
     */
    @JvmStatic
    public fun isClickableOrFocusable(node: SemanticsNode): Boolean {
        return node.config.getOrNull(SemanticsProperties.CollectionInfo) != null || node.config.getOrNull(SemanticsProperties.SelectableGroup) != null
    }

    /**
     * Queues this node in the focus invalidation manager's focus-event set. The owner must be an
     * AndroidComposeView with a FocusOwnerImpl, or the casts throw.
     */
    @JvmStatic
    public fun removeFocusObserver(node: FocusEventModifierNode) {
        val manager = ((node.requireOwner() as AndroidComposeView).focusOwner as FocusOwnerImpl).focusInvalidationManager
        manager.scheduleInvalidation(manager.focusEventNodes, node)
    }

    /**
     * Linear interpolation. For example, start 10, stop 20 and amount 0.25 give 12.5. Amount is
     * not clamped, so values outside 0..1 extrapolate.
     */
    @JvmStatic
    public fun lerp(start: Float, stop: Float, amount: Float): Float {
        return (stop - start) * amount + start
    }

    /**
     * Wraps onClick in a new ClickHandler on each call.
     */
    @JvmStatic
    public fun createClickHandler(onClick: () -> Unit): ClickHandler {
        return ClickHandler(onClick)
    }

    /**
     * Vertical layouts use the item's y offset, and every other orientation uses x.
     */
    @JvmStatic
    public fun getOffsetForOrientation(item: MeasuredItem, orientation: Orientation): Int {
        return if (orientation === Orientation.Vertical) item.offset.y else item.offset.x
    }

    /**
     * Picks a serializer for standard collection, map, pair, triple and array classes, taking
     * element serializers from serializers by position. Maps and pairs need two, and Triple needs
     * three; fewer throws IndexOutOfBoundsException. Any other class, or a null result, falls
     * through to constructSerializerForGivenTypeArgs.
     */
    @JvmStatic
    public fun createSerializer(d: KClass<Any>, serializers: ArrayList<KSerializer<Any?>>, createKClass: () -> Any?): KSerializer<*>? {
        return when {
            d == Collection::class || d == List::class || d == ArrayList::class -> ArrayListSerializer(serializers[0])

            d == HashSet::class -> HashSetSerializer(serializers[0])
            d == Set::class || d == LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])
            d == HashMap::class -> HashMapSerializer(serializers[0], serializers[1])
            d == Map::class || d == LinkedHashMap::class -> LinkedHashMapSerializer(serializers[0], serializers[1])
            d == Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
            d == Pair::class -> PairSerializer(serializers[0], serializers[1])
            d == Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
            // For arrays, the element class comes from createKClass, which is called only in this
            // branch.
            d.java.isArray -> ArraySerializer(
                createKClass() as KClass<Any>,
                serializers[0]
            )

            else -> null
        } ?: constructSerializerForGivenTypeArgs(d, *serializers.toTypedArray())
    }

    /**
     * Delivers focus events upward from a focus target. It walks this target's modifier chain and
     * then each parent layout node's chain from tail to head, calling onFocusEvent on every
     * focus-event node. It stops at the next node above that carries 0x400. The node must be
     * attached, or IllegalStateException is thrown.
     */
    @JvmStatic
    public fun visitAncestors(target: FocusTargetNode) {
        val self = target.node
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var layoutNode: LayoutNode? = target.requireLayoutNode()
        var node: Modifier.Node? = self

        while (layoutNode != null) {
            // Layout nodes whose aggregate kinds lack both 0x400 and 0x1000 are skipped entirely.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                while (node != null) {
                    val kindSet = node.kindSet
                    if ((kindSet and 0x1400) != 0) {
                        // Stop at the next focus target above this one.
                        if (node !== self && (kindSet and 0x400) != 0) {
                            return
                        }
                        // Only nodes carrying 0x1000 receive events, and their delegates are
                        // expanded with the same stack technique as in findNearestFocusState.
                        if ((kindSet and 0x1000) != 0) {
                            var current: Modifier.Node? = node
                            var stack: MutableVector<Modifier.Node>? = null
                            while (current != null) {
                                // Each event node computes its own state through
                                // findNearestFocusState, so nodes at different depths can receive
                                // different states.
                                if (current is FocusEventModifierNode) {
                                    current.onFocusEvent(findNearestFocusState(current))
                                } else if ((current.kindSet and 0x1000) != 0 && current is DelegatingNode) {
                                    var count = 0
                                    var delegate = current.delegate
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x1000) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }

                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = stack.pop()
                            }
                        }
                    }
                    node = node.parent
                }
            }
            // Moving to the parent layout node restarts the walk at the tail of its chain, which
            // is the end nearest the child.
            layoutNode = layoutNode.parent
            node = layoutNode?.nodes?.tail
        }
    }

    /**
     * Like applyEndIconTint, this resolves a stateful color for the merged layout-and-button
     * state, but it does nothing for null or non-stateful lists. It always sets the mutated
     * drawable back on the button.
     */
    @JvmStatic
    public fun applyIconTintState(inputLayout: TextInputLayout, checkableImageButton: CheckableImageButton, iconColorStateList: ColorStateList?) {
        val drawable = checkableImageButton.drawable
        if (checkableImageButton.drawable != null && iconColorStateList != null && iconColorStateList.isStateful) {
            val drawableState = inputLayout.drawableState
            val drawableState1 = checkableImageButton.drawableState
            val length = drawableState.size
            val `is` = Arrays.copyOf(drawableState, drawableState.size + drawableState1.size)
            System.arraycopy(drawableState1, 0, `is`, length, drawableState1.size)
            val colorForState = iconColorStateList.getColorForState(`is`, iconColorStateList.defaultColor)
            val mutated = drawable.mutate()
            DrawableCompat.setTintList(mutated, ColorStateList.valueOf(colorForState))
            checkableImageButton.setImageDrawable(mutated)
        }
    }

    /**
     * Treats the map as a queue per key and removes the first value stored under the null key. The
     * key is deleted once its list is empty, so later calls return null instead of failing on an
     * empty list.
     */
    @JvmStatic
    public fun pollNullKeyValue(map: LinkedHashMap<Any?, Any?>): Any? {
        var value: Any? = null
        val list = map.get(null) as MutableList<Any?>?
        if (list != null) {
            value = list.removeFirst()
            if (list.isEmpty()) {
                map.remove(null)
            }
        }
        return value
    }

    /**
     * Resolves a serializer through UiHelpers.convertType with true. When that yields null, it
     * falls back to serializerNotRegistered for the type's class.
     */
    @JvmStatic
    public fun serializerFor(store: SessionStore, type: KType): KSerializer<Any?> {
        return UiHelpers.convertType(store, type, true)
            ?: type.kclass().serializerNotRegistered()
    }

    /**
     * Tries the class's compiled serializer first, then the built-in table. It returns null when
     * neither has one.
     */
    @JvmStatic
    public fun findSerializer(d: KClass<Any>): KSerializer<*>? {
        return d.compiledSerializerImpl()
            ?: BUILTIN_SERIALIZERS[d]
    }
}
