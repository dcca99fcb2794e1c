package app.account;

import com.google.protobuf.Parser;

public final class AuthTokens extends com.google.protobuf.GeneratedMessageLite<AuthTokens, AuthTokensBuilder> {
  public AuthTokens() {
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T {
    throw (T)paramThrowable;
  }

  public static AuthTokens getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AuthTokens parseFrom(final byte[] input) {
    try {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static void setAccessToken(AuthTokens paramAuthTokens, String paramString) {
    paramAuthTokens.getClass();
    paramAuthTokens.accessToken_ = paramString;
  }

  public final String getAccessToken() {
    return accessToken_;
  }

  public final String getRefreshToken() {
    return refreshToken_;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    Object localObject;
    localObject = null;
    switch (method.ordinal()) {
      case 0:
        byte b = 1;
        return b;
      case 1:
        break;
      case 2:
        Object[] objects = new Object[2];
        objects[0] = "accessToken_";
        objects[1] = "refreshToken_";
        localObject = newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);
        break;
      case 3:
        localObject = new AuthTokens();
        break;
      case 4:
        localObject = new AuthTokensBuilder(DEFAULT_INSTANCE);
        break;
      case 5:
        localObject = DEFAULT_INSTANCE;
        break;
      case 6:
        Parser<AuthTokens> parser = PARSER;
        if (parser == null) {
          synchronized (AuthTokens.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
    return localObject;
  }

  public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
  private static volatile Parser<AuthTokens> PARSER;
  public static final int REFRESH_TOKEN_FIELD_NUMBER = 2;
  private static final AuthTokens DEFAULT_INSTANCE = new AuthTokens();
  private String accessToken_ = "";
  private String refreshToken_ = "";

  static {
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AuthTokens.class, DEFAULT_INSTANCE);
  }

  public static void setRefreshToken(AuthTokens AuthTokens, String value) {
    AuthTokens.getClass();
    AuthTokens.refreshToken_ = value;
  }
}
