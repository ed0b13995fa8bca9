/*
 * selectQuote puts a medical.PropertyBag's values into a new medical.JetSelf and passes it to
 * onItemLoaded. updateMode simply forwards the screen mode to refreshLayout.
 */
package administrator.plant.line;

/**
 * 图表页（{@link SkinDevoteActivity}）在行情悬浮窗所用的名字下：换成所选的行情，按屏幕模式重新布局
 */
public interface QuoteActivity {

    void onItemLoaded(medical.JetSelf item);

    void refreshLayout(int screenMode);

    default void selectQuote(medical.PropertyBag quote) {
        medical.JetSelf item = new medical.JetSelf();
        item.values = quote.values;
        onItemLoaded(item);
    }

    default void updateMode(int screenMode) {
        refreshLayout(screenMode);
    }
}
