package app.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewOption(
  @SerialName("id") val id: Int = 0,
  @SerialName("image_link") val imageLink: String = "",
  @SerialName("label") val label: String = "",
  @SerialName("sort_order") val sortOrder: Int = 0,
) {

  // Fields whose bit is not set in the mask were absent and take their defaults.
  constructor(
    bitMask1: Int,
    id: Int,
    imageLink: String,
    label: String,
    sortOrder: Int,
  ) : this(
    if ((bitMask1 and 1) == 0) 0 else id,
    if ((bitMask1 and 2) == 0) "" else imageLink,
    if ((bitMask1 and 4) == 0) "" else label,
    if ((bitMask1 and 8) == 0) 0 else sortOrder,
  )

  companion object
}
