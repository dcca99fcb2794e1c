package media

/** An image format a picture is saved in; its name is the file type. */
typealias CompressFormat = app.media.ImageFormat
