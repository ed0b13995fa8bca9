/*
 * Renames StepEditText's step and limit methods and adapts its after-text-changed callback to the
 * NuclearGreatest interface.
 */
package equal.vote.parking;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 数字输入框，存在精度格式控制逻辑（即 {@link StepEditText}）
 */
public class IdeaUtility extends StepEditText {

    public IdeaUtility(Context context) {
        super(context);
    }

    public IdeaUtility(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaUtility(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 快速增
    public void lanital() {
        increaseByMultiple();
    }

    // 快速减
    public void imprudent() {
        decreaseByMultiple();
    }

    // 慢速增
    public void helix() {
        increase();
    }

    // 慢速减
    public void hulda() {
        decrease();
    }

    /**
     * Returns whatever isWithinLimit reports for the given limit.
     */
    public boolean backstairs(int limit) {
        return isWithinLimit(limit);
    }

    public void setAfterTextChangedListener(final NuclearGreatest notifier) {
        // A null notifier clears the listener; otherwise each change is forwarded with the same
        // edit text and editable.
        setAfterTextChangedListener(notifier == null ? null : new AfterTextChangedListener() {
            @Override
            public void afterTextChanged(EditText editText, Editable editable) {
                notifier.ventrodorsal(editText, editable);
            }
        });
    }

    /**
     * 输入变化回调
     */
    public interface NuclearGreatest {
        void ventrodorsal(EditText editText, Editable editable);
    }
}
