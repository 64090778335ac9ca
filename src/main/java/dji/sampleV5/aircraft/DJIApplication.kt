/*
 * Base application that, after the platform's onCreate, passes itself to an MSDKManagerVM obtained
 * through globalViewModels to initialize the mobile SDK.
 */
package dji.sampleV5.aircraft

import android.app.Application

import dji.sampleV5.aircraft.models.MSDKManagerVM
import dji.sampleV5.aircraft.models.globalViewModels

open class DJIApplication: Application() {
    private val msdkManagerVM: MSDKManagerVM by globalViewModels()

    override fun onCreate() {
        super.onCreate()
        msdkManagerVM.initMobileSDK(this@DJIApplication)
    }

}
