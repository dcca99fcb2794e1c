package app.compose.lambdas

import app.gestures.PressScope
import app.gestures.TapPressLoop
import app.pointer.PointerSession
import app.util.MathUtils
import kotlinx.coroutines.coroutineScope

class PointerLoopJob(private val controller: NavigationRouteA) {
    suspend fun run(event: PointerSession) {
        val size = event.boundsSize
        // Centre of the bounds, halved with integer division on each axis
        val center = MathUtils.packInts(
            (size shr 32).toInt() / 2,
            (size and 0xFFFFFFFFL).toInt() / 2,
        )
        // Takes the high 32 bits as x and the low 32 as y; e.g. bounds 301x200 give a centre of
        // 150,100, because the odd width rounds down.
        controller.pressData.centerOffset = pe.a_2.c(
            (center shr 32).toInt(),
            (center and 0xFFFFFFFFL).toInt(),
        )
        media3extractorExtractorAdapter(controller, null).also { handler ->
            val provider = NodeCallback(controller, 2)
            val token = PressScope(event)
            // coroutineScope suspends until the tap loop and its children finish.
            coroutineScope(TapPressLoop(event, handler, provider, token, null))
        }
    }
}
