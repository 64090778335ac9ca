// Stand-in for the UX library's focus mode switch: shows the camera's focus mode, and a tap
// switches it between auto and manual.
package dji.v5.ux.cameracore.widget.focusmode

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.KeyManager
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor

open class FocusModeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    private val focusModeValue = MutableLiveData<CameraFocusMode>()
    private val widgetModel = FocusModeWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance()) {
        focusModeValue.postValue(it)
    }

    init {
        setOnClickListener {
            widgetModel.setFocusMode(if (focusModeValue.value == CameraFocusMode.MANUAL) CameraFocusMode.AFC else CameraFocusMode.MANUAL)
        }
        focusModeValue.observeForever { text = if (it == CameraFocusMode.MANUAL) "MF" else "AF" }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) widgetModel.setup()
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) widgetModel.cleanup()
        super.onDetachedFromWindow()
    }

    fun getCameraFocusModeValue(): LiveData<CameraFocusMode> = focusModeValue

    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType) =
        widgetModel.updateCameraSource(cameraIndex, lensType)
}

class FocusModeWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore,
    private val onFocusMode: (CameraFocusMode) -> Unit
) : CameraWidgetModel(djiSdkModel, keyedStore) {
    private val focusModeProcessor = DataProcessor.create(CameraFocusMode.AFC)

    override fun inSetup() =
        bindDataProcessor(KeyTools.createCameraKey(CameraKey.KeyCameraFocusMode, cameraIndex, lensType), focusModeProcessor) {
            onFocusMode(it)
        }

    override fun inCleanup() {}

    fun setFocusMode(mode: CameraFocusMode) =
        KeyManager.getInstance().setValue(KeyTools.createCameraKey(CameraKey.KeyCameraFocusMode, cameraIndex, lensType), mode, null)
}
