/*
 * Renders the content of several screens through one function object: invoke casts its three
 * arguments to a subject or scope, a Composer and a change mask, then runs the branch chosen by
 * variant. Each branch reads the three captured fields with its own types. Most branches open
 * replaceable groups and layout nodes on one ComposerImpl. They cache lambdas and states with
 * rememberedValue and updateRememberedValue, and rebuild them only when their keys report a
 * change. Slots are read back in call order, so the group starts and ends and the remember calls
 * in each branch must keep the same order and count on every pass.
 */
package app.checklist.ui

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import animation.AnimatedVisibilityScope
import animation.MaterializeOutline
import annotated.AnnotatedStringBuilder
import banner.NoticeBanner
import com.fenlerex.ModifierMaterializer
import components.AppText
import components.StateFactories
import composition.CompositeKeyOutline
import dimens.Dimensions
import factories.ViewModelFactories
import graphics.Colors
import groups.GroupOutline
import icons.AppIcon
import kotlin.NoWhenBranchMatchedException
import lambdas.ForwardingLambda
import lambdas.StateReadLambda
import app.checklist.ui.UiActionLambda
import layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScope
import layout.RowLayout
import layout.RowScope
import lazylist.LazyListStates
import lazylist.LazyLists
import lifecyclestate.SnapshotState
import login.LoginViewModel
import loginstate.LoginUiState
import modifiers.ModifierExtensions
import motion.AnimateAsState
import motion.AnimationSpecs
import navigation.NavEntry
import node.NodeOps
import plan.PlanCardState
import plan.PlanCategory
import plan.PlanLoadState
import plan.PlanNotice
import plan.PlanUiState
import plan.PopBackStackEmitter
import plan.ScrollEffect
import plancard.BulletText
import plancard.ExpandableHeader
import profile.ProfileNotice
import references.UpdateLambda
import runtime.Applier
import runtime.ComposeOutlines
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.end
import runtime.MutableIntState
import runtime.MutableState
import runtime.RuntimeHelpers
import runtime.SkippableUpdater
import shared.SharedComposables
import survey.SurveyCallback
import survey.SurveyHeader
import survey.SurveyState
import surveyoptions.OptionsQuestion
import surveyoptions.SurveyOption
import theme.AppTheme
import tokens.ColorToken
import tokens.DesignSize
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import viewmodelowner.ViewModelOwners
import viewmodels.ViewModelResolver

