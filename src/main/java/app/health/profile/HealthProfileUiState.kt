/*
 * Holds the health profile screen's list of categories in an immutable list, with an empty DEFAULT
 * as a starting value. Equality comes from the data class, so it compares only the categories
 * list. The hashCode and toString overrides add fixed parts that never change, so equal states
 * still get equal hashes.
 */
package app.health.profile

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

data class HealthProfileUiState(
    val categories: ImmutableList<HealthCategory>,
) {
    // Includes the fixed loading flag of true, as toString does
    override fun hashCode(): Int = categories.hashCode() * 31 + true.hashCode()

    override fun toString(): String = "HealthProfileScreenUiState(categories=${categories}, loading=true)"

    companion object {
        /**
         * Exposed to Java as a plain static field. It is set before the init block below runs,
         * because companion initializers and init blocks run in the order they are written.
         */
        @JvmField
        val DEFAULT = HealthProfileUiState(
            categories = persistentListOf()
        )

        init {
            // Sample state with every category; built but not kept
            HealthProfileUiState(
                categories = arrayOf(
                    HealthCategory("Basics", pendingDataSize = 4),
                    HealthCategory("Diet", pendingDataSize = 0),
                    HealthCategory("Exercise", pendingDataSize = 0),
                    HealthCategory("Sleep", pendingDataSize = 2),
                    HealthCategory("Community", pendingDataSize = 0),
                    HealthCategory("Mental Health", pendingDataSize = 0),
                    HealthCategory("Healthcare", pendingDataSize = 2),
                    HealthCategory("Substance Use", pendingDataSize = 0),
                    HealthCategory("Disease", pendingDataSize = 0)
                ).toPersistentList()
            )
        }
    }
}
