package com.fenlerex

/** Hilt's injector of MainActivity's fields: the activity component's AppScope. */
typealias MainActivity_GeneratedInjector = AppScope
