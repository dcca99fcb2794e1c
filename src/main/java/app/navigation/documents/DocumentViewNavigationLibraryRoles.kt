/*
 * Builds crash, ANR and other diagnostic reports, and rebuilds them from the JSON files they are
 * cached under. createReport and createAnrReport stamp a report with the app version, reason,
 * callstack and a timestamp in seconds, then derive a file name whose prefix encodes the report
 * type. reportFromFile reads that prefix back, so the type is known even when the file's contents
 * cannot be read, and fills the other fields through readCacheJson. getSignatureHash stands apart
 * and turns the app's signing signatures into one digest string.
 */
package app.navigation.documents

import android.content.Context
import android.content.pm.PackageManager
import app.core.AppContextHolder
import app.instrument.Report
import app.instrument.ReportType
import java.io.File
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray

/**
 * Creates an ANR report for the given reason and callstack.
 */
fun createAnrReport(reason: String, callstack: String): Report {
    // The reason and callstack are stored exactly as given; unlike createReport, no JSON array of
    // frames is built here.
    val result = Report()
    result.type = ReportType.AnrReport
    val ctx: Context = AppContextHolder.getApplicationContext()
    val pkg = ctx.packageName
    // Stays null when the package lookup fails, so the report is still built without a version.
    var appversion: String? = null

    try {
        // Flags of 0 request only the basic package record, which is enough to read versionName.
        val pi = ctx.packageManager.getPackageInfo(pkg, 0)
        if (pi != null) {
            appversion = pi.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // ignore
    }

    result.versionName = appversion
    result.reason = reason
    result.callstack = callstack
    // Seconds since the epoch; the file name reuses this value so the name and the field always
    // agree.
    result.timestamp = System.currentTimeMillis() / 1000

    // For a timestamp of 1234 this gives "anr_log_1234.json", the prefix reportFromFile maps back
    // to AnrReport.
    val filename = StringBuffer("anr_log_").append(result.timestamp.toString()).append(".json")
    result.fileName = filename.toString()

    return result
}

/**
 * Creates a new report for the provided exception and type
 *
 * @param tr The throwable to create a report for
 * @param t The report type
 * @return A new report instance
 */
fun createReport(tr: Throwable?, t: ReportType): Report {
    val result = Report()
    result.type = t

    val ctx: Context = AppContextHolder.getApplicationContext()
    val pkg = ctx.packageName
    var appversion: String? = null

    try {
        val pi = ctx.packageManager.getPackageInfo(pkg, 0)
        if (pi != null) {
            appversion = pi.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // ignore
    }

    result.versionName = appversion
    // When there is a cause, the reason is the cause's text rather than the outer throwable's.
    result.reason = tr?.let { it.cause?.toString() ?: it.toString() }

    tr?.let {
        val jsonCallstack = JSONArray()
        // The loop ends at a null cause or at a throwable that is its own cause, so a self-caused
        // throwable is walked only once.
        var et: Throwable? = tr
        var eprev: Throwable? = null

        // Walk the stack to pull the stacktrace from the inner exception as well
        while (et != null && et !== eprev) {
            // Frames go into one flat array, the outer throwable's first and then each cause's in
            // turn; 3 outer frames and 2 cause frames give 5 strings.
            for (s in et.stackTrace) {
                jsonCallstack.put(s.toString())
            }
            eprev = et
            et = et.cause
        }

        // Stays unset for a null throwable, as does the reason.
        result.callstack = jsonCallstack.toString()
    }

    // Whole seconds since the epoch; the file name below is built from only this value and the
    // type prefix.
    result.timestamp = System.currentTimeMillis() / 1000

    val filename = StringBuffer()
    // These prefixes must match the ones reportFromFile checks; a new report type needs a branch
    // in both places.
    when (t) {
        ReportType.CrashReport -> filename.append("crash_log_")
        ReportType.CrashShield -> filename.append("shield_log_")
        ReportType.AnrReport -> filename.append("anr_log_")
        ReportType.Analysis -> filename.append("analysis_log_")
        ReportType.ThreadCheck -> filename.append("thread_check_log_")
        else -> filename.append("Unknown")
    }
    filename.append(result.timestamp.toString())
        .append(".json")

    result.fileName = filename.toString()
    return result
}

fun reportFromFile(file: File): Report {
    // Only file.name is used afterwards: readCacheJson looks the name up in the instrument folder,
    // not in the directory the file came from.
    val report = Report()

    // Getting Report info by it's name, since in case we failed to read the file, we would still
    // know it's name
    report.fileName = file.name
    // None of these prefixes is a prefix of another, so the order of the checks does not change
    // the result.
    report.type = when {
        file.name.startsWith("crash_log_") -> ReportType.CrashReport
        file.name.startsWith("shield_log_") -> ReportType.CrashShield
        file.name.startsWith("thread_check_log_") -> ReportType.ThreadCheck
        file.name.startsWith("analysis_log_") -> ReportType.Analysis
        file.name.startsWith("anr_log_") -> ReportType.AnrReport
        else -> ReportType.Unknown
    }

    // Try to read the Report data from file
    val fileData = readCacheJson(file.name)
    // Without data only fileName and type are set; missing keys give timestamp 0 and null strings
    // or features.
    if (null != fileData) {
        // If the file cannot be read or parsed, readCacheJson deletes it and returns null, so the
        // report returned here may name a file that is already gone.
        report.timestamp = fileData.optLong("timestamp", 0)
        report.versionName = fileData.optString("app_version", null)
        report.reason = fileData.optString("reason", null)
        report.callstack = fileData.optString("callstack", null)
        // features stays null unless feature_names holds a JSON array.
        report.features = fileData.optJSONArray("feature_names")
    }

    return report
}

// Base64-encoded SHA1 digests of the app's signatures, separated by ':'
internal fun getSignatureHash(context: Context): String {
    try {
        // GET_SIGNATURES fills packageInfo.signatures; the raw signature bytes are hashed, not any
        // parsed certificate fields.
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_SIGNATURES
        )

        var signatureHash = StringBuilder()
        // digest() resets the digest, so each signature is hashed on its own rather than folded
        // into the previous one.
        val messageDigest = MessageDigest.getInstance("SHA1")
        for (signature in packageInfo.signatures) {
            messageDigest.update(signature.toByteArray())
            // Base64.DEFAULT ends each encoded digest with a line break, so every entry is the
            // encoded digest, a newline and then the separator.
            signatureHash.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
            signatureHash.append(":")
        }

        // Drops the trailing ':' after the last entry; with no signatures the result is empty.
        if (signatureHash.isNotEmpty()) {
            signatureHash.setLength(signatureHash.length - 1)
        }

        return signatureHash.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        // Any lookup or digest failure yields an empty string instead of an exception.
        return ""
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
}
