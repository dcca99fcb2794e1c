package api

/** The segments reply of the stats service. */
class SegmentPayload(val segments: List<*>)

/** One stats entry as the service sends it. */
class StatEntry(val score: Double, val count: Int, val label: String)
