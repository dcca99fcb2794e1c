/*
 * Builds AuthTokens; each setter calls copyOnWrite so only the builder's own mutable instance
 * changes, then stores the string through the static AuthTokens setter.
 */
package app.account;

public final class AuthTokensBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<AuthTokens, AuthTokensBuilder> {
  public AuthTokensBuilder(final AuthTokens instance) {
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
