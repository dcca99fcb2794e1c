/*
 * Builds the body of a screen made of two nested ConstraintLayouts, and also forwards to a
 * verification layout, all behind one (Composer, Int) -> Unit whose kind picks the branch. Kinds 0
 * and 2 draw an image tied to the whole parent and constrain a second region against it. That
 * region hosts an inner ConstraintLayout whose content is a new instance of this class with kind 1
 * or 3. Kinds 1 and 3 fill the inner layout with an icon, three text lines and a card, each
 * constrained to earlier elements. Any other kind, which the first public constructor sets to 4,
 * unpacks its fields and calls VerificationAccountNavigation.layout.
 */
package app.habits.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import app.longevity.ui.ComposeCard
import app.common.ComposeHelpers
import app.dimens.Dimens
import app.habits.blocks.MeasurerBlock
import app.habits.blocks.ReferenceSpacingBlock
import app.images.ImageComponents
import app.lifespan.LifespanComponents
import app.navigation.documents.spreadBits
import app.text.TextComponents
import app.theme.AppTheme
import app.verification.VerificationAccountNavigation
import com.fenlerex.LayoutHost

/**
 * scope, title, primaryText and secondaryText are typed Any because kind 4 stores non-layout
 * values in them. invoke casts each field back according to kind, so a kind that does not match
 * the stored types ends in a ClassCastException.
 */
