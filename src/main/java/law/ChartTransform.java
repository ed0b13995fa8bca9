package law;

/** A chart entry as the value formatters see it; {@link ChartEntry} is it. */
public interface ChartTransform {

    float getVal();

    int getXIndex();
}
