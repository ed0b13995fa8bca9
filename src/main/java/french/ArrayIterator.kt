/*
 * Walks an array front to back and reports exhaustion as NoSuchElementException rather than an
 * array index error.
 */
package french

import java.util.NoSuchElementException

/**
 * An iterator over the elements of an array.
 */
internal class ArrayIterator<T>(val array: Array<T>): Iterator<T>
{
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T
    {
        try
        {
            return array[index++]
        }
        catch(e: ArrayIndexOutOfBoundsException)
        {
            // The postfix increment already ran before the access failed, so it is undone to keep
            // index at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
