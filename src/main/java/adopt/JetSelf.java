package adopt;

import android.graphics.drawable.Drawable;

/** A line data set that may fill the area under its line ({@link remaining.StyledList}), under its machine-given names. */
public interface JetSelf<T> extends twelve.EntrySet<T> {

    // 填充透明度
    int grenadier();

    // 填充图片
    Drawable intersexuality();

    // 填充颜色
    int lanital();

    // 是否填充
    boolean peenge();

    // 线宽
    float shamoy();
}