/** Composable content lambdas of several screens; [variant] selects which one runs. */
public class ScreenContentLambda(
  public val `$sheetState_captured`: Any?,
  public val `$effectDateEdited_captured`: Any?,
  public val `$effectEffectTimeEdited_captured`: Any?,
  public val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch that completes returns Unit. The casts throw ClassCastException when variant
     * and the passed subject or captured values disagree; for example, variant 6 needs a RowScope
     * subject, an AppIcon in $sheetState_captured, a DesignSize and a ColorToken.
     */
    public override fun invoke(subject: Any?, composerArg: Any?, changedArg: Any?): Any? {
      // The sentinel that rememberedValue returns for a slot not yet filled. Each remember block
      // below compares against it by identity to decide whether it must build its value.
      val empty = ComposerEmpty.Empty
      return when (this.variant) {
        7 -> {
          // Login screen: resolves LoginViewModel, collects its uiState and passes the state and
          // the remembered callbacks to SharedComposables.loginScreen.
          subject as NavEntry
          val composer = composerArg as Composer
          (changedArg as Number).toInt()
          val impl = composer as ComposerImpl
          // Two nested groups wrap the view model resolution, and both are closed by the two end
          // calls right after resolve, so no early return may sit between them.
          impl.startReplaceableGroup(1890788296)
          val owner = ViewModelOwners.current(impl, 0)
          // With no owner in the composition, no view model can be resolved, so the screen fails
          // with IllegalStateException instead of rendering.
          if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
          }
          val factory = ViewModelFactories.factoryFor(owner, impl)
          impl.startReplaceableGroup(1729797275)
          // Owners that have a default factory supply their own creation extras; any other owner
          // gets CreationExtras.Empty.
          val extras = if (owner is HasDefaultViewModelProviderFactory)
              owner.defaultViewModelCreationExtras else CreationExtras.Empty
          val resolved = ViewModelResolver.resolve(LoginViewModel::class.java, owner, factory, extras, impl)
          impl.end(false)
          impl.end(false)
          val viewModel = resolved as LoginViewModel
          // Reading uiState.value below subscribes this branch to the collected state, so each new
          // LoginUiState recomposes it.
          val uiState = SnapshotState.collectAsStateWithLifecycle(viewModel.uiState, impl)
          impl.startReplaceableGroup(-1676159239)
          var countryPicked = impl.rememberedValue()
          // This is built only on the first composition and is not keyed on viewModel or on the
          // captured callback, so later passes keep the first ForwardingLambda.
          if (countryPicked === empty) {
            val callback = this.`$effectEffectTimeEdited_captured` as Function1<*, *>
            countryPicked = ForwardingLambda(16, callback, viewModel)
            impl.updateRememberedValue(countryPicked)
          }
          val onCountryPicked = countryPicked as Function1<*, *>
          impl.end(false)
          val state = uiState.value as LoginUiState
          impl.startReplaceableGroup(-1676152358)
          // changedInstance keys the reference on the view model object. A new instance rebuilds
          // the updatePhoneNumber reference, while the same instance reuses the stored one.
          val phoneChanged = impl.changedInstance(viewModel)
          var updatePhone = impl.rememberedValue()
          if (phoneChanged || updatePhone === empty) {
            updatePhone = UpdateLambda(1, viewModel,
                LoginViewModel::class.java, "updatePhoneNumber",
                "updatePhoneNumber(Ljava/lang/String;)V", 0, 22)
            impl.updateRememberedValue(updatePhone)
          }
          impl.end(false)
          val onPhoneChange = updatePhone as Function1<*, *>
          impl.startReplaceableGroup(-1676150334)
          val countryChanged = impl.changedInstance(viewModel)
          var updateCountry = impl.rememberedValue()
          if (countryChanged || updateCountry === empty) {
            // Keyed the same way as the phone callback, but bound to updateCountryCodeSelected,
            // which takes a Country.
            updateCountry = UpdateLambda(1, viewModel,
                LoginViewModel::class.java, "updateCountryCodeSelected",
                "updateCountryCodeSelected(Lcom/fenlerex/core/designsystem/utility/Country;)V", 0, 23)
            impl.updateRememberedValue(updateCountry)
          }
          impl.end(false)
          val onCountryChange = updateCountry as Function1<*, *>
          impl.startReplaceableGroup(-1676148178)
          val logInChanged = impl.changedInstance(viewModel)
          var logIn = impl.rememberedValue()
          if (logInChanged || logIn === empty) {
            // logIn takes no arguments, so its reference is used below as a Function0.
            logIn = PopBackStackEmitter(0, viewModel, LoginViewModel::class.java, "logIn", "logIn()V", 0, 22)
            impl.updateRememberedValue(logIn)
          }
          impl.end(false)
          val onLogIn = logIn as Function0<*>
          // $sheetState_captured and $effectDateEdited_captured are passed through as no-argument
          // callbacks, and null fills the eighth parameter.
          SharedComposables.loginScreen(state, this.`$sheetState_captured` as Function0<*>,
              onPhoneChange, onCountryChange, onLogIn, onCountryPicked,
              this.`$effectDateEdited_captured` as Function0<*>, null, impl, 196608, 128)
          Unit
        }
        8 -> {
          // Profile notice banner. changedArg is cast but not used and there is no skip check, so
          // the banner call runs on every invocation.
          subject as AnimatedVisibilityScope
          val composer = composerArg as Composer
          (changedArg as Number).toInt()
          val notice = this.`$sheetState_captured` as ProfileNotice
          val title = notice.title
          val modifier = ModifierCompanion.INSTANCE
          val onSecondary = this.`$effectEffectTimeEdited_captured` as Function0<*>
          // $effectDateEdited_captured fills the third parameter and
          // $effectEffectTimeEdited_captured the fourth; swapping the fields swaps the two
          // callbacks the banner receives.
          NoticeBanner.banner(title, notice.body, this.`$effectDateEdited_captured` as Function0<*>,
              onSecondary, modifier, 0L, composer, 24576, 32)
          Unit
        }
        6 -> {
          subject as RowScope
          val composer = composerArg as Composer
          val changed = (changedArg as Number).toInt()
          // The body is skipped only when (changed and 0x11) == 16 and the composer is skipping.
          // For example, changed = 16 can skip, while 17 or 0 always runs the body.
          if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
              impl.skipToGroupEnd()
              return Unit
            }
          }
          val modifier = ModifierCompanion.INSTANCE
          // Size and tint are resolved through the composer from the captured DesignSize and
          // ColorToken on each pass, not stored.
          val size = (this.`$effectDateEdited_captured` as DesignSize).size(composer)
          val tint = (this.`$effectEffectTimeEdited_captured` as ColorToken).color(composer)
          SharedComposables.icon(this.`$sheetState_captured` as AppIcon, modifier, size, tint,
              null, 0, composer, 48, 48)
          Unit
        }
        5 -> {
          subject as ColumnScope
          val composer = composerArg as Composer
          val changed = (changedArg as Number).toInt()
          if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
              impl.skipToGroupEnd()
              return Unit
            }
          }
          // Categories with items get an optional bullet list plus a header. Categories without
          // items use a separate group key, so switching between the two cases never reuses the
          // other case's slots.
          val category = this.`$sheetState_captured` as PlanCategory
          if (category.hasItems) {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(704746682)
            impl.startReplaceableGroup(161281306)
            // expanded is a MutableState shared with the toggle lambda below. Reading its value
            // here makes this branch recompose when it changes.
            val expanded = this.`$effectEffectTimeEdited_captured` as MutableState<*>
            val isExpanded = expanded.value as Boolean
            val modifier = ModifierCompanion.INSTANCE
            // The bullet column is emitted only while expanded, and all its groups open and close
            // inside this if, so group 161281306 closes the same way in both states.
            if (isExpanded) {
              val columnModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 0.0f,
                  Dimensions.scaledDp(64, impl, 6), 0.0f, 11)
              val measurePolicy = ColumnLayout.columnMeasurePolicy(
                  ComposeOutlines.spacedByStartingGroup(12, impl, 6, -483455358), Alignments.Start, impl, 0)
              impl.startReplaceableGroup(-1323940314)
              val keyHash = RuntimeHelpers.currentCompositeKeyHash(impl)
              val locals = impl.currentCompositionLocalMap
              val constructor = NodeOps.Constructor
              val materializer = ModifierMaterializer.materializerOf(columnModifier)
              // A composer whose applier is not an Applier cannot build nodes. In that case
              // invalidApplier is called and a NullPointerException ends the composition.
              if (impl.applier !is Applier<*>) {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
              }
              // Emits the column node, then its children.
              impl.startReusableNode()
              if (impl.inserting) {
                impl.createNode(constructor)
              } else {
                impl.useNode()
              }
              RuntimeHelpers.set(impl, measurePolicy, NodeOps.SetMeasurePolicy)
              RuntimeHelpers.set(impl, locals, NodeOps.SetResolvedCompositionLocals)
              val setKeyHash = NodeOps.SetCompositeKeyHash
              // The key hash is written only when the node is new or the hash stored in the slot
              // differs from the current one; otherwise the existing value stays.
              if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositeKeyOutline.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
              }
              MaterializeOutline.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
              impl.startReplaceableGroup(672359834)
              val items = category.items
              val size = items.size
              // Emits one bullet per item, in list order; an empty items list emits an empty
              // column.
              for (index in 0 until size) {
                val item = items[index] as String?
                val builder = AnnotatedStringBuilder()
                // Each item is wrapped in an annotated string and drawn in the theme's
                // accentColor.
                builder.append(item)
                BulletText.bullet(builder.toAnnotatedString(), AppTheme.colors(impl).accentColor, null, impl, 0, 4)
              }
              // These closing calls must match the groups and node opened for this column, so
              // adding or removing a start above needs a matching change here.
              GroupOutline.endGroups(impl, false, false, true, false)
              impl.end(false)
            }
            impl.end(false)
            val isExpandedNow = expanded.value as Boolean
            val icon = AppIcon.AngleDown
            val highlighted = (this.`$effectDateEdited_captured` as PlanCardState).highlighted
            impl.startReplaceableGroup(161315980)
            // The toggle lambda is keyed on the expanded state object, not on its value, so it is
            // rebuilt only when a different MutableState is captured.
            val expandedChanged = impl.changed(expanded)
            var toggle = impl.rememberedValue()
            if (expandedChanged || toggle === empty) {
              toggle = UiActionLambda(expanded, 8)
              impl.updateRememberedValue(toggle)
            }
            val onToggle = toggle as Function0<*>
            impl.end(false)
            // The header always gets AngleDown and true. Only the title, the summary, the current
            // expanded value, the toggle and the highlighted flag from PlanCardState vary.
            ExpandableHeader.header(category.title, category.summary, isExpandedNow, onToggle,
                null, icon, true, highlighted, impl, 1769472, 16)
            // The spacer follows the header whether or not the bullet list is shown.
            ComposeOutlines.spacer(4, impl, 6, modifier, impl)
            impl.end(false)
          } else {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(705982838)
            // The text "0 added" and the CircleExclamation icon are fixed arguments; nothing from
            // the category is passed in this case.
            com.launchdarkly.sdk.android.G_2.b("0 added", null, AppIcon.CircleExclamation, 0L, 0L, 0L, null,
                0.0f, impl, 390, 250)
            impl.end(false)
          }
          Unit
        }
        4 -> {
          // Plan screen body, switched on the load state's ordinal.
          val loadState = subject as PlanLoadState
          val composer = composerArg as Composer
          val changed = (changedArg as Number).toInt()
          // When the low bits (changed and 6) are 0, the composer's own check on loadState fills
          // them. With changed = 16, an unchanged loadState gives dirty = 18, which can skip; a
          // changed one gives 20, and 20 and 0x13 = 16, so the body runs.
          val dirty = if ((changed and 6) == 0)
              changed or (if ((composer as ComposerImpl).changed(loadState)) 4 else 2) else changed
          if ((dirty and 0x13) == 18) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
              impl.skipToGroupEnd()
              return Unit
            }
          }
          // Ordinal 0 shows the plan list and 1 the loading view. Any other ordinal opens and
          // closes an empty group and then throws NoWhenBranchMatchedException.
          val ordinal = loadState.ordinal
          val modifier = ModifierCompanion.INSTANCE
          val planState = this.`$sheetState_captured` as PlanUiState
          if (ordinal != 0) {
            if (ordinal != 1) {
              val impl = composer as ComposerImpl
              impl.startReplaceableGroup(-449474574)
              impl.end(false)
              throw NoWhenBranchMatchedException()
            }
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-449419722)
            // Loading view: a box with centred content, holding a column of two dimmed texts that
            // are centred horizontally.
            val boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c,
                Dimensions.scaledDp(40, impl, 6), 0.0f, 2)
            val contentAlignment = Alignments.Center
            impl.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayout.rememberBoxMeasurePolicy(contentAlignment, false, impl, 6)
            impl.startReplaceableGroup(-1323940314)
            val boxKeyHash = RuntimeHelpers.currentCompositeKeyHash(impl)
            val boxLocals = impl.currentCompositionLocalMap
            val constructor = NodeOps.Constructor
            val boxMaterializer = ModifierMaterializer.materializerOf(boxModifier)
            val validApplier = impl.applier is Applier<*>
            if (!validApplier) {
              RuntimeHelpers.invalidApplier()
              throw NullPointerException()
            }
            // Emits the box node, then its children.
            impl.startReusableNode()
            if (impl.inserting) {
              impl.createNode(constructor)
            } else {
              impl.useNode()
            }
            val setMeasurePolicy = NodeOps.SetMeasurePolicy
            RuntimeHelpers.set(impl, boxPolicy, setMeasurePolicy)
            val setLocals = NodeOps.SetResolvedCompositionLocals
            RuntimeHelpers.set(impl, boxLocals, setLocals)
            val setKeyHash = NodeOps.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
              CompositeKeyOutline.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            MaterializeOutline.materialize(0, boxMaterializer, SkippableUpdater(impl), impl, 2058660585)
            // The column shares the applier check result made for the box, and it reuses the same
            // node constructor and setter operations.
            val columnModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 0.0f, 0.0f,
                Dimensions.scaledDp(120, impl, 6), 7)
            val columnAlignment = Alignments.CenterHorizontally
            val columnPolicy = ColumnLayout.columnMeasurePolicy(
                ComposeOutlines.spacedByStartingGroup(6, impl, 6, -483455358), columnAlignment, impl, 48)
            impl.startReplaceableGroup(-1323940314)
            val columnKeyHash = RuntimeHelpers.currentCompositeKeyHash(impl)
            val columnLocals = impl.currentCompositionLocalMap
            val columnMaterializer = ModifierMaterializer.materializerOf(columnModifier)
            if (!validApplier) {
              RuntimeHelpers.invalidApplier()
              throw NullPointerException()
            }
            // Emits the column node inside the box.
            impl.startReusableNode()
            if (impl.inserting) {
              impl.createNode(constructor)
            } else {
              impl.useNode()
            }
            RuntimeHelpers.set(impl, columnPolicy, setMeasurePolicy)
            RuntimeHelpers.set(impl, columnLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
              CompositeKeyOutline.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            MaterializeOutline.materialize(0, columnMaterializer, SkippableUpdater(impl), impl, 2058660585)
            // Both texts use contentColor at 0.6 alpha. The first shows planState.loadingMessage
            // at sizes 12 and 16, and the second is a fixed line at size 9.
            AppText.text(planState.loadingMessage, modifier,
                Colors.copyWithAlpha(0.6f, AppTheme.colors(impl).contentColor),
                Dimensions.scaledSp(impl, 12), Dimensions.scaledSp(impl, 16),
                AppTheme.typography(impl).bodyStyle, null, 3, 0, 0, null, null, impl, 48, 0, 3904)
            AppText.text("You\u2019ll be able to edit these later.", modifier,
                Colors.copyWithAlpha(0.6f, AppTheme.colors(impl).contentColor),
                Dimensions.scaledSp(impl, 9), 0L, AppTheme.typography(impl).bodyStyle,
                null, 3, 0, 0, null, null, impl, 54, 0, 3920)
            // The two calls close the inner column and then the box, in reverse of the order in
            // which they were emitted.
            GroupOutline.endGroups(impl, false, true, false, false)
            GroupOutline.endGroups(impl, false, true, false, false)
            impl.end(false)
          } else {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-1048812384)
            // List view: a remembered lazy list state, a scroll effect and a lazy column whose
            // content is built from planState.
            val listState = LazyListStates.rememberLazyListState(impl)
            val scrollKey = planState.scrollTarget
            impl.startReplaceableGroup(-449471929)
            val listStateChanged = impl.changed(listState)
            var scrollEffect = impl.rememberedValue()
            if (listStateChanged || scrollEffect === empty) {
              scrollEffect = ScrollEffect(listState, null)
              impl.updateRememberedValue(scrollEffect)
            }
            val effect = scrollEffect as Function2<*, *, *>
            impl.end(false)
            // The effect is keyed on scrollTarget, so it restarts whenever the target changes. The
            // effect object itself is rebuilt only when listState changes.
            RuntimeHelpers.launchedEffect(scrollKey, effect, impl, 0)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(Dimensions.scaledDp(24, impl, 6), 0.0f, 2)
            // The spacing helper also opens a group with the last argument as its key. The end
            // after the action block closes it, so the action's remember call sits inside that
            // group.
            val arrangement = ComposeOutlines.spacedByStartingGroup(12, impl, 6, -449460420)
            val planChanged = impl.changed(planState)
            var action = impl.rememberedValue()
            if (planChanged || action === empty) {
              // The action is keyed on planState, so each PlanUiState that changed reports as
              // changed rebuilds it.
              action = PlanStateAction(planState, 4)
              impl.updateRememberedValue(action)
            }
            val onAction = action as Function0<*>
            impl.end(false)
            val listModifier = ModifierExtensions.withContextAction(modifier,
                this.`$effectDateEdited_captured` as Context, onAction)
            impl.startReplaceableGroup(-449454154)
            val planChangedAgain = impl.changed(planState)
            val onItem = this.`$effectEffectTimeEdited_captured` as Function1<*, *>
            // Using or rather than || calls both changed checks on every pass, so each keeps its
            // slot even when the first already reports a change.
            val anyChanged = planChangedAgain or impl.changed(onItem)
            var content = impl.rememberedValue()
            if (anyChanged || content === empty) {
              content = ForwardingLambda(8, planState, onItem)
              impl.updateRememberedValue(content)
            }
            val listContent = content as Function1<*, *>
            impl.end(false)
            // planState.scrollEnabled decides whether the list can scroll; listContent supplies
            // the items.
            LazyLists.lazyColumn(listModifier, listState, contentPadding, false, arrangement, null, null,
                planState.scrollEnabled, listContent, impl, 0, 104)
            impl.end(false)
          }
          Unit
        }
        3 -> {
          subject as AnimatedVisibilityScope
          val composer = composerArg as Composer
          (changedArg as Number).toInt()
          val notice = this.`$sheetState_captured` as PlanNotice
          val title = notice.title
          val modifier = ModifierCompanion.INSTANCE
          val onSecondary = this.`$effectEffectTimeEdited_captured` as Function0<*>
          NoticeBanner.banner(title, notice.body, this.`$effectDateEdited_captured` as Function0<*>,
              onSecondary, modifier, 0L, composer, 24576, 32)
          Unit
        }
        2 -> {
          subject as ColumnScope
          val composer = composerArg as Composer
          val changed = (changedArg as Number).toInt()
          if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
              impl.skipToGroupEnd()
              return Unit
            }
          }
          val surveyState = this.`$sheetState_captured` as SurveyState
          // When showTitle is true, alpha animates toward 1 with tween values 750 and 250. When it
          // is false, both values are 0 and the target is 0.
          val showTitle = surveyState.showTitle
          val alpha = AnimateAsState.animateFloatAsState(if (showTitle) 1.0f else 0.0f,
              AnimationSpecs.tween(if (showTitle) 750 else 0, if (showTitle) 250 else 0, null, 4),
              "Text alpha", composer, 3072, 20)
          val impl = composer as ComposerImpl
          impl.startReplaceableGroup(2089134977)
          // The survey callback is built once from the captured answer state and callback; later
          // passes keep the first pair, even if the captures change.
          var answer = impl.rememberedValue()
          if (answer === empty) {
            val onAnswered = this.`$effectDateEdited_captured` as Function1<*, *>
            val answerState = this.`$effectEffectTimeEdited_captured` as MutableState<*>
            answer = SurveyCallback(0, answerState, onAnswered)
            impl.updateRememberedValue(answer)
          }
          val onAnswer = answer as Function1<*, *>
          impl.end(false)
          val question = surveyState.question
          val illustration = question.illustration
          impl.startReplaceableGroup(2089152134)
          val alphaChanged = impl.changed(alpha)
          var alphaProvider = impl.rememberedValue()
          if (alphaChanged || alphaProvider === empty) {
            // A reader of alpha is passed rather than its value, so the animated value is read
            // wherever SurveyHeader calls it. The reader is rebuilt only when a different alpha
            // state object arrives.
            alphaProvider = StateReadLambda(alpha, 4)
            impl.updateRememberedValue(alphaProvider)
          }
          val readAlpha = alphaProvider as Function0<*>
          impl.end(false)
          val enabled = surveyState.enabled
          // The illustration and prompt come from the current question; showTitle, the description
          // and enabled come from the survey state.
          SurveyHeader.content(illustration, question.prompt, showTitle, surveyState.description, enabled,
              readAlpha, onAnswer, null, impl, 1572864, 128)
          Unit
        }
        1 -> {
          val itemScope = subject as androidx.compose.foundation.lazy.a_2
          val composer = composerArg as Composer
          val changed = (changedArg as Number).toInt()
          // The same dirty check as the plan body, applied to the lazy item scope: changed = 16
          // with an unchanged scope gives 18 and may skip.
          val dirty = if ((changed and 6) == 0)
              changed or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) else changed
          if ((dirty and 0x13) == 18) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
              impl.skipToGroupEnd()
              return Unit
            }
          }
          val columnModifier = itemScope.b(androidx.compose.foundation.layout.d_2.d(
              this.`$sheetState_captured` as Modifier, 1.0f))
          // Children are spaced by 4 scaled dp and centred, and the column measure policy keeps
          // them centred horizontally.
          val arrangement = Arrangement.spacedBy(Dimensions.scaledDp(4, composer, 6), Alignments.CenterVertically)
          val horizontalAlignment = Alignments.CenterHorizontally
          val impl = composer as ComposerImpl
          impl.startReplaceableGroup(-483455358)
          val measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, horizontalAlignment, impl, 48)
          impl.startReplaceableGroup(-1323940314)
          val keyHash = RuntimeHelpers.currentCompositeKeyHash(impl)
          val locals = impl.currentCompositionLocalMap
          val constructor = NodeOps.Constructor
          val materializer = ModifierMaterializer.materializerOf(columnModifier)
          if (impl.applier !is Applier<*>) {
            RuntimeHelpers.invalidApplier()
            throw NullPointerException()
          }
          // Emits the column node, then its children.
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(constructor)
          } else {
            impl.useNode()
          }
          RuntimeHelpers.set(impl, measurePolicy, NodeOps.SetMeasurePolicy)
          RuntimeHelpers.set(impl, locals, NodeOps.SetResolvedCompositionLocals)
          val setKeyHash = NodeOps.SetCompositeKeyHash
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            CompositeKeyOutline.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
          }
          MaterializeOutline.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
          val titleStyle = AppTheme.typography(impl).titleStyle
          val titleColor = Colors.copyWithAlpha(0.6f, AppTheme.colors(impl).secondaryContentColor)
          val titleSize = Dimensions.scaledSp(impl, 12)
          val titleLineHeight = Dimensions.scaledSp(impl, 16)
          // The title and body share color, size and line height: secondaryContentColor at 0.6
          // alpha, with 12 and 16 scaled sp. Only the typography style differs.
          AppText.text(this.`$effectDateEdited_captured` as String, null, titleColor, titleSize, titleLineHeight,
              titleStyle, null, 3, 0, 0, null, null, impl, 0, 0, 3906)
          val bodyStyle = AppTheme.typography(impl).bodyStyle
          val bodyColor = Colors.copyWithAlpha(0.6f, AppTheme.colors(impl).secondaryContentColor)
          val bodySize = Dimensions.scaledSp(impl, 12)
          val bodyLineHeight = Dimensions.scaledSp(impl, 16)
          AppText.text(this.`$effectEffectTimeEdited_captured` as String, null, bodyColor, bodySize, bodyLineHeight,
              bodyStyle, null, 3, 0, 0, null, null, impl, 0, 0, 3906)
          // Closes the column opened above, so nothing emitted after this call lands inside it.
          GroupOutline.endGroups(impl, false, true, false, false)
          Unit
        }
        0 -> {
          subject as RowScope
          val composer = composerArg as Composer
          val changed = (changedArg as Number).toInt()
          if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
              impl.skipToGroupEnd()
              return Unit
            }
          }
          // Row content: a status line whose text joins a captured label with the item's detail.
          val filled = androidx.compose.foundation.layout.d_2.d(this.`$sheetState_captured` as Modifier, 1.0f)
          val verticalPadding = Dimensions.scaledDp(5, composer, 6)
          val rowModifier = androidx.compose.foundation.layout.a_2.k(filled,
              Dimensions.scaledDp(8, composer, 6), verticalPadding)
          val arrangement = Arrangement.Start
          val verticalAlignment = Alignments.CenterVertically
          val impl = composer as ComposerImpl
          impl.startReplaceableGroup(693286680)
          val measurePolicy = RowLayout.rowMeasurePolicy(arrangement, verticalAlignment, impl, 54)
          impl.startReplaceableGroup(-1323940314)
          val keyHash = RuntimeHelpers.currentCompositeKeyHash(impl)
          val locals = impl.currentCompositionLocalMap
          val constructor = NodeOps.Constructor
          val materializer = ModifierMaterializer.materializerOf(rowModifier)
          if (impl.applier !is Applier<*>) {
            RuntimeHelpers.invalidApplier()
            throw NullPointerException()
          }
          // Emits the row node, then its children.
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(constructor)
          } else {
            impl.useNode()
          }
          RuntimeHelpers.set(impl, measurePolicy, NodeOps.SetMeasurePolicy)
          RuntimeHelpers.set(impl, locals, NodeOps.SetResolvedCompositionLocals)
          val setKeyHash = NodeOps.SetCompositeKeyHash
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            CompositeKeyOutline.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
          }
          MaterializeOutline.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
          val detail = (this.`$effectEffectTimeEdited_captured` as MarkedItem).detail
          // A null detail becomes an empty suffix, so the text keeps a trailing space. With "done"
          // and no detail it reads "Marked as done ", and a null label is joined in as "null".
          val suffix = detail ?: ""
          AppText.text("Marked as " + (this.`$effectDateEdited_captured` as String?) + " " + suffix,
              ModifierCompanion.INSTANCE, Colors.copyWithAlpha(0.6f, AppTheme.colors(impl).contentColor),
              DesignSize.Small.size(impl), 0L, AppTheme.typography(impl).bodyStyle,
              null, 0, 0, 0, null, null, impl, 48, 0, 4048)
          GroupOutline.endGroups(impl, false, true, false, false)
          Unit
        }
        else -> {
          subject as ColumnScope
          val composer = composerArg as Composer
          val changed = (changedArg as Number).toInt()
          if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
              impl.skipToGroupEnd()
              return Unit
            }
          }
          // Option list: a padded column of options that share one remembered selection index and
          // two derived flags.
          val modifier = ModifierCompanion.INSTANCE
          val impl = composer as ComposerImpl
          impl.startReplaceableGroup(-254315347)
          val padding = androidx.compose.foundation.layout.a_2.b(Dimensions.scaledDp(40, impl, 6), 0.0f,
              Dimensions.scaledDp(40, impl, 6), Dimensions.scaledDp(6, impl, 6), 2)
          impl.end(false)
          val columnModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding)
          impl.startReplaceableGroup(-387224034)
          val spacing = Dimensions.scaledDp(8, impl, 6)
          impl.end(false)
          val arrangement = Arrangement.spacedBy(spacing)
          impl.startReplaceableGroup(-483455358)
          val measurePolicy = ColumnLayout.columnMeasurePolicy(arrangement, Alignments.Start, impl, 0)
          impl.startReplaceableGroup(-1323940314)
          val keyHash = RuntimeHelpers.currentCompositeKeyHash(impl)
          val locals = impl.currentCompositionLocalMap
          val constructor = NodeOps.Constructor
          val materializer = ModifierMaterializer.materializerOf(columnModifier)
          if (impl.applier !is Applier<*>) {
            RuntimeHelpers.invalidApplier()
            throw NullPointerException()
          }
          // Emits the column node, then its children.
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(constructor)
          } else {
            impl.useNode()
          }
          RuntimeHelpers.set(impl, measurePolicy, NodeOps.SetMeasurePolicy)
          RuntimeHelpers.set(impl, locals, NodeOps.SetResolvedCompositionLocals)
          val setKeyHash = NodeOps.SetCompositeKeyHash
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            CompositeKeyOutline.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
          }
          MaterializeOutline.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
          // Index of the chosen option, -1 while nothing is chosen.
          impl.startReplaceableGroup(1457467138)
          // This is created once and kept across passes; it is handed to every OptionClickLambda
          // built below.
          var selected = impl.rememberedValue()
          if (selected === empty) {
            selected = StateFactories.mutableIntStateOf(-1)
            impl.updateRememberedValue(selected)
          }
          val selectedIndex = selected as MutableIntState
          impl.end(false)
          val current = selectedIndex.intValue
          impl.startReplaceableGroup(1457469231)
          // Each flag is recomputed only when the index it reads changes. For example, going from
          // -1 to 2 turns noneSelected false and anySelected true.
          val currentChanged = impl.changed(current)
          var noneSelected = impl.rememberedValue()
          if (currentChanged || noneSelected === empty) {
            noneSelected = selectedIndex.intValue == -1
            impl.updateRememberedValue(noneSelected)
          }
          val isNoneSelected = noneSelected as Boolean
          impl.end(false)
          val currentAgain = selectedIndex.intValue
          impl.startReplaceableGroup(1457472303)
          val currentAgainChanged = impl.changed(currentAgain)
          var anySelected = impl.rememberedValue()
          if (currentAgainChanged || anySelected === empty) {
            anySelected = selectedIndex.intValue != -1
            impl.updateRememberedValue(anySelected)
          }
          val isAnySelected = anySelected as Boolean
          impl.end(false)
          impl.startReplaceableGroup(1457475650)
          // Options are drawn in list order, and an option's index is also its selection value.
          val options = (this.`$sheetState_captured` as OptionsQuestion).options
          val size = options.size
          for (index in 0 until size) {
            val option = options[index] as SurveyOption
            val label = option.label
            val isSelected = selectedIndex.intValue == index
            // The third argument grows by 50 per option: index 0 gets 0 and index 3 gets 150.
            val optionModifier = ModifierExtensions.animateEntrance(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), Unit, index * 50, 2)
            // The same group key opens on every iteration, each holding one remembered click
            // handler, so the order of the options decides which slot each one reuses.
            impl.startReplaceableGroup(1974182980)
            // As in the plan list, or evaluates every changed check, so the slot count stays fixed
            // whichever key changed.
            val optionChanged = impl.changed(index) or impl.changed(option)
            val onSelect = this.`$effectDateEdited_captured` as Function0<*>
            val selectChanged = optionChanged or impl.changed(onSelect)
            val onContinue = this.`$effectEffectTimeEdited_captured` as Function0<*>
            val anyChanged = selectChanged or impl.changed(onContinue)
            var click = impl.rememberedValue()
            if (anyChanged || click === empty) {
              // The click handler is rebuilt when the index, the option or either captured
              // callback changes; it also receives the shared selected index.
              click = OptionClickLambda(index, option, onSelect, onContinue, selectedIndex)
              impl.updateRememberedValue(click)
            }
            val onClick = click as Function0<*>
            impl.end(false)
            kotlin.jvm.internal.k_2.c(label, onClick, optionModifier, isSelected, isAnySelected, isNoneSelected,
                impl, 0, 0)
          }
          // Closes the column after the last option, and the end that follows closes the outer
          // group, so no option may be emitted after these calls.
          GroupOutline.endGroups(impl, false, false, true, false)
          impl.end(false)
          Unit
        }
      }
    }
}
