/*
 * Checks what application start-up leaves behind under Robolectric, then that the product type
 * drives the shared manager view model. The runner creates the application before the test body,
 * so the first assertions read state from start-up: the app instance, the helper flag, SDK
 * registration and the preferences migration flag. Setting the product type through KeyManager and
 * then draining the main looper lets the posted updates reach the view model's live data before it
 * is read.
 */
package dji.sampleV5.aircraft

import android.os.Looper
import android.preference.PreferenceManager
import com.cySdkyc.clx.Helper
import dji.sampleV5.aircraft.models.MSDKManagerVM
import dji.sampleV5.aircraft.models.globalViewModels
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import dji.v5.manager.SDKManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manifest's application starts: the SDK is loaded and registered, and preferences migrate. */
@RunWith(RobolectricTestRunner::class)
class DJIAircraftApplicationTest {
    @Test
    fun startUpRegistersTheSdkAndFollowsTheProduct() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DJIAircraftApplication.appInstance)
        assertTrue(Helper.installed)
        assertTrue(SDKManager.getInstance().isRegistered())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("prefs_migrated_to_datastore", false))

        val msdkManagerVM: MSDKManagerVM by globalViewModels()
        KeyManager.getInstance().setValue(KeyTools.createKey(ProductKey.KeyProductType), ProductType.M30_SERIES, null)
        // Posted callbacks only run when the main looper is idled, so without this both live data
        // values could still be unset.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, msdkManagerVM.lvRegisterState.value)
        assertEquals(true, msdkManagerVM.lvProductConnectionState.value)
    }
}
