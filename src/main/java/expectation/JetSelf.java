/*
 * Rule dialog under another name; the content string goes straight to RuleDialog.
 */
package expectation;

import android.content.Context;

/** 规则说明框（即 {@link RuleDialog}）在活动中心所用的名字 */
public class JetSelf extends RuleDialog {

    public JetSelf(Context context, String content) {
        super(context, content);
    }
}
