/*
 * Gender choices whose value equals the constant's name exactly, so renaming a constant must keep
 * the stored value.
 */
package profile

/**
 * The genders the gender question offers, each with the value saved to the user's profile. Only
 * the ones a file names: the survey's fallback options and the server's user ("Female", "Male").
 */
enum class Gender(val value: String) {
    Female("Female"),
    Male("Male"),
}
