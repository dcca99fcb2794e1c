/*
 * Re-emits an untyped upstream through a typed collector that kind picks. Kind 28 and above goes
 * to MappingCollector with kind minus 28, and anything lower goes to ResponseMapper with a shifted
 * kind. Nothing runs before collect, and each collect subscribes to upstream afresh.
 */
package app.analytics

import app.mapping2.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes every value of upstream through the ResponseMapper conversion its kind
 * selects. ResponseMapper numbers its conversions with two more kinds between (2 and 10, used by
 * other flows), so kinds 0 and 1 map to the same kind, 2 to 8 to one more and from 9 on to two
 * more: kind 9 reads the access token (mapper kind 11), 11 the evaluation items (13). Kinds 28
 * and 29 go through MappingCollector's modes 0 and 1 (survey results to their summary results, and
 * those to local rows), two of the modes BufferedCollector never produces.
 */
internal class FlowTransform(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind >= 28) return upstream.collect(MappingCollector(collector, kind - 28))
        // For example, kind 1 stays 1, kind 2 becomes 3 and kind 8 becomes 9.
        val mapperKind = if (kind < 2) kind else if (kind < 9) kind + 1 else kind + 2
        upstream.collect(ResponseMapper(collector, mapperKind))
    }
}
