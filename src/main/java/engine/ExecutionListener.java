package engine;

/**
 * Told by {@link Processor} when a unit of work has finished executing.
 */
public interface ExecutionListener {

    /**
     * @param workSpecId      The id of the work that finished
     * @param needsReschedule {@code true} if the work should be scheduled again
     */
    void onExecuted(String workSpecId, boolean needsReschedule);
}
