/*
 * Holds an ordered, synchronized list of records together with a header record and counters, and
 * copies, compares, logs and parcels them as one unit. Additions go through insert, which skips a
 * record whose value under key matches an existing entry and otherwise appends it or places it at
 * a position. add, addAt and copyFrom then raise total to at least the entry count, while
 * successful removals lower it by one. Parcel writing and the parcel constructor share one field
 * order, and entries read back pass through add, so duplicate skipping and the total rule apply
 * again on reading.
 */
package comprehensive;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 购物车，保存商品列表及描述
 */
@SuppressLint("UseSparseArrays")
public class Cart implements Parcelable {

    /**
     * Compared in equals and parceled, but not copied by copyFrom.
     */
    public String name = "";

    /**
     * Declared count: raised to the entry count on additions, decremented on removals, and the
     * exclusive upper limit for addAt positions.
     */
    public int total = 0;

    public int kind = 0;

    public int mode = 0;

    /**
     * 商品重复性判断的键，为空时不判断重复
     */
    public String key = "";

    /**
     * 购物车商品列表
     */
    public List<medical.Record> entries;

    /**
     * 购物车描述
     */
    public medical.Record header;



    /**
     * 构造函数
     */
    public Cart() {
        // Each single list call synchronizes on the wrapper.
        this.entries = Collections.synchronizedList(new ArrayList<>());
        this.header = new medical.Record();
    }

