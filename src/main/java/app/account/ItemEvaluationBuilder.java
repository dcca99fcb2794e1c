/*
 * Builds RiskItem messages; every setter calls copyOnWrite before delegating to the matching
 * static setter on RiskItem, so edits land on the builder's own mutable instance rather than on a
 * message that may be shared.
 */
package app.account;

public final class ItemEvaluationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<RiskItem, ItemEvaluationBuilder> {
  public ItemEvaluationBuilder(final RiskItem instance) {
    super(instance);
  }

  public final void setDescription(final String value) {
    this.copyOnWrite();
    RiskItem.setDescription((RiskItem) this.instance, value);
  }

  public final void setId(final int value) {
    this.copyOnWrite();
    RiskItem.setId((RiskItem) this.instance, value);
  }

  public final void setItemName(final String value) {
    this.copyOnWrite();
    RiskItem.setItemName((RiskItem) this.instance, value);
  }

  public final void setRiskTag(final String value) {
    this.copyOnWrite();
    RiskItem.setRiskTag((RiskItem) this.instance, value);
  }
}
