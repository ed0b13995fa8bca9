/*
 * Wraps an activity in a SwipeBackLayout so that a completed swipe closes it. The call order is
 * create, init, then show. init makes the window transparent and builds the layout with its
 * listener, and show attaches it to the activity. findView returns null until init has run.
 */
package elite;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import script.entertainment.SwipeBackLayout;

public class SwipeBackHelper {
    public Activity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public View findView(int id){
        return swipeBackLayout!=null?swipeBackLayout.findViewById(id):null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public static SwipeBackHelper  create(Activity activity){
        return new SwipeBackHelper(activity);
    }

    public void init() {
        Window window = activity.getWindow();
        // Both the window and its decor view are cleared so nothing opaque sits behind the dragged
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        swipeBackLayout = new SwipeBackLayout(activity);
        swipeBackLayout.setSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onSwipeFinished(int dxPx) {
                // Only the finished event acts; the progress and start callbacks do nothing.
                symbol.ActivityCloser.close(activity);
            }

            @Override
            public void onSwipeProgress(int dxPx, float dyPx) {

            }

            @Override
            public void onSwipeStarted() {

            }
        });
    }

    public void show(){
        swipeBackLayout.attachToActivity(activity);
    }

}
