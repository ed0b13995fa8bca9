/*
 * One shared controller keeps a rolling list of shots. Each doShot call renders the given view
 * into a new bitmap, pairs it with the trail and start time, appends the shot and then drops the
 * oldest shots beyond 20. getShots hands out the list object itself, so holders also see shots
 * added later.
 */
package com.networkbench.agent.impl.session.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.networkbench.agent.impl.interaction.gesture.GestureTrail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 截屏：手势开始时记下一帧（手势轨迹与当时页面的画面），留最近的 20 帧供会话回放。
 */
public class NBSScreenShotController {

    public enum ShotControllerType {
        SCREEN_SHOT_TYPE
    }

    /** 一次截屏：时间、手势与画面（没有可画的页面时为空） */
    public static class Shot {
        public final long beginTime;
        public final GestureTrail trail;
        public final Bitmap image;

        Shot(long beginTime, GestureTrail trail, Bitmap image) {
            this.beginTime = beginTime;
            this.trail = trail;
            this.image = image;
        }
    }

    private static final int MAX_SHOTS = 20;
    private static final NBSScreenShotController screenShot = new NBSScreenShotController();
    private final List<Shot> shots = new CopyOnWriteArrayList<Shot>();

    /**
     * The type argument is not read, and every call returns the same instance.
     */
    public static NBSScreenShotController getShotController(ShotControllerType type) {
        return screenShot;
    }

    public void doShot(long beginTime, GestureTrail trail, View view) {
        Bitmap image = null;
        // A view that has not been laid out has zero width or height, and createBitmap rejects a
        // zero size. Such shots are still stored, with a null image.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            // RGB_565 uses two bytes per pixel and no alpha. For example, 1080 by 1920 takes about
            // 4 MB, compared with about 8 MB in ARGB_8888.
            image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            view.draw(new Canvas(image));
        }
        shots.add(new Shot(beginTime, trail, image));
        // Removing index 0 evicts the oldest shot first, so the 21st add drops the first shot.
        // Each add or remove copies the backing array.
        while (shots.size() > MAX_SHOTS) {
            shots.remove(0);
        }
    }

    public List<Shot> getShots() {
        return shots;
    }
}
