/*
 * Prepares Robolectric's environment before handing over to FenleRexApplication's own start.
 */
package com.fenlerex

import android.Manifest
import android.content.Context
import com.facebook.internal.FacebookInitProvider
import io.branch.referral.Branch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * Robolectric creates this in place of FenleRexApplication (its "Test" name) and does what a device
 * does before the app's onCreate and Robolectric doesn't: it grants the manifest's INTERNET (the
 * start configures billing, which checks it) and starts the manifest's content providers (Facebook's
 * SDK starts from its provider). Branch's servers can't be reached here, and its install-referrer
 * step loads the Huawei, Samsung and Xiaomi referrer SDKs (which no registry here serves), so its
 * tracking is off: a session start ends at once, and tests hand Branch's reply to the app's listener.
 * Robolectric's framework credential service has no system behind it and never answers, so the device
 * has none: androidx.credentials then takes the provider the manifest names (the Google account
 * service's stand-in, stubs/googleaccount), as on a device without the framework's.
 */
open class TestFenleRexApplication : FenleRexApplication() {
    /**
     * Every step comes before super.onCreate, because the app's start uses the permission, the
     * provider, Branch and the credential service.
     */
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        // The provider is set up with an authority string passed explicitly, and Facebook's SDK
        // starts from this provider.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.fenlerex.FacebookInitProvider")
        Branch.getAutoInstance(this).disableTracking(true)
        // With the framework service marked unavailable, credential requests skip it rather than
        // waiting on it forever.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        super.onCreate()
    }
}
