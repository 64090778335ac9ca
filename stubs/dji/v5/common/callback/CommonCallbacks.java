// Stand-in for the aircraft SDK: the callbacks its calls answer through.
package dji.v5.common.callback;

import dji.v5.common.error.IDJIError;

public interface CommonCallbacks {
    interface CompletionCallback {
        void onSuccess();

        void onFailure(IDJIError error);
    }

    interface CompletionCallbackWithParam<T> {
        void onSuccess(T t);

        void onFailure(IDJIError error);
    }

    interface CompletionCallbackWithProgress<T> {
        void onProgressUpdate(T progress);

        void onSuccess();

        void onFailure(IDJIError error);
    }

    interface KeyListener<T> {
        void onValueChange(T oldValue, T newValue);
    }
}