    /**
     * 转成字符串
     * @param list
     * @return
     */
    public static String toJson(List<medical.Record> list) {
        // Joins each record's JSON with a separator string, wraps the result and reparses it as a
        // JSONArray, so a join that fails to parse returns an empty string; an empty list yields
        // only the wrapping strings.
        String content = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                content = list.get(i).toJson();
            } else {
                content = content + patient.StringDecoder.decode("", "") + list.get(i).toJson();
            }
        }
        content = patient.StringDecoder.decode("", "") + content + patient.StringDecoder.decode("", "");
        try {
            JSONArray json = new JSONArray(content);
            return json.toString();
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 相等判断
     */
    @Override
    public boolean equals(Object object) {
        // Compares name, counters and header, then entries pairwise in order; key is not part of
        // equality, so carts that differ only in key are equal.
        int i;
        if (object == null) {
            return false;
        }
        if (!(object instanceof Cart)) {
            return false;
        }
        Cart cart = (Cart) object;
        if (!cart.name.equals(this.name)) {
            return false;
        }
        if (cart.total != this.total) {
            return false;
        }
        if (cart.kind != this.kind) {
            return false;
        }
        if (cart.mode != this.mode) {
            return false;
        }
        if (!cart.header.equals(this.header)) {
            return false;
        }
        if (cart.entries.size() != this.entries.size()) {
            return false;
        }
        int count = this.size();
        for (i = 0; i < count; i++) {
            if (!cart.entries.get(i).equals(this.entries.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取购物车商品列表
     */
    public List<medical.Record> entries() {
        // Recreates the list if it is null, so callers always get a list.
        if (this.entries == null) {
            this.entries = Collections.synchronizedList(new ArrayList<>());
        }
        return this.entries;
    }

    /**
     * 将商品合并到购物车里
     */
    public final boolean insert(medical.Record goods, int position) {
        // Only a null record fails here; a duplicate under key returns true without adding, so
        // callers count it as a success.
        if (goods == null) {
            return false;
        }
        if (this.key.length() > 0) {
            int i;
            List<medical.Record> entries = this.entries;
            int count = entries.size();
            String value = goods.getString(this.key);
            for (i = 0; i < count; i++) {
                if (entries.get(i).getString(this.key).equals(value)) {
                    return true;
                }
            }
        }
        // Positions outside 0..size-1, such as -1 or size, append; a valid position shifts later
        // entries right.
        if ((position < 0) || (position >= this.entries.size())) {
            return this.entries.add(goods);
        }
        this.entries.add(position, goods);
        return true;
    }

    /**
     * 增加商品(位置）
     */
    public boolean addAt(int position, medical.Record goods) {
        // Positions at or past total are rejected even when the list is shorter, so with total 0
        // this always fails; total 5 with 3 entries accepts position 4, which insert then appends.
        if (goods == null) {
            return false;
        }
        if (position >= this.total) {
            return false;
        }
        boolean success = this.insert(goods, position);
        if (!success) {
            return false;
        }
        // total only grows toward the list size here, never shrinks to it.
        if (this.total < this.entries.size()) {
            this.total = this.entries.size();
        }
        return true;
    }

    /**
     * 复制
     */
    public boolean copyFrom(Cart cart) {
        // Merges counters, header values and entries into this cart; name and key stay, header
        // keys absent from cart are kept, and entries pass through insert, so this cart's key
        // drops duplicates.
        if (cart == null) {
            return false;
        }
        // Counters are copied before entries so the later raise compares the copied total against
        // the merged size.
        this.total = cart.total;
        this.kind = cart.kind;
        this.mode = cart.mode;
        Map<String, String> map = cart.header.getValues();
        for (String key : map.keySet()) {
            String value = map.get(key);
            this.header.put(key, value);
        }
        // success latches at 0 after any failed insert and stays there for the rest of the loop.
        int success = 1;
        for (int i = 0; i < cart.size(); i++) {
            boolean insert = insert(cart.get(i), -1);
            if ((!insert) || (success == 0)) {
                success = 0;
            } else {
                success = 1;
            }
        }
        if (this.total < this.entries.size()) {
            this.total = this.entries.size();
        }
        if (success == 1) {
            return true;
        }
        return false;
    }

    /**
     * 重置
     */
    public Cart reset() {
        // key is kept, so duplicate checking survives a reset; returns this for chaining.
        this.entries.clear();
        this.header.clear();
        this.total = 0;
        this.kind = 0;
        this.mode = 0;
        this.name = "";
        return this;
    }

    /**
     * 删除商品
     */
    public medical.Record removeAt(int position) {
        // Out-of-range positions return null and leave total unchanged.
        if ((position < 0) || (position >= this.entries.size())) {
            return null;
        }
        medical.Record goods = this.entries.remove(position);
        if (goods != null) {
            this.total--;
        }
        return goods;
    }

    /**
     * 获取购物车商品数量
     */
    public int size() {
        if (this.entries == null) {
            return 0;
        }
        return this.entries.size();
    }

    /**
     * 增加商品
     */
    public boolean add(medical.Record goods) {
        if (goods == null) {
            return false;
        }
        boolean success = this.insert(goods, -1);
        if (!success) {
            return false;
        }
        if (this.total < this.entries.size()) {
            this.total = this.entries.size();
        }
        return true;
    }

    /**
     * 移除商品
     */
    public boolean remove(medical.Record goods) {
        // Matches by equals and removes only the first equal record.
        if (this.entries.remove(goods)) {
            this.total--;
            return true;
        }
        return false;
    }

    /**
     * 获取指定位置的商品
     */
    public medical.Record get(int position) {
        if ((position < 0) || (position >= this.entries.size())) {
            return null;
        }
        return this.entries.get(position);
    }

    /**
     * 打印购物车信息
     */
    public void dump() {
        // Logs counters, name, header and each entry with a 1-based index at error level.
        Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
        Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") + this.total);
        Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") + this.kind);
        Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") + this.mode);
        Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") + this.name);
        if (this.header.size() > 0) {
            Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            this.header.logAll();
        }
        if (this.entries.size() > 0) {
            Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", ""));
            for (int i = 0; i < this.entries.size(); i++) {
                Log.e(patient.StringDecoder.decode("", ""), patient.StringDecoder.decode("", "") + (i + 1) + patient.StringDecoder.decode("", ""));
                medical.Record goods = this.entries.get(i);
                goods.logAll();
            }
        }
    }

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match Cart(Parcel): name, key, total, kind, mode, header, entry count,
        // entries.
        parcel.writeString(this.name);
        parcel.writeString(this.key);
        parcel.writeInt(this.total);
        parcel.writeInt(this.kind);
        parcel.writeInt(this.mode);
        this.header.writeToParcel(parcel, flags);

        // The count goes before the entries so the reader knows how many records follow.
        int count = this.size();
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            medical.Record goods = this.get(i);
            goods.writeToParcel(parcel, flags);
        }
    }

    /**
     * 构造函数
     */
    public Cart(Parcel parcel) {
        // These defaults are overwritten by the reads below; this constructor does not call
        // Cart(), so entries is created here.
        this.name = "";
        this.key = "";
        this.total = 0;
        this.kind = 0;
        this.mode = 0;
        this.name = parcel.readString();
        // key is read before the entries so add below already skips duplicates.
        this.key = parcel.readString();
        this.total = parcel.readInt();
        this.kind = parcel.readInt();
        this.mode = parcel.readInt();
        this.header = new medical.Record(parcel);
        this.entries = Collections.synchronizedList(new ArrayList<>());

        int i = 0;
        int count = parcel.readInt();
        while (true) {
            if (i >= count) {
                break;
            }
            medical.Record goods = new medical.Record(parcel);
            // Going through add raises total to the entry count if the parceled total was smaller
            // and drops duplicates under key.
            this.add(goods);
            i++;
        }
    }

    /**
     * 序列化
     */
    @Override
    public int describeContents() {
        // 0 means the parceled content holds no file descriptors.
        return 0;
    }

    /**
     * 序列化创建器
     */
    public static final Parcelable.Creator<Cart> CREATOR = new Parcelable.Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel parcel) {
            // Delegates to the parcel constructor, which reads fields in writeToParcel's order.
            return new Cart(parcel);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }

    };

}
