package purpose;

public class Level {
    public static final Level ZERO = new Level(0, false);
    public static final Level ZERO_FLAGGED = new Level(1, true);
    public static final Level ONE = new Level(2, false);
    public static final Level ONE_FLAGGED = new Level(3, true);
    public static final Level TWO = new Level(4, false);
    public static final Level TWO_FLAGGED = new Level(5, true);
    public static final Level THREE = new Level(6, false);
    public static final Level THREE_FLAGGED = new Level(7, true);
    public static final Level FOUR = new Level(8, false);
    public static final Level FOUR_FLAGGED = new Level(9, true);
    public static final Level FIVE = new Level(10, false);
    public static final Level FIVE_FLAGGED = new Level(10, true);
    public static final Level[] VALUES = {ZERO, ZERO_FLAGGED, ONE, ONE_FLAGGED, TWO, TWO_FLAGGED, THREE, THREE_FLAGGED, FOUR, FOUR_FLAGGED, FIVE, FIVE_FLAGGED};
    public final int index;
    public final boolean flagged;

    public Level(int index, boolean flagged) {
        this.index = index;
        this.flagged = flagged;
    }

    // Unflagged entries map to the flagged entry that follows them.
    public Level next() {
        if (!this.flagged) {
            return VALUES[this.index + 1];
        }
        return this;
    }

    // Flagged entries map back to the preceding unflagged entry, or to ZERO if that one is flagged too.
    public Level previous() {
        if (!this.flagged) {
            return this;
        }
        Level level = VALUES[this.index - 1];
        return level.flagged ? ZERO : level;
    }

    // At equal index only unflagged entries and FOUR_FLAGGED count as before.
    public boolean isBefore(Level other) {
        int index = this.index;
        int otherIndex = other.index;
        return index < otherIndex || (!this.flagged || FOUR_FLAGGED == this) && index == otherIndex;
    }
}
