// Stand-in for Flutter v1's FlutterView: the engine and Dart are not rebuilt. It is the activity's
// content (platform views are shown in it) and the messenger: it keeps each channel's handler by
// name, hands Dart's calls to them, and keeps what the app sends to Dart for whoever plays Dart.
package io.flutter.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterView extends FrameLayout implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** What the app sent to Dart, in order: the channel and a MethodCall, an event or an error. */
    public final List<Map.Entry<String, Object>> sentToDart = new ArrayList<>();

    public FlutterView(Context context) {
        super(context);
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, Object message) {
        sentToDart.add(new AbstractMap.SimpleEntry<>(channel, message));
    }

    /** A call from Dart; a channel with no handler answers not implemented. */
    public void callFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}
