package events

/** The analytics event of a profile answer (DataHolder's demographic_response). */
typealias FieldEvent = app.dispatch2.DataHolder
