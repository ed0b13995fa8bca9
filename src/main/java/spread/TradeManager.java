/*
 * A singleton whose getInstance refreshes accountInfo and records from the JetSelf cache on every
 * call before returning. Name lookups and record filtering go through the cache, while the popups
 * list is held here and drained through getPopup, which is synchronized on the instance.
 */
package spread;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import medical.AccountInfo;

/**
 * 账户与产品缓存（{@link JetSelf}）在基础页面所用的名字下：账户以 {@link AccountInfo} 给出，
 * 与缓存中的记录共用同一组键值；另存首页待弹出的弹窗，按序取出。
 */
public class TradeManager {

    public static final TradeManager instance = new TradeManager();

    public AccountInfo accountInfo;

    /** 成交记录（缓存中的同一份） */
    public comprehensive.JetSelf records;

    /** 首页待弹出的弹窗 */
    public final List<Dialog> popups = new ArrayList<>();

    public static TradeManager getInstance() {
        // Since the instance is shared, each call overwrites these fields for every holder of it.
        instance.accountInfo = AccountManager.view(JetSelf.chopinesque().hula);
        instance.records = JetSelf.chopinesque().helix;
        return instance;
    }

    public boolean isEnabled(String key) {
        return JetSelf.chopinesque().armomancy(key);
    }

    /** 下单结果提示里的产品名（按当前语言） */
    public String buildOrderHint(medical.PropertyBag transaction) {
        return JetSelf.chopinesque().inebriate(Views.record(transaction));
    }

    /** 记录的产品名（按当前语言） */
    public String getProductName(medical.PropertyBag record) {
        return buildOrderHint(record);
    }

    /** 按当前账户筛选并按 order 排序的记录 */
    public comprehensive.RecordList filterRecords(comprehensive.JetSelf list, int order) {
        // tomogram receives the list as given, not a copy, unlike QuoteRepository.sorted, which
        // builds one with Views.records.
        return Views.list(JetSelf.chopinesque().tomogram(list, order), new comprehensive.RecordList(), medical.Record::new);
    }

    /** 取出第 index 个待弹出的弹窗，没有时为 null */
    public synchronized Dialog getPopup(int index) {
        // Out-of-range indexes, negative ones included, give null instead of throwing; a valid
        // index removes the dialog, so later ones shift down, e.g. with three popups getPopup(0)
        // returns the first and leaves two.
        return index >= 0 && index < popups.size() ? popups.remove(index) : null;
    }
}
