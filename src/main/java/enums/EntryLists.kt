/*
 * Builds an EntryList for the given enum array by wrapping it in EntryListImpl.
 */
package enums

fun <E : Enum<E>> entriesOf(entries: Array<E>): EntryList<E> = EntryListImpl(entries)
