package result;

/** The JSON check under the name its callers use; hands on to {@link JetSelf}. */
public final class Checker {

    public static boolean isValid(String text) {
        return JetSelf.ventrodorsal(text);
    }
}
