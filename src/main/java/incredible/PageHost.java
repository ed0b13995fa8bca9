package incredible;

import android.view.View;

/**
 * 刷新布局的宿主：交出控制滚动的视图，外层 AppBarLayout 接管滚动时停用它
 */
public interface PageHost {
    View getScrollController();
}
