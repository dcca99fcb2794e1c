// Stand-in for com.launchdarkly.sdk.android.LDClient of the LaunchDarkly Android SDK, which no
// registry here serves. It never connects: every flag is answered with the fallback the caller
// passes, as the real client does while offline.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;

import java.io.Closeable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient implements Closeable {

    private LDClient() {
    }

    public static Future<LDClient> init(Application application, LDConfig config, LDContext context) {
        return CompletableFuture.completedFuture(new LDClient());
    }

    public boolean boolVariation(String key, boolean defaultValue) {
        return defaultValue;
    }

    public String stringVariation(String key, String defaultValue) {
        return defaultValue;
    }

    public LDValue jsonValueVariation(String key, LDValue defaultValue) {
        return LDValue.normalize(defaultValue);
    }

    @Override
    public void close() {
    }
}
