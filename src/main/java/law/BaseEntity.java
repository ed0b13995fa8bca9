package law;

/** A chart entry as the data sets and listeners of this name see it; {@link ChartEntry} is it. */
public interface BaseEntity {

    float getVal();

    int getXIndex();
}
