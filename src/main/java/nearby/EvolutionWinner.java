package nearby;

/** The winner of a recovery for one thread, handed to {@link recovery.ResultListener#onResult}. */
public class EvolutionWinner {
}
