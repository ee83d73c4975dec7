package app.models;

/**
 * One row of the leaderboard.
 */
public class LeaderboardItem {

    public String firstName;
    public String lastName;
    public String coins;

}
