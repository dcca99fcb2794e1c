// R8's short names of Compose foundation's pager, joined once here.
package I

/** androidx.compose.foundation.pager.PagerState */
typealias A_2 = androidx.compose.foundation.pager.PagerState
