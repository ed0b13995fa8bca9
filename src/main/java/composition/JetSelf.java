/*
 * Converts a medical.JetSelf configuration into the medical.Record that PriceCalculator takes,
 * both at construction and on reload, and forwards amount formatting to formatAmount.
 */
package composition;

/** 保证金计算（{@link PriceCalculator}），在挂单表单所用的名字下。 */
public class JetSelf extends PriceCalculator {

    public JetSelf(int commodityId, medical.JetSelf config) {
        super(commodityId, record(config));
    }

    /** 换商品或交易设置后重新载入 */
    public void elaboration(int commodityId, medical.JetSelf config) {
        load(commodityId, record(config));
    }

    /** 按手数、每手的量与方向算出保证金文字 */
    public String helix(float lots, float factor, int type) {
        return formatAmount(lots, factor, type);
    }

    /**
     * A null config gives a null record, which is passed on as is. Otherwise the new record shares
     * the config's values object rather than copying it.
     */
    public static medical.Record record(medical.JetSelf config) {
        if (config == null) {
            return null;
        }
        medical.Record record = new medical.Record();
        record.values = config.values;
        return record;
    }
}
