// R8's short names of ktor's URL builder (io.ktor.http), joined once here.
package Dd

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/** URLBuilder */
typealias F_2 = URLBuilder
/** URLBuilder.protocol */
val URLBuilder.a: URLProtocol get() = protocol
/** URLBuilder.host */
val URLBuilder.b: String get() = host
/** URLBuilder.port */
val URLBuilder.c: Int get() = port
/** URLBuilder.trailingQuery */
val URLBuilder.d: Boolean get() = trailingQuery
/** URLBuilder.encodedUser */
val URLBuilder.e: String? get() = encodedUser
/** URLBuilder.encodedPassword */
val URLBuilder.f: String? get() = encodedPassword
/** URLBuilder.encodedFragment */
val URLBuilder.g: String get() = encodedFragment
/** URLBuilder.encodedPathSegments */
var URLBuilder.h: List<String>
    get() = encodedPathSegments
    set(value) { encodedPathSegments = value }
/** URLBuilder.encodedParameters */
val URLBuilder.i: ParametersBuilder get() = encodedParameters
/** URLProtocol.name */
val URLProtocol.a: String get() = name
/** URLProtocol.defaultPort */
val URLProtocol.b: Int get() = defaultPort
/** ParametersBuilder.entries */
fun ParametersBuilder.a() = entries()

/** the root path's segments */
object H_2 {
    /** one empty segment */
    val a = listOf("")
}

/** URLBuilder's query writer */
object J_2 {
    /** one encoded query pair: key, or key=value */
    val z: (Pair<String, String?>) -> CharSequence = { (key, value) -> if (value == null) key else "$key=$value" }
}
