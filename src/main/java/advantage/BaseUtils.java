package advantage;

/** The Application's string getter under the name the history page uses; it is {@link ResUtils}. */
public class BaseUtils extends ResUtils {
}
