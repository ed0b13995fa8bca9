/*
 * Adapts BaseOrderActivity to the pending-order screen. Fields the subclass sets under its own
 * names are copied into the parent's names just before the parent uses them. Loaded, failed and
 * updated data arrive as DataMap views that subclass hooks receive. dataHolder is the parent's
 * dataCenter, not a separate holder.
 */
package lip;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 下单页的父类（{@link BaseOrderActivity}）在挂单页所用的名字下：商品 itemId / item 即 {@link PrimaryPan} 订阅行情所用的
 * superfetate / quirkily；下单内容回报存入 dataHolder，消息 2 时 showActionDialog，消息 3 时 showResultDialog；
 * 商品更新时 onResponse，重置时 onReload；提示文字 messageView。
 */
public abstract class BaseActivity extends BaseOrderActivity {

    public int itemId;
    public medical.JetSelf item;
    public TextView messageView;
    public final PendingHolder dataHolder = dataCenter;
    public final FragmentFinder fragmentFinder = new FragmentFinder();

    /** 按标签找已加入的页面 */
    public class FragmentFinder {
        public Fragment findByTag(String tag) {
            return fragmentManager.findFragmentByTag(tag);
        }
    }

    @Override
    public void shamoy() {
        super.shamoy();
        // Assigned after super.shamoy() so it takes alarmTitle as the parent's setup leaves it.
        messageView = alarmTitle;
    }

    @Override
    public void elaboration() {
        // itemId and item must be set before this runs; they are copied into superfetate and
        // quirkily right before super.elaboration().
        superfetate = itemId;
        quirkily = item;
        super.elaboration();
    }

    @Override
    public void showFragment(housing.BaseFragment newFragment) {
        // Copying fragmentTag into currentTag first makes the parent's showFragment use it as the
        // tag.
        currentTag = fragmentTag;
        super.showFragment(newFragment);
    }

    @Override
    public void onDataLoaded(medical.JetSelf data) {
        // The DataMap shares data's values rather than a copy of them.
        showActionDialog(view(data, new medical.DataMap()));
    }

    @Override
    public void onDataError(medical.JetSelf data) {
        showResultDialog(view(data, new medical.DataMap()));
    }

    @Override
    public void mastership(medical.JetSelf user) {
        onResponse(view(user, new medical.DataMap()));
    }

    @Override
    public void refreshContent() {
        onReload();
    }

    // 以下由子类按需重写

    public void showActionDialog(medical.DataMap response) {
    }

    public void showResultDialog(medical.DataMap response) {
    }

    public void onResponse(medical.DataMap response) {
    }

    public void onStatusChanged(int status) {
    }

    public void onReload() {
    }
}
