// Stand-in for Flutter's EventChannel: as in Flutter, Dart's listen and cancel arrive as method
// calls on the channel's name, and events go to Dart on that name.
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        EventSink sink = new EventSink() {
            @Override
            public void success(Object event) {
                messenger.send(name, event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                messenger.send(name, new Error(errorCode, errorMessage, errorDetails));
            }
        };
        new MethodChannel(messenger, name).setMethodCallHandler(handler == null ? null : (call, result) -> {
            // No active stream is tracked, so a second listen gets no onCancel first and a cancel
            // without a listen still succeeds; Flutter cancels the old stream first and answers an
            // error for a cancel with no stream.
            switch (call.method) {
                case "listen":
                    handler.onListen(call.arguments, sink);
                    result.success(null);
                    break;
                case "cancel":
                    handler.onCancel(call.arguments);
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    /** An error event as Dart receives it. */
    public static final class Error {
        public final String code;
        public final String message;
        public final Object details;

        Error(String code, String message, Object details) {
            this.code = code;
            this.message = message;
            this.details = details;
        }

        @Override
        public String toString() {
            return "error " + code + ": " + message;
        }
    }
}
