package model

import java.io.Serializable

/** One stats entry as the app keeps it. */
data class Stat(val score: Double, val count: Int, val label: String) : Serializable
