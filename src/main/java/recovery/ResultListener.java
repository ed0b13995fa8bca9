/*
 * Callback pair that receives either a thread's winning result or an error message.
 */
package recovery;

import nearby.EvolutionWinner;

public interface ResultListener {
    void onResult(String threadId, EvolutionWinner winner);
    void onError(String errorMessage);
}
