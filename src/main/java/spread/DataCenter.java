/*
 * Serves the trade page with cached products, positions and the account, all as wrapper views over
 * the cache's records. Single records go through Views.of, and lists go through Views.list into a
 * fresh container. Names, counts and notices come straight from the cache.
 */
package spread;

import java.util.ArrayList;

import comprehensive.DataArray;
import comprehensive.RecordList;
import medical.AccountInfo;
import medical.DataItem;
import medical.DataMap;
import medical.PropertyBag;
import medical.UserProfile;

/** 产品、持仓与账户缓存（{@link JetSelf}）在交易页所用的名字下：记录与缓存共用键值。 */
public class DataCenter {

    public static final DataCenter instance = new DataCenter();

    public AccountInfo userInfo;
    public UserProfile account;

    public static DataCenter getInstance() {
        // Each call rebuilds account from hula and points userInfo, which is declared as
        // AccountInfo, at that same UserProfile object, so the two fields are one object right
        // after getInstance.
        instance.account = Views.of(JetSelf.chopinesque().hula, UserProfile::new);
        instance.userInfo = instance.account;
        return instance;
    }

    public String getName(PropertyBag item) {
        return JetSelf.chopinesque().inebriate(Views.record(item));
    }

    public String getSubName(PropertyBag item) {
        return JetSelf.chopinesque().comparatively(Views.record(item));
    }

    /** 某产品的持仓单数 */
    public int getOrderCount(int id) {
        return JetSelf.chopinesque().abattage(id);
    }

    public DataMap findById(int id) {
        return Views.of(JetSelf.chopinesque().lappish(id), DataMap::new);
    }

    /** 默认合约：第一个分类中的第一个产品 */
    public DataMap getDefault() {
        return Views.of(JetSelf.chopinesque().needlestone(), DataMap::new);
    }

    /** 持仓产品的到期提示 */
    public String getNotice() {
        return JetSelf.chopinesque().intersexuality();
    }

    public ArrayList getValue(String type) {
        return JetSelf.chopinesque().telecon(type);
    }

    public DataArray getArray(String type) {
        return Views.list(JetSelf.chopinesque().enthrallment(type), new DataArray(), DataItem::new);
    }

    /** 按两项条件选出的持仓 */
    public RecordList query(int type, int order) {
        // Both ints pass to aerie as given; OrderStore.getOrders calls this with a symbol id and a
        // type.
        return Views.list(JetSelf.chopinesque().aerie(type, order), new RecordList(), medical.Record::new);
    }
}
