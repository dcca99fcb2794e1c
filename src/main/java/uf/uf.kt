// R8's short names of Timber (timber.log), joined once here.
package uf

import timber.log.Timber

/** Timber */
typealias d_2 = Timber
/** Timber.Forest */
val Timber.Forest.a: Timber.Forest get() = Timber.Forest
/** Timber.Forest.e(throwable) */
fun Timber.Forest.b(throwable: Throwable) = e(throwable)
/** Timber.Forest.log(priority, message) */
fun Timber.Forest.g(priority: Int, message: String) = log(priority, message)
