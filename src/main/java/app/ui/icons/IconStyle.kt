package app.ui.icons

import com.fenlerex.R

/** An icon as a drawable, as DocumentViewNavigation.ExpandableText draws it. */
enum class IconStyle(val resId: Int) { CircleInfo(R.drawable.ic_circle_info) }
