package dji.sampleV5.aircraft.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.List;

/**
 * Wraps one Geometry for Android Parcel transport, keeping repeated references as one instance.
 */
public class Geometry$$Parcelable implements Parcelable, ParcelWrapper<Geometry> {

  private final Geometry value;

  public Geometry$$Parcelable(Geometry value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(value, parcel, flags, new IdentityCollection());
  }

  public static void write(Geometry geometry, Parcel parcel, int flags, IdentityCollection identityMap) {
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
  public Geometry getParcel() {
    return value;
  }

  public static final Parcelable.Creator<Geometry$$Parcelable> CREATOR = new Parcelable.Creator<Geometry$$Parcelable>() {
    @Override
    public Geometry$$Parcelable createFromParcel(Parcel parcel) {
      return new Geometry$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Geometry$$Parcelable[] newArray(int size) {
      return new Geometry$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked")
  public static Geometry read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Geometry) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    Geometry geometry = new Geometry();
    identityMap.put(key, geometry);
    geometry.setType(parcel.readString());
    geometry.setCoordinates((List<List<List<Double>>>) parcel.readValue(Geometry.class.getClassLoader()));
    identityMap.put(identity, geometry);
    return geometry;
  }
}
