package join;

/** 选项菜单（如 K 线页的指标菜单 {@link achievement.IndicatorPopup}） */
public interface OptionMenu {
    void dismiss();
}
