package app.dice;

/**
 * Holds the type of the games' optional countdown callback fields (SlotMachineFragment.tickListener,
 * RollDiceFragment.timerHandle); nothing sets or calls them.
 */
public class Countdown {

    public interface TimerHandle {
    }
}
