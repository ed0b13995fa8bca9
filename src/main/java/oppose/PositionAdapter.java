/*
 * Adds an easy-mode flag, false until set, for subclasses to read while binding; refreshItems only
 * calls notifyIfIdle, so set easyMode before calling it.
 */
package oppose;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 持仓列表（按产品、按订单）的适配器基类：简易模式 {@link #easyMode}（否则为专业模式），
 * 模式切换后 {@link #refreshItems()} 按新模式重新绑定各行。
 */
public abstract class PositionAdapter extends BaseRecyclerAdapter {

    /** 简易模式（否则为专业模式） */
    public boolean easyMode;

    public PositionAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /** 按当前模式重新绑定各行 */
    public void refreshItems() {
        notifyIfIdle();
    }
}
