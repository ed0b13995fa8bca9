/*
 * String-to-string map model. put rejects empty keys and stores null values as "". getString never
 * returns null and trims its result. Booleans are stored as "1"/"0". Parcelling writes the entry
 * count doubled, then key and value pairs. The Parcel constructor reads the same layout back,
 * which lets WishMoral embed models back to back in one parcel.
 */
package operating;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析数据模型类
 */
public class SpinWell implements Parcelable {
    //map集合
    public Map<String, String> values = new HashMap<>();

    public SpinWell() {
    }//构造方法

    /**
     * 比较两个模型中的值是否相同
     */
    @Override
    public boolean equals(Object obj) {
        //filter 1: null check:  一方为NULL的情况
        if (obj == null)
            return false;
        //filter 2: Instance:  类型不等的情况
        if (!(obj instanceof SpinWell))
            return false;
        //filter 3: values in each model are equal?
        SpinWell u2 = (SpinWell) obj;
        //values 的值 大小不一样的情况
        if (u2.values.size() != this.values.size()) {
            return false;
        }
        // The sizes are already equal, so finding every own key in the other map with an equal
        // value proves both maps hold the same entries.
        for (String key : this.values.keySet()) {
            //key 不一样的情况
            if (!u2.values.containsKey(key)) {
                return false;
            }
            //total equal
            if (!u2.values.get(key).equals(this.values.get(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 重置
     *
     * @return
     */
    public SpinWell reset() {
        values.clear();
        return this;
    }

    /***
     *保存Key 和 Value
     */
    public String put(String key, String value) {
        // An empty key stores nothing and returns null. Otherwise the stored value is returned,
        // and a null value comes back as "".
        if (key == null || key.length() < 1) {
            return null;
        }
        if (value == null) {
            value = "";
        }
        if (value.length() < 0) {
            return "";
        }
        this.values.put(key, value);
        return this.values.get(key);
    }

    /**
     * 判断Value是不是有效
     */
    public Boolean getBoolean(String key) {
        if (key == null || key.length() < 1) {
            return false;
        }
        if (!this.values.containsKey(key)) {
            return false;
        }
        // Among non-empty values only the exact "0" reads as false, so "1", "true" and even
        // "false" all read as true.
        String val = this.values.get(key);
        if (val.length() < 1) {
            return false;
        }
        //正负
        if (val.equals("0") && !val.equalsIgnoreCase("true") && !val.equalsIgnoreCase("on")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存Value
     *
     * @return
     */
    public Boolean setBoolean(String key, Boolean value) {
        if (key == null || key.length() < 1) {
            return false;
        }
        // A null value throws when it is unboxed. The result re-reads the stored string, so it
        // equals the value passed in.
        this.values.put(key, value ? "1" : "0");
        String val = this.values.get(key);//-- 1表示为true
        return ( ( val != null && val.equals("1") ) ? true :false );
    }

    /**
     * 文本
     * @return
     */
    public String setText(String val){
        return put("text",val);
    }

    /**
     *
     * @param key
     * @return 非空时返回对应的Value
     */
    public String getString(String key) {
        // Missing or empty keys and empty values all give "", never null.
        if (key == null || key.length() < 1) {
            return "";
        }
        if (!this.values.containsKey(key)) {
            return "";
        }
        String val = this.values.get(key);
        if (val == null || val.length() < 1) {
            return "";
        }
        // Trimming means "  a " reads back as "a", while equals compares the untrimmed stored
        // strings.
        return val.trim();
    }
    /*parcel*/
//获得内容描述
    @Override
    public int describeContents() {
        return 0;
    }
//写入对象到Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count is doubled here and halved on reading. For example, 3 entries write 6, then 6
        // strings.
        dest.writeInt(this.values.size() * 2);//注意size * 2 分开写入key和value
        for (String key : this.values.keySet()) {
            String val = this.values.get(key);
            dest.writeString(key);
            dest.writeString(val);
        }
    }
//从Parcel创建对象，Parcelable 相关函数
    public static final Creator<SpinWell> CREATOR = new Creator<SpinWell>() {
        @Override
        public SpinWell createFromParcel(Parcel source) {
            return new SpinWell(source);
        }

        @Override
        public SpinWell[] newArray(int size) {
            return new SpinWell[size];
        }
    };

    public SpinWell(Parcel source) {
        // Must consume exactly what writeToParcel wrote, in the same order, because WishMoral
        // reads further data right after this model. A count of 0 reads nothing.
        int l = source.readInt();
        //key value 将循环之后写入
        for (int idx = 0; idx < l / 2; idx++) {
            String key = source.readString();
            String val = source.readString();
            this.values.put(key, val);
        }
    }

    // The callers' names for getString, put and setBoolean.
    public String get(String key) {
        return getString(key);
    }

    public String munich(String key) {
        return getString(key);
    }

    public String helix(String key, String value) {
        return put(key, value);
    }

    public Boolean hulda(String key, Boolean value) {
        return setBoolean(key, value);
    }
}