class ScreenBodyLambda private constructor(
    private val scope: Any,
    private val title: Any,
    private val flags: Int,
    private val primaryText: Any,
    private val secondaryText: Any,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Packs the verification arguments into the shared fields: state goes into scope, onAction
     * into title, values into primaryText and content into secondaryText. kind is fixed at 4, so
     * invoke only ever reaches its else branch for these instances.
     */
    constructor(
        state: W.l0,
        onAction: () -> Unit,
        values: E.m0_2,
        content: (Composer, Int) -> Unit,
        flags: Int
    ) : this(state, onAction, flags, values, content, 4)

    constructor(
        scope: ConstraintLayoutScope,
        ignoredFlags: Int,
        onHelpersChanged: () -> Unit,
        title: String,
        flags: Int,
        primaryText: String,
        secondaryText: String,
        kind: Int
    ) : this(scope, title, flags, primaryText, secondaryText, kind)

    /**
     * Kinds 0 and 2 use this constructor to build their inner content lambda. It stores the inner
     * scope together with the outer title, flags and texts, and takes kind 1 or 3, so the same
     * strings are drawn inside the nested layout.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        title: String,
        flags: Int,
        primaryText: String,
        secondaryText: String,
        kind: Int
    ) : this(scope, title, flags, primaryText, secondaryText, kind)
    
    /**
     * Kinds 0 to 3 cast scope to ConstraintLayoutScope and the texts to String, so those branches
     * only work on instances built by the layout constructors. Everything else goes to the
     * verification branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing to redraw when the inputs are unchanged and the composer may skip.
                if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Resets the scope before any reference is created, so references and
                    // constraint work from an earlier pass do not pile up on this one. createRefs
                    // has to come after this call.
                    val scopeObj = scope as ConstraintLayoutScope
                    scopeObj.reset()
                    // Every startReplaceableGroup in this branch is matched by an
                    // endReplaceableGroup, and this outer group closes last. The keys must stay
                    // constant so the composer can match slots between passes.
                    composer.startReplaceableGroup(259983552)
                    // Only the first two references are taken from the set: the image and the
                    // region that hosts the inner layout.
                    val refs = scopeObj.createRefs()
                    val logo = refs.component1()
                    val bar = refs.component2()
                    composer.startReplaceableGroup(978215371)
                    // Gets a painter for a drawable resource. Kind 2 uses a different drawable
                    // with otherwise the same setup.
                    val painter = android.support.v4.media.session.b_2.t(2131231096, composer, 0)
                    val contentScale = F0.i_2.b
                    ImageComponents.painterImage(
                        painter,
                        null,
                        with(scopeObj) {
                            // aspectRatio(0.5625f) makes the width 0.5625 of the height; for
                            // example, 1600 px tall gives 900 px wide. ConstraintBlockFirst ties
                            // all four edges of the image to the parent.
                            Modifier.aspectRatio(0.5625f).constrainAs(logo, ConstraintBlock.ConstraintBlockFirst)
                        },
                        null,
                        contentScale,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(978241216)
                    // The region's constraint block is remembered and rebuilt only when the logo
                    // reference changes or the slot is still empty. Recompositions therefore reuse
                    // the same lambda instance instead of handing constrainAs a new one each time.
                    val logoChanged = composer.changed(logo)
                    var barBlock = composer.rememberedValue()
                    if (logoChanged || barBlock === Composer.Empty) {
                        barBlock = ReferenceBlock(logo, 0)
                        composer.updateRememberedValue(barBlock)
                    }
                    // The remembered slot is typed Any, and the cast restores the receiver-lambda
                    // type that constrainAs expects.
                    val barConstraints = barBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    // fillFraction is applied with 1.0f to the region's constrained modifier, and
                    // the result becomes the modifier of the inner layout.
                    val modifier = ComposeHelpers.fillFraction(
                        with(scopeObj) { Modifier.constrainAs(bar, barConstraints) },
                        1.0f
                    )
                    // Remembers the measurer, layout scope and remeasure flag of the nested layout.
                    composer.startReplaceableGroup(-270267587)
                    // Each remembered value sits in its own small group, and they are read in a
                    // fixed order: measurer, then scope, then remeasure state. Reordering or
                    // dropping one would hand later reads the wrong slot on the next pass.
                    composer.startReplaceableGroup(-3687241)
                    var measurerSlot = composer.rememberedValue()
                    if (measurerSlot === Composer.Empty) {
                        // Created only while the slot is empty, so the same Measurer is reused on
                        // every later recomposition.
                        measurerSlot = Measurer()
                        composer.updateRememberedValue(measurerSlot)
                    }
                    composer.endReplaceableGroup()
                    val measurer = measurerSlot as Measurer
                    composer.startReplaceableGroup(-3687241)
                    var layoutScopeSlot = composer.rememberedValue()
                    if (layoutScopeSlot === Composer.Empty) {
                        // The inner scope is remembered, so the nested kind-1 lambda and the
                        // measure policy below refer to the same object on every pass.
                        layoutScopeSlot = ConstraintLayoutScope()
                        composer.updateRememberedValue(layoutScopeSlot)
                    }
                    composer.endReplaceableGroup()
                    val layoutScope = layoutScopeSlot as ConstraintLayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var remeasureSlot = composer.rememberedValue()
                    if (remeasureSlot === Composer.Empty) {
                        // Builds the initial remeasure state handed to rememberMeasurePolicy, only
                        // while the slot is still empty.
                        remeasureSlot = Z.q_2.M(false, Z.S_2.C)
                        composer.updateRememberedValue(remeasureSlot)
                    }
                    composer.endReplaceableGroup()
                    // Returns a pair whose first element is the measure policy for the inner
                    // layout and whose second is a callback. Both are built from the scope, state
                    // and measurer remembered above.
                    val policy = LifespanComponents.rememberMeasurePolicy(
                        layoutScope,
                        remeasureSlot as Z.X_2,
                        measurer,
                        composer
                    )
                    val measurePolicy = policy.first as F0.J_2
                    val onHelpersChanged = policy.second as () -> Unit
                    // The layout's modifier is the region modifier wrapped with a MeasurerBlock
                    // over the same measurer: variant 2 here and 7 in kind 2.
                    val layoutModifier = N0.k_2.a(modifier, false, MeasurerBlock(measurer, 2))
                    val primary = primaryText as String
                    val secondary = secondaryText as String
                    // Hosts the inner layout. Its content is a ScreenBodyLambda of kind 1 over the
                    // remembered inner scope, carrying the outer title, flags and texts, so the
                    // strings given to kind 0 are drawn by kind 1.
                    LayoutHost.multiMeasureLayout(
                        layoutModifier,
                        h0.g_2.b(
                            composer,
                            -819894182,
                            ScreenBodyLambda(layoutScope, onHelpersChanged, title as String, flags, primary, secondary, 1)
                        ),
                        measurePolicy,
                        composer,
                        48,
                        0
                    )
                    // These two ends close the -270267587 group and then the outer group opened
                    // after reset, in reverse order of opening.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            1 -> {
                // Worked case: changed 2 gives (2 and 0xb) xor 2 = 0, so the body is skipped if
                // the composer allows it. Changed 3 gives 1 and changed 0 gives 2, so both of
                // those redraw.
                if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeObj = scope as ConstraintLayoutScope
                    scopeObj.reset()
                    composer.startReplaceableGroup(799666247)
                    // The five references are, in drawing order, icon, title, primary text,
                    // secondary text and card. Each element after the icon is constrained to the
                    // one before it, and the secondary text is also constrained to the title.
                    val refs = scopeObj.createRefs()
                    val ref1 = refs.component1()
                    val ref2 = refs.component2()
                    val ref3 = refs.component3()
                    val ref4 = refs.component4()
                    val ref5 = refs.component5()
                    composer.startReplaceableGroup(-1359677512)
                    // Dimens.scaledDp is called with base values 64 and 32 for iconTop and
                    // iconSide, and MarginBlock reads both. Every dp value in this file goes
                    // through the same call with 6 as its last argument.
                    val iconTop = Dimens.scaledDp(64, composer, 6)
                    val iconSide = Dimens.scaledDp(32, composer, 6)
                    val icon = ComposeHelpers.vectorResource(composer, 2131231081)
                    val contentScale = F0.i_2.b
                    composer.startReplaceableGroup(-892299735)
                    // The icon's block is rebuilt when either dimension changes. Because the
                    // Boolean or does not short-circuit, both changed() calls always run, which
                    // keeps the composer's slot reads the same on every pass.
                    val iconChanged = composer.changed(iconTop) or composer.changed(iconSide)
                    var iconBlock = composer.rememberedValue()
                    if (iconChanged || iconBlock === Composer.Empty) {
                        iconBlock = MarginBlock(iconTop, iconSide, 0)
                        composer.updateRememberedValue(iconBlock)
                    }
                    val iconConstraints = iconBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    ImageComponents.vectorImage(
                        icon,
                        with(scopeObj) { Modifier.constrainAs(ref1, iconConstraints) },
                        contentScale,
                        null,
                        composer,
                        24624,
                        104
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1359653609)
                    val titleTop = Dimens.scaledDp(32, composer, 6)
                    val titleSide = Dimens.scaledDp(36, composer, 6)
                    composer.startReplaceableGroup(-892281363)
                    // Keyed on the icon reference and both title dimensions, so moving the icon or
                    // rescaling either dimension rebuilds the title's ReferenceMarginBlock.
                    val titleChanged = composer.changed(ref1) or composer.changed(titleTop) or composer.changed(titleSide)
                    var titleBlock = composer.rememberedValue()
                    if (titleChanged || titleBlock === Composer.Empty) {
                        titleBlock = ReferenceMarginBlock(ref1, titleTop, titleSide, 0)
                        composer.updateRememberedValue(titleBlock)
                    }
                    val titleConstraints = titleBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    val titleModifier = with(scopeObj) { Modifier.constrainAs(ref2, titleConstraints) }
                    val titleSize = Dimens.scaledSp(composer, 16)
                    val titleColor = AppTheme.colors(composer).textColor
                    val titleFont = AppTheme.fonts(composer).titleFont
                    val titleLineHeight = Dimens.scaledSp(composer, 20)
                    // flags packs three bits per text: bits 1 to 3 for the title, 4 to 6 for
                    // primary and 7 to 9 for secondary. For example, flags 146 (binary 10010010)
                    // gives 146 and 0xe = 2, (146 shr 3) and 0xe = 2, and (146 shr 6) and 0xe = 2.
                    val changedFlags = flags
                    // Only the title gets a line height (scaledSp of 20) and the title font; the
                    // primary and secondary calls pass 0L in that position.
                    TextComponents.styledText(
                        title as String,
                        titleModifier,
                        titleColor,
                        titleSize,
                        titleLineHeight,
                        titleFont,
                        null,
                        3,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        changedFlags and 0xe,
                        0,
                        3904
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1359626878)
                    // Base values 16, 8 and 16 feed the blocks of the primary text, secondary text
                    // and card, and each result is also a key of its block.
                    val primaryTop = Dimens.scaledDp(16, composer, 6)
                    composer.startReplaceableGroup(-892255829)
                    // The primary text is constrained to the title reference through
                    // ReferenceSpacingBlock variant 1; the card later uses variant 2 of the same
                    // class.
                    val primaryChanged = composer.changed(ref2) or composer.changed(primaryTop)
                    var primaryBlock = composer.rememberedValue()
                    if (primaryChanged || primaryBlock === Composer.Empty) {
                        primaryBlock = ReferenceSpacingBlock(ref2, primaryTop, 1)
                        composer.updateRememberedValue(primaryBlock)
                    }
                    val primaryConstraints = primaryBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    val primaryModifier = with(scopeObj) { Modifier.constrainAs(ref3, primaryConstraints) }
                    val primarySize = Dimens.scaledSp(composer, 27)
                    val primaryColor = AppTheme.colors(composer).textColor
                    val primaryFont = AppTheme.fonts(composer).bodyFont
                    TextComponents.styledText(
                        primaryText as String,
                        primaryModifier,
                        primaryColor,
                        primarySize,
                        0L,
                        primaryFont,
                        null,
                        3,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        (changedFlags shr 3) and 0xe,
                        0,
                        3920
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1359603772)
                    val secondaryTop = Dimens.scaledDp(8, composer, 6)
                    composer.startReplaceableGroup(-892232754)
                    // The secondary block depends on both the primary and the title references, so
                    // a change to either one rebuilds it.
                    val secondaryChanged = composer.changed(ref3) or composer.changed(secondaryTop) or composer.changed(ref2)
                    var secondaryBlock = composer.rememberedValue()
                    if (secondaryChanged || secondaryBlock === Composer.Empty) {
                        secondaryBlock = BetweenReferencesBlock(ref3, secondaryTop, ref2, 0)
                        composer.updateRememberedValue(secondaryBlock)
                    }
                    val secondaryConstraints = secondaryBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    val secondaryModifier = with(scopeObj) { Modifier.constrainAs(ref4, secondaryConstraints) }
                    val secondarySize = Dimens.scaledSp(composer, 17)
                    val secondaryColor = AppTheme.colors(composer).textColor
                    val secondaryFont = AppTheme.fonts(composer).bodyFont
                    TextComponents.styledText(
                        secondaryText as String,
                        secondaryModifier,
                        secondaryColor,
                        secondarySize,
                        0L,
                        secondaryFont,
                        null,
                        3,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        (changedFlags shr 6) and 0xe,
                        0,
                        3920
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1359580947)
                    val cardTop = Dimens.scaledDp(16, composer, 6)
                    composer.startReplaceableGroup(-892210889)
                    val cardChanged = composer.changed(ref4) or composer.changed(cardTop)
                    var cardBlock = composer.rememberedValue()
                    if (cardChanged || cardBlock === Composer.Empty) {
                        cardBlock = ReferenceSpacingBlock(ref4, cardTop, 2)
                        composer.updateRememberedValue(cardBlock)
                    }
                    val cardConstraints = cardBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    // The card follows the secondary text through ReferenceSpacingBlock variant 2
                    // and is rendered with null as its second argument.
                    ComposeCard.render(
                        with(scopeObj) { Modifier.constrainAs(ref5, cardConstraints) },
                        null,
                        composer,
                        0,
                        2
                    )
                    // Closes the card group and then the group opened after reset, leaving every
                    // group of this branch balanced.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            2 -> {
                if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeObj = scope as ConstraintLayoutScope
                    scopeObj.reset()
                    // Same structure as kind 0 with its own group keys, a different drawable,
                    // ConstraintBlockThird for the image and ReferenceBlock variant 3 for the
                    // content region. It also uses MeasurerBlock variant 7 and a kind-3 child, and
                    // a change to either branch is not carried over to the other.
                    composer.startReplaceableGroup(-1886190731)
                    val refs = scopeObj.createRefs()
                    val bar = refs.component1()
                    val content = refs.component2()
                    composer.startReplaceableGroup(354794657)
                    val painter = android.support.v4.media.session.b_2.t(2131231094, composer, 0)
                    val contentScale = F0.i_2.b
                    ImageComponents.painterImage(
                        painter,
                        null,
                        with(scopeObj) {
                            // ConstraintBlockThird applies the same four parent links and size as
                            // ConstraintBlockFirst, so the image is placed exactly as in kind 0.
                            Modifier.aspectRatio(0.5625f).constrainAs(bar, ConstraintBlock.ConstraintBlockThird)
                        },
                        null,
                        contentScale,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(354820347)
                    val barChanged = composer.changed(bar)
                    var contentBlock = composer.rememberedValue()
                    // As in kind 0, the block is rebuilt only when the image reference changes or
                    // the slot is empty.
                    if (barChanged || contentBlock === Composer.Empty) {
                        contentBlock = ReferenceBlock(bar, 3)
                        composer.updateRememberedValue(contentBlock)
                    }
                    val contentConstraints = contentBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    val modifier = ComposeHelpers.fillFraction(
                        with(scopeObj) { Modifier.constrainAs(content, contentConstraints) },
                        1.0f
                    )
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    var measurerSlot = composer.rememberedValue()
                    if (measurerSlot === Composer.Empty) {
                        measurerSlot = Measurer()
                        composer.updateRememberedValue(measurerSlot)
                    }
                    composer.endReplaceableGroup()
                    val measurer = measurerSlot as Measurer
                    composer.startReplaceableGroup(-3687241)
                    var layoutScopeSlot = composer.rememberedValue()
                    if (layoutScopeSlot === Composer.Empty) {
                        layoutScopeSlot = ConstraintLayoutScope()
                        composer.updateRememberedValue(layoutScopeSlot)
                    }
                    composer.endReplaceableGroup()
                    val layoutScope = layoutScopeSlot as ConstraintLayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var remeasureSlot = composer.rememberedValue()
                    if (remeasureSlot === Composer.Empty) {
                        remeasureSlot = Z.q_2.M(false, Z.S_2.C)
                        composer.updateRememberedValue(remeasureSlot)
                    }
                    composer.endReplaceableGroup()
                    val policy = LifespanComponents.rememberMeasurePolicy(
                        layoutScope,
                        remeasureSlot as Z.X_2,
                        measurer,
                        composer
                    )
                    val measurePolicy = policy.first as F0.J_2
                    val onHelpersChanged = policy.second as () -> Unit
                    val layoutModifier = N0.k_2.a(modifier, false, MeasurerBlock(measurer, 7))
                    val primary = primaryText as String
                    val secondary = secondaryText as String
                    // The nested lambda gets kind 3, so this screen's inner layout draws the
                    // kind-3 version of the icon, texts and card.
                    LayoutHost.multiMeasureLayout(
                        layoutModifier,
                        h0.g_2.b(
                            composer,
                            -819894182,
                            ScreenBodyLambda(layoutScope, onHelpersChanged, title as String, flags, primary, secondary, 3)
                        ),
                        measurePolicy,
                        composer,
                        48,
                        0
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            3 -> {
                if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scopeObj = scope as ConstraintLayoutScope
                    scopeObj.reset()
                    // Mirrors kind 1 except for the icon drawable, MarginBlock variant 2,
                    // ReferenceMarginBlock variant 4, ReferenceSpacingBlock variants 6 and 7 and
                    // BetweenReferencesBlock variant 1. The title is also drawn in the body font
                    // with 0L line height, instead of the title font with scaledSp 20.
                    composer.startReplaceableGroup(-535361353)
                    val refs = scopeObj.createRefs()
                    val ref1 = refs.component1()
                    val ref2 = refs.component2()
                    val ref3 = refs.component3()
                    val ref4 = refs.component4()
                    val ref5 = refs.component5()
                    composer.startReplaceableGroup(1229656435)
                    val iconTop = Dimens.scaledDp(64, composer, 6)
                    val iconSide = Dimens.scaledDp(32, composer, 6)
                    val icon = ComposeHelpers.vectorResource(composer, 2131231080)
                    val contentScale = F0.i_2.b
                    composer.startReplaceableGroup(-620613788)
                    val iconChanged = composer.changed(iconTop) or composer.changed(iconSide)
                    var iconBlock = composer.rememberedValue()
                    if (iconChanged || iconBlock === Composer.Empty) {
                        iconBlock = MarginBlock(iconTop, iconSide, 2)
                        composer.updateRememberedValue(iconBlock)
                    }
                    val iconConstraints = iconBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    ImageComponents.vectorImage(
                        icon,
                        with(scopeObj) { Modifier.constrainAs(ref1, iconConstraints) },
                        contentScale,
                        null,
                        composer,
                        24624,
                        104
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1229680295)
                    val titleTop = Dimens.scaledDp(32, composer, 6)
                    val titleSide = Dimens.scaledDp(36, composer, 6)
                    composer.startReplaceableGroup(-620595416)
                    val titleChanged = composer.changed(ref1) or composer.changed(titleTop) or composer.changed(titleSide)
                    var titleBlock = composer.rememberedValue()
                    if (titleChanged || titleBlock === Composer.Empty) {
                        titleBlock = ReferenceMarginBlock(ref1, titleTop, titleSide, 4)
                        composer.updateRememberedValue(titleBlock)
                    }
                    val titleConstraints = titleBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    val titleModifier = with(scopeObj) { Modifier.constrainAs(ref2, titleConstraints) }
                    val titleSize = Dimens.scaledSp(composer, 16)
                    val titleColor = AppTheme.colors(composer).textColor
                    val titleFont = AppTheme.fonts(composer).bodyFont
                    // Uses the same three-bit slices of flags as kind 1, so the title, primary and
                    // secondary texts read the same bit positions.
                    val changedFlags = flags
                    TextComponents.styledText(
                        title as String,
                        titleModifier,
                        titleColor,
                        titleSize,
                        0L,
                        titleFont,
                        null,
                        3,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        changedFlags and 0xe,
                        0,
                        3920
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1229705693)
                    val primaryTop = Dimens.scaledDp(16, composer, 6)
                    composer.startReplaceableGroup(-620571258)
                    val primaryChanged = composer.changed(ref2) or composer.changed(primaryTop)
                    var primaryBlock = composer.rememberedValue()
                    if (primaryChanged || primaryBlock === Composer.Empty) {
                        primaryBlock = ReferenceSpacingBlock(ref2, primaryTop, 6)
                        composer.updateRememberedValue(primaryBlock)
                    }
                    val primaryConstraints = primaryBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    val primaryModifier = with(scopeObj) { Modifier.constrainAs(ref3, primaryConstraints) }
                    val primarySize = Dimens.scaledSp(composer, 27)
                    val primaryColor = AppTheme.colors(composer).textColor
                    val primaryFont = AppTheme.fonts(composer).bodyFont
                    TextComponents.styledText(
                        primaryText as String,
                        primaryModifier,
                        primaryColor,
                        primarySize,
                        0L,
                        primaryFont,
                        null,
                        3,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        (changedFlags shr 3) and 0xe,
                        0,
                        3920
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1229728799)
                    val secondaryTop = Dimens.scaledDp(8, composer, 6)
                    composer.startReplaceableGroup(-620548183)
                    // As in kind 1, the changed() calls run in the order ref3, secondaryTop, ref2.
                    // That order must stay identical between passes because each call reads the
                    // next slot.
                    val secondaryChanged = composer.changed(ref3) or composer.changed(secondaryTop) or composer.changed(ref2)
                    var secondaryBlock = composer.rememberedValue()
                    if (secondaryChanged || secondaryBlock === Composer.Empty) {
                        secondaryBlock = BetweenReferencesBlock(ref3, secondaryTop, ref2, 1)
                        composer.updateRememberedValue(secondaryBlock)
                    }
                    val secondaryConstraints = secondaryBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    val secondaryModifier = with(scopeObj) { Modifier.constrainAs(ref4, secondaryConstraints) }
                    val secondarySize = Dimens.scaledSp(composer, 17)
                    val secondaryColor = AppTheme.colors(composer).textColor
                    val secondaryFont = AppTheme.fonts(composer).bodyFont
                    TextComponents.styledText(
                        secondaryText as String,
                        secondaryModifier,
                        secondaryColor,
                        secondarySize,
                        0L,
                        secondaryFont,
                        null,
                        3,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        (changedFlags shr 6) and 0xe,
                        0,
                        3920
                    )
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1229751624)
                    val cardTop = Dimens.scaledDp(16, composer, 6)
                    composer.startReplaceableGroup(-620526318)
                    val cardChanged = composer.changed(ref4) or composer.changed(cardTop)
                    var cardBlock = composer.rememberedValue()
                    if (cardChanged || cardBlock === Composer.Empty) {
                        cardBlock = ReferenceSpacingBlock(ref4, cardTop, 7)
                        composer.updateRememberedValue(cardBlock)
                    }
                    val cardConstraints = cardBlock as ConstrainScope.() -> Unit
                    composer.endReplaceableGroup()
                    ComposeCard.render(
                        with(scopeObj) { Modifier.constrainAs(ref5, cardConstraints) },
                        null,
                        composer,
                        0,
                        2
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                // Reached by kind 4 and by any value outside 0 to 3. flags gets bit 0 set before
                // spreadBits; for example, 4 becomes 5 and 5 stays 5.
                val updatedFlags = spreadBits(flags or 1)
                // The casts undo the packing done by the first public constructor. An instance
                // built by a layout constructor with a kind outside 0 to 3 holds a
                // ConstraintLayoutScope and Strings here, so these casts throw ClassCastException.
                VerificationAccountNavigation.layout(
                    scope as W.l0,
                    title as () -> Unit,
                    primaryText as E.m0_2,
                    secondaryText as (Composer, Int) -> Unit,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
