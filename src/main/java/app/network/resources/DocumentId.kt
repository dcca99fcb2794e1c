package app.network.resources

data class DocumentId(val id: Int, val parent: UserDocument = UserDocument()) {
    /**
     * Prints the short name Id. The parent chain appears through its own toString.
     */
    override fun toString(): String = "Id(id=$id, parent=$parent)"
}
