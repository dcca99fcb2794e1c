/*
 * Builds ItemGroup messages: each mutator calls copyOnWrite so the builder edits its own mutable
 * instance, then delegates to the matching static method on ItemGroup.
 */
package app.account;

public final class RecommendationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ItemGroup, RecommendationBuilder> {
  public RecommendationBuilder(final ItemGroup instance) {
    super(instance);
  }

  /**
   * Passes the whole iterable to ItemGroup.addAllItems in one call, after copyOnWrite, so a single
   * copy covers all added elements.
   */
  public final void addAllItems(final Iterable arrayList) {
    this.copyOnWrite();
    ItemGroup.addAllItems((ItemGroup) this.instance, arrayList);
  }

  public final void setId(final int value) {
    this.copyOnWrite();
    ItemGroup.setId((ItemGroup) this.instance, value);
  }

  public final void setImageLink(final String value) {
    this.copyOnWrite();
    ItemGroup.setImageLink((ItemGroup) this.instance, value);
  }

  public final void setSortOrder(final int value) {
    this.copyOnWrite();
    ItemGroup.setSortOrder((ItemGroup) this.instance, value);
  }

  public final void setTitle(final String value) {
    this.copyOnWrite();
    ItemGroup.setTitle((ItemGroup) this.instance, value);
  }
}
