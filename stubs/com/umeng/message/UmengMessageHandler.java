// Stand-in for Umeng push's message handler: the app overrides what it handles.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
