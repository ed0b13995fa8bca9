/*
 * Callback contract that receives a selected position as an integer.
 */
package door

interface IndexSelector
{
    fun onSelect(position: Int)
}
