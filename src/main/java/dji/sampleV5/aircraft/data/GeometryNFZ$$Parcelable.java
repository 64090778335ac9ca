package dji.sampleV5.aircraft.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.List;

/**
 * Wraps one GeometryNFZ for Android Parcel transport, keeping repeated references as one instance.
 */
public class GeometryNFZ$$Parcelable implements Parcelable, ParcelWrapper<GeometryNFZ> {

  private final GeometryNFZ value;

  public GeometryNFZ$$Parcelable(GeometryNFZ value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(value, parcel, flags, new IdentityCollection());
  }

  public static void write(GeometryNFZ geometry, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(geometry);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(geometry));
      parcel.writeString(geometry.getType());
      parcel.writeValue(geometry.getCoordinates());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public GeometryNFZ getParcel() {
    return value;
  }

  public static final Parcelable.Creator<GeometryNFZ$$Parcelable> CREATOR = new Parcelable.Creator<GeometryNFZ$$Parcelable>() {
    @Override
    public GeometryNFZ$$Parcelable createFromParcel(Parcel parcel) {
      return new GeometryNFZ$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GeometryNFZ$$Parcelable[] newArray(int size) {
      return new GeometryNFZ$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  public static GeometryNFZ read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GeometryNFZ) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    GeometryNFZ geometry = new GeometryNFZ();
    identityMap.put(key, geometry);
    geometry.setType(parcel.readString());
    geometry.setCoordinates((List<List<List<Double>>>) parcel.readValue(GeometryNFZ.class.getClassLoader()));
    identityMap.put(identity, geometry);
    return geometry;
  }
}
