/*
 * Defines a protobuf-lite message whose behaviour the runtime reaches through dynamicMethod,
 * asking by MethodToInvoke for a new instance, a builder, schema info, the default instance or a
 * parser. One DEFAULT_INSTANCE is created and registered when the class initializes, and the
 * Builder and the parser are both built from it. The parser is created lazily on first request and
 * then shared through a volatile static field.
 */
package app.experiment;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ExperimentConfig extends
    GeneratedMessageLite<ExperimentConfig, ExperimentConfig.Builder> implements
    MessageLiteOrBuilder {
  private ExperimentConfig() {
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ExperimentConfig, ExperimentConfig.Builder> implements
      MessageLiteOrBuilder {
    /**
     * Starts from the shared default instance; the static initializer has already set it before
     * any Builder can exist.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Each supported MethodToInvoke value returns from its own case, and any other value reaches
    // the UnsupportedOperationException at the end.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ExperimentConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "experimentId_",
        };
        String info =
            "";
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            info,
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation of the shared parser.
        Parser<ExperimentConfig> parser = PARSER;
        if (parser == null) {
          synchronized (ExperimentConfig.class) {
            // The unlocked read skips the lock once a parser exists, and this second read under
            // the lock stops two threads from each storing a different parser.
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<ExperimentConfig>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always reports 1, meaning initialized, and the set case below stores nothing and returns
        // null.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final ExperimentConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ExperimentConfig();
    GeneratedMessageLite.registerDefaultInstance(
        ExperimentConfig.class, DEFAULT_INSTANCE);
  }

  /**
   * Volatile, so a thread that sees it non-null in the unlocked read also sees the fully built
   * parser.
   */
  private static volatile Parser<ExperimentConfig> PARSER;
}
