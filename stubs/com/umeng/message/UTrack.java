// Stand-in for Umeng push's alias tracking: only its callback type is used.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
