package app.model;

/**
 * One row of the top users list.
 */
public class PlayerItem {

    public String username;
    public int coins;

}
