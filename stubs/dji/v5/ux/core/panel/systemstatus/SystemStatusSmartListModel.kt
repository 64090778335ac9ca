// Stand-in for the UX library's system status list model: names the status items and builds the
// widget for each.
package dji.v5.ux.core.panel.systemstatus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import dji.v5.ux.core.panel.listitem.aircraftbatterytemperature.AircraftBatteryTemperatureListItemWidget
import dji.v5.ux.core.panel.listitem.emmcstatus.EMMCStatusListItemWidget
import dji.v5.ux.core.panel.listitem.flightmode.FlightModeListItemWidget
import dji.v5.ux.core.panel.listitem.maxaltitude.MaxAltitudeListItemWidget
import dji.v5.ux.core.panel.listitem.maxflightdistance.MaxFlightDistanceListItemWidget
import dji.v5.ux.core.panel.listitem.novicemode.NoviceModeListItemWidget
import dji.v5.ux.core.panel.listitem.obstacleavoidance.ObstacleAvoidanceListItemWidget
import dji.v5.ux.core.panel.listitem.overview.OverviewListItemWidget
import dji.v5.ux.core.panel.listitem.rcbattery.RCBatteryListItemWidget
import dji.v5.ux.core.panel.listitem.rcstickmode.RCStickModeListItemWidget
import dji.v5.ux.core.panel.listitem.returntohomealtitude.ReturnToHomeAltitudeListItemWidget
import dji.v5.ux.core.panel.listitem.sdcardstatus.SDCardStatusListItemWidget
import dji.v5.ux.core.panel.listitem.ssdstatus.SSDStatusListItemWidget
import dji.v5.ux.core.panel.listitem.travelmode.TravelModeListItemWidget
import dji.v5.ux.core.panel.listitem.unittype.UnitModeListItemWidget
import dji.v5.ux.core.panel.listitem.windwarning.WindWarningListItemWidget

open class SystemStatusSmartListModel(
    protected val context: Context,
    @Suppress("UNUSED_PARAMETER") attrs: AttributeSet?,
    val excludedItems: Set<String>?
) {
    /** The IDs of the items the panel shows, in order. */
    open val registeredWidgetIDList: List<String> = SystemStatusListItem.values().map { it.widgetID }

    open fun createWidget(widgetID: String): View = when (SystemStatusListItem.from(widgetID)) {
        SystemStatusListItem.OVERVIEW_STATUS -> OverviewListItemWidget(context)
        SystemStatusListItem.RTH_ALTITUDE -> ReturnToHomeAltitudeListItemWidget(context)
        SystemStatusListItem.FLIGHT_MODE -> FlightModeListItemWidget(context)
        SystemStatusListItem.RC_STICK_MODE -> RCStickModeListItemWidget(context)
        SystemStatusListItem.RC_BATTERY -> RCBatteryListItemWidget(context)
        SystemStatusListItem.AIRCRAFT_BATTERY_TEMPERATURE -> AircraftBatteryTemperatureListItemWidget(context)
        SystemStatusListItem.SD_CARD_STATUS -> SDCardStatusListItemWidget(context)
        SystemStatusListItem.EMMC_STATUS -> EMMCStatusListItemWidget(context)
        SystemStatusListItem.MAX_ALTITUDE -> MaxAltitudeListItemWidget(context)
        SystemStatusListItem.MAX_FLIGHT_DISTANCE -> MaxFlightDistanceListItemWidget(context)
        SystemStatusListItem.TRAVEL_MODE -> TravelModeListItemWidget(context)
        SystemStatusListItem.UNIT_MODE -> UnitModeListItemWidget(context)
        SystemStatusListItem.SSD_STATUS -> SSDStatusListItemWidget(context)
        SystemStatusListItem.NOVICE_MODE -> NoviceModeListItemWidget(context)
        SystemStatusListItem.WIND_WARNING -> WindWarningListItemWidget(context)
        SystemStatusListItem.OBSTACLE_AVOIDANCE -> ObstacleAvoidanceListItemWidget(context)
        null -> throw IllegalStateException("Unknown widgetID: $widgetID")
    }

    enum class SystemStatusListItem(val widgetID: String) {
        OVERVIEW_STATUS("overview_status"),
        RTH_ALTITUDE("rth_altitude"),
        FLIGHT_MODE("flight_mode"),
        RC_STICK_MODE("rc_stick_mode"),
        RC_BATTERY("rc_battery"),
        AIRCRAFT_BATTERY_TEMPERATURE("aircraft_battery_temperature"),
        SD_CARD_STATUS("sd_card_status"),
        EMMC_STATUS("emmc_status"),
        MAX_ALTITUDE("max_altitude"),
        MAX_FLIGHT_DISTANCE("max_flight_distance"),
        TRAVEL_MODE("travel_mode"),
        UNIT_MODE("unit_mode"),
        SSD_STATUS("ssd_status"),
        NOVICE_MODE("novice_mode"),
        WIND_WARNING("wind_warning"),
        OBSTACLE_AVOIDANCE("obstacle_avoidance");

        companion object {
            @JvmStatic
            fun from(widgetID: String) = values().firstOrNull { it.widgetID == widgetID }
        }
    }
}
