/*
 * Opens the flight screen with the app-wide flag set, then runs the invite dialog twice. The first
 * run is against a server that refuses the magic-link request. The second runs normally and checks
 * the link, its QR image, copying and saving.
 */
package jobs.flight

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import dji.sampleV5.aircraft.DJIAircraftApplication
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.activity.FlightActivity
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection

@RunWith(RobolectricTestRunner::class)
class QrInviteTest {
    @Test
    fun theInviteShowsTheMagicLinkWithItsCodeCopiesItAndSavesTheCode() {
        AppLauncher().use { app ->
            app.start()
            app.signIn()
            app.returnResult(app.pickBooking())
            DJIAircraftApplication.appInstance.IS_CENTINUS = true
            // The flag is on only while the screen is being opened. It is reset in finally, so a
            // failed open does not leave it set for later tests.
            val screen = try { app.open(FlightActivity::class.java).get() } finally { DJIAircraftApplication.appInstance.IS_CENTINUS = false }
            app.idle(2000)
            screen.findViewById<View>(R.id.btn_floating_menu).performClick()
            // a server that refuses the invite leaves the dialog without its spinner, which it can only close
            app.rest.failing[Regex("/admin/anonymous-magiclink")] = 500
            screen.findViewById<View>(R.id.btn_floating_qr_code).performClick()
            val refused = ShadowDialog.getLatestDialog()
            app.await { refused.findViewById<View>(R.id.loading).visibility == View.GONE }
            assertEquals(View.GONE, refused.findViewById<View>(R.id.layout_link).visibility)
            refused.findViewById<View>(R.id.btn_close).performClick()
            // Clearing the failure rule lets the second request through. The store must then hold
            // exactly one issued link, the one shown.
            app.rest.failing.clear()
            screen.findViewById<View>(R.id.btn_floating_menu).performClick()
            screen.findViewById<View>(R.id.btn_floating_qr_code).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val link = dialog.findViewById<TextView>(R.id.tv_link_invite)
            app.await { link.text.isNotEmpty() }
            assertEquals(app.store.magicLinks.single(), link.text.toString())
            assertTrue(dialog.findViewById<android.widget.ImageView>(R.id.imv_qr_code).drawable != null)
            // Copying must put the same text on the system clipboard.
            dialog.findViewById<View>(R.id.btn_copy).performClick()
            val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(link.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

            dialog.findViewById<View>(R.id.btn_download_qr_code).performClick()
            assertEquals("image/jpeg", shadowOf(screen.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
            // The saved image is read back through a content URI built from the scanned path, and
            // it must begin with the JPEG start-of-image bytes. Masking with 0xFF turns the signed
            // byte -1 into 255 so the comparison works.
            val image = screen.contentResolver.openInputStream(Uri.parse("content://media" + ShadowMediaScannerConnection.getSavedPaths().single()))!!.use { it.readBytes() }
            assertEquals(listOf(0xFF, 0xD8), image.take(2).map { it.toInt() and 0xFF })
        }
    }
}
