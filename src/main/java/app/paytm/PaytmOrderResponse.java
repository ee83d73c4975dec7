package app.paytm;

/**
 * The checksum server's reply, filled by the Gson converter ({"checksumHash": ...}).
 */
public class PaytmOrderResponse {

    public String checksumHash;
}
