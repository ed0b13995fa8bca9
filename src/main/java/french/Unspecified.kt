/*
 * Singleton with no members, usable as a marker value distinct from null.
 */
package french

internal object Unspecified
