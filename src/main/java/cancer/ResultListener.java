package cancer;

/** The result callback ({@link Callback}) under the name the KYC steps use. */
public interface ResultListener<T> extends Callback<T> {
}
