// Stand-in for the UX library's common helpers.
package dji.v5.ux.core.util

import dji.sdk.keyvalue.value.common.ComponentIndexType

object CommonUtils {
    /** The gimbal mounted at a camera's position, or null for a camera on no gimbal port. */
    @JvmStatic
    fun getGimbalIndex(cameraIndex: ComponentIndexType): SettingDefinitions.GimbalIndex? = when (cameraIndex) {
        ComponentIndexType.LEFT_OR_MAIN -> SettingDefinitions.GimbalIndex.PORT
        ComponentIndexType.RIGHT -> SettingDefinitions.GimbalIndex.STARBOARD
        ComponentIndexType.UP -> SettingDefinitions.GimbalIndex.TOP
        else -> null
    }
}
