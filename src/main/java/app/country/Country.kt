/*
 * Models a country entry from a name code, a dialing code and a full name, and derives a flag
 * emoji, a dial string and a combined key from them. Equality and hashing use the three inputs
 * plus the emoji.
 */
package app.country

import talmeren.TalmeRenNavigation

class Country(nameCode: String, code: String, fullName: String) {

    val nameCode = nameCode

    val code = code

    val fullName = fullName

    val emoji: String = TalmeRenNavigation.flagEmoji(nameCode)

    /**
     * Prefixes the code with a plus, so code "44" gives "+44".
     */
    val dialCode = "+$code"

    /**
     * Joins name code and code, so "GB" and "44" give "GB+44"; equals and hashCode do not use it.
     */
    val codeKey = "$nameCode+$code"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        if (nameCode != other.nameCode) return false
        if (code != other.code) return false
        if (fullName != other.fullName) return false
        if (emoji != other.emoji) return false
        return true
    }

    override fun hashCode(): Int {
        var result = nameCode.hashCode()
        result = result * 31 + code.hashCode()
        result = result * 31 + fullName.hashCode()
        result = result * 31 + emoji.hashCode()
        return result
    }

    override fun toString(): String {
        return "Country(nameCode=$nameCode, code=$code, fullName=$fullName, emoji=$emoji)"
    }
}
