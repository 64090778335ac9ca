/*
 * Drives the app-version check after sign-in, and the install path for downloaded archives. Each
 * test gives the demo store a server environment with version bounds and three versions. It also
 * fakes what the package manager reports for the installed app and for each archive, so the
 * outcome rests on version codes and signers. The notice, the version sheet, the download and the
 * install prompt are then followed in the order a user meets them.
 */
package jobs.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.util.DownloadUtils
import dji.sampleV5.aircraft.views.dialog.ListVersionSheetDialog
import dji.sampleV5.aircraft.views.dialog.NotifyConfirmInstallDialog
import dji.sampleV5.aircraft.views.dialog.VersionNotifyDialog
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowToast
import server.AppVersion
import server.Environment as ServerEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppVersionsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The versions are added out of order (187, 195, 190), so the sheet's newest-first order
     * cannot come from insertion. Each archive's bytes are "apk" plus its version.
     */
    private fun store(env: ServerEnvironment) = AppLauncher.demoStore().apply {
        environments.add(env)
        listOf("187", "195", "190").forEach { appVersions.add(AppVersion(it, "Release $it", "apk $it".toByteArray())) }
    }

    /** What the package manager reads from an archive: its version code and signer. */
    private fun archive(path: String, versionCode: Long, signer: String) = shadowOf(context.packageManager).setPackageArchiveInfo(path,
        PackageInfo().apply { longVersionCode = versionCode; signingInfo = signing(signer) })

    /**
     * Builds signing info whose only signature is the given string, through the Robolectric
     * shadow.
     */
    private fun signing(signer: String) = SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(signer))) }

    /**
     * Replaces the signer on the package manager's record of the installed app. Downloaded
     * archives are compared against this signer.
     */
    private fun installedSigner(signer: String) {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signingInfo = signing(signer)
    }

    @Test
    fun anOldAppIsToldToUpgradeListsVersionsNewestFirstAndDownloadsOne() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        installedSigner("a1b2")
        freshApp(store(ServerEnvironment("production", minimum = 190, maximum = 200))).use { app ->
            app.start()
            app.signIn()
            app.await { ShadowDialog.getLatestDialog() is VersionNotifyDialog }
            val notice = ShadowDialog.getLatestDialog()
            assertEquals("This app version is too old for PlatformOne. Please upgrade the app.",
                notice.findViewById<TextView>(R.id.tv_content).text.toString())
            notice.findViewById<View>(R.id.btn_next).performClick()

            app.await { app.activity.supportFragmentManager.findFragmentByTag("version") is ListVersionSheetDialog }
            val list = (app.activity.supportFragmentManager.findFragmentByTag("version") as ListVersionSheetDialog)
                .requireView().findViewById<RecyclerView>(R.id.list_version)
            app.await { list.childCount == 3 }
            val rows = (0 until 3).map { list.getChildAt(it) }
            assertEquals(listOf("195", "190", "187"), rows.map { it.findViewById<TextView>(R.id.tv_version).text.toString() })

            // Drains intents already started, so the next one seen is the download's.
            while (shadowOf(app.activity).nextStartedActivity != null) Unit
            rows[2].findViewById<View>(R.id.btn_download).performClick()
            app.await { shadowOf(app.activity).peekNextStartedActivity() != null }
            val prompt = shadowOf(app.activity).nextStartedActivity
            assertEquals(NotifyConfirmInstallDialog::class.java.name, prompt.component?.className)
            // The prompt carries the archive path, and the file holds the bytes stored for 187.
            val apk = File(prompt.getStringExtra("path_apk")!!)
            assertEquals("apk 187", apk.readText())

            // The archive reports code 187 with the installed signer, below the environment's
            // minimum of 190. Installing it must close the prompt and open an alert titled Manual
            // downgrade.
            archive(apk.path, 187, "a1b2")
            val confirm = Robolectric.buildActivity(NotifyConfirmInstallDialog::class.java, prompt).setup().get()
            ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.btn_install).performClick()
            assertEquals(true, confirm.isFinishing)
            assertEquals("Manual downgrade", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

            // a rotation or a process restore recreates the screen, and the sheet with it
            app.controller.recreate()
            assertTrue(app.activity.supportFragmentManager.findFragmentByTag("version") is ListVersionSheetDialog)
        }
    }

    @Test
    fun theVersionCheckAsksToDowngradeSuggestsAnUpgradeOrStaysSilent() {
        // Each case pairs an environment with the expected notice text, or null for no dialog. A
        // new app is started for each case.
        val cases = listOf(
            ServerEnvironment("production", minimum = 100, maximum = 180) to "This app version is too new for PlatformOne. Please install an older version.",
            ServerEnvironment("production", minimum = 100, maximum = 200) to "A newer app version is recommended. Please upgrade.",
            ServerEnvironment("production", minimum = 100, maximum = 200, recommended = listOf(188)) to null,
            ServerEnvironment("dev", minimum = 190, maximum = 200) to null
        )
        for ((env, message) in cases) {
            val before: Dialog? = ShadowDialog.getLatestDialog()
            freshApp(store(env)).use { app ->
                app.start()
                app.signIn()
                // When no notice is expected, the half-second sleep and the idle give the check
                // time to run. The latest dialog is then compared by identity with the one from
                // before the app started.
                if (message == null) {
                    Thread.sleep(500)
                    app.idle()
                    assertSame(env.toString(), before, ShadowDialog.getLatestDialog())
                } else {
                    // Otherwise any dialog other than the earlier one counts, and its content text
                    // must match.
                    app.await { ShadowDialog.getLatestDialog() !== before }
                    assertEquals(message, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
                }
            }
        }
    }

    @Test
    fun installingChecksTheArchiveAndItsSigner() {
        installedSigner("a1b2")
        val dir = File(context.cacheDir, "apks").apply { mkdirs() }
        // A bare activity hosts the install calls, with no app launcher involved.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val unreadable = File(dir, "broken.apk").apply { writeText("x") }
        // An archive the package manager cannot read ends in a toast.
        DownloadUtils.installApk(host, unreadable.path)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Could not install the downloaded app", ShadowToast.getTextOfLatestToast())

        val foreign = File(dir, "foreign.apk").apply { writeText("x") }
        archive(foreign.path, 200, "c3d4")
        // An archive from another signer adds a second toast and starts nothing.
        DownloadUtils.installApk(host, foreign.path)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(null, shadowOf(host).nextStartedActivity)

        // An archive with the matching signer in the Download folder must start an install intent
        // with a content URI, and the callback must run.
        val newer = File(File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }, "CentinusPilot_v200.apk")
        newer.writeText("x")
        archive(newer.path, 200, "a1b2")
        var installing = false
        DownloadUtils.installApk(host, newer.path) { installing = true }
        val install = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("content", install.data?.scheme)
        assertEquals(true, installing)
    }
}
