/*
 * Hands the product cache to callers that need products by id, the id list to subscribe, and a
 * product's code text.
 */
package spread;

import java.util.ArrayList;
import java.util.List;

import comprehensive.DataItemList;
import medical.DataItem;

/** 产品缓存（{@link JetSelf}）在编码工具所用的名字下：记录与缓存共用键值。 */
public class AccountRepository {

    public static final AccountRepository instance = new AccountRepository();

    public static AccountRepository getInstance() {
        return instance;
    }

    /** 按产品号依次取缓存中的产品 */
    public DataItemList getAccountsByIds(List<Integer> ids) {
        // Returns a new DataItemList that Views.list fills with a DataItem wrapper for each record
        // magistracy returns.
        return Views.list(JetSelf.chopinesque().magistracy(ids), new DataItemList(), DataItem::new);
    }

    /** 这些产品要订阅的产品号，与上次相同时为 null */
    public ArrayList<Integer> getIdList(List<Integer> ids) {
        return JetSelf.chopinesque().superego(ids);
    }

    public String toCode(DataItem item) {
        return JetSelf.chopinesque().comparatively(Views.record(item));
    }
}
