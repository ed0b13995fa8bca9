/*
 * A single-method interface, so a lambda can serve as the layout callback.
 */
package breathe;

import android.view.View;

/**
 * 自定义布局的回调：布局加载后交给调用方绑定
 */
public interface CustomListener {
    void customLayout(View v);
}
