/*
 * Static helpers that convert between cache records and PropertyBag views by handing over the same
 * values reference. of and record wrap one item in each direction; list and records do so for
 * whole lists, skipping null items. Because the values object is shared, changes made to it
 * through either side are visible through the other.
 */
package spread;

import java.util.List;
import java.util.function.Supplier;

import medical.PropertyBag;

/**
 * 缓存（{@link JetSelf}）的记录在各调用者所用的名字下：给出的对象与缓存中的记录共用同一组键值，
 * 一边写入另一边可见。
 */
final class Views {

    private Views() {
    }

    /**
     * The Supplier builds an empty view whose values is then replaced; null in gives null out.
     */
    static <T extends PropertyBag> T of(medical.JetSelf record, Supplier<T> type) {
        if (record == null) {
            return null;
        }
        T view = type.get();
        view.values = record.values;
        return view;
    }

    /**
     * Appends to out without clearing it, so callers wanting a replacement clear first, as
     * QuoteRepository.sort does; null records are skipped and a null source leaves out unchanged.
     */
    static <T extends PropertyBag, L extends List<? super T>> L list(comprehensive.JetSelf records, L out, Supplier<T> type) {
        if (records != null) {
            for (medical.JetSelf record : records.grenadier()) {
                if (record != null) {
                    out.add(of(record, type));
                }
            }
        }
        return out;
    }

    static medical.JetSelf record(PropertyBag view) {
        if (view == null) {
            return null;
        }
        medical.JetSelf record = new medical.JetSelf();
        record.values = view.values;
        return record;
    }

    /**
     * Always returns a list, empty for null input, filled through munich with one record per
     * non-null view.
     */
    static comprehensive.JetSelf records(List<? extends PropertyBag> views) {
        comprehensive.JetSelf records = new comprehensive.JetSelf();
        if (views != null) {
            for (PropertyBag view : views) {
                if (view != null) {
                    records.munich(record(view));
                }
            }
        }
        return records;
    }
}
