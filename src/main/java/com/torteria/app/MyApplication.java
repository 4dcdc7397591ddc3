package com.torteria.app;

import android.app.Application;
import android.content.Context;

import com.torteria.app.event.MessageEvent;
import com.torteria.app.event.MessageRegisterEvent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers with push at start. The device token is posted sticky, so MainActivity gets it even
 * when it registers on EventBus later; each custom message is posted as a MessageEvent.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(deviceToken -> EventBus.getDefault().postSticky(new MessageRegisterEvent(deviceToken)));
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage message) {
                EventBus.getDefault().post(new MessageEvent(message.custom));
            }
        });
    }
}
