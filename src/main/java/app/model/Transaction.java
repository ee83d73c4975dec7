package app.model;

/**
 * One wallet transaction. Values come from getString, so a JSON null arrives as "null".
 * direction: "1" credit, "0" debit; status: "0" pending, "1" success, "2" rejected;
 * paymentMode holds the remark and method the validity in months ("0" when none), as the
 * details dialog reads them.
 */
public class Transaction {

    public String title;
    public String transactionId;
    public String date;
    public String time;
    public String amount;
    public String coins;
    public String direction;
    public String status;
    public String note;
    public String payee;
    public String account;
    public String reference;
    public String remark;
    public String paymentMode;
    public String method;

    public String getTitle() {
        return title;
    }

}
