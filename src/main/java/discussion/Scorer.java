package discussion;

public interface Scorer {

    /**
     * @param t1 first argument
     * @param t2 second argument
     * @return score
     */
    float score(appreciate.ScoreInput t1, regard.ScoreReference t2);
}
