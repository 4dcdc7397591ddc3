// Stand-in for a Umeng push message: its custom text.
package com.umeng.message.entity;

public class UMessage {
    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
