package possibly;

/** A highlight as the listeners and renderers of this name see it; {@link Highlight} is it. */
public interface PanHighlight {

    int getXIndex();

    float getValue();

    int getDataSetIndex();
}
