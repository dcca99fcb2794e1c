/*
 * When the Custom Tabs service connects, warms up the browser, opens a session and hints the URL
 * for preloading. If openActivity is set, it then launches the tab from the supplied context, with
 * the intent data set to that URL.
 */
package app.taldezo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

class CustomTabsLauncher(
    private val url: String,
    private val openActivity: Boolean,
    private val context: Context
) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
        customTabsClient.warmup(0L)
        // If newSession returns null, nothing is prefetched or launched.
        val knsession = customTabsClient.newSession(null) ?: return
        val uri = Uri.parse(url)
        knsession.mayLaunchUrl(uri, null, null)
        if (openActivity) {
            val uriIntent = CustomTabsIntent.Builder(knsession).build()
            val notificationIntent = uriIntent.intent as Intent
            notificationIntent.setData(uri)
            notificationIntent.addFlags(268435456)
            context.startActivity(notificationIntent, uriIntent.startAnimationBundle)
        }
    }

    /**
     * Disconnection is ignored.
     */
    override fun onServiceDisconnected(name: ComponentName) {}
}
