package maintain;

/** A bar entry as the bar highlighter reads its stack; {@link BarEntry} is it. */
public interface StackedEntry {

    float getValue();

    float[] getValues();

    float getNegativeSum();

    float getPositiveSum();
}
