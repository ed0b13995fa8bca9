package join;

/** The dialog base ({@link PrimaryPan}) under the name some callers give it. */
public interface Dialog {
    void show();
}
