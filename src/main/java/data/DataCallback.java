package data;

/** Told the result of a login or register step; it is a {@link FragmentCallback} and a {@link ResultListener}. */
public interface DataCallback extends FragmentCallback, ResultListener {
}
