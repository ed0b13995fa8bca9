/*
 * Predicate reporting whether a given layout is currently in progress.
 */
package incredible;

public abstract interface ProgressChecker
{
    public abstract boolean isInProgress(LayoutHandle layout);
}
