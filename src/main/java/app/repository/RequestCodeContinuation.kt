/*
 * Adds requestCode to DataHolder, handing it to updatePlanItem.
 */
package app.repository

import app.dispatch2.DataHolder

suspend fun DataHolder.requestCode(appVersion: Int, deviceId: String, tz: Boolean) =
    (appServiceClient as LongevityPlanService).updatePlanItem(appVersion, deviceId, tz)
