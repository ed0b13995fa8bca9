package logging;

/** The log helper under the name its callers use; {@link production.LogUtil} holds the methods. */
public final class LogUtil extends production.LogUtil {
}
