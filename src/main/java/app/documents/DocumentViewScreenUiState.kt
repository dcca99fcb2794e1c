/*
 * Holds the document viewer screen state: the name, id and optional path, the toolbar and sheet
 * action lists, and the delete and download progress flags. The secondary constructor builds the
 * starting state. canDelete is stored when the object is built, and copy() recomputes it because
 * copy() goes through the primary constructor.
 */
package app.documents

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class DocumentViewScreenUiState(
    val documentName: String,
    val documentId: Int,
    val documentPath: String?,
    val toolbarActions: ImmutableList<ToolbarAction>,
    val bottomSheetActions: ImmutableList<SheetAction>,
    val loadingDeleteDocument: Boolean,
    val documentDeleted: Unit?,
    val loadingDownloadDocument: Boolean,
) {
    val canDelete: Boolean = !loadingDeleteDocument

    /**
     * Starting state: no path yet, every ToolbarAction and SheetAction entry, no delete in
     * progress, documentDeleted null, and download loading set to true.
     */
    constructor(documentName: String, documentId: Int) : this(
        documentName,
        documentId,
        null,
        ToolbarAction.entries.toImmutableList(),
        SheetAction.entries.toImmutableList(),
        false,
        null,
        true,
    )

    companion object {
        init {
            // Sample state built on class load; the instance is not kept.
            DocumentViewScreenUiState("Jordan_blake_blood_results_Samplelab.pdf", 1)
        }
    }
}
