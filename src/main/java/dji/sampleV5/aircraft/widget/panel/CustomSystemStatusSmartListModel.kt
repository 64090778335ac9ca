/*
 * Decides which view the system status list builds for each item ID: most standard items map to
 * custom widgets, a few keep the library widgets, and three extra IDs are appended to the
 * registered list. The wind warning widget is created once and cached. getWindState turns that
 * cached widget's state stream into a distinct on/off flag. createWidget must run at least once
 * before getWindState is called, or the returned stream is empty.
 */
package dji.sampleV5.aircraft.widget.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import dji.sampleV5.aircraft.widget.panel.items.CustomAircraftBatteryTemperatureWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomCameraModeWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomCompleteFlightWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomFlightModeWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomMaxAltitudeWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomMaxFlightDistanceWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomNoviceModeWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomObstacleAvoidanceWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomOverviewWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomRCBatteryWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomRCFrequencyWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomRCStickModeWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomReturnToHomeAltitudeWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomUnitModeWidget
import dji.sampleV5.aircraft.widget.panel.items.CustomWindWarningModeWidget
import dji.v5.ux.core.panel.listitem.emmcstatus.EMMCStatusListItemWidget
import dji.v5.ux.core.panel.listitem.sdcardstatus.SDCardStatusListItemWidget
import dji.v5.ux.core.panel.listitem.ssdstatus.SSDStatusListItemWidget
import dji.v5.ux.core.panel.listitem.travelmode.TravelModeListItemWidget
import dji.v5.ux.core.panel.listitem.windwarning.WindWarningListItemWidget
import dji.v5.ux.core.panel.systemstatus.SystemStatusSmartListModel
import io.reactivex.rxjava3.core.Flowable

/**
 * Custom System Status Smart List Model
 */
class CustomSystemStatusSmartListModel constructor(
    context: Context,
    attrs: AttributeSet?,
    excludedItems: Set<String>?
) : SystemStatusSmartListModel(context, attrs, excludedItems) {

    /**
     * Stays null until the first createWidget call, whatever ID that call is for.
     */
    private var windWarningWidget: CustomWindWarningModeWidget? = null

    /**
     * These three IDs are handled only in the null branch of createWidget, so
     * SystemStatusListItem.from must not recognise them.
     */
    private val RC_FREQUENCY_WIDGET_ID = "RC_FREQUENCY_WIDGET"

    private val CAMERA_MODE_WIDGET_ID = "CAMERA_MODE_WIDGET"
    private val COMPLETE_FLIGHT_WIDGET_ID = "COMPLETE_FLIGHT_WIDGET"

    /**
     * Lazy, so the base list is read once, on first access; the result is the base IDs followed by
     * RC frequency, camera mode and complete flight, in that order.
     */
    override val registeredWidgetIDList: List<String> by lazy {
        val list = super.registeredWidgetIDList
        return@lazy list + listOf(
            RC_FREQUENCY_WIDGET_ID,
            CAMERA_MODE_WIDGET_ID,
            COMPLETE_FLIGHT_WIDGET_ID
        )
    }

    override fun createWidget(widgetID: String): View {
        if(windWarningWidget == null) {
            windWarningWidget = CustomWindWarningModeWidget(context)
        }

        // The ID is resolved to an enum value first; SD card, eMMC, travel mode and SSD status
        // keep the library widgets, and the other enum values use custom ones.
        return when(SystemStatusListItem.from(widgetID)) {
            SystemStatusListItem.OVERVIEW_STATUS -> CustomOverviewWidget(context)
            SystemStatusListItem.RTH_ALTITUDE -> CustomReturnToHomeAltitudeWidget(context)
            SystemStatusListItem.FLIGHT_MODE -> CustomFlightModeWidget(context)
            SystemStatusListItem.RC_STICK_MODE -> CustomRCStickModeWidget(context)
            SystemStatusListItem.RC_BATTERY -> CustomRCBatteryWidget(context)
            SystemStatusListItem.AIRCRAFT_BATTERY_TEMPERATURE -> CustomAircraftBatteryTemperatureWidget(context)
            SystemStatusListItem.SD_CARD_STATUS -> SDCardStatusListItemWidget(context)
            SystemStatusListItem.EMMC_STATUS -> EMMCStatusListItemWidget(context)
            SystemStatusListItem.MAX_ALTITUDE -> CustomMaxAltitudeWidget(context)
            SystemStatusListItem.MAX_FLIGHT_DISTANCE -> CustomMaxFlightDistanceWidget(context)
            SystemStatusListItem.TRAVEL_MODE -> TravelModeListItemWidget(context)
            SystemStatusListItem.UNIT_MODE -> CustomUnitModeWidget(context)
            SystemStatusListItem.SSD_STATUS -> SSDStatusListItemWidget(context)
            SystemStatusListItem.NOVICE_MODE -> CustomNoviceModeWidget(context)
            // Returns the cached instance, so getWindState observes the same view that sits in the
            // list.
            SystemStatusListItem.WIND_WARNING -> windWarningWidget ?: CustomWindWarningModeWidget(context)
            SystemStatusListItem.OBSTACLE_AVOIDANCE -> CustomObstacleAvoidanceWidget(context)
            null -> {
                when {
                    widgetID == RC_FREQUENCY_WIDGET_ID -> CustomRCFrequencyWidget(context)
                    widgetID == CAMERA_MODE_WIDGET_ID -> CustomCameraModeWidget(context)
                    // Any other ID throws IllegalStateException; for example "FOO" fails because
                    // it is neither an enum value nor one of the three extra IDs.
                    widgetID == COMPLETE_FLIGHT_WIDGET_ID -> CustomCompleteFlightWidget(context)
                    else -> throw IllegalStateException("Unknown widgetID: $widgetID")
                }
            }
        }
    }

    /**
     * The chain is built on whatever widget is held at call time; if none exists yet,
     * Flowable.empty() is returned and does not switch over later. Other state types are dropped,
     * and distinctUntilChanged turns true, true, false into true, false.
     */
    fun getWindState(): Flowable<Boolean> {
        return windWarningWidget?.widgetStateUpdate?.filter {
            it is WindWarningListItemWidget.ModelState.WindWarningStatus }?.map {
            (it as WindWarningListItemWidget.ModelState.WindWarningStatus).enable
        }?.distinctUntilChanged() ?: Flowable.empty()
    }
}
