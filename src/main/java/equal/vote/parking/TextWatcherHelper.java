/*
 * Gives StepEditText's after-text-changed listener a second name; implementations fit wherever
 * that listener is expected.
 */
package equal.vote.parking;

/** 输入变化回调（{@link StepEditText.AfterTextChangedListener}），在改单表单所用的名字下。 */
public class TextWatcherHelper {

    public interface AfterTextChanged extends StepEditText.AfterTextChangedListener {
    }
}
