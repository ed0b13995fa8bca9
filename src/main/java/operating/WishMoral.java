/*
 * Ordered list of SpinWell items with a header model, a title and three counters. An optional
 * uniqueKey makes add skip items whose value under that key is already present. add raises
 * validCount to at least the list size, and remove lowers it. The parcel layout is title,
 * uniqueKey, the three counters, the header, the item count and then each item. The Parcel
 * constructor reads it in that order and re-adds items through add, so duplicate filtering applies
 * again on reading.
 */
package operating;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对list 进行 序列化和反 序列化
 * 从Intent中取出模型对象或者传递模型对象序列化到Intent中
 */
@SuppressLint("UseSparseArrays")
public class WishMoral implements Parcelable {
    /**
     * Raised by add to at least the list size, decremented by remove and zeroed by clear. Because
     * the field is public, callers can also set it directly.
     */
    public int validCount;
    public int countA;
    public int countB;
    //
    public String title;
    /**
     * Empty disables duplicate filtering. clear() does not reset it, and equals does not compare
     * it.
     */
    public String uniqueKey;
    public List<SpinWell> items;
    public SpinWell header;

    //构造方法
    public WishMoral() {
        this.validCount = 0;
        this.countA = 0;
        this.countB = 0;
        //
        this.title = "";
        this.uniqueKey = "";
        //
        this.items = Collections.synchronizedList(new ArrayList<SpinWell>());
        this.header = new SpinWell();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WishMoral)) {
            return false;
        }
        WishMoral m2 = (WishMoral) obj;
        // Compares title, the three counters, the header, and then the items in order.
        if (!m2.title.equals(this.title)) {
            return false;
        }
        if (m2.validCount != this.validCount) {
            return false;
        }
        if (m2.countA != this.countA) {
            return false;
        }
        if (m2.countB != this.countB) {
            return false;
        }
        if (!m2.header.equals(this.header)) {
            return false;
        }
        if (m2.items.size() != this.items.size()) {
            return false;
        }
        int l = this.size();
        for (int i = 0; i < l; i++) {
            if (!m2.items.get(i).equals(this.items.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取数据
     *
     * @return
     */
    public SpinWell get(int idx) {
        // An out-of-range index returns null instead of throwing.
        if (idx < 0 || idx >= this.items.size()) {
            return null;
        }
        return this.items.get(idx);
    }

    /**
     * 清除数据
     *
     * @return
     */
    public WishMoral clear() {
        // Resets contents and counters but keeps uniqueKey, so duplicate filtering stays in force
        // after clearing.
        this.items.clear();
        this.header.reset();
        this.validCount = 0;
        this.countA = 0;
        this.countB = 0;
        this.title = "";
        return this;
    }

    /**
     * List集合的长度
     *
     * @return
     */
    public int size() {
        // items is public and replaceable, so it is checked for null here and in getItems.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    public List<SpinWell> getItems() {
        if (this.items == null) {
            this.items = Collections.synchronizedList(new ArrayList<SpinWell>());
        }
        return this.items;
    }

    /**
     * Set Methods
     */
    public void setItems(List<SpinWell> items) {
        // Wraps the given list rather than copying it, so later changes to that list show here. A
        // null list throws.
        this.items = Collections.synchronizedList(items);
    }

    /**
     * 移除指定位置的数据
     *
     * @param idx
     * @return
     */
    public SpinWell remove(int idx) {
        if (idx < 0 || idx >= this.items.size()) {
            return null;
        }
        // validCount drops only when a non-null element was removed.
        SpinWell m = this.items.remove(idx);
        if (m != null) {
            this.validCount--;
        }
        return m;
    }

    /**
     * 插入集合中，uniqueKey对应的值已存在时不再插入
     *
     * @param m
     * @param idx 插入位置，越界时追加到末尾
     * @return
     */
    public final boolean insertUnique(SpinWell m, int idx) {
        // A duplicate returns true without inserting. With uniqueKey "id", if an item with id "7"
        // exists, inserting another id "7" leaves the list unchanged. Models lacking the key read
        // as "", so they count as duplicates of each other.
        if (m == null) {
            return false;
        }
        // List集合的遍历 与插入操作
        if (this.uniqueKey.length() > 0) {
            int l = this.items.size();
            String key1 = m.getString(this.uniqueKey);
            for (int i = 0; i < l; i++) {
                SpinWell m2 = this.items.get(i);
                String key2 = m2.getString(this.uniqueKey);
                if (key2.equals(key1)) {
                    return true;
                }
            }
        }
        // An index outside 0..size-1 appends, so inserting at index size also lands at the end.
        if (idx >= 0 && idx < this.items.size()) {
            this.items.add(idx, m);
            return true;
        } else {
            return this.items.add(m);
        }
    }

    /**
     * @param m
     * @return
     */
    public boolean add(SpinWell m) {
        if (m == null) {
            return false;
        }
        // -1 always takes the append branch of insertUnique.
        boolean okay = this.insertUnique(m, -1);
        if (okay) {
            // Only raised here, never lowered, so a validCount set higher by hand is kept.
            if (this.validCount < this.items.size()) {
                this.validCount = this.items.size();
            }
            return true;
        } else {
            return false;
        }
    }

    /*parcel*/
    @Override
    public int describeContents() {
        return 0;
    }
//写入对象到Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these fields in this exact order; any change must be made in both
        // places.
        dest.writeString(this.title);
        dest.writeString(this.uniqueKey);
        dest.writeInt(this.validCount);
        dest.writeInt(this.countA);
        dest.writeInt(this.countB);
        // The header uses SpinWell's own layout inline, with no length prefix of its own.
        this.header.writeToParcel(dest, flags);
        int l = this.size();
        dest.writeInt(l);
        for (int i = 0; i < l; i++) {
            SpinWell m = this.get(i);
            m.writeToParcel(dest, flags);
        }
    }
    //从Parcel创建对象，Parcelable 相关函数
    public static final Creator<WishMoral> CREATOR = new Creator<WishMoral>() {
        @Override
        public WishMoral createFromParcel(Parcel source) {
            return new WishMoral(source);
        }

        @Override
        public WishMoral[] newArray(int size) {
            return new WishMoral[size];
        }
    };

    public WishMoral(Parcel source) {
        this.validCount = 0;
        this.countA = 0;
        this.countB = 0;
        this.title = "";
        this.uniqueKey = "";
        this.title = source.readString();
        this.uniqueKey = source.readString();
        this.validCount = source.readInt();
        this.countA = source.readInt();
        this.countB = source.readInt();
        // Reads the header from the same parcel position, right after the three counters.
        this.header = new SpinWell(source);
        this.items = Collections.synchronizedList(new ArrayList<SpinWell>());
        int l = source.readInt();
        for (int i = 0; i < l; i++) {
            SpinWell m2 = new SpinWell(source);
            // Going through add reapplies uniqueKey filtering and raises validCount if the item
            // count exceeds the stored value.
            this.add(m2);
        }
    }

    /** The error message of a failed load; empty when the list loaded. */
    public String shammy = "";

    // The callers' names for size, get, getItems, remove and add.
    public int hulda() {
        return size();
    }

    public SpinWell helix(int idx) {
        return get(idx);
    }

    public List<SpinWell> imprudent() {
        return getItems();
    }

    public SpinWell lanital(int idx) {
        return remove(idx);
    }

    public boolean ventrodorsal(SpinWell m) {
        return add(m);
    }
}
