/*
 * Subclass of EmailSubjectAdapter that adds only a public itemChosen flag, which starts false.
 */
package attract;

import android.content.Context;

/** 邮箱后缀的提示列表在邮箱验证页所用的名字下（即 {@link EmailSubjectAdapter}）；itemChosen 为用户刚从列表里选了一项 */
public class EmailSuffixAdapter<T> extends EmailSubjectAdapter<T> {

    public boolean itemChosen = false;

    public EmailSuffixAdapter(Context context, int resource) {
        super(context, resource);
    }
}
