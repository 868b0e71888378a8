/*
 * Holds one place of the address picker read from JSON, and writes it to and reads it back from a
 * Parcel so a chosen list can pass between screens.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province, city or district of the address picker. The chosen chain travels between the
 * picker screens as a Parcelable list.
 */
public final class CityInfo implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    public int cityId;
    public String name = "";

    public CityInfo(ApiJson resource) throws ApiException {
        cityId = resource.has("CityId") ? resource.getInt("CityId") : 0;
        name = resource.has("Name") ? resource.getString("Name") : "";
    }

    /**
     * Reads in the order writeToParcel writes, int then string; changing one order without the
     * other misreads every place.
     */
    private CityInfo(Parcel in) {
        cityId = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        // 0, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(cityId);
        out.writeString(name);
    }

    /**
     * Android looks up this static CREATOR to rebuild CityInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
        @Override
        public CityInfo createFromParcel(Parcel in) {
            return new CityInfo(in);
        }

        @Override
        public CityInfo[] newArray(int size) {
            return new CityInfo[size];
        }
    };
}
