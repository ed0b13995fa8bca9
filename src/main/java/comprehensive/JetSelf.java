package comprehensive;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据列表：保存记录列表及描述（同 {@link Cart}）
 */
public class JetSelf {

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
        if ((position < 0) || (position >= this.entries.size())) {
            return null;
        }
        return this.entries.get(position);
    }

    /**
     * 增加记录
     */
    public boolean munich(medical.JetSelf item) {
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
}
