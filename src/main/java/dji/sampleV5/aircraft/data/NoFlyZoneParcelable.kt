/*
 * Copies a NoFlyZone to and from an Android Parcel under Parceler's wrapper contract. An
 * IdentityCollection tracks each object seen, so a repeated instance is written once and read back
 * as the same object. The write path stores an identity number and then, only on a first sighting,
 * the geometry (through GeometryNFZ's own writer) followed by the type string, reaching the fields
 * by reflection. The read path consumes that sequence in the same order and passes the same
 * identity map down to the geometry reader.
 */
package dji.sampleV5.aircraft.data

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NoFlyZone$$Parcelable`(private val noFlyZone: NoFlyZone?) : Parcelable,
    ParcelWrapper<NoFlyZone> {

    /**
     * Each top-level write starts an empty identity map, so repeated instances are shared only
     * within this one write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(
            noFlyZone,
            parcel,
            flags,
            IdentityCollection()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): NoFlyZone? {
        return this.noFlyZone
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NoFlyZone$$Parcelable`?> =
            object : Parcelable.Creator<`NoFlyZone$$Parcelable`?> {
                // Starts an empty identity map, matching the fresh map used by writeToParcel.
                override fun createFromParcel(parcel: Parcel): `NoFlyZone$$Parcelable` {
                    return `NoFlyZone$$Parcelable`(
                        read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`NoFlyZone$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            noFlyZone: NoFlyZone?,
            parcel: Parcel,
            flags: Int,
            identityMap: IdentityCollection
        ) {
            val identity = identityMap.getKey(
                noFlyZone
            )
            // Already written in this parcel, so only its identity number goes out, and read()
            // returns the object it built earlier for that number.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put assigns and returns the next identity number, which is written ahead of the
                // fields.
                parcel.writeInt(
                    identityMap.put(
                        noFlyZone
                    )
                )
                // Geometry is written first and type second, and read() consumes them in exactly
                // this order, so changing either side alone misaligns the parcel.
                `GeometryNFZ$$Parcelable`.write(
                    InjectionUtil.getField<GeometryNFZ>(
                        GeometryNFZ::class.java,
                        NoFlyZone::class.java,
                        noFlyZone,
                        "geometry"
                    ),
                    parcel,
                    flags,
                    identityMap
                )
                parcel.writeString(
                    InjectionUtil.getField<String>(
                        String::class.java,
                        NoFlyZone::class.java,
                        noFlyZone,
                        "type"
                    )
                )
            }
        }

        @JvmStatic
        fun read(
            parcel: Parcel?,
            identityMap: IdentityCollection
        ): NoFlyZone? {
            var noFlyZone: NoFlyZone?
            val identity = parcel!!.readInt()
            // A known identity that is still only reserved cannot be resolved to a finished
            // object, so reading stops with an exception.
            if (identityMap.containsKey(identity)) {
                noFlyZone = if (identityMap.isReserved(identity)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    identityMap.get(identity) as NoFlyZone?
                }
            } else {
                // The empty NoFlyZone is registered before its geometry is read, so a nested
                // reference back to it resolves to this same instance.
                val reservation = identityMap.reserve()
                noFlyZone = NoFlyZone()
                identityMap.put(reservation, noFlyZone)
                val newNoFlyZone = noFlyZone
                var c = NoFlyZone::class.java
                val geometryNFZ = `GeometryNFZ$$Parcelable`.read(
                    parcel,
                    identityMap
                )
                InjectionUtil.setField(
                    c,
                    newNoFlyZone,
                    "geometry",
                    geometryNFZ
                )
                InjectionUtil.setField(
                    NoFlyZone::class.java,
                    newNoFlyZone,
                    "type",
                    parcel.readString()
                )
                // Also registers the object under the identity number read from the parcel, which
                // later references in the stream use.
                identityMap.put(identity, noFlyZone)
            }
            return noFlyZone
        }
    }
}
