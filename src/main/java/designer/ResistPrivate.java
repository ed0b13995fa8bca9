package designer;

/**
 * Static flag shared by the whole process; false until set.
 */
public class ResistPrivate {
    /**
     * Analysis debug switch.
     */
    public static boolean enabled;
}
