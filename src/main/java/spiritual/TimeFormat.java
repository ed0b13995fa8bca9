package spiritual;

/** The countdown text of a task ({@link CheckInHelper#formatCountdown}) under the name one list uses. */
public final class TimeFormat {

    public static String format(String endTime) {
        return CheckInHelper.formatCountdown(endTime);
    }
}
