/*
 * Carries a priority and a label, and converts them into a BillingResult.
 */
package app.track;

import com.android.billingclient.api.BillingResult;

public final class TrackInfo {
    public int priority;
    public String label;
    public TrackInfo() {
    }
    public TrackInfo(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }

    /**
     * priority becomes the response code and label the debug message; the no-argument constructor
     * leaves them as 0 and null.
     */
    public BillingResult toConfig(){
        BillingResult config = BillingResult.newBuilder()
                .setResponseCode(priority)
                .setDebugMessage(label).build();
        return  config;
    }
}
