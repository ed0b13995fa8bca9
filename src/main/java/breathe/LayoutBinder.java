/*
 * Implementers supply bind, and the default customLayout calls it with the same view.
 */
package breathe;

import android.view.View;

/**
 * 自定义布局的回调在调用方所用的名字下（即 {@link CustomListener}）
 */
public interface LayoutBinder extends CustomListener {
    void bind(View v);

    @Override
    default void customLayout(View v) {
        bind(v);
    }
}
