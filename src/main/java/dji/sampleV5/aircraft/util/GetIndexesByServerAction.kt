/*
 * Reads one snapshot of the photo index store and unions the photo indexes of every flight id
 * listed under the given server into the caller's shared result reference. A missing server or
 * flight entry counts as an empty set, so it adds nothing and does not fail.
 */
package dji.sampleV5.aircraft.util

import android.content.Context
import dji.sampleV5.aircraft.DJIAircraftApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

internal class GetIndexesByServerAction(private val server: String, private val result: Ref.ObjectRef<Set<String>>) {
    suspend operator fun invoke() {
        val photoIndexStore = with(PhotoIndexUtil) { (DJIAircraftApplication.appInstance as Context).photoIndexStore }
        // first() takes only the current snapshot, so later writes to the store are not seen.
        val preference = photoIndexStore.data.first()
        
        
        val key = PhotoIndexUtil.getKeyByServer(server)
        val array = preference[key]
        val flightArray = array ?: HashSet<String> ()
        //获取每个飞行器的全部照片索引
        
        for (flightId in flightArray){
            val newKey = PhotoIndexUtil.getKeyByFlightId(flightId)
            //封装该key对应value
            val value = preference[newKey]
            val indexArray = value ?: HashSet<String>()
            
            //拼接值对
            result.element = result.element + indexArray
        }
    }
}
