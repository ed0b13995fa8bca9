/*
 * Deprecated two-step callback with begin and end hooks.
 */
package kid;

@Deprecated
public interface LegacyCallback {
	void onBegin();
	void onEnd();
}
