// Stand-in for the aircraft SDK's loader: install only records that it ran.
package com.cySdkyc.clx

import android.content.Context

object Helper {
    @JvmStatic
    var installed = false
        private set

    @JvmStatic
    fun install(context: Context) {
        installed = true
    }
}
