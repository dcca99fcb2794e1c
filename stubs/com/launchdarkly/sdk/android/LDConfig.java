// Stand-in for com.launchdarkly.sdk.android.LDConfig of the LaunchDarkly Android SDK, which no
// registry here serves. The stand-in client never connects, so no setting is kept.
package com.launchdarkly.sdk.android;

public class LDConfig {

    private LDConfig() {
    }

    public static class Builder {

        public enum AutoEnvAttributes { Enabled, Disabled }

        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        public Builder mobileKey(String mobileKey) {
            return this;
        }

        public LDConfig build() {
            return new LDConfig();
        }
    }
}
