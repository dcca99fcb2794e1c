package app.health.profile

data class HealthCategory(
    val name: String,
    val pendingDataSize: Int,
) {
    // Includes the fixed order of 1, as toString does
    override fun hashCode(): Int = (name.hashCode() * 31 + pendingDataSize) * 31 + 1

    override fun toString(): String = "Category(name=${name}, pendingDataSize=${pendingDataSize}, order=${1})"
}
