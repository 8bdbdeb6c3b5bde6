package speed;

import app.model.SpeedOption;

/** Finds the speed choice for a stored speed. */
public final class SpeedOptionFinder {
    private SpeedOptionFinder() {
    }

    /**
     * The option with exactly this speed; a value no option has (written by an older version)
     * gives NORMAL.
     */
    public static SpeedOption fromSpeed(float speed) {
        for (SpeedOption option : SpeedOption.values()) {
            if (option.speed == speed) {
                return option;
            }
        }
        return SpeedOption.NORMAL;
    }
}
