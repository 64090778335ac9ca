package com.zallelix.data

/**
 * Only isDownloading is a var; every other field is fixed after construction.
 */
data class AppVersionInfo(
    val version: String = "",        // Version number
    val description: String = "",    // Release notes
    val location: String = "",       // Location of the APK
    val downloadUrl: String = "",    // Download link for the APK
    var isDownloading: Boolean = false // State flag indicating whether the APK is being downloaded
)
