/*
 * Protobuf-lite builder for Option, created from Option's default instance and adding no setters
 * of its own.
 */
package options;

import app.account.Option;
import com.google.protobuf.GeneratedMessageLite;

// Builder of Option; Option has no setters, so it only serves the protobuf runtime's NEW_BUILDER.
public final class OptionBuilder extends GeneratedMessageLite.Builder<Option, OptionBuilder> {
    public OptionBuilder(Option defaultInstance) {
        super(defaultInstance);
    }
}
