/*
 * Runs one of three jobs, chosen by action, when called: a Runnable, a Base64 JPEG snapshot of a
 * weakly held view, or a probe of a billing connection's service. The probe walks levels from 22
 * down to 3, first for "subs" and then for "inapp". It records on connection.client the highest
 * level that answers 0, along with flags derived from it, and sets the connection state. It ends
 * by passing OK or SETUP_FAILED to connection.deliverResult, and on failure it also hands a
 * payload with a code and an optional message to client.logApiFailure.
 */
package app.firebase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.view.View
import app.billing.BillingConnection
import app.billing.BillingResponse
import app.billing.BillingResponseCodes
import com.google.android.gms.internal.play_billing.zzab
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfz
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzgg
import com.google.android.gms.internal.play_billing.zzgk
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Depending on [action]: runs a [Runnable] (0), returns a Base64 JPEG snapshot of a view (1),
 * or checks the supported billing API levels of a billing connection (any other value).
 */
class ViewSnapshotOrBillingTask(
    val payload: Any?,
    val action: Int,
) : Callable<Any?> {

    /**
     * The WeakReference keeps this task from holding the view alive, and call() reads the view
     * back in branch 1.
     */
    constructor(view: View) : this(WeakReference(view), 1)

    override fun call(): Any? {
        when (action) {
            0 -> {
                (payload as Runnable).run()
                return null
            }
            1 -> {
                var viewSnapshot = ""
                // If the view has been collected or has zero width or height, no bitmap is made
                // and the result stays at its initial value.
                val v: View? = (payload as WeakReference<*>).get() as View?
                if (v != null && v.getWidth() != 0 && v.getHeight() != 0) {
                    // Snapshot of the view in RGB_565, compressed as a JPEG at quality 10.
                    val bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    v.draw(canvas)
                    val outputStream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
                    viewSnapshot = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
                }
                return viewSnapshot
            }
            else -> {
                val connection = payload as BillingConnection
                // cancelled is read under connection.lock, and a cancelled connection returns null
                // before any service call and without calling deliverResult.
                synchronized(connection.lock) {
                    if (connection.cancelled) {
                        return null
                    }
                }
                // TextUtils.isEmpty(null) is true, so ext is null here and every probe below takes
                // the zzy branch rather than zzc.
                val ext: Bundle? =
                    if (!TextUtils.isEmpty(null)) Bundle().apply { putString("accountName", null) } else null
                // launchType holds the last probe's response, and it starts nonzero so that an
                // exception thrown before any probe is treated as a failure at the end.
                var launchType = 3
                var errorMessage: String? = null
                // types is the code placed in the failure payload: 9 or 1 from the subs probe, 36
                // when the in-app level is below 3, or a code from the exception.
                var types = 0
                try {
                    val packageName: String = connection.client.context.getPackageName()
                    var i = 22
                    // The first level answering 0 stops the loop with i at that level. For
                    // example, if 22 and 21 answer nonzero and 20 answers 0, then i is 20 and both
                    // subscription flags become true. If no level from 22 down to 3 answers 0, i
                    // is forced to 0.
                    while (true) {
                        if (i < 3) {
                            i = 0
                            break
                        }
                        launchType =
                            if (ext == null) connection.client.service.zzy(i, packageName, "subs") else connection.client.service.zzc(
                                i,
                                packageName,
                                "subs",
                                ext,
                            )
                        if (launchType == 0) {
                            zzb.zzj("BillingClient", "highestLevelSupportedForSubs: $i")
                            break
                        }
                        i--
                    }
                    connection.client.subscriptionsApi5Supported = i >= 5
                    connection.client.subscriptionsSupported = i >= 3
                    if (i < 3) {
                        zzb.zzj("BillingClient", "In-app billing API does not support subscription on this device.")
                        types = 9
                    } else {
                        types = 1
                    }
                    // The in-app probe starts again at 22 and overwrites launchType, so the result
                    // below depends only on this loop's last response.
                    i = 22
                    while (i >= 3) {
                        launchType =
                            if (ext == null) connection.client.service.zzy(i, packageName, "inapp") else connection.client.service.zzc(
                                i,
                                packageName,
                                "inapp",
                                ext,
                            )
                        if (launchType == 0) {
                            // inAppApiLevel is written only on a zero response; if none comes, it
                            // keeps the value it had before this call.
                            connection.client.inAppApiLevel = i
                            zzb.zzj("BillingClient", "mHighestLevelSupportedForInApp: $i")
                            break
                        }
                        i--
                    }
                    // Each flag is true when inAppApiLevel is at or above its level. For example,
                    // level 19 sets the flags from 19 down to 6 and leaves 20, 21 and 22 false.
                    var supported: Boolean = connection.client.inAppApiLevel >= 22
                    connection.client.inAppApi22Supported = supported
                    supported = connection.client.inAppApiLevel >= 21
                    connection.client.inAppApi21Supported = supported
                    supported = connection.client.inAppApiLevel >= 20
                    connection.client.inAppApi20Supported = supported
                    supported = connection.client.inAppApiLevel >= 19
                    connection.client.inAppApi19Supported = supported
                    supported = connection.client.inAppApiLevel >= 18
                    connection.client.inAppApi18Supported = supported
                    supported = connection.client.inAppApiLevel >= 17
                    connection.client.inAppApi17Supported = supported
                    supported = connection.client.inAppApiLevel >= 16
                    connection.client.inAppApi16Supported = supported
                    supported = connection.client.inAppApiLevel >= 15
                    connection.client.inAppApi15Supported = supported
                    supported = connection.client.inAppApiLevel >= 14
                    connection.client.inAppApi14Supported = supported
                    supported = connection.client.inAppApiLevel >= 12
                    connection.client.inAppApi12Supported = supported
                    supported = connection.client.inAppApiLevel >= 9
                    connection.client.inAppApi9Supported = supported
                    supported = connection.client.inAppApiLevel >= 8
                    connection.client.inAppApi8Supported = supported
                    supported = connection.client.inAppApiLevel >= 6
                    connection.client.inAppApi6Supported = supported
                    // The loop only writes levels of 3 or higher, so a value below 3 here comes
                    // from a value held before the call.
                    if (connection.client.inAppApiLevel < 3) {
                        zzb.zzk("BillingClient", "In-app billing API version 3 is not supported on this device.")
                        types = 36
                    }
                    // On a zero response the state is set to 2 and the level-21 flag goes to the
                    // callback if there is one; otherwise the state returns to 0 and service is
                    // cleared.
                    if (launchType == 0) {
                        connection.client.connectionState = 2
                        connection.client.connectionCallback?.notifyConnected(connection.client.inAppApi21Supported)
                    } else {
                        connection.client.connectionState = 0
                        connection.client.service = null
                    }
                } catch (exception: Exception) {
                    zzb.zzl(
                        "BillingClient",
                        "Exception while checking if billing is supported; try to reconnect",
                        exception,
                    )
                    // DeadObjectException is a subclass of RemoteException, so it must be checked
                    // first to get 101 rather than 100.
                    types = when (exception) {
                        is DeadObjectException -> 101
                        is RemoteException -> 100
                        is SecurityException -> 102
                        else -> {
                            42
                        }
                    }
                    // Only other exceptions (42) carry a message, made of the class's simple name,
                    // a colon and the processed message, cut to 70 characters. For example, a
                    // 90-character text keeps characters 0 to 69.
                    if (types == 42) {
                        val formattedMessage: String =
                            exception.javaClass.getSimpleName() + ": " + zzab.zzb(exception.message)
                        if (formattedMessage.length > 70) {
                            errorMessage = formattedMessage.substring(0, 70)
                        } else {
                            errorMessage = formattedMessage
                        }
                    }
                    connection.client.connectionState = 0
                    connection.client.service = null
                }
                // Success is judged only by launchType: the success log is built with 6 and OK is
                // delivered.
                if (launchType == 0) {
                    connection.client.logApiSuccess(BillingResponseCodes.buildSuccessLog(6))
                    connection.deliverResult(BillingResponse.OK)
                    return null
                }
                val client = connection.client
                val result = BillingResponse.SETUP_FAILED
                // If building the payload throws, logApiFailure receives null and SETUP_FAILED is
                // still delivered.
                val loggingPayload: zzga? = try {
                    val failure: zzgg = zzgk.zzy()
                    failure.zzn(result.responseCode)
                    failure.zzm(result.debugMessage)
                    failure.zzo(types)
                    if (errorMessage != null) {
                        failure.zzl(errorMessage)
                    }
                    val builder: zzfz = zzga.zzy()
                    builder.zzl(failure)
                    builder.zzn(6)
                    builder.zzf() as zzga
                } catch (exception: Exception) {
                    zzb.zzl("BillingLogger", "Unable to create logging payload", exception)
                    null
                }
                client.logApiFailure(loggingPayload)
                connection.deliverResult(BillingResponse.SETUP_FAILED)
                return null
            }
        }
    }
}
