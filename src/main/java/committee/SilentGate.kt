package committee

/**
 * Array helpers.
 */
object SilentGate {

    /**
     * The element at index, or null when index is outside the array.
     */
    fun <T> carpus(array: Array<out T>, index: Int): T? =
        if (index >= 0 && index < array.size) array[index] else null
}
