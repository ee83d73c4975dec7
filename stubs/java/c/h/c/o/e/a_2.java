package c.h.c.o.e;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Firebase DynamicLinkData (renamed): c is the deep link.
public class a_2 implements Parcelable {

    public final String c;

    public a_2(String deepLink) {
        this.c = deepLink;
    }

    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the deep link is parcelled, unlike Firebase's DynamicLinkData, which also parcels
        // its other fields.
        out.writeString(c);
    }
}
