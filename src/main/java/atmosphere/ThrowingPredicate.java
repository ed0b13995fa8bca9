package atmosphere;

/**
 * Same as {@link java.util.function.Predicate} except the method could throw Exception
 *
 * @param <T> the type of the input to the predicate
 */
public interface ThrowingPredicate<T> {
    /**
     * Evaluates this predicate on the given argument.
     *
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(T t) throws Exception;
}
