package data;

/** Told the result of a page step (e.g. the verified account of the register step). */
public interface FragmentCallback {
    void onResult(Object result);
}
