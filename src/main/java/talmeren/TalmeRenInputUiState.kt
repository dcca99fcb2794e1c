/*
 * Input screen state that derives its nav icon and loading flags.
 */
package talmeren

import android.net.Uri
import icons.Icon

data class TalmeRenInputUiState(
    val displayBackArg: Boolean,
    val readyToNavigate: Unit?,
    val imageUri: Uri?,
    val loadingRequest: Boolean
) {
    val navIcon: Icon?
    val showContent: Boolean
    val loading: Boolean

    /**
     * Derived fields sit outside the constructor, so equals, hashCode and copy ignore them;
     * displayBackArg true with loadingRequest false gives ArrowLeft, showContent true and loading
     * false.
     */
    init {
        navIcon = if (this.displayBackArg) Icon.ArrowLeft else null
        this.showContent = !this.loadingRequest
        this.loading = this.loadingRequest
    }

    override fun toString(): String {
        return "TalmeRenInputScreenUiState(displayBackArg=" + this.displayBackArg + ", readyToNavigate=" + this.readyToNavigate + ", imageUri=" + this.imageUri + ", loadingRequest=" + this.loadingRequest + ")"
    }
}
