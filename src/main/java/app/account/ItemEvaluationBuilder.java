package app.account;

public final class ItemEvaluationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public ItemEvaluationBuilder(final com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

  public final void setLabel(final String value) {
    this.copyOnWrite();
    UiState.setLabel((UiState) this.instance, value);
  }

  public final void setScore(final int value) {
    this.copyOnWrite();
    UiState.setScore((UiState) this.instance, value);
  }

  public final void setComment(final String value) {
    this.copyOnWrite();
    UiState.setComment((UiState) this.instance, value);
  }

  public final void setSource(final String value) {
    this.copyOnWrite();
    UiState.setSource((UiState) this.instance, value);
  }
}
