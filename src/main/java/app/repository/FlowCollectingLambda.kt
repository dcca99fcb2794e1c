package app.repository

// Collects the upstream flow into the receiving collector.
class FlowCollectingLambda(@JvmField val upstream: De.i_2) : suspend (De.j_2) -> Unit {

    /**
     * Each value from upstream is passed through the wrapper built with tag 7 before it reaches
     * the collector.
     */
    override suspend fun invoke(collector: De.j_2) {
        upstream.collect(A5.e_2(collector, 7))
    }
}
