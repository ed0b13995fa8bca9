package shoulder;

import android.widget.TextView;

/** 价格与盈亏的文字颜色（{@link JetSelf}）在持仓列表所用的名字下 */
public class ColorSetter {

    public static final ColorSetter instance = new ColorSetter();

    public static ColorSetter getInstance() {
        return instance;
    }

    public void setPriceColor(TextView textView, int trend, int selected, boolean installed) {
        JetSelf.lanital().backstairs(textView, trend, selected, installed);
    }

    public void setProfitColor(TextView textView, int trend) {
        JetSelf.lanital().grenadier(textView, trend);
    }
}
