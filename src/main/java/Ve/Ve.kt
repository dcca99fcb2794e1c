// R8's short names of OkHttp (okhttp3), joined once here.
package Ve

import okhttp3.Protocol

/** Protocol */
typealias x_2 = Protocol
/** Protocol's identifier ("http/1.1", "h2", ...) */
val Protocol.z: String get() = toString()
