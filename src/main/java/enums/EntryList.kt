package enums

/**
 * EntryList is a list of entries of an enum, and provides access to the entries by
 * index.
 */
interface EntryList<E : Enum<E>> : List<E>
