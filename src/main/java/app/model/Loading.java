package app.model;

/**
 * Download state carrying the progress in percent, compared by value.
 */
public final class Loading implements ModelLoadingState {
    
    public final float progress;

    public Loading(float progress) {
        this.progress = progress;
    }

    /**
     * `Float.compare` treats NaN as equal to NaN and 0.0 as different from −0.0. This keeps
     * equality consistent with `Float.hashCode` below.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof Loading)) {
            return false;
        }
        
        Loading loadingOther = (Loading) other;
        int comparison = Float.compare(progress, loadingOther.progress);
        
        return comparison == 0;
    }

    public final int hashCode() {
        int fullHash = Float.hashCode(progress);
        
        return fullHash;
    }

    public final String toString() {
        String progressString = Float.toString(progress);
        
        return "Loading(progress=" + progressString + ")";
    }
}
