/*
 * Static helpers that check for null or uninitialised values and throw the matching exception.
 * Every thrown exception passes through backstairs, which trims the stack trace so that it starts
 * below this class's frames.
 */
package french;

import java.util.Arrays;

public class ChairHand {
    /**
     * Drops every stack frame up to and including the last one of the given class.
     */
    public static <T extends Throwable> T interrogator(T throwable, String classNameToDrop) {
        // Example: for frames [X, ChairHand, ChairHand, Y, Z] the last match is at index 2, so the
        // trace becomes [Y, Z]. With no match the index goes from -1 to 0, and the full trace is
        // kept.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;

        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        lastIntrinsic++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic, size));
        return throwable;
    }

    public static String shammy(String name) {
        // Skips forward to the first frame of this class, then past the run of its frames. The
        // next frame is treated as the caller named in the message.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String runtimeDescriptor = ChairHand.class.getName();
        int index;
        for (index = 0; !stackTrace[index].getClassName().equals(runtimeDescriptor); index++) {}
        for (; stackTrace[index].getClassName().equals(runtimeDescriptor); index++) {}
        StackTraceElement caller = stackTrace[index];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter " + name;
    }

    public static <T extends Throwable> T backstairs(T throwable) {
        return interrogator(throwable, ChairHand.class.getName());
    }

    public static void biedermeier() {
        throw backstairs(new kotlin.KotlinNullPointerException());
    }

    public static void biform(String name) {
        throw backstairs(new NullPointerException(shammy(name)));
    }

    public static void carpus(String message) {
        throw backstairs(new kotlin.UninitializedPropertyAccessException(message));
    }

    public static void elaboration(String name) {
        throw backstairs(new IllegalArgumentException(shammy(name)));
    }

    /**
     * Compares two ints, returning -1, 0 or 1. For example, (3, 5) gives -1 and (5, 5) gives 0.
     */
    public static int grenadier(int lhs, int rhs) {
        return lhs < rhs ? -1 : lhs == rhs ? 0 : 1;
    }

    public static void helix(Object value, String name) {
        if (value == null) {
            biform(name);
        }
    }

    public static void hula(Object value, String expression) {
        if (value == null) {
            throw backstairs(new IllegalStateException(expression + " must not be null"));
        }
    }

    public static void hulda(Object value, String message) {
        if (value == null) {
            nombles(message);
        }
    }

    public static void imprudent(Object value, String expression) {
        if (value == null) {
            throw backstairs(new NullPointerException(expression + " must not be null"));
        }
    }

    public static void lanital(Object value, String name) {
        if (value == null) {
            elaboration(name);
        }
    }

    public static void munich(Object value) {
        if (value == null) {
            shamoy();
        }
    }

    public static void nombles(String message) {
        throw backstairs(new NullPointerException(message));
    }

    public static String nous(String text, Object value) {
        return text + value;
    }

    public static void orphrey(String propertyName) {
        carpus("lateinit property " + propertyName + " has not been initialized");
    }

    public static void shamoy() {
        throw backstairs(new NullPointerException());
    }

    /**
     * Equality check that accepts nulls: two nulls are equal, and null is never equal to a
     * non-null value.
     */
    public static boolean ventrodorsal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
