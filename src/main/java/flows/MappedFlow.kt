package flows

/** The flow that maps each value of its upstream by the conversion its kind selects (R8's name for FlowTransform). */
internal typealias MappedFlow = app.analytics.FlowTransform
