/*
 * Overrides the inherited onBtnClick, so a press reaches onButtonClick instead of onAction.
 */
package struggle;

/** 标题栏按钮的点击（{@link BtnClickListener}），在调用方所用的名字下 */
public interface TitleButtonListener extends BtnClickListener {

    void onButtonClick(int id);

    @Override
    default void onBtnClick(int id) {
        onButtonClick(id);
    }
}
