/*
 * Public entry point that returns the internal ArrayIterator typed only as Iterator.
 */
package french

public fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
