package worry;

/** {@link theme.ChartTheme} under the name the K-line chart reads its colours by. */
public class ChartColors extends theme.ChartTheme {

    public static ChartColors getInstance() {
        return (ChartColors) theme.ChartTheme.getInstance();
    }
}
