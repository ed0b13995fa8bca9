package appreciate;

/**
 * 打分的输入
 */
public interface ScoreInput {
}
