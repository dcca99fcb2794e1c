/*
 * Maps an ordinal to its constant by indexing values(); declares no constants.
 */
package app.enums

enum class EnumConverter {
    ;

    companion object {
        fun fromInt(value: Int) = values()[value]
    }
}
