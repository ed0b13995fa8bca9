package model;

/** The key-value record ({@link medical.JetSelf}) under the name the order tabs use. */
public class DataBean extends medical.JetSelf {

    /** The same record under this name: the values are shared, not copied. */
    public static DataBean of(medical.PropertyBag record) {
        if (record == null || record instanceof DataBean) {
            return (DataBean) record;
        }
        DataBean bean = new DataBean();
        bean.values = record.values;
        return bean;
    }
}
