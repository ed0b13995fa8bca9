package hat;

/**
 * 下单参数（{@link TradeParams}）在下单表单所用的名字下：当前价 biform，可下单的价格区间 carpus 至 orphrey，
 * 价格的最小变动 helix，价格的小数位 hulda。
 */
public class JetSelf extends TradeParams {

    public String biform = "";
    public String carpus = "";
    public String orphrey = "";
    public double helix;
    public int hulda;
}
