/*
 * run starts MainActivity and prints a report. For each call line it splits out channel, method
 * and JSON arguments, converts the JSON to codec types and makes the call. It then lets the looper
 * run for a second and prints the reply and a new report. report drains sent messages and started
 * activities. It uses printedToasts and printedNotifications so that each rise in the toast count
 * and each notification prints once.
 */
package com.torteria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does, then plays Dart from the calls file named by -Dcalls (one call a
 * line: "channel method [JSON arguments]", # starts a comment line). After the start and after each
 * call it prints the reply and what the app did meanwhile. Started by the README's start command;
 * plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    private final List<Notification> printedNotifications = new ArrayList<>();
    /**
     * Toast count at the last report; only the latest text is printed, so two toasts between
     * reports show as one.
     */
    private int printedToasts;

    @Test
    public void run() throws Exception {
        Dart dart = new Dart();
        // Names the dialog class if one is already showing after the start.
        System.out.println("started " + dart.activity.getClass().getName()
                + (ShadowDialog.getLatestDialog() == null ? "" : ", showing " + ShadowDialog.getLatestDialog().getClass().getSimpleName()));
        report(dart);
        // Without -Dcalls, the file calls.example in the working directory is read.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.example")), StandardCharsets.UTF_8)) {
            // A limit of 3 keeps spaces inside the JSON: "ch m {\"a\": 1}" splits into ch, m and
            // {"a": 1}. A blank line becomes one empty field and is skipped below.
            String[] call = line.trim().split("\\s+", 3);
            if (call[0].isEmpty() || call[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            Object arguments = call.length > 2 ? toDart(JsonParser.parseString(call[2])) : null;
            Dart.Reply reply = dart.call(call[0], call[1], arguments);
            // call already idles for zero time; this extra second lets posts delayed by up to a
            // second run before the report.
            Dart.idle(Duration.ofSeconds(1));
            System.out.println("  reply: " + reply);
            report(dart);
        }
    }

    private void report(Dart dart) {
        for (String sent : dart.takeSent()) {
            System.out.println("  to Dart: " + sent);
        }
        if (ShadowToast.shownToastCount() > printedToasts) {
            printedToasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Application app = RuntimeEnvironment.getApplication();
        // Each getNextStartedActivity removes the intent it returns, so the loop drains every
        // intent started since the last report.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            StringBuilder started = new StringBuilder("  started: ").append(
                    intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction());
            if (intent.getData() != null) {
                started.append(' ').append(intent.getData());
            }
            if (intent.getExtras() != null) {
                for (String key : intent.getExtras().keySet()) {
                    started.append(' ').append(key).append('=').append(intent.getExtras().get(key));
                }
            }
            System.out.println(started);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Notifications already printed are skipped, so a notification prints once for as long
            // as it stays posted.
            if (!printedNotifications.contains(notification)) {
                printedNotifications.add(notification);
                System.out.println("  notification: " + notification.extras.get(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.get(Notification.EXTRA_TEXT));
            }
        }
    }

    /** As Flutter's codec gives them: objects as Map, arrays as List, whole numbers as Integer. */
    private static Object toDart(JsonElement json) {
        // LinkedHashMap keeps the JSON key order.
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toDart(e.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(toDart(e)));
            return list;
        }
        if (json.isJsonNull()) {
            return null;
        }
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isBoolean()) {
            return value.getAsBoolean();
        }
        if (value.isNumber()) {
            // "7" and "-3" match the pattern and become Integer; "30.27" or "1e3" do not, and
            // become Double.
            return value.getAsString().matches("-?\\d+") ? (Object) value.getAsInt() : (Object) value.getAsDouble();
        }
        return value.getAsString();
    }
}
