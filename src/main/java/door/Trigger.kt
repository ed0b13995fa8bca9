/*
 * Callback contract with one parameterless action, run through fire.
 */
package door

interface Trigger
{
    fun fire()
}
