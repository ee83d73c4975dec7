package app.paytm;

/**
 * One Paytm order: the fields FragmentsActivity passes, plus an order id and customer id made
 * here (unique per order, from the clock).
 */
public class PaytmOrderParams {

    public String mid, orderId, custId, channelId, txnAmount, website, callbackUrl, industryTypeId;

    public PaytmOrderParams(String mid, String channelId, String txnAmount, String website, String callbackUrl, String industryTypeId) {
        long now = System.currentTimeMillis();
        this.mid = mid;
        this.orderId = "ORDER" + now;
        this.custId = "CUST" + now;
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callbackUrl = callbackUrl;
        this.industryTypeId = industryTypeId;
    }
}
