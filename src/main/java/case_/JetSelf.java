/*
 * OrderDepositDialog subclass whose munich turns product property rows and a trading config into
 * PropertyBean objects and passes them to bindDeposit.
 */
package case_;

import android.content.Context;

/** 手数说明弹窗（{@link OrderDepositDialog}），在下单、平仓表单所用的名字下。 */
public class JetSelf extends OrderDepositDialog {

    public JetSelf(Context context, String d1, String lot, String note) {
        super(context, d1, lot, note);
    }

    /** 按产品属性各行与交易设置显示资金信息 */
    public void munich(comprehensive.JetSelf info, medical.JetSelf config) {
        if (info == null) {
            // A null info skips binding entirely, while a null config still binds as an empty
            // bean.
            return;
        }
        comprehensive.PropertyGroup group = new comprehensive.PropertyGroup();
        for (medical.JetSelf row : info.grenadier()) {
            group.add(bean(row));
        }
        bindDeposit(group, bean(config));
    }

    /**
     * Wraps any PropertyBag; null gives a bean with no values set.
     */
    public static medical.PropertyBean bean(medical.PropertyBag data) {
        medical.PropertyBean bean = new medical.PropertyBean();
        if (data != null) {
            bean.values = data.values;
        }
        return bean;
    }
}
