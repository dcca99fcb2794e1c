package app.json

import io.ktor.utils.io.ByteReadChannel

// Reads the channel as either one top-level JSON array or whitespace-separated JSON values.
internal fun jsonStreamFlow(
        source: ByteReadChannel,
        typeInfo: Qd.a_2,
        format: Re.d_2
    ): suspend Ae.G_2.() -> Any? = {
        val inputStream = io.ktor.utils.io.jvm.javaio.i_2(null, source)
        val elementTypeInfo = V7.c_2.e(typeInfo)
        val serializer = u7.a_2.C(format.b, elementTypeInfo)
        val lexer = Se.C_2(O6.l(inputStream), CharArray(16384))
        val mode = if (lexer.x() == 8.toByte()) {
            // The opening token is consumed here, so the array iterator starts at the first
            // element.
            lexer.g(8.toByte())
            // Any other first token makes the stream read as whitespace-separated values.
            Re.b_2.ARRAY_WRAPPED
        } else {
            Re.b_2.WHITESPACE_SEPARATED
        }
        val iterator: Iterator<*> = when (mode.ordinal) {
            0 -> Se.p_2(format, lexer, serializer)
            1 -> Se.o_2(format, lexer, serializer)
            // Unreachable, because mode is always set to one of the two values above.
            2 -> throw IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.".toString())
            else -> throw NoWhenBranchMatchedException()
        }
        ue.j_2.P(Se.u_2(iterator, 0))
    }
