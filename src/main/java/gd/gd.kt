// R8's short names of Hilt's component holders (dagger.hilt.internal), joined once here.
package gd

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/** GeneratedComponent */
typealias a_2 = GeneratedComponent
/** GeneratedComponentManager */
typealias b_2 = GeneratedComponentManager<*>
/** GeneratedComponentManager.generatedComponent */
fun GeneratedComponentManager<*>.a(): Any = generatedComponent()
