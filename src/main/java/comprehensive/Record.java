package comprehensive;

/** 一组记录（{@link JetSelf}）在风险测评结果页所用的名字下。 */
public class Record extends JetSelf {
}
