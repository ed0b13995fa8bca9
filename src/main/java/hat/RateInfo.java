package hat;

/** 下单参数（{@link JetSelf}）在改单页所用的名字下 */
public class RateInfo extends JetSelf {
}
