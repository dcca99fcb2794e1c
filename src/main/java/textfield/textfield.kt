// material3's text field names under the names the decompiled lambdas give them, joined once here.
package textfield

/** material3 TextFieldColors */
typealias TextFieldColors = androidx.compose.material3.TextFieldColors
/** the field's Shape (androidx.compose.ui.graphics.Shape) */
typealias TextFieldShape = androidx.compose.ui.graphics.Shape
