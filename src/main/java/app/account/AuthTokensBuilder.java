package app.account;

public final class AuthTokensBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  public AuthTokensBuilder(final com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }

  public final void setAccessToken(final String value) {
    this.copyOnWrite();
    AuthTokens.setAccessToken((AuthTokens) this.instance, value);
  }

  public final void setRefreshToken(final String value) {
    this.copyOnWrite();
    AuthTokens.setRefreshToken((AuthTokens) this.instance, value);
  }
}
