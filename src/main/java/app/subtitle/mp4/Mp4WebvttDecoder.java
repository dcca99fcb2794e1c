/*
 * Two independent jobs share one ParsableByteArray. parse turns one sample of MP4 WebVTT boxes
 * into cues and hands them on as a single CuesWithTiming. readId3Metadata peeks the ID3 tags at
 * the front of an extractor input, decodes the first one, and leaves the peek position just past
 * all of them. The buffer size the constructor picks decides which job fits an instance, and after
 * parse the buffer no longer holds its original array.
 */
package app.subtitle.mp4;

import androidx.media3.common.Metadata;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.WebvttCueAccess;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Parses WebVTT cues stored in MP4 boxes, and peeks ID3 metadata from an extractor input.
 */
public final class Mp4WebvttDecoder implements SubtitleParser {

  public final ParsableByteArray buffer;

  public Mp4WebvttDecoder(int variant) {
    // Variant 1 parses subtitles; any other variant sizes the buffer for an ID3 header.
    switch (variant) {
      case 1:
        buffer = new ParsableByteArray();
        return;
      default:
        buffer = new ParsableByteArray(10);
        return;
    }
  }

  public Metadata readId3Metadata(DefaultExtractorInput input, Id3Decoder.FramePredicate output)
      throws IOException {
    // The header is peeked straight into the buffer's own array, so this relies on the
    // header-sized buffer from a variant other than 1.
    byte[] buffer = this.buffer.getData();
    Metadata metadata = null;
    int totalSize = 0;
    while (true) {
      try {
        input.peekFully(buffer, /* offset= */ 0, Id3Decoder.ID3_HEADER_LENGTH, false);
      } catch (EOFException e) {
        // Not enough data to read another ID3 header.
        break;
      }
      this.buffer.setPosition(0);
      if (this.buffer.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
        break;
      }
      this.buffer.skipBytes(3); // version (2) + flags (1)
      // The size read here excludes the header, so the header length is added back: a body of 500
      // bytes gives requiredCapacity 510.
      int id3Size = this.buffer.readSynchSafeInt();
      int requiredCapacity = Id3Decoder.ID3_HEADER_LENGTH + id3Size;
      if (metadata == null) {
        // Only the first tag is read in full and decoded. Each later tag is skipped by advancing
        // the peek position over its body, since its header was already peeked.
        byte[] id3Data = peekId3Tag(input, buffer, requiredCapacity);
        metadata = new Id3Decoder(output).decode(id3Data, requiredCapacity);
      } else {
        input.advancePeekPosition(id3Size, false);
      }
      totalSize += requiredCapacity;
    }
    // Resetting and then advancing by totalSize leaves the peek position just after every tag
    // found, decoded or skipped. Two tags of 510 and 1034 bytes give 1544; with no tags, it is 0
    // and the result is null.
    input.resetPeekPosition();
    input.advancePeekPosition(totalSize, false);
    return metadata;
  }

  private static byte[] peekId3Tag(DefaultExtractorInput input, byte[] header, int tagLength)
      throws IOException {
    // The array starts at no more than the header plus 4096 bytes and doubles only as needed,
    // capped at tagLength; 2L keeps the doubling from overflowing int. For tagLength 20010 the
    // sizes are 4106, 8212, 16424 and then 20010.
    byte[] id3Data = new byte[Math.min(tagLength, Id3Decoder.ID3_HEADER_LENGTH + 4096)];
    System.arraycopy(header, 0, id3Data, 0, Id3Decoder.ID3_HEADER_LENGTH);
    int position = Id3Decoder.ID3_HEADER_LENGTH;
    while (position < tagLength) {
      if (position == id3Data.length) {
        id3Data = Arrays.copyOf(id3Data, (int) Math.min(tagLength, 2L * position));
      }
      int chunkLength = id3Data.length - position;
      input.peekFully(id3Data, position, chunkLength, false);
      position += chunkLength;
    }
    return id3Data;
  }

  @Override
  public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions inputBuffer, Consumer<CuesWithTiming> outputConsumer) {
    buffer.reset(data, offset + length);
    buffer.setPosition(offset);
    ArrayList<Cue> cues = new ArrayList<>();

    while (buffer.bytesLeft() > 0) {
      Assertions.checkArgument(
          buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
      int boxSize = buffer.readInt();
      int boxType = buffer.readInt();

      // 'vttc' cue box
      if (boxType == 1987343459) {
        // Child bytes are counted down from the cue box size minus its own header. A 39-byte cue
        // box holding children of 18 and 13 bytes leaves 31, then 13, then 0.
        int remainingCueBoxBytes = boxSize - 8;
        CharSequence cueText = null;
        Cue.Builder cueBuilder = null;
        while (remainingCueBoxBytes > 0) {
          Assertions.checkArgument(
              remainingCueBoxBytes >= 8, "Incomplete vtt cue box header found.");
          int boxSize1 = buffer.readInt();
          int boxType1 = buffer.readInt();
          remainingCueBoxBytes -= 8;
          int payloadLength = boxSize1 - 8;
          String boxPayload =
              new String(buffer.getData(), buffer.getPosition(), payloadLength, StandardCharsets.UTF_8);
          buffer.skipBytes(payloadLength);
          remainingCueBoxBytes -= payloadLength;
          // 'sttg' settings box, then 'payl' payload box
          if (boxType1 == 1937011815) {
            cueBuilder = WebvttCueAccess.parseCueSettingsList(boxPayload);
          } else if (boxType1 == 1885436268) {
            cueText =
                WebvttCueAccess.parseCueText(
                    /* id= */ null, boxPayload.trim(), Collections.emptyList());
          }
        }
        // A cue box without a payload box still yields a cue, with empty text. Without a settings
        // box, a cue with default layout is made from the text alone.
        if (cueText == null) {
          cueText = "";
        }
        Cue cueWithPositioning;
        if (cueBuilder != null) {
          cueWithPositioning = cueBuilder.setText(cueText).build();
        } else {
          cueWithPositioning = WebvttCueParser.newCueForText(cueText);
        }
        cues.add(cueWithPositioning);
      } else {
        buffer.skipBytes(boxSize - 8);
      }
    }

    CuesWithTiming subtitle = new CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L);
    outputConsumer.accept(subtitle);
  }

  @Override
  public int getCueReplacementBehavior() {
    return 2;
  }
}
