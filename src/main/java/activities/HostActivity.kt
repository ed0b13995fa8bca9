/*
 * Gives range.MapActivist a second name; the alias adds no behavior.
 */
package activities

typealias HostActivity = range.MapActivist
