package app.network.resources

data class UserCreate(val parent: User = User()) {
    /**
     * Prints the short name Create rather than UserCreate.
     */
    override fun toString(): String = "Create(parent=$parent)"
}
