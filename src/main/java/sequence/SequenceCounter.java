package sequence;

/** 请求序号，逐次加一。 */
public class SequenceCounter {
    public static int curSeq = 0;
}
