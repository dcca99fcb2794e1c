package app.json

import app.serialization.SerializationExtension

class JsonFormatFactory{
     /**
      * Only the JSON format is supported; any other format returns null.
      */
     fun createSerializer(format: Me.f_2): SerializationExtension?{
        return when(format) {
            is Re.d_2 -> JsonSerializationExtension(format)
            else -> null
        }
    }


}
