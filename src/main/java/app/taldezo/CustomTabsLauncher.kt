package app.taldezo

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import app.dispatch2.ItemSyncer
import tabs.TabsCallback
import tabs.TabsClient
import tabs.TabsServiceConnection
import tabsaidl.TabsCallbackInterface
import tabsaidl.TabsServiceProxy
import tabsintent.IntentBuilder

class CustomTabsLauncher(
    private val url: String,
    private val openActivity: Boolean,
    private val context: Context
) : TabsServiceConnection() {
    override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: TabsClient) {
        val customTabsService = customTabsClient.service
        // A failed warmup is ignored; a session is still attempted.
        try {
            (customTabsService as TabsServiceProxy).warmup()
        } catch (e: RemoteException) {
        }
        val nullCallback = TabsCallback()
        nullCallback.attachInterface(nullCallback, TabsCallbackInterface.DESCRIPTOR)
        val handler = Handler(Looper.getMainLooper())
        var notification = run {
            try {
                // If newSession returns false or throws, no session is made and nothing is
                // prepared or launched.
                if (!(customTabsService as TabsServiceProxy).newSession(nullCallback)) {
                    return@run null
                }
            } catch (e: RemoteException) {
                return@run null
            }
            val serviceComponent = customTabsClient.componentName
            val session = ItemSyncer()
            session.service = customTabsService
            session.callback = nullCallback
            session.componentName = serviceComponent
            session.pendingIntent = null
            return@run session
        }
        val knsession = notification
        if (knsession == null) {
            return
        }
        val uri = Uri.parse(url)
        // The URL is prepared on the session even when openActivity is false.
        knsession.prepare(uri)
        if (openActivity) {
            val uriIntent = IntentBuilder(knsession).build()
            val notificationIntent = uriIntent.intent as Intent
            notificationIntent.setData(uri)
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It lets startActivity run from a context
            // that is not an Activity.
            notificationIntent.addFlags(268435456)
            context.startActivity(notificationIntent, uriIntent.options as Bundle)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
