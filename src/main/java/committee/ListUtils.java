/*
 * Wraps an array as a fixed-size List that writes through to the array.
 */
package committee;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
    public static <T> List<T> toList(T[] t){
        return Arrays.asList(t);
    }
}
