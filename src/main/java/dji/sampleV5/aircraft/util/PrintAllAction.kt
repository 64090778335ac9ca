/*
 * Appends one line per key in the photo index store's current contents to the shared
 * StringBuilder, as the key, a separator and then its value. The key set and each value come from
 * separate first() reads of the store.
 */
package dji.sampleV5.aircraft.util

import android.content.Context
import dji.sampleV5.aircraft.DJIAircraftApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

internal class PrintAllAction(private val result: Ref.ObjectRef<StringBuilder>) {
    suspend operator fun invoke() {
        val photoIndexStore = with(PhotoIndexUtil) { (DJIAircraftApplication.appInstance as Context).photoIndexStore }.data

        val allKeys = PrintAllKeysFlow(photoIndexStore).first()
        //遍历每个key，逐个取出每个key对应的value
        for(eachKey in allKeys){
            result.element.append("Key: $eachKey | ")
            //first()挂起直到取到该key对应的value
            val ansValue = PrintAllValueFlow(photoIndexStore, eachKey).first()
            // A null value is appended as the text null.
            result.element.append( ansValue).append("\n")
        }
    }
}
