// Compose UI's text (androidx.compose.ui.text) under the name the decompiled lambdas give it, joined once here.
package annotated

/** AnnotatedString.Builder */
typealias AnnotatedStringBuilder = androidx.compose.ui.text.AnnotatedString.Builder
