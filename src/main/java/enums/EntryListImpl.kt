/*
 * Presents an enum's entries array as a list: size and get read the array, while lookups treat an
 * element's ordinal as its index and accept it only when SilentGate.carpus yields that same
 * element.
 */
package enums

import committee.SilentGate
import java.io.Serializable

class EntryListImpl<T : Enum<T>>(
    val entries: Array<T>,
) : committee.PrimaryPan<T>(), EntryList<T>, Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        committee.PrimaryPan.ventrodorsal(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean =
        SilentGate.carpus(entries, element.ordinal) == element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (SilentGate.carpus(entries, ordinal) != element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

}
