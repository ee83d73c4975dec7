package app.models;

/**
 * One user who registered with the current user's refer code.
 */
public class ReferralItem {

    public String firstName;
    public String lastName;
    public String date;
    public String status;

}
