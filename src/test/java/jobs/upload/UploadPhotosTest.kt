/*
 * Tests the photo upload screen against the camera's media list, the photo index store that ties
 * photo indexes to flights, and the local cloud server's stored objects. shoot() puts photos on
 * the camera and record() ties an index to a flight and polls until the store returns it;
 * signInWith starts the app, records, signs in, waits for the S3 client and reports the network
 * up, in that order. Each upload screen is built from the intent the main screen's upload button
 * queued, and fragment(), rows(), row() and names() read what its MediaFragment and RecyclerView
 * show. content() regenerates a file's bytes from its size and index, so downloaded and uploaded
 * data can be compared byte by byte.
 */
package jobs.upload

import activity.MediaFragment
import activity.UploadPhotoActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.util.AwsS3ClientManager
import dji.sampleV5.aircraft.util.PhotoIndexUtil
import dji.sampleV5.aircraft.util.clearEverything
import dji.sdk.keyvalue.value.common.DateTime
import dji.sdk.keyvalue.value.media.MediaFileStarTag
import dji.v5.common.error.AircraftError
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import dji.v5.manager.datacenter.media.MediaFileDownloadListener
import kotlinx.coroutines.runBlocking
import launcher.AppLauncher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class UploadPhotosTest {
    /**
     * A getter, so each use asks MediaDataCenter for its current media manager.
     */
    private val camera get() = MediaDataCenter.getInstance().getMediaManager()

    /** Empties the index store; runs what the app's start posted, so no test is left with it pending. */
    @Before
    fun emptyIndexStore() {
        // clearEverything suspends, so runBlocking holds the test until the store is empty before
        // the looper runs.
        runBlocking { clearEverything() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheCameraPhotosWaitingForUploadByFlight() = AppLauncher().use { app ->
        val morning = app.store.flights[0].id
        val evening = app.store.addFlight(app.store.flights[0].locationId, "Evening patrol").id
        // 1104 is on the camera but has no index, so it must never be listed.
        shoot(1104)
        app.signInWith(shoot(1101) to morning, shoot(1102) to morning, shoot(1103) to evening)
        record(1105, evening)
        val screen = app.openUploadScreen().get()
        assertEquals(listOf("DJI_1101.JPG", "DJI_1102.JPG", "DJI_1103.JPG"), names(screen))
        val spinner = screen.findViewById<Spinner>(R.id.sp_choose_component)
        val flights = (0 until spinner.count).map { spinner.getItemAtPosition(it) }
        // Counts come from the index store: All has 1101, 1102, 1103 and 1105, making 4; morning
        // has 2; evening has 1103 and 1105, making 2. A set is used because the order is not
        // checked.
        assertEquals(setOf("All (4)", "$morning (2)", "$evening (2)"), flights.toSet())

        spinner.setSelection(flights.indexOf("$evening (2)"))
        app.idle(300)
        assertEquals(listOf("DJI_1103.JPG"), names(screen))
        shoot(1105)
        screen.findViewById<View>(R.id.btn_refresh_file_list).performClick()
        app.idle(300)
        // Refresh reads the camera list again, so 1105, shot after the screen opened, now joins
        // the evening list.
        assertEquals(listOf("DJI_1103.JPG", "DJI_1105.JPG"), names(screen))

        val adapter = fragment(screen).adapter!!
        // Both listed rows start selected; btn_select clears the selection, btn_select_all
        // restores it with a count toast, and a thumbnail click toggles one row off.
        assertEquals(2, adapter.selectedItems.size)
        screen.findViewById<View>(R.id.btn_select).performClick()
        assertEquals(0, adapter.selectedItems.size)
        screen.findViewById<View>(R.id.btn_select_all).performClick()
        app.idle(300)
        assertEquals("File selected: 2", ShadowToast.getTextOfLatestToast())
        row(screen, "DJI_1105.JPG").findViewById<View>(R.id.iv_thumbnail).performClick()
        assertEquals(listOf("DJI_1103.JPG"), adapter.selectedItems.map { it.fileName })
    }

    @Test
    fun downloadsTheSelectedPhotosResumingAPartialFile() = AppLauncher().use { app ->
        val flight = app.store.flights[0].id
        val partial = shoot(1201)
        app.signInWith(partial to flight, shoot(1202) to flight)
        // The cache holds the first 70 000 of the 150 000 bytes, so the final file matches
        // content() only if the download carries on from it without duplicating or corrupting
        // data.
        cached(app, partial).apply { parentFile!!.mkdirs() }.writeBytes(content(partial).copyOf(70_000))
        val screen = app.openUploadScreen().get()

        screen.findViewById<View>(R.id.btn_download).performClick()
        app.idle(300)
        for (name in listOf("DJI_1201.JPG", "DJI_1202.JPG")) {
            val file = camera.getMediaFileListData().data.first { it.fileName == name }
            assertArrayEquals(content(file), cached(app, file).readBytes())
            assertEquals("Progress: Finished!", row(screen, name).findViewById<TextView>(R.id.tv_download_status).text)
            assertEquals(View.VISIBLE, row(screen, name).findViewById<View>(R.id.image_download_indicator).visibility)
        }
    }

    /**
     * Each pull gives at most 65 536 bytes and then fails unless the end is reached.
     */
    @Test
    fun aBrokenDownloadResumesAndGivesUpAfterFiveAttempts() = AppLauncher().use { app ->
        val flight = app.store.flights[0].id
        val short = BreakingFile(1251, 150_000).also { camera.addMediaFile(it) }
        val long = BreakingFile(1252, 500_000).also { camera.addMediaFile(it) }
        app.signInWith(short to flight, long to flight)
        val screen = app.openUploadScreen().get()

        screen.findViewById<View>(R.id.btn_download).performClick()
        app.idle(300)
        // The 150 000-byte file ends on the third pull, at offsets 0, 65 536 and 131 072.
        assertEquals(3, short.pulls)
        assertArrayEquals(content(short), cached(app, short).readBytes())
        assertTrue(short.isCloudDownload)
        // The 500 000-byte file is dropped after five pulls with 327 680 bytes cached, so it is
        // never flagged as finished.
        assertEquals(5, long.pulls)
        assertEquals(5 * 65536L, cached(app, long).length())
        assertFalse(long.isCloudDownload)
        // 327 680 of 500 000 is 65.5 %, shown as 65, so the percentage is cut, not rounded.
        assertEquals("Progress: 65%", row(screen, "DJI_1252.JPG").findViewById<TextView>(R.id.tv_download_status).text)
    }

    @Test
    fun uploadsDownloadedPhotosAndTheMainScreenCountFollows() = AppLauncher().use { app ->
        val flight = app.store.flights[0].id
        // second = 9 makes the shot time match the one used to build epoch below.
        val photo = shoot(1301, second = 9)
        app.signInWith(photo to flight)
        // The main screen shows one pending photo before the upload screen opens.
        app.await { "Upload Photos (1)" in app.shownTexts() }
        val controller = app.openUploadScreen()
        val screen = controller.get()
        screen.findViewById<View>(R.id.btn_download).performClick()
        screen.findViewById<View>(R.id.btn_select_to_upload).performClick()
        screen.findViewById<View>(R.id.btn_upload).performClick()

        val epoch = LocalDateTime.of(2024, 5, 6, 7, 8, 9).atZone(ZoneId.systemDefault()).toEpochSecond()
        // The object key holds the shot date as a path, the flight id twice and the shot time in
        // epoch seconds in the system zone.
        val key = "example-cloud-storage-v2/2024/05/06/$flight/$flight-$epoch-output-drone"
        // An upload removes the photo's index, so a count of 0 marks it done before the object
        // bytes, star tag and indicator are checked.
        app.await { PhotoIndexUtil.getIndexCountForCurrentServer() == 0 }
        assertArrayEquals(content(photo), app.cloud.objects[key])
        assertEquals(MediaFileStarTag.TAGGED, photo.starTag)
        assertEquals(View.VISIBLE, row(screen, "DJI_1301.JPG").findViewById<View>(R.id.image_upload_indicator).visibility)

        // Closing the upload screen and pausing and resuming the main screen makes it read the
        // count again, now empty.
        controller.pause().stop().destroy()
        app.controller.pause().resume()
        app.await { "No pending photo" in app.shownTexts() }
    }

    @Test
    fun aFailedUploadShowsItsMessageAndIsTriedFiveTimesThreeSecondsApart() = AppLauncher().use { app ->
        val photo = shoot(1401)
        app.signInWith(photo to app.store.flights[0].id)
        val screen = app.openUploadScreen().get()
        screen.findViewById<View>(R.id.btn_download).performClick()
        // The cloud server is stopped after the download, so only the upload fails.
        app.cloud.stop()
        screen.findViewById<View>(R.id.btn_select_to_upload).performClick()
        screen.findViewById<View>(R.id.btn_upload).performClick()

        val fragment = fragment(screen)
        val attempts = mutableListOf(fragment.uploadRetryCount to SystemClock.uptimeMillis())
        val end = System.currentTimeMillis() + 60000
        // Advances the looper 100 ms at a time, noting each change of uploadRetryCount with the
        // looper clock, until the queue empties or 60 s of real time pass.
        while (fragment.toBeUploadedList.isNotEmpty() && System.currentTimeMillis() < end) {
            app.idle(100)
            if (fragment.uploadRetryCount != attempts.last().first) attempts += fragment.uploadRetryCount to SystemClock.uptimeMillis()
            Thread.sleep(5)
        }
        // Five attempts are seen, then the count goes back to 0 when the photo is given up.
        assertEquals(listOf(1, 2, 3, 4, 5, 0), attempts.map { it.first })
        // Gaps from the second attempt on must be at least 2 900 ms, which leaves room for the 100
        // ms sampling step below 3 s.
        attempts.zipWithNext().drop(1).forEach { (a, b) -> assertTrue(b.second - a.second >= 2900) }
        assertEquals(MediaFileStarTag.NONE, photo.starTag)
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.msg_upload_fail_unexpected)))
    }

    @Test
    fun aMissingFlightOrFileShowsFileNotFoundAndTheQueueGoesOn() = AppLauncher().use { app ->
        val flight = app.store.flights[0].id
        val first = shoot(1501)
        val second = shoot(1502)
        app.signInWith(first to flight, second to flight)
        val screen = app.openUploadScreen().get()
        screen.findViewById<View>(R.id.btn_download).performClick()
        screen.findViewById<View>(R.id.btn_select_to_upload).performClick()
        val notFound = screen.getString(R.string.msg_upload_fail_file_not_found)

        // Clearing the index store after selection leaves the queued photos with no flight, so
        // each fails as not found and the queue still empties.
        runBlocking { clearEverything() }
        screen.findViewById<View>(R.id.btn_upload).performClick()
        app.await { ShadowToast.showedToast(notFound) && fragment(screen).toBeUploadedList.isEmpty() }
        assertFalse(fragment(screen).isUploading)

        ShadowToast.reset()
        record(1501, flight)
        record(1502, flight)
        // Second round: both indexes are back but the first cached file is gone, so only the
        // second photo uploads, tagged, making one cloud object.
        cached(app, first).delete()
        screen.findViewById<View>(R.id.btn_select_to_upload).performClick()
        screen.findViewById<View>(R.id.btn_upload).performClick()
        app.await { second.starTag == MediaFileStarTag.TAGGED }
        assertTrue(ShadowToast.showedToast(notFound))
        assertEquals(1, app.cloud.objects.size)
    }

    @Test
    fun offlineTheScreenDownloadsOnly() = AppLauncher().use { app ->
        val photo = shoot(1601)
        app.signInWith(photo to app.store.flights[0].id)
        // With the network reported lost, the upload button opens a dialog whose download-only
        // choice starts the screen, so startedUploadScreen is used instead of openUploadScreen.
        app.network(up = false)
        app.activity.findViewById<View>(R.id.upload_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_download_only).performClick()
        val screen = app.startedUploadScreen().get()

        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_upload).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_select_to_upload).visibility)
        screen.findViewById<View>(R.id.btn_download).performClick()
        assertArrayEquals(content(photo), cached(app, photo).readBytes())
    }

    @Test
    fun removingAFlightsLastIndexTakesTheFlightOffTheCurrentServer() {
        // The second removeIndex, made after the flight's index count has reached 0, must leave
        // F17 off the current server's flights.
        record(1701, "F17")
        PhotoIndexUtil.removeIndex(1701)
        waitFor { PhotoIndexUtil.getIndexCountByFlight("F17") == 0 }
        PhotoIndexUtil.removeIndex(1701)
        waitFor { "F17" !in PhotoIndexUtil.getFlightsForCurrentServer() }
        assertEquals(null, PhotoIndexUtil.getFlightIDByIndex(1701))
    }

    /** A camera file whose link breaks after each 64 KB chunk. */
    private class BreakingFile(index: Int, size: Int) :
        MediaFile(index, "DJI_$index.JPG", DateTime(2024, 5, 6, 7, 9, 0), ByteArray(size) { (it * 31 + index).toByte() }) {
        var pulls = 0
        override fun pullOriginalMediaFileFromCamera(offset: Long, listener: MediaFileDownloadListener) {
            pulls++
            val to = minOf(offset + 65536, fileSize)
            listener.onStart()
            // Sends the slice from offset up to to, tagged with its start offset.
            listener.onRealtimeDataUpdate(content(this).copyOfRange(offset.toInt(), to.toInt()), offset)
            listener.onProgress(fileSize, to)
            if (to == fileSize) listener.onFinish() else listener.onFailure(AircraftError("link lost"))
        }
    }

    private fun shoot(index: Int, second: Int = 0) =
        MediaFile(index, "DJI_$index.JPG", DateTime(2024, 5, 6, 7, 8, second), ByteArray(150_000) { (it * 31 + index).toByte() })
            .also { camera.addMediaFile(it) }

    /** Records the photo's index against the flight, as the flight screen does when the camera reports it. */
    private fun record(index: Int, flight: String) {
        PhotoIndexUtil.addIndex(index, flight)
        // The index is written off the main thread, so this waits until it reads back.
        waitFor { PhotoIndexUtil.getFlightIDByIndex(index) == flight }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Spins in real time without running the looper; check throws IllegalStateException after
        // 5 s.
        while (!done()) check(System.currentTimeMillis() < end).also { Thread.sleep(10) }
    }

    private fun AppLauncher.signInWith(vararg photos: Pair<MediaFile, String>) {
        start()
        // Indexes are recorded after start() and before sign-in, so the app has them when the main
        // screen loads its counts.
        photos.forEach { (photo, flight) -> record(photo.fileIndex, flight) }
        signIn()
        await { !AwsS3ClientManager.isNotInitialized() }
        // Reported last, so the callbacks the app registered receive it.
        network(up = true)
    }

    /** The system reports the network gained or lost. */
    private fun AppLauncher.network(up: Boolean) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Every registered callback gets onAvailable or onLost for the active network.
        shadowOf(connectivity).networkCallbacks.forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

    private fun AppLauncher.openUploadScreen(): ActivityController<UploadPhotoActivity> {
        activity.findViewById<View>(R.id.upload_button).performClick()
        return startedUploadScreen()
    }

    private fun AppLauncher.startedUploadScreen(): ActivityController<UploadPhotoActivity> {
        // Takes queued intents until one targets UploadPhotoActivity, dropping any earlier ones;
        // first() throws if the queue empties, because the sequence stops at null.
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == UploadPhotoActivity::class.java.name }
        return Robolectric.buildActivity(UploadPhotoActivity::class.java, intent).setup().also { idle(300) }
    }

    /**
     * Assumes the screen's first fragment is its MediaFragment.
     */
    private fun fragment(screen: UploadPhotoActivity) = screen.supportFragmentManager.fragments[0] as MediaFragment

    /**
     * Only attached children are read, so rows the list has not laid out are not included.
     */
    private fun rows(screen: UploadPhotoActivity) =
        screen.findViewById<RecyclerView>(R.id.media_recycle_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun names(screen: UploadPhotoActivity) = rows(screen).map { it.findViewById<TextView>(R.id.tv_media_info).text.toString() }

    private fun row(screen: UploadPhotoActivity, name: String) =
        rows(screen).first { it.findViewById<TextView>(R.id.tv_media_info).text == name }

    /**
     * The name is lowercased: DJI_1201.JPG is cached as mediafile/dji_1201.jpg.
     */
    private fun cached(app: AppLauncher, file: MediaFile) = File(app.activity.externalCacheDir, "mediafile/" + file.fileName.lowercase())

    companion object {
        // Rebuilds a file's bytes from its size and index by the same rule used to create them.
        fun content(file: MediaFile) = ByteArray(file.fileSize.toInt()) { (it * 31 + file.fileIndex).toByte() }
    }
}
