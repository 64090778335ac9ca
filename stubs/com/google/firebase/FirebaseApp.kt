// Stand-in for Firebase (a cloud service that is not rebuilt): keeps the apps initialised with
// options in this process. Initialising from the default resources finds none here, as on a build
// without them, and registers nothing.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val options: FirebaseOptions) {
    companion object {
        private val apps = mutableListOf<FirebaseApp>()

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = synchronized(apps) { apps.toList() }

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions): FirebaseApp =
            FirebaseApp(options).also { synchronized(apps) { apps.add(it) } }
    }
}
