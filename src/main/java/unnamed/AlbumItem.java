package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture chosen for an evaluation, with its upload progress. Type 1 is a photo of the media
 * store named by id, type 3 the "add" cell of the picture grid.
 */
public final class AlbumItem implements Parcelable {
    public String id;
    public int type;
    public int state;
    /** Upload progress in percent; 100 once uploaded. */
    public int progress;
    /** Non-zero after a failed upload. */
    public int failed;

    public AlbumItem() {
    }

    private AlbumItem(Parcel in) {
        id = in.readString();
        type = in.readInt();
        state = in.readInt();
        progress = in.readInt();
        failed = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(type);
        out.writeInt(state);
        out.writeInt(progress);
        out.writeInt(failed);
    }

    public static final Parcelable.Creator<AlbumItem> CREATOR = new Parcelable.Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel in) {
            return new AlbumItem(in);
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
