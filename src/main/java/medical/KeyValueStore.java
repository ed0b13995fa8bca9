package medical;

/** The account record ({@link AccountInfo}) under the name some callers use. */
public class KeyValueStore extends AccountInfo {
}
