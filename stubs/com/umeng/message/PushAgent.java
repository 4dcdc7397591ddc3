// Stand-in for Umeng push: the push server is not rebuilt. Registering gives the device a token of
// its own making, answered on the main thread a second later as the server's answer would be;
// aliases are kept by type, starts are counted, and a message that arrives (receive) goes to the
// message handler, as the push service would hand it on.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    public static final long REGISTER_MILLIS = 1000;
    private static PushAgent instance;
    private final Context context;
    private final Map<String, String> aliases = new HashMap<>();
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    private UmengMessageHandler messageHandler;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
        appStarts++;
    }

    public int getAppStarts() {
        return appStarts;
    }

    public void register(IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onSuccess(deviceToken), REGISTER_MILLIS);
    }

    public void setAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        aliases.put(aliasType, alias);
        callback.onMessage(true, alias);
    }

    public String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** A message from the push server. */
    public void receive(UMessage message) {
        if (messageHandler != null) {
            messageHandler.dealWithCustomMessage(context, message);
        }
    }
}
