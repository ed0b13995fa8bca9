package law;

/** A chart entry as the data sets and listeners of this name see it; {@link ChartEntry} is it. */
public interface PanSensor {

    float getVal();

    int getXIndex();
}
