package imageloading

/** The decoder the plan's image loader adds (PromptNotificationsNavigation.asyncImagePainter): coil's bitmap decoder (the plan's pictures are JPEGs). */
typealias DecoderFactory = coil.decode.BitmapFactoryDecoder.Factory
