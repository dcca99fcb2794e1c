package app.account;

import java.util.ArrayList;

public final class RecommendationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public RecommendationBuilder(final com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

  public final void addAllItems(final ArrayList arrayList) {
    this.copyOnWrite();
    Recommendation.addAllItems((Recommendation) this.instance, arrayList);
  }

  public final void setCount(final int value) {
    this.copyOnWrite();
    Recommendation.setCount((Recommendation) this.instance, value);
  }

  public final void setName(final String value) {
    this.copyOnWrite();
    Recommendation.setName((Recommendation) this.instance, value);
  }

  public final void setPriority(final int value) {
    this.copyOnWrite();
    Recommendation.setPriority((Recommendation) this.instance, value);
  }

  public final void setDescription(final String value) {
    this.copyOnWrite();
    Recommendation.setDescription((Recommendation) this.instance, value);
  }
}
