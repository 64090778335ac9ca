// Stand-in for the UX library's panel configuration and panel types.
package dji.v5.ux.core.base.panel

import android.content.Context

enum class PanelWidgetType { LIST }

class PanelWidgetConfiguration(
    val context: Context,
    val panelWidgetType: PanelWidgetType,
    val showTitleBar: Boolean,
    val showCloseButton: Boolean,
    val panelTitle: String
)
