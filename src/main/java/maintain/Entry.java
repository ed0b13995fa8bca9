package maintain;

/** A bar entry as the horizontal bar buffer reads it; {@link BarEntry} is it. */
public interface Entry {

    int getIndex();

    float getValue();

    float[] getValues();

    float getNegativeTotal();
}
