/*
 * Sits in WebvttCueParser's package so it can reach that parser's package-private methods and
 * expose them publicly. Both methods forward their arguments unchanged.
 */
package androidx.media3.extractor.text.webvtt;

import androidx.media3.common.text.Cue;
import java.util.List;

/**
 * Opens the cue settings and cue text parsing that WebvttCueParser keeps to its package to
 * app.subtitle.mp4.Mp4WebvttDecoder, which parses WebVTT cues out of MP4 boxes.
 */
public final class WebvttCueAccess {
  /**
   * Never instantiated; only the static forwarders are used.
   */
  private WebvttCueAccess() {}

  public static Cue.Builder parseCueSettingsList(String cueSettingsList) {
    return WebvttCueParser.parseCueSettingsList(cueSettingsList);
  }

  public static CharSequence parseCueText(String id, String markup, List<WebvttCssStyle> styles) {
    return WebvttCueParser.parseCueText(id, markup, styles);
  }
}
