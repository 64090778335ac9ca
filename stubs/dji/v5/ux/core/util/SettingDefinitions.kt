// Stand-in for the UX library's setting definitions.
package dji.v5.ux.core.util

object SettingDefinitions {
    enum class GimbalIndex(val index: Int) { PORT(0), STARBOARD(1), TOP(2) }
}
