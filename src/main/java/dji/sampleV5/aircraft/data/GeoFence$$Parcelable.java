/*
 * Lets a GeoFence travel through an Android Parcel, writing its geometry and then its type in a
 * fixed order. Both directions keep an IdentityCollection. write writes only an integer identity
 * for an instance it has seen before, and read maps those integers back to instances it has
 * already built. writeToParcel and the CREATOR each start a fresh collection, while the static
 * write and read accept one from the caller.
 */
package dji.sampleV5.aircraft.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GeoFence$$Parcelable implements Parcelable, ParcelWrapper<dji.sampleV5.aircraft.data.GeoFence> {

  private dji.sampleV5.aircraft.data.GeoFence geoFence$$0;

  public GeoFence$$Parcelable(dji.sampleV5.aircraft.data.GeoFence geoFence$$0) {
    this.geoFence$$0 = geoFence$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(geoFence$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(dji.sampleV5.aircraft.data.GeoFence geoFence$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet written; an instance seen again writes only its
    // identity, so a shared reference is not written twice.
    int identity$$0 = identityMap$$0.getKey(geoFence$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The order must match read: identity, then geometry, then type, or the fields are misread.
      parcel$$1.writeInt(identityMap$$0.put(geoFence$$1));
      dji.sampleV5.aircraft.data.Geometry$$Parcelable.write(geoFence$$1.geometry, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString(geoFence$$1.type);
    }
  }

  @Override 
  public int describeContents() {
    return 0;
  }

  @Override
  public dji.sampleV5.aircraft.data.GeoFence getParcel() {
    return geoFence$$0;
  }

  public static final Parcelable.Creator<GeoFence$$Parcelable> CREATOR = new Parcelable.Creator<GeoFence$$Parcelable>() {
    @Override
    public GeoFence$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new GeoFence$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public GeoFence$$Parcelable[] newArray(int size) {
      return new GeoFence$$Parcelable[size];
    }
  };

  public static dji.sampleV5.aircraft.data.GeoFence read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity belongs to an instance that is still being built, so, as the message
      // says, this is an instance loop and reading stops.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (dji.sampleV5.aircraft.data.GeoFence) identityMap$$1.get(identity$$1);
    } else {
      int key$$0 = identityMap$$1.reserve();
      // The instance is stored in the collection before its fields are read, so the nested
      // Geometry read runs with it already registered.
      dji.sampleV5.aircraft.data.GeoFence geoFence$$3 = new dji.sampleV5.aircraft.data.GeoFence();
      identityMap$$1.put(key$$0, geoFence$$3);
      dji.sampleV5.aircraft.data.Geometry geoFence$$2_geometry = dji.sampleV5.aircraft.data.Geometry$$Parcelable.read(parcel$$3, identityMap$$1);
      geoFence$$3.geometry = geoFence$$2_geometry;
      String geoFence$$2_type = parcel$$3.readString();
      geoFence$$3.type = geoFence$$2_type;
      dji.sampleV5.aircraft.data.GeoFence geoFence$$4 = geoFence$$3;
      // Any later occurrence of this identity in the same parcel then returns this same instance.
      identityMap$$1.put(identity$$1, geoFence$$4);
      return geoFence$$4;
    }
  }
}
