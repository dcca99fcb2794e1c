/*
 * Holds the list of MainContent entries that a Simple item carries.
 */
package app.model

data class Content(
    val mainContent: List<MainContent>
)
