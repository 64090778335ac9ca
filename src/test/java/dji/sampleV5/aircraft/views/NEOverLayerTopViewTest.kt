package dji.sampleV5.aircraft.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.v5.manager.KeyManager
import dji.v5.manager.datacenter.MediaDataCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The AR overlay marks a target where the live view shows it, as FlightActivity's AR task feeds it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NEOverLayerTopViewTest {
    /** Draws the overlay for the target and answers the colour at the middle of the view. */
    private fun middleOfOverlayFor(target: LocationCoordinate3D): Int {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = NEOverLayerTopView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.setPoint(
            MediaDataCenter.getInstance().getCameraStreamManager()
                .getLiveViewLocationWithGPS(target, ComponentIndexType.LEFT_OR_MAIN)
        )
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    @Test
    fun aTargetAheadIsMarkedAndOneBehindIsNot() {
        val keys = KeyManager.getInstance()
        keys.setValue(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), LocationCoordinate3D(22.5, 113.9, 50.0), null)
        keys.setValue(KeyTools.createKey(FlightControllerKey.KeyCompassHeading), 0.0, null)

        // Dead ahead at the aircraft's height: the middle of the view.
        assertEquals(Color.BLUE, middleOfOverlayFor(LocationCoordinate3D(22.501, 113.9, 50.0)))
        // Behind the aircraft the point is not valid, and the overlay draws nothing.
        assertEquals(Color.TRANSPARENT, middleOfOverlayFor(LocationCoordinate3D(22.499, 113.9, 50.0)))
    }
}
