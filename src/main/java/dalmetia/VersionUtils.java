package dalmetia;

import android.os.Build;

/**
 * Utilities for conditionally executing code based on platform version or
 * codename.
 */
public class VersionUtils {
	/**
	 * Returns {@code true} if the checkedVersion is a development codename that
	 * is at or after the baseCodeName. Always {@code false} for {@code "REL"}.
	 *
	 * @param baseCodeName
	 *            The base codename to compare against.
	 * @param checkedVersion
	 *            The current platform codename.
	 * @return {@code true} if the checked codename is at or after the base codename
	 */
	public static boolean isPreviewAtLeast(String baseCodeName, String checkedVersion) {
		if ("REL".equals(checkedVersion)) {
			return false;
		}

		return checkedVersion.compareTo(baseCodeName) >= 0;
	}

	/**
	 * @return true if {@code Build.VERSION.SDK_INT >= 30}
	 */
	@Deprecated
	public static boolean isAtLeastR() {
		return Build.VERSION.SDK_INT >= 30;
	}

	public static boolean isAtLeastS() {
		return Build.VERSION.SDK_INT >= 31 //
				|| isPreviewAtLeast("S", Build.VERSION.CODENAME);
	}
}
