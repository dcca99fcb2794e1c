// R8's short names in z6 (app classes), joined once here.
package z6

/** app.auth.google.CredentialProvider (the Google sign-in screens' provider, as the first commit's LogInOptionsScreen takes it) */
typealias c_2 = app.auth.google.CredentialProvider
