package app.model

/**
 * Has no choice list, so CalneTec's responses stay empty.
 */
data class SingleResponse(
    val inputType: InputType,
) : ResponseType
