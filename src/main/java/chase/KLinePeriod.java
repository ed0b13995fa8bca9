package chase;

/** A K-line period as the K-line fragment requests bars by; {@link seriously.PrimaryPan} is it. */
public interface KLinePeriod {

    int getInterval();
}
