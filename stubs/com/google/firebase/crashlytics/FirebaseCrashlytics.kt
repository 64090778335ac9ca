// Stand-in for Firebase Crashlytics: no crash report is kept or sent, so there is nothing unsent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    fun sendUnsentReports() {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
