// Stand-in for the UX library's shutter button: a tap shoots a photo on the aircraft; a refusal
// goes to the error listener.
package dji.v5.ux.cameracore.widget.cameracapture.shootphoto

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

/**
 * A bare ImageView with no image set, unlike the library's widget, which draws its own shutter
 * button.
 */
open class ShootPhotoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    private var errorListener: ErrorListener? = null

    init {
        setOnClickListener {
            KeyManager.getInstance().performAction(KeyTools.createKey(CameraKey.KeyStartShootPhoto),
                object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                    override fun onSuccess(t: EmptyMsg?) {}

                    override fun onFailure(error: IDJIError) {
                        errorListener?.onError(error.description())
                    }
                })
        }
    }

    fun setShootPhotoErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    fun interface ErrorListener {
        fun onError(error: String)
    }
}
