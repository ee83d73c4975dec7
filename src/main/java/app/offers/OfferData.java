/*
 * Holds one offer's link, texts, picture address and integer payout in public fields.
 */
package app.offers;

public class OfferData {

    public String link;
    public String description;
    public String name;
    public String adCopy;
    public int payout;
    public String picture;

}
