/*
 * Posts a Runnable to run on a view's next animation frame, through a helper marked for the Jelly
 * Bean API level.
 */
package dining;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 动画兼容类
 */
public class AnimationCompat {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void postOnAnimationApi16(View view,Runnable command){
        view.postOnAnimation(command);
    }

    public static void postOnAnimation(View view,Runnable command){
        postOnAnimationApi16(view,command);
    }
}
