package app.review;

/**
 * Share destination identified by a string id.
 */
public interface ShareTarget {

    String getId();

    // The share sheet's buttons (ShareSheetContent): stories to Instagram, the feed through Android's share sheet, a message to WhatsApp.
    ShareTarget Stories = SocialShareTarget.Instagram;
    ShareTarget Feed = NativeShareTarget.INSTANCE;
    ShareTarget Message = SocialShareTarget.WhatsApp;
}
