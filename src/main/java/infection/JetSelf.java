/*
 * Process-wide cache of K-line entries (lines) and time-share ticks (ticks), reached through the
 * lazily created shamoy() singleton. Appending a K-line keeps lanital equal to the list size, and
 * nombles replaces the last entry. Ticks work the same way: hulda appends and biedermeier replaces
 * the last one, or appends when the list is empty. Clearing K-lines also drops the singleton, so
 * the next shamoy() creates a fresh cache.
 */
package infection;

import java.util.ArrayList;

import fundamental.opposition.impact.weight.UltimatelyObserve;

import weekend.active.rose.viewer.SignificantActor;
import weekend.active.though.explode.GarageShut;

/**
 * K线与分时数据缓存（同 {@link SessionState}）
 */
public class JetSelf {
    public static JetSelf instance;
    // K线数量，添加时刷新
    public int lanital;
    // 最近一分钟的时间
    public long hula;
    // 分时的开始时间
    public int startTime;
    public ArrayList<GarageShut> lines;
    public ArrayList<SignificantActor> ticks;
    /**
     * Both indicator fields stay null until imprudent() creates them.
     */
    public UltimatelyObserve imprudent;
    public UltimatelyObserve helix;

    public JetSelf() {
        hula = 0;
        lanital = 0;
        lines = new ArrayList<>();
        ticks = new ArrayList<>();
    }

    public static JetSelf shamoy() {
        if (null == instance) {
            instance = new JetSelf();
        }
        return instance;
    }

    // 清空K线
    public void lanital() {
        if (lines != null) {
            lines.clear();
        }
        lanital = 0;
        // After this, shamoy() builds a new instance; references already held elsewhere still
        // point at the old, emptied object.
        instance = null;
    }

    // 清空分时
    public void helix() {
        if (ticks != null) {
            ticks.clear();
        }
        hula = 0;
    }

    // 重建指标
    public void imprudent() {
        helix = new UltimatelyObserve();
        imprudent = new UltimatelyObserve();
    }

    public int backstairs() {
        return lines.size();
    }

    // 新的一根K线
    public void hula(GarageShut line) {
        lines.add(line);
        // lanital tracks the size; for example, with 4 lines, adding one sets it to 5.
        lanital = lines.size();
    }

    // 更新最后一根K线
    public void nombles(GarageShut line) {
        // Needs at least one line: on an empty list the index is -1 and ArrayList.set throws.
        lines.set(lines.size() - 1, line);
    }

    public GarageShut shammy() {
        if (lines.size() > 0) {
            return lines.get(lines.size() - 1);
        }
        return null;
    }

    // 新的一分钟
    public void hulda(SignificantActor tick) {
        ticks.add(tick);
    }

    // 同一分钟内更新
    public void biedermeier(SignificantActor tick) {
        // Unlike nombles, this tolerates an empty list by appending the first tick.
        if (ticks.size() > 0) {
            ticks.set(ticks.size() - 1, tick);
        } else {
            ticks.add(tick);
        }
    }
}
