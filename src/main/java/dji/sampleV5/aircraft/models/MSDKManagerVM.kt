package dji.sampleV5.aircraft.models

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import dji.v5.manager.SDKManager

/**
 * Registers the mobile SDK and reports, once registered, whether an aircraft is connected: one is
 * as soon as it reports a known product type.
 */
class MSDKManagerVM : ViewModel() {
    val lvRegisterState = MutableLiveData<Boolean>()
    val lvProductConnectionState = MutableLiveData<Boolean>()

    fun initMobileSDK(appContext: Context) {
        SDKManager.getInstance().init(appContext) {
            lvRegisterState.postValue(true)
            KeyManager.getInstance().listen(KeyTools.createKey(ProductKey.KeyProductType), this) { _, type ->
                lvProductConnectionState.postValue(type != null && type != ProductType.UNKNOWN)
            }
        }
        SDKManager.getInstance().registerApp()
    }
}
