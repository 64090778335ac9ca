package dji.sampleV5.aircraft

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import dji.sampleV5.aircraft.views.CircularProgressView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The host runs the app: resources resolve through the generated R, and the app's own view draws. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostSetupTest {
    @Test
    fun resourcesResolveAndAnAppViewDraws() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Drone Control", context.getString(R.string.app_name))

        val view = CircularProgressView(context)
        view.layout(0, 0, 100, 100)
        view.setProgress(100f)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A full circle of progress paints the ring's top in the progress colour.
        assertEquals(Color.parseColor("#19DC22"), bitmap.getPixel(50, 2))
    }
}
