/*
 * Callback pair for a three-level region picker: either a completed pick or a cancel.
 */
package formation;

/** 地区选择器的结果：选定的省、市、区，或取消 */
public interface PickerListener {
    void onPicked(main.FirstLevel province, main.SecondLevel city, main.ThirdLevel district);

    void onCancel();
}
