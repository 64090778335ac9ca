/*
 * Downloads an update APK into the public Downloads folder, checks it, and hands it to the system
 * installer. downloadApk runs on an IO coroutine, streams the response into a temporary file, and
 * renames it to a version-named file only when its size matches the reported length. It reports
 * the outcome on the main thread through onComplete. installApk takes the resulting path, reads
 * the archive's version code, requires the running app's signing certificate, and refuses lower
 * versions by posting a DowngradeApkNotifyEvent before it starts the package installer.
 * getFilePathByVersion rebuilds the same path that downloadApk writes.
 */
package dji.sampleV5.aircraft.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.zallelix.data.AppVersionInfo
import dji.sampleV5.aircraft.R
import dji.sampleV5.aircraft.data.event.DowngradeApkNotifyEvent
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

object DownloadUtils {

    /**
     * onComplete receives (success, newly downloaded, path). It gets (true, false, path) when a
     * matching file already exists, (true, true, path) after a fresh download, and (false, false,
     * "") on any failure.
     */
    fun downloadApk(
        context: Context,
        appVersionInfo: AppVersionInfo,
        onComplete: (Boolean, Boolean, String) -> Unit
    ) {
        // The blocking OkHttp execute calls below are acceptable because this coroutine runs on
        // the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = appVersionInfo.downloadUrl
                val fileName = "CentinusPilot_v${appVersionInfo.version}.apk"
                val destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                val apkFile = File(destination, fileName)
                // The bytes land here first, so a partly written download never carries the final
                // version name.
                val apkFileTmp = File(destination, "FileDownloading.apk")

                val client = OkHttpClient()
                var request = Request.Builder().url(url).build()

                // Check if the URL is a Google Drive link and extract the file ID
                if (url.contains("drive.google.com")) {
                    val fileId = extractDriveFileId(url)
                    val warningUrl = "https://drive.google.com/uc?export=download&id=$fileId"
                    val requestToken = Request.Builder().url(warningUrl).build()
                    // The first request only collects the Set-Cookie headers from Drive, joined
                    // into one header value such as "a=1; b=2". Those cookies are then sent with
                    // the real download request.
                    val cookies = client.newCall(requestToken).execute().use { it.headers("Set-Cookie") }.joinToString("; ")

                    // The confirm=t parameter asks Drive to serve the file directly instead of its
                    // download warning page.
                    val downloadUrl = "https://drive.usercontent.google.com/download?id=$fileId&export=download&confirm=t"
                    request =
                        Request.Builder()
                            .url(downloadUrl)
                            .header("Cookie", cookies)
                            .build()
                }

                val response = client.newCall(request).execute()

                // Any non-2xx status ends the download before any file is touched.
                if (!response.isSuccessful) {
                    response.close()
                    withContext(Dispatchers.Main) {
                        onComplete(false, false, "")
                    }
                    return@launch
                }

                // OkHttp reports -1 when the length is unknown. A missing body gives 0 here.
                val contentLength = response.body?.contentLength() ?: 0L
                // delete tmp file
                if (apkFileTmp.exists()) {
                    apkFileTmp.delete()
                }
                // Check whether the apk with same name and size already exists
                if (apkFile.exists()) {
                    // A 5,000,000-byte response and a 5,000,000-byte existing file reuse that file
                    // without downloading. With a length of -1, the sizes never match, so the old
                    // file is deleted and downloaded again.
                    if (contentLength == apkFile.length()) {
                        // apkFileTmp is not exists
                        response.close()
                        withContext(Dispatchers.Main) {
                            onComplete(true, false, apkFile.absolutePath)
                        }
                        return@launch
                    } else {
                        // Delete file with same name but different size
                        apkFile.delete()
                    }
                }

                // Both streams are closed by use, even if the copy throws.
                response.body?.byteStream()?.use { input ->
                    FileOutputStream(apkFileTmp).use { output ->
                        input.copyTo(output)
                    }
                }

                // The check runs only when the length is known. For example, 4,000,000 bytes
                // written against a reported 5,000,000 counts as a failed download, and the
                // temporary file is not renamed.
                if (contentLength >= 0 && apkFileTmp.length() != contentLength) {
                    withContext(Dispatchers.Main) {
                        onComplete(false, false, "")
                    }
                    return@launch
                }

                // rename tmp file to original file
                apkFileTmp.renameTo(apkFile)

                // This runs after the rename, so the reported path points at the final file name.
                withContext(Dispatchers.Main) {
                    onComplete(true, true, apkFile.absolutePath)
                }
            } catch (e: Exception) {
                // Network, file and HTTP errors all end here and are reported as plain failure.
                withContext(Dispatchers.Main) {
                    onComplete(false, false, "")
                }
            }
        }
    }

    // Helper function to extract file ID from Google Drive URL
    private fun extractDriveFileId(url: String): String? {
        // Takes the segment after "/d/" or the "id" query parameter, e.g. ".../file/d/abc_1-2/view" gives
        // "abc_1-2". Returns null when there is no such segment.
        val regex = "(?:/d/|[?&]id=)([a-zA-Z0-9_-]+)".toRegex()
        return regex.find(url)?.groupValues?.get(1)
    }

    /**
     * The checks run in a fixed order: unreadable archive, then foreign signer, then downgrade.
     * Only when all three pass does onInstall run, just before the installer starts.
     */
    fun installApk(context: Context?, pathFile: String?, onInstall: (() -> Unit)? = null) {
        if (context == null || pathFile == null) return
        val versionCode = getApkVersionCode(context, pathFile)
        // An archive whose version code is below this value posts a downgrade event instead of
        // installing.
        val currentVersionCode = 188
        // A version code of 0 means getApkVersionCode could not parse the archive.
        if (versionCode == 0L) {
            ToastUtils.showToastForced(context.getString(R.string.msg_install_apk_fail))
            return
        }
        if (!isSignedByInstalledAppSigner(context, pathFile)) {
            ToastUtils.showToastForced(context.getString(R.string.msg_install_apk_fail))
            return
        }
        if (versionCode < currentVersionCode) {
            EventBus.getDefault().post(DowngradeApkNotifyEvent)
            return
        }

        if (onInstall != null) onInstall()

        val install = Intent(Intent.ACTION_INSTALL_PACKAGE)

        // The authority string must match the FileProvider declared in the app manifest, or
        // getUriForFile throws.
        install.data = FileProvider.getUriForFile(context, "com.centinus.pilot.fileProvider", File(pathFile))
        // This flag lets the installer read the content URI.
        install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The new-task flag is needed because the context passed in may not be an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(install)
    }

    // The archive must carry the signing certificate of the running app
    private fun isSignedByInstalledAppSigner(context: Context, apkPath: String): Boolean {
        val pm = context.packageManager
        return try {
            // From Android P on, signing info includes key rotation history. Below P, only the
            // deprecated signatures field is available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNING_CERTIFICATES)?.signingInfo
                    ?: return false
                // With a single signer, the full certificate history is used, so an archive signed
                // with a rotated key still matches an older installed certificate.
                val archiveSigners = if (archiveInfo.hasMultipleSigners()) {
                    archiveInfo.apkContentsSigners
                } else {
                    archiveInfo.signingCertificateHistory
                } ?: return false
                val installedSigners = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners ?: return false
                // Every current signer of the installed app must appear among the archive's
                // signers. An empty installed list counts as no match.
                installedSigners.isNotEmpty() && archiveSigners.toSet().containsAll(installedSigners.toList())
            } else {
                @Suppress("DEPRECATION")
                val archiveSigners = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES)?.signatures
                    ?: return false
                @Suppress("DEPRECATION")
                val installedSigners = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
                    ?: return false
                // Before P, the two signer sets must be equal.
                installedSigners.isNotEmpty() && archiveSigners.toSet() == installedSigners.toSet()
            }
        } catch (e: Exception) {
            // Any error from PackageManager is treated as a failed signature check.
            false
        }
    }

    /**
     * Returns 0 when the context is null or the file cannot be parsed as a package.
     */
    private fun getApkVersionCode(context: Context?, apkPath: String): Long {
        val pm: PackageManager? = context?.packageManager
        val packageInfo: PackageInfo? = pm?.getPackageArchiveInfo(apkPath, 0)

        packageInfo?.applicationInfo?.sourceDir = apkPath
        packageInfo?.applicationInfo?.publicSourceDir = apkPath

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode ?: 0L
        } else {
            packageInfo?.versionCode?.toLong() ?: 0L
        }
    }

    /**
     * This follows the same naming rule as downloadApk, so callers can find an earlier download by
     * its version.
     */
    fun getFilePathByVersion(version: String): File {
        val fileName = "CentinusPilot_v$version.apk"
        val destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        return File(destination, fileName)
    }
}
