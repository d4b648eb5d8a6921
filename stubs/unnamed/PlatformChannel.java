package unnamed;

import android.util.Log;

/**
 * Stand-in for Flutter's MethodChannel. Calls travel through the {@link ChannelMessenger} as
 * {@link MethodCallData} values; replies travel as {@link Envelope}s.
 */
public class PlatformChannel {
    /** A method call's answer as it crosses the channel. */
    public static final class Envelope {
        public static final int SUCCESS = 0;
        public static final int ERROR = 1;
        public static final int NOT_IMPLEMENTED = 2;

        public final int kind;
        public final Object result;
        public final String code;
        public final String message;
        public final Object details;

        public Envelope(int kind, Object result, String code, String message, Object details) {
            this.kind = kind;
            this.result = result;
            this.code = code;
            this.message = message;
            this.details = details;
        }

        /** Hands this answer on to a result. */
        public void deliver(MethodResult target) {
            if (kind == SUCCESS) {
                target.success(result);
            } else if (kind == ERROR) {
                target.error(code, message, details);
            } else {
                target.notImplemented();
            }
        }

        @Override
        public String toString() {
            return kind == SUCCESS ? "success " + result
                : kind == ERROR ? "error " + code + ": " + message + " " + details : "notImplemented";
        }
    }

    public final ChannelMessenger messenger;
    public final String name;
    /**
     * This codec is never used, because values cross the messenger as Java objects. Flutter's
     * MethodChannel encodes them to bytes with its codec, StandardMethodCodec when none is given.
     */
    public final Object codec;

    public PlatformChannel(ChannelMessenger messenger, String name) {
        this(messenger, name, null);
    }

    public PlatformChannel(ChannelMessenger messenger, String name, Object codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers the handler for calls from Dart; null removes it. */
    public void setCallHandler(MethodCallReceiver handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodResult result = new MethodResult() {
                @Override
                public void success(Object value) {
                    reply.reply(new Envelope(Envelope.SUCCESS, value, null, null, null));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(new Envelope(Envelope.ERROR, null, errorCode, errorMessage, errorDetails));
                }

                @Override
                public void notImplemented() {
                    reply.reply(new Envelope(Envelope.NOT_IMPLEMENTED, null, null, null, null));
                }
            };
            try {
                handler.onMethodCall((MethodCallData) message, result);
            } catch (Exception e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                // Flutter sends the exception's stack trace as the error details, but this stub
                // sends null.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /** Calls method on the Dart side; result, when given, gets Dart's answer. */
    public void invokeMethod(String method, Object arguments, MethodResult result) {
        messenger.send(name, new MethodCallData(method, arguments), result == null ? null
            : reply -> {
                if (reply instanceof Envelope) {
                    ((Envelope) reply).deliver(result);
                } else {
                    result.notImplemented();
                }
            });
    }
}
