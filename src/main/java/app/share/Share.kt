/*
 * Sends a picture with Android's ACTION_SEND, either through the system chooser or pinned to a
 * single app's package. All three use one intent builder and add FLAG_ACTIVITY_NEW_TASK, so a
 * Context that is not an Activity can start them.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.effect.UriType

/** The share sheet with the picture at [uri] and [message]; a null message sends no text. */
fun shareNative(context: Context, uri: Uri, message: String?, uriType: UriType) =
    context.startActivity(Intent.createChooser(send(uri, message, uriType), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** Straight to Instagram; ActivityNotFoundException when it isn't installed. */
fun shareInstagram(context: Context, uri: Uri, uriType: UriType) =
    context.startActivity(send(uri, null, uriType).setPackage("com.instagram.android").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** Straight to WhatsApp; ActivityNotFoundException when it isn't installed. */
fun shareWhatsApp(context: Context, uri: Uri, message: String?, uriType: UriType) =
    context.startActivity(send(uri, message, uriType).setPackage("com.whatsapp").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/**
 * Builds the send intent with the URI's MIME type, the stream and optional text, and grants the
 * receiving app read permission for that URI.
 */
private fun send(uri: Uri, message: String?, uriType: UriType) = Intent(Intent.ACTION_SEND)
    .setType(uriType.mimeType)
    .putExtra(Intent.EXTRA_STREAM, uri)
    .apply { if (message != null) putExtra(Intent.EXTRA_TEXT, message) }
    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
