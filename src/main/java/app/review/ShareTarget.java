package app.review;

/**
 * Share destination identified by a string id.
 */
public interface ShareTarget {

    String getId();
}
