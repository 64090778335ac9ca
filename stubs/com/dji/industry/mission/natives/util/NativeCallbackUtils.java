// Stand-in for the aircraft SDK: the plain success/failure callback of its mission natives.
package com.dji.industry.mission.natives.util;

public class NativeCallbackUtils {
    public interface CommonCallback {
        void onSuccess() throws InterruptedException;

        void onFailure(int errorCode);
    }
}
