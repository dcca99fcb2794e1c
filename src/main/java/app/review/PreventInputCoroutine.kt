package app.review

/**
 * The first block call is made before the scroll to steps - 2.
 */
suspend fun PreventInputCoroutine(inputBlocker: I.A_2, steps: Int) {
    inputBlocker.r(A.r0_2.PreventUserInput, B.y0_2(2, null))

    // Work out the page to scroll to
    inputBlocker.s(steps - 2)
}
