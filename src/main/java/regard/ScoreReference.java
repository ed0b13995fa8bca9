package regard;

/**
 * 打分的参照
 */
public interface ScoreReference {
}
