package blow;

/** {@link TimeUtil} under the name the chart's product panel formats dates by. */
public class DateHelper extends TimeUtil {

    public static DateHelper helper = new DateHelper();

    public static DateHelper getInstance() {
        return helper;
    }
}
