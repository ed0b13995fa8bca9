package type;

/** Something whose parts are selected by index, as a display mode sets them. */
public interface SelectionTarget {
    void setSelected(int index, boolean selected);
}
