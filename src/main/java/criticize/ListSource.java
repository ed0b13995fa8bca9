/*
 * Adapter-style list contract covering item count, per-position views, drop-down views, and
 * observers notified when the data changes.
 */
package criticize;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表数据源协议。
 */
public interface ListSource {
    /** 数据个数 */
    int getCount();

    /** 指定位置的视图 */
    View getView(int position, View convertView, ViewGroup parent);

    /**
     * Unlike getView, this takes no position.
     */
    View getDropDownView(View convertView, ViewGroup parent);

    /** 注册数据变更观察者 */
    void registerDataSetObserver(DataSetObserver observer);

    /** 注销观察者 */
    void unregisterDataSetObserver(DataSetObserver observer);
}
