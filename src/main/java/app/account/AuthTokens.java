package app.account;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.Parser;
import com.google.protobuf.Protobuf;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Schema;

import java.io.IOException;

import decoding.ParseContext;
import util.ProtoMethods;

public final class AuthTokens extends
        com.google.protobuf.GeneratedMessageLite {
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
      com.google.protobuf.GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      int length = input.length;
      ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
      com.google.protobuf.GeneratedMessageLite message = defaultInstance.newMutableInstance();
      try {
        Protobuf instance = Protobuf.INSTANCE;
        instance.getClass();
        Schema schema = instance.schemaFor(message.getClass());
        ParseContext registers = new ParseContext();
        extensionRegistry.getClass();
        schema.mergeFrom(message, input, 0, length, registers);
        schema.makeImmutable(message);
      } catch (InvalidProtocolBufferException invalid) {
        throw invalid.wasThrownFromInputStream ? new InvalidProtocolBufferException(invalid.getMessage(), invalid) : invalid;
      } catch (UninitializedMessageException uninit) {
        throw new InvalidProtocolBufferException(uninit.getMessage());
      } catch (IOException io) {
        if (io.getCause() instanceof InvalidProtocolBufferException) {
          throw (InvalidProtocolBufferException) io.getCause();
        } else {
          throw new InvalidProtocolBufferException(io.getMessage(), io);
        }
      } catch (IndexOutOfBoundsException i) {
        throw InvalidProtocolBufferException.truncatedMessage();
      }
      if (!isInitialized(message, true)) {
        Throwable uninit = new UninitializedMessageException();
        throw new InvalidProtocolBufferException(uninit.getMessage());
      }
      return (AuthTokens) message;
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
  public final Object dynamicMethod(int paramMethod) {
    Object localObject;
    localObject = null;
    switch (ProtoMethods.ordinal(paramMethod)) {
      case 0:
        byte b = 1;
        return b;
      case 1:
        break;
      case 2:
        Object[] objects = new Object[2];
        objects[0] = "accessToken_";
        objects[1] = "refreshToken_";
        localObject = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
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
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (AuthTokens.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.DefaultInstanceBasedParser(0);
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
  private static volatile Parser PARSER;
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
