package atmosphere;

/**
 * Represents a function that accepts two arguments and produces a result.
 * This is a two-arity specialization of {@link ThrowingFunction}.
 * <p>
 * This is a functional interface whose functional method is
 * {@link #apply(Object, Object)}.
 * <p>
 * Now it support Checked Exception.
 *
 * @param <T1> the type of the first argument to the function
 * @param <T2> the type of the second argument to the function
 * @param <R> the type of the result of the function
 *
 * @see ThrowingFunction
 */
public interface ThrowingBiFunction<T1,T2,R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t1 the first function argument
     * @param t2 the second function argument
     * @return the function result
     */
    R apply(T1 t1, T2 t2) throws Exception;
}
