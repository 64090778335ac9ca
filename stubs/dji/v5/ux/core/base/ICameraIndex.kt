// Stand-in for the UX library's camera-source interface.
package dji.v5.ux.core.base

import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

interface ICameraIndex {
    fun getCameraIndex(): ComponentIndexType

    fun getLensType(): CameraLensType

    fun updateCameraSource(cameraIndex: ComponentIndexType, lensType: CameraLensType)
}
