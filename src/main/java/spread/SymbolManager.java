/*
 * A singleton presenting cache records as SymbolInfo views that share their values. symbolMap
 * holds nothing itself: get looks the key up through whiny each time, and entrySet rebuilds a set
 * from munich on each call. view is the common wrapper and turns a null record into null.
 */
package spread;

import java.util.Map;

import medical.SymbolInfo;

/** 产品缓存（{@link JetSelf}）按代码、按产品号取产品，以 {@link SymbolInfo} 的形式给出，与缓存共用键值。 */
public class SymbolManager {

    public static final SymbolManager instance = new SymbolManager();

    public final Map<String, SymbolInfo> symbolMap = new java.util.AbstractMap<String, SymbolInfo>() {
        @Override
        public SymbolInfo get(Object key) {
            // String.valueOf turns any key, null included, into text before the lookup.
            return view(JetSelf.chopinesque().whiny(String.valueOf(key)));
        }

        @Override
        public java.util.Set<Entry<String, SymbolInfo>> entrySet() {
            // LinkedHashSet keeps munich's iteration order for the entries built here.
            java.util.Set<Entry<String, SymbolInfo>> entries = new java.util.LinkedHashSet<>();
            for (Map.Entry<String, medical.JetSelf> entry : JetSelf.chopinesque().munich.entrySet()) {
                entries.add(new java.util.AbstractMap.SimpleEntry<>(entry.getKey(), view(entry.getValue())));
            }
            return entries;
        }
    };

    public static SymbolManager getInstance() {
        return instance;
    }

    public static SymbolInfo view(medical.JetSelf record) {
        if (record == null) {
            return null;
        }
        SymbolInfo info = new SymbolInfo();
        info.values = record.values;
        return info;
    }

    /** 行情连接未就绪时订阅不能发出：请求重连行情，连上后各页重新订阅 */
    public void deferSubscription() {
        recover.JetSelf.reluctate().deviation(0);
    }

    /**
     * findSymbol looks up by symbol text through deviation, getSymbol by id through lappish; both
     * return null when no record comes back.
     */
    public SymbolInfo findSymbol(String symbol) {
        return view(JetSelf.chopinesque().deviation(symbol));
    }

    public SymbolInfo getSymbol(int id) {
        return view(JetSelf.chopinesque().lappish(id));
    }
}
