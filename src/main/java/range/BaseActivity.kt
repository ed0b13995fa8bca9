/*
 * BaseActivity is only another name for MapActivist, not a new class.
 */
package range

typealias BaseActivity = MapActivist
