package com.torteria.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the Dart side for the tests and the start runner: starts MainActivity as Android does and
 * calls its channels through the Flutter stand-in.
 */
class Dart {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    Dart() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Sends a call to the app, lets the main looper run, and gives back the reply. */
    Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        activity.getFlutterView().callFromDart(channel, new MethodCall(method, arguments), reply);
        idle(Duration.ZERO);
        return reply;
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** What the app sent to Dart since last asked, each as "channel method arguments" or "channel event". */
    List<String> takeSent() {
        List<String> sent = new ArrayList<>();
        for (Map.Entry<String, Object> message : activity.getFlutterView().sentToDart) {
            sent.add(message.getKey() + " " + message.getValue());
        }
        activity.getFlutterView().sentToDart.clear();
        return sent;
    }

    static class Reply implements MethodChannel.Result {
        String text = "none";

        @Override
        public void success(Object result) {
            text = "success " + result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            text = "error " + errorCode + " " + errorMessage;
        }

        @Override
        public void notImplemented() {
            text = "not implemented";
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
