package send;

import java.util.ArrayList;
import java.util.Collections;

public class ListUtils {
    public static <T> ArrayList<T> toList(T[] t) {
        ArrayList<T> list = new ArrayList<>();
        if (t != null) {
            Collections.addAll(list, t);
        }
        return list;
    }
}
