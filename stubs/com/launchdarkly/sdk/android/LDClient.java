// Stand-in for com.launchdarkly.sdk.android.LDClient of the LaunchDarkly Android SDK, which no
// registry here serves. It never connects: a flag the system property `fenlerex.flags` holds (a JSON
// object of flag key to value, read when the client is built) is answered with that value when it is
// of the type asked; any other flag with the fallback the caller passes, as the real client does
// while offline.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.LDValueType;

import java.io.Closeable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient implements Closeable {

    private final LDValue flags;

    private LDClient(LDValue flags) {
        this.flags = flags;
    }

    /**
     * Completes at once and ignores all three arguments, unlike the real init, which uses the
     * config's mobile key and evaluates flags for the given context.
     */
    public static Future<LDClient> init(Application application, LDConfig config, LDContext context) {
        return CompletableFuture.completedFuture(new LDClient(LDValue.parse(System.getProperty("fenlerex.flags", "{}"))));
    }

    public boolean boolVariation(String key, boolean defaultValue) {
        LDValue value = flags.get(key);
        return value.getType() == LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public String stringVariation(String key, String defaultValue) {
        LDValue value = flags.get(key);
        return value.getType() == LDValueType.STRING ? value.stringValue() : defaultValue;
    }

    public LDValue jsonValueVariation(String key, LDValue defaultValue) {
        LDValue value = flags.get(key);
        return value.isNull() ? LDValue.normalize(defaultValue) : value;
    }

    @Override
    public void close() {
    }
}
