package struggle;

/** Told that a marked region of a view was tapped, by the region's index. */
public interface OnRegionClickListener {
    void onRegionClick(int region);
}
