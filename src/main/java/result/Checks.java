package result;

/** The JSON check under the name its callers use; hands on to {@link JetSelf}. */
public final class Checks {

    /** 是 JSON 对象或数组 */
    public static boolean isPresent(String text) {
        return text != null && JetSelf.ventrodorsal(text);
    }
}
