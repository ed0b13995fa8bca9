/*
 * Subclass of EmailSubjectAdapter with a public itemPicked flag that starts false.
 */
package attract;

import android.content.Context;

/** 邮箱后缀的提示列表在调用方所用的名字下（即 {@link EmailSubjectAdapter}）；itemPicked 为用户刚从列表里选了一项 */
public class SuggestionAdapter<T> extends EmailSubjectAdapter<T> {

    public boolean itemPicked = false;

    public SuggestionAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Returns the int result of the inherited filter(prefix, suffix) unchanged.
     */
    public int countMatches(String prefix, String suffix) {
        return filter(prefix, suffix);
    }
}
