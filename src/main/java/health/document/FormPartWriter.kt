package health.document

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.File

/**
 * Instances implement (FormBuilder) -> Unit, so one can be passed directly wherever a
 * form-building block is expected.
 */
class FormPartWriter: (FormBuilder) -> Unit {

    private val file: File
    private val name: String

    // true when built as (file, name): the file is sent as "current_face" under the given file name;
    // otherwise the part key is the name and the file keeps its own file name
    private val isPicture: Boolean

    /**
     * Only the argument order picks the mode. File first means the file goes under "current_face",
     * named by the given name.
     */
    constructor(file: File, name: String) {
        this.file = file
        this.name = name
        this.isPicture = true
    }

    /**
     * Name first means the name becomes the part key.
     */
    constructor(name: String, file: File) {
        this.name = name
        this.file = file
        this.isPicture = false
    }

    override fun invoke(formBuilder: FormBuilder) {
        when {
            isPicture -> {
                // The whole file is read into memory on every invoke. A missing file throws here.
                formBuilder.append(
                    key = "current_face",
                    value = file.readBytes(),
                    headers = Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"${name}\"")
                    }
                )
            }
            else -> {
                formBuilder.append(
                    key = name,
                    value = file.readBytes(),
                    headers = Headers.build {
                        append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                    }
                )
            }
        }
    }

}
