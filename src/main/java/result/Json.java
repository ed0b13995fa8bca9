package result;

/** The JSON check under the name its callers use; hands on to {@link JetSelf}. */
public final class Json {

    public static boolean isJson(String text) {
        return JetSelf.ventrodorsal(text);
    }
}
