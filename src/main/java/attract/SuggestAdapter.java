/*
 * Subclass of EmailSubjectAdapter that adds only a public itemPicked flag, which starts false.
 */
package attract;

import android.content.Context;

/** 邮箱后缀的提示列表在调用方所用的名字下（即 {@link EmailSubjectAdapter}）；itemPicked 为用户刚从列表里选了一项 */
public class SuggestAdapter<T> extends EmailSubjectAdapter<T> {

    public boolean itemPicked = false;

    public SuggestAdapter(Context context, int resource) {
        super(context, resource);
    }
}
