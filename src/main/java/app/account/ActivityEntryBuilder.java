/*
 * Lets the protobuf runtime create a builder for ActivityEntry.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

// Builder of ActivityEntry; ActivityEntry has no setters, so it only serves the protobuf runtime's NEW_BUILDER.
public final class ActivityEntryBuilder extends GeneratedMessageLite.Builder<ActivityEntry, ActivityEntryBuilder> {
    public ActivityEntryBuilder(ActivityEntry message) {
        // ActivityEntry passes its default instance as the starting message.
        super(message);
    }
}
