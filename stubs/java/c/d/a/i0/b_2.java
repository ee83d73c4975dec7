package c.d.a.i0;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Braintree's DropInRequest (renamed): b is the client token.
public class b_2 implements Parcelable {

    public String b;

    public b_2() {
    }

    public static final Parcelable.Creator<b_2> CREATOR = new Parcelable.Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            b_2 request = new b_2();
            request.b = in.readString();
            return request;
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the client token is parcelled, while Braintree's request carries more settings.
        out.writeString(b);
    }
}
