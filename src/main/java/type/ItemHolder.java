/*
 * RecyclerView holder that caches child views by id, so that repeated setText and setVisible calls
 * skip findViewById after the first lookup. Each setter resolves its view through findView and
 * returns the holder, so calls can be chained.
 */
package type;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

import minister.OnItemListener;

/**
 * The cache and id sets belong to one item view and are kept for as long as the holder is reused.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    /**
     * 用来保存RecyclerView中的item的View对象（findViewById对象）,增加查找的效率
     */
    public final SparseArray<View> views;

    @Deprecated
    public View rootView;

    public final LinkedHashSet<Integer> textIds;
    public final LinkedHashSet<Integer> clickIds;
    public final HashSet<Integer> toggleIds;
    public OnItemListener itemListener;

    public ItemHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
        this.textIds = new LinkedHashSet<>();
        this.clickIds = new LinkedHashSet<>();
        this.toggleIds = new HashSet<>();
        this.rootView = itemView;
    }

    /**
     * 绑定文本控件的文本显示值
     *
     * @param viewId    需绑定的控件ID
     * @param textValue 控件显示的文本值
     */
    public ItemHolder setText(int viewId, CharSequence textValue) {
        // The view with this id must be a TextView, because the unchecked cast in findView is
        // resolved here.
        TextView view = findView(viewId);
        view.setText(textValue);
        return this;
    }

    /**
     * 设置控件是否可见
     *
     * @param viewId      控件ID
     * @param showOrHide  是否显示或隐藏 false 隐藏 true 显示
     */
    public ItemHolder setVisible(int viewId, boolean showOrHide) {
        View view = findView(viewId);
        // Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(showOrHide ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * get a view(findViewById)
     *
     * @return T instanceof View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A cached view is returned directly. A miss looks the view up once and stores it, but a
        // null result is stored as well and is looked up again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast; a mismatched type fails at the caller's assignment, not here.
        return (T) view;
    }

    public ItemHolder setItemListener(OnItemListener itemListener) {
        // The holder only stores the listener, and it returns itself for chaining.
        this.itemListener = itemListener;
        return this;
    }
}
