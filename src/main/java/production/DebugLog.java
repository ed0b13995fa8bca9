package production;

/** The log helper under the name its callers use; {@link LogUtil} holds the methods. */
public final class DebugLog extends LogUtil {
}
