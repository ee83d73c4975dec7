package app.models;

/**
 * One redeem option or purchase plan. type is the subtitle, details the ID hint or payee
 * account, redeemNote the coins needed, purchaseNote the validity in months, info the
 * transaction mode, unit the currency; image is relative to Config.imageBaseUrl.
 */
public class RedeemItem {

    public String id;
    public String name;
    public String type;
    public String details;
    public String amount;
    public String redeemNote;
    public String purchaseNote;
    public String info;
    public String unit;
    public String image;
    public String status;

}
