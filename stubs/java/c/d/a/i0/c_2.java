package c.d.a.i0;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Braintree's DropInResult (renamed): c_4 is the payment method nonce.
public class c_2 implements Parcelable {

    public final Nonce c_4;

    public c_2(String nonce) {
        this.c_4 = new Nonce(nonce);
    }

    // PaymentMethodNonce: b_4 is the nonce string
    public static class Nonce {
        public final String b_4;

        Nonce(String nonce) {
            this.b_4 = nonce;
        }
    }

    public static final Parcelable.Creator<c_2> CREATOR = new Parcelable.Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel in) {
            return new c_2(in.readString());
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the nonce string is written, while Braintree's result also parcels the payment
        // method type and device data.
        out.writeString(c_4.b_4);
    }
}
