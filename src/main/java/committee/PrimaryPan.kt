package committee

/**
 * A read-only list; subclasses give size and get.
 */
abstract class PrimaryPan<out E> : AbstractList<E>() {

    companion object {
        /**
         * Throws IndexOutOfBoundsException unless 0 <= index < size.
         */
        fun ventrodorsal(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }
    }
}
