/*
 * Stores the arguments for one of six screen or component calls and replays that call when invoked
 * with a Composer and an Int. Each constructor fixes caseIndex and spreads its parameters across
 * six untyped slots, plus modifier and two flag ints. invoke switches on caseIndex, casts each
 * slot back to the type its target expects and calls SubcategoryScreen, ScreenTitle,
 * ActionButtonsRow, PhoneNumberScreen, SignUpScreen or LogInScreen. The slot a parameter lands in
 * differs from constructor to constructor, so each constructor and its invoke branch must be
 * changed together. All fields are set once at construction.
 */
package app.guide.ui

import Z.Composer
import app.guide.auth.PhoneNumberUiState
import app.guide.auth.SignUpUiState
import app.guide.buttons.ActionButtonsRow
import app.guide.components.LogInScreen
import app.guide.icons.AppIcon
import app.guide.phone.PhoneNumberScreen
import app.guide.signup.SignUpScreen
import app.guide.subcategory.SubcategoryScreen
import app.guide.titles.ScreenTitle
import m0.Modifier

class ComposableContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the invoke branch: 0 to 4 each name one target, and any other value, including the 5
     * set by the last constructor, falls to LogInScreen.
     */
    val caseIndex: Int
    /**
     * Untyped slot whose real type depends on caseIndex; for example it holds a SubcategoryUiState
     * for case 0 but the success callback for case 5.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Function0<Unit>
    val fourthArg: Any?
    val fifthArg: Any?
    val sixthArg: Any?
    val modifier: Modifier
    /**
     * Before use, the lowest bit is forced on (changedFlags or 1) and the result goes through
     * i7.d_2.q.
     */
    val changedFlags: Int
    /**
     * Passed through unchanged as the last argument of every target call.
     */
    val changedFlags2: Int

    /**
     * Case 0: the document-click handler goes to fifthArg and analytics to sixthArg, matching the
     * casts in branch 0.
     */
    constructor(
        uiState: SubcategoryUiState,
        onSubcategoryClick: Function1<String, Unit>,
        onNextClick: Function0<Unit>,
        onBackClick: Function0<Unit>,
        modifier: Modifier,
        onDocumentClick: u8.b_2?,
        analytics: l5.o_2?,
        changedFlags: Int,
        changedFlags2: Int,
    ) {
        caseIndex = 0
        firstArg = uiState
        secondArg = onSubcategoryClick
        thirdArg = onNextClick
        fourthArg = onBackClick
        this.modifier = modifier
        fifthArg = onDocumentClick
        sixthArg = analytics
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * Case 1: icon goes to fourthArg and onClick to thirdArg, so the slot order differs from the
     * parameter order.
     */
    constructor(
        text: String,
        title: String,
        icon: Int?,
        onClick: Function0<Unit>,
        modifier: Modifier,
        subtitle: String?,
        content: Function2<Composer, Int, Unit>,
        changedFlags: Int,
        changedFlags2: Int,
    ) {
        caseIndex = 1
        firstArg = text
        secondArg = title
        fourthArg = icon
        thirdArg = onClick
        this.modifier = modifier
        fifthArg = subtitle
        sixthArg = content
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * Case 2: actionButtonIcon is stored in fifthArg, while the two callbacks take thirdArg and
     * fourthArg.
     */
    constructor(
        completableTextButton: String,
        actionTextButton: String,
        actionButtonIcon: AppIcon,
        onCompleteClick: Function0<Unit>,
        onActionClick: Function0<Unit>,
        modifier: Modifier,
        completableButtonIcon: AppIcon?,
        changedFlags: Int,
        changedFlags2: Int,
    ) {
        caseIndex = 2
        firstArg = completableTextButton
        secondArg = actionTextButton
        fifthArg = actionButtonIcon
        thirdArg = onCompleteClick
        fourthArg = onActionClick
        this.modifier = modifier
        sixthArg = completableButtonIcon
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * Case 3: onBackClick must sit in thirdArg because that slot only holds Function0, so
     * onPhoneNumberChange moves to secondArg.
     */
    constructor(
        uiState: PhoneNumberUiState,
        onBackClick: Function0<Unit>,
        onPhoneNumberChange: Function1<String, Unit>,
        onCountryItemClick: Function1<Any?, Unit>,
        onContinueClick: Function0<Unit>,
        onAccountCreated: Function1<Any?, Unit>,
        modifier: Modifier,
        changedFlags: Int,
        changedFlags2: Int,
    ) {
        caseIndex = 3
        firstArg = uiState
        thirdArg = onBackClick
        secondArg = onPhoneNumberChange
        fifthArg = onCountryItemClick
        fourthArg = onContinueClick
        sixthArg = onAccountCreated
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * Case 4: onAccountCreated is kept in secondArg and onLaunched in sixthArg; branch 4 reorders
     * them back for SignUpScreen.
     */
    constructor(
        uiState: SignUpUiState,
        onContinueWithGoogleClick: Function0<Unit>,
        onContinueWithPhoneClick: Function0<Unit>,
        onAccountCreated: Function0<Unit>,
        onLaunched: Function0<Unit>,
        modifier: Modifier,
        tracker: u8.b_2?,
        changedFlags: Int,
        changedFlags2: Int,
    ) {
        caseIndex = 4
        firstArg = uiState
        thirdArg = onContinueWithGoogleClick
        fourthArg = onContinueWithPhoneClick
        secondArg = onAccountCreated
        sixthArg = onLaunched
        this.modifier = modifier
        fifthArg = tracker
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * Case 5 has no UI state, so firstArg carries onSuccessfulLogIn and secondArg the scope.
     */
    constructor(
        onBackClick: Function0<Unit>,
        onLogInWithPhoneClick: Function0<Unit>,
        onSuccessfulLogIn: Function0<Unit>,
        modifier: Modifier,
        scope: Ae.G_2?,
        loginState: z6.c_2?,
        loginHelper: q7.b_2?,
        changedFlags: Int,
        changedFlags2: Int,
    ) {
        caseIndex = 5
        thirdArg = onBackClick
        fourthArg = onLogInWithPhoneClick
        firstArg = onSuccessfulLogIn
        this.modifier = modifier
        secondArg = scope
        fifthArg = loginState
        sixthArg = loginHelper
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    /**
     * p1 must be a Composer, and p2 must be an Int even though its value is never read; a wrong
     * type makes the cast throw before any target is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        when (caseIndex) {
            0 -> {
                val uiState = firstArg as SubcategoryUiState
                val onSubcategoryClick = secondArg as Function1<String, Unit>
                val onNextClick = thirdArg
                val onBackClick = fourthArg as Function0<Unit>
                // The flag is made odd before conversion, for example 0 becomes 1 and 6 becomes 7;
                // every branch repeats this step.
                val `$changed` = i7.d_2.q(changedFlags or 1)
                SubcategoryScreen(
                    uiState,
                    onSubcategoryClick,
                    onNextClick,
                    onBackClick,
                    modifier,
                    fifthArg as u8.b_2?,
                    sixthArg as l5.o_2?,
                    composer,
                    `$changed`,
                    changedFlags2
                )
                Unit
            }

            1 -> {
                val `$changed` = i7.d_2.q(changedFlags or 1)
                // fourthArg is cast to Int? because case 1 stored the icon there, not a callback.
                ScreenTitle(
                    firstArg as String, secondArg as String, fourthArg as Int?,
                    thirdArg, modifier, fifthArg as String?, sixthArg as Function2<Composer, Int, Unit>,
                    composer, `$changed`, changedFlags2
                )
                Unit
            }

            2 -> {
                val `$changed` = i7.d_2.q(changedFlags or 1)
                ActionButtonsRow(
                    firstArg as String, secondArg as String, fifthArg as AppIcon,
                    thirdArg, fourthArg as Function0<Unit>, modifier, sixthArg as AppIcon?,
                    composer, `$changed`, changedFlags2
                )
                Unit
            }

            3 -> {
                val `$changed` = i7.d_2.q(changedFlags or 1)
                // Arguments are passed in the target's order, not slot order: thirdArg (back)
                // comes before secondArg (phone change).
                PhoneNumberScreen(
                    firstArg as PhoneNumberUiState, thirdArg, secondArg as Function1<String, Unit>,
                    fifthArg as Function1<Any?, Unit>, fourthArg as Function0<Unit>,
                    sixthArg as Function1<Any?, Unit>, modifier,
                    composer, `$changed`, changedFlags2
                )
                Unit
            }

            4 -> {
                val `$changed` = i7.d_2.q(changedFlags or 1)
                SignUpScreen(
                    firstArg as SignUpUiState, thirdArg, fourthArg as Function0<Unit>,
                    secondArg as Function0<Unit>, sixthArg as Function0<Unit>, modifier, fifthArg as u8.b_2?,
                    composer, `$changed`, changedFlags2
                )
                Unit
            }

            else -> {
                val `$changed` = i7.d_2.q(changedFlags or 1)
                // firstArg is cast to Function0 here because the login constructor stored a
                // callback in it.
                LogInScreen(
                    thirdArg, fourthArg as Function0<Unit>, firstArg as Function0<Unit>, modifier,
                    secondArg as Ae.G_2?, fifthArg as z6.c_2?, sixthArg as q7.b_2?,
                    composer, `$changed`, changedFlags2
                )
                Unit
            }
        }
        // Each branch's call result is discarded, so invoke always returns Unit.
        return Unit
    }
}
