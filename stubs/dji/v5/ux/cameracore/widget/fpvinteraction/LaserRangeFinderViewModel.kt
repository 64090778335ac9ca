// Stand-in for the UX library's laser range finder model: the laser's reading, position and state
// from the camera, side-by-side display, and the unit type to show them in.
package dji.v5.ux.cameracore.widget.fpvinteraction

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.LaserMeasureInformation
import dji.sdk.keyvalue.value.camera.ThermalDisplayMode
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.v5.ux.core.base.CameraWidgetModel
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.UnitConversionUtil.UnitType
import java.util.Locale

class LaserRangeFinderViewModel(djiSdkModel: DJISDKModel, keyedStore: ObservableInMemoryKeyedStore) :
    CameraWidgetModel(djiSdkModel, keyedStore) {
    val laserDistance = DataProcessor.create(0.0)
    val laserLocation = DataProcessor.create(LocationCoordinate3D(0.0, 0.0, 0.0))

    /** The take-off point; the aircraft stand-in reports no RTK take-off altitude, so it stays 0. */
    val rtkTakeoffAltitudeInfoProcessor = DataProcessor.create(LocationCoordinate3D(0.0, 0.0, 0.0))
    val isSBSOnProcessor = DataProcessor.create(false)
    val isLaserProcessor = DataProcessor.create(false)
    val unitTypeProcessor = DataProcessor.create(UnitType.METRIC)
    private val measureProcessor = DataProcessor.create(LaserMeasureInformation(0.0, LocationCoordinate3D(0.0, 0.0, 0.0)))
    private val displayModeProcessor = DataProcessor.create(ThermalDisplayMode.UNKNOWN)

    override fun inSetup() {
        GlobalPreferencesManager.getInstance()?.let { unitTypeProcessor.onNext(it.getUnitType()) }
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyLaserMeasureInformation, cameraIndex), measureProcessor) {
            laserDistance.onNext(it.distance)
            laserLocation.onNext(it.location3D)
        }
        bindDataProcessor(KeyTools.createKey(CameraKey.KeyLaserMeasureEnabled, cameraIndex), isLaserProcessor)
        bindDataProcessor(
            KeyTools.createCameraKey(CameraKey.KeyThermalDisplayMode, cameraIndex, CameraLensType.CAMERA_LENS_THERMAL),
            displayModeProcessor
        ) { isSBSOnProcessor.onNext(it == ThermalDisplayMode.PIP) }
    }

    override fun inCleanup() {}

    /** A distance in metres, in the unit type shown, to one decimal. */
    fun getValueWithUnit(distance: Double): String =
        String.format(Locale.US, "%.1f", if (unitTypeProcessor.value == UnitType.IMPERIAL) distance * FEET_PER_METER else distance)

    private companion object {
        const val FEET_PER_METER = 3.28084
    }
}
