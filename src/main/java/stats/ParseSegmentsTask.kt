/*
 * A suspend function object whose result is the payload's segments list, returned unchanged, so
 * every invocation gives the same list.
 */
package stats

import api.SegmentPayload
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The segments of [payload] (run on the holder's dispatcher). */
class ParseSegmentsTask(private val payload: SegmentPayload, continuation: Continuation<*>?) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> = payload.segments
}
