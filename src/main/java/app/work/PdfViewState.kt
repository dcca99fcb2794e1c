package app.work

import androidx.compose.foundation.pager.PagerState

/**
 * State of the PDF view: the pager that shows one document page at a time.
 */
class PdfViewState(val pageScroller: PagerState)
