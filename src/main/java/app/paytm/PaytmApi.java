package app.paytm;

import com.fentevan.canyoufastercash.common.Config;

import m.d_2;
import m.m0.Field;
import m.m0.POST;

/**
 * The Paytm checksum endpoint (Retrofit interface): a form POST of the order's fields to
 * BASE_URL + "generateChecksum.php", answering {"checksumHash": ...}.
 */
public interface PaytmApi {

    String BASE_URL = Config.BASE_URL;

    @POST("generateChecksum.php")
    d_2<PaytmOrderResponse> getChecksum(@Field("MID") String mid, @Field("ORDER_ID") String orderId,
                                        @Field("CUST_ID") String custId, @Field("CHANNEL_ID") String channelId,
                                        @Field("TXN_AMOUNT") String txnAmount, @Field("WEBSITE") String website,
                                        @Field("CALLBACK_URL") String callbackUrl,
                                        @Field("INDUSTRY_TYPE_ID") String industryTypeId);
}
