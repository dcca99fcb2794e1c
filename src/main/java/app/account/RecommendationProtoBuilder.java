/*
 * Lets the protobuf runtime create a builder for RecommendationProto.
 */
package app.account;

import com.google.protobuf.GeneratedMessageLite;

// Builder of RecommendationProto; RecommendationProto has no setters, so it only serves the protobuf runtime's NEW_BUILDER.
public final class RecommendationProtoBuilder extends GeneratedMessageLite.Builder<RecommendationProto, RecommendationProtoBuilder> {
    /**
     * RecommendationProto passes its default instance as the starting message.
     */
    public RecommendationProtoBuilder(RecommendationProto message) {
        super(message);
    }
}
