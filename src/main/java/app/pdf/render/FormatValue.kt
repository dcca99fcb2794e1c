package app.pdf.render

import java.util.Locale

/** A count with thousands separators: 1234 is "1,234". */
fun Int.formatValue(): String = String.format(Locale.US, "%,d", this)
