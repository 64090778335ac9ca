package jobs.flight

import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.common.video.decoder.VideoDecoder
import io.agora.rtc2.RtcEngine
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.LatLng

@RunWith(RobolectricTestRunner::class)
class FlightStartTest {
    @Test
    fun startConnectsWithTheControlTokenStreamsVideoAndLoadsMissions() {
        val store = AppLauncher.demoStore()
        store.addMissionAt("Survey", LatLng(47.3978, 8.5457))
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val crashReporter = Thread.UncaughtExceptionHandler { _, _ -> }
        Thread.setDefaultUncaughtExceptionHandler(crashReporter)
        try {
            AppLauncher(store).use { app ->
                val screen = app.flightScreen()
                val pubId = store.flights.first().id
                app.await { app.socket.connectedClients == 1 }
                assertEquals(pubId, store.controlTokens.values.single())
                val engine = RtcEngine.getCurrent()
                assertEquals("flight-$pubId", engine.channel)
                repeat(2) { VideoDecoder.feed(VideoChannelType.PRIMARY_STREAM_CHANNEL, ByteArray(1920 * 1080 * 3 / 2)) }
                assertEquals(2, engine.framesPushed)
                assertEquals(1, screen.findViewById<RecyclerView>(R.id.rc_mission).adapter!!.itemCount)
            }
            // closing the flight screen leaves the process's crash handler in place
            assertSame(crashReporter, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun aRefusedControlTokenShowsItsMessageAndClosesTheScreen() {
        AppLauncher().use { app ->
            app.rest.failing[Regex("/api/flights/.*/control-token/?")] = 403
            val screen = app.flightScreen()
            app.await { screen.isFinishing }
            assertTrue(ShadowToast.showedToast("Failed to get WS token"))
            assertEquals(0, app.socket.connectedClients)
        }
    }
}
