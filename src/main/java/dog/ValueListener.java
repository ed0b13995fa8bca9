package dog;

public interface ValueListener {
    /**
     * Listener callback
     * @param old Old value
     * @param nou New value
     */
    void onChanged(int old, int nou);
}
