package app.track;

import f5.BillingLoggingInfo;

public final class TrackInfo {
    public int priority;
    public String label;
    public TrackInfo() {
    }
    public TrackInfo(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }

    public BillingLoggingInfo toConfig(){
        BillingLoggingInfo config = new BillingLoggingInfo();
        config.priority = priority;
        config.label = label;
        return  config;
    }
}
