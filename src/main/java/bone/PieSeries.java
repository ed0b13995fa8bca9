package bone;

/** A pie data set as the legend asks for it: one legend entry per slice, then its label. */
public interface PieSeries {

    String getLabel();
}
