/*
 * A singleton that answers from QuoteManager's per-type lists: whether one exists, and the int ids
 * read from each of its items.
 */
package spread;

import java.util.ArrayList;

/** 各类产品列表（{@link QuoteManager}）在首页所用的名字下：是否已取得、其中的产品号。 */
public class TypeDataManager {

    public static final TypeDataManager instance = new TypeDataManager();

    public static TypeDataManager getInstance() {
        return instance;
    }

    public boolean hasData(String type) {
        return QuoteManager.getInstance().hasList(type);
    }

    public ArrayList<Integer> getNewsIds(String type) {
        // Ids keep the order of the items, one per item; an empty list gives an empty result.
        ArrayList<Integer> ids = new ArrayList<>();
        for (medical.QuoteItem item : QuoteManager.getInstance().getList(type)) {
            ids.add(item.getInt(patient.JetSelf.ventrodorsal("", "")));
        }
        return ids;
    }
}
