// Stand-in for Flutter's BinaryMessenger: the engine is not rebuilt, so messages pass as decoded
// objects instead of bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or, with null, removes) the handler of the calls that Dart makes on this channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Hands a message to Dart: a MethodCall, an event or an EventChannel.Error. */
    void send(String channel, Object message);
}
