// R8's short names of Okio (okio), joined once here.
package kf

import okio.Buffer

/** Buffer */
typealias j_2 = Buffer
/** Buffer.writeByte */
fun Buffer.a0(value: Int) = writeByte(value)
/** Buffer.writeUtf8 */
fun Buffer.u0(value: String) = writeUtf8(value)
/** Buffer.size */
val Buffer.A: Long get() = size
/** Buffer.readByteArray(count) */
fun Buffer.B(count: Long) = readByteArray(count)
