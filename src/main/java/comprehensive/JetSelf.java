/*
 * Holds a name or message, a description object and a synchronized list of medical.JetSelf
 * records, with index helpers that return null or append instead of throwing. The object can cross
 * pages as a Parcelable: writeToParcel writes shammy, the description, the entry count and then
 * each entry, and the Parcel constructor reads them back in that order. The two int counts are not
 * written, so an unparcelled copy has both at 0.
 */
package comprehensive;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据列表：保存记录列表及描述（同 {@link Cart}）
 */
public class JetSelf implements Parcelable {

    /**
     * 名称或错误信息
     */
    public String shammy = "";

    /**
     * 列表描述
     */
    public medical.JetSelf imprudent = new medical.JetSelf();

    /**
     * 记录列表
     */
    public List<medical.JetSelf> entries = Collections.synchronizedList(new ArrayList<>());

    /**
     * 接口回应 data 中的两项计数（分页）
     */
    public int grenadier;
    public int lanital;

    /**
     * 获取记录列表
     */
    public List<medical.JetSelf> grenadier() {
        return this.entries;
    }

    /**
     * 记录数量
     */
    public int lanital() {
        return this.entries.size();
    }

    /**
     * 获取指定位置的记录
     */
    public medical.JetSelf shammy(int position) {
        // Out-of-range positions, including any position on an empty list, give null rather than
        // an exception.
        if ((position < 0) || (position >= this.entries.size())) {
            return null;
        }
        return this.entries.get(position);
    }

    /**
     * 增加记录
     */
    public boolean munich(medical.JetSelf item) {
        // Null items are refused and reported as false.
        if (item == null) {
            return false;
        }
        return this.entries.add(item);
    }

    /**
     * 增加记录(位置）
     */
    public boolean hula(int position, medical.JetSelf item) {
        if (item == null) {
            return false;
        }
        // A position outside 0 to size-1 appends: with two entries, hula(1, x) inserts at index 1,
        // but hula(2, x) and hula(-1, x) both add at the end.
        if ((position < 0) || (position >= this.entries.size())) {
            return this.entries.add(item);
        }
        this.entries.add(position, item);
        return true;
    }

    /**
     * 删除记录
     */
    public medical.JetSelf interrogator(int position) {
        if ((position < 0) || (position >= this.entries.size())) {
            return null;
        }
        return this.entries.remove(position);
    }

    /**
     * 复制
     */
    public boolean hulda(JetSelf list) {
        if (list == null) {
            return false;
        }
        // The description and the entries are shared by reference, and entries are appended after
        // any already held, so call imprudent() first to end up with only the source's entries.
        this.shammy = list.shammy;
        this.imprudent = list.imprudent;
        for (int i = 0; i < list.lanital(); i++) {
            munich(list.shammy(i));
        }
        return true;
    }

    /**
     * 重置
     */
    public JetSelf imprudent() {
        // Returns this so a reset can be chained, for example straight into hulda.
        this.entries.clear();
        this.imprudent = new medical.JetSelf();
        this.shammy = "";
        return this;
    }

    /**
     * 打印列表信息
     */
    public void ventrodorsal() {
        Log.d(getClass().getSimpleName(), this.shammy + " " + this.entries.size());
        for (int i = 0; i < this.entries.size(); i++) {
            Log.d(getClass().getSimpleName(), (i + 1) + ": " + this.entries.get(i));
        }
    }

    public JetSelf() {
    }

    /**
     * 序列化（页面间传递，同 {@link Cart}）
     */
    public JetSelf(Parcel parcel) {
        this.shammy = parcel.readString();
        this.imprudent = new medical.JetSelf(parcel);
        // Must mirror the order in writeToParcel exactly, or every later field reads the wrong
        // data.
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            munich(new medical.JetSelf(parcel));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.shammy);
        this.imprudent.writeToParcel(parcel, flags);
        int count = lanital();
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            this.entries.get(i).writeToParcel(parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JetSelf> CREATOR = new Parcelable.Creator<JetSelf>() {
        @Override
        public JetSelf createFromParcel(Parcel parcel) {
            return new JetSelf(parcel);
        }

        @Override
        public JetSelf[] newArray(int size) {
            return new JetSelf[size];
        }
    };
}
