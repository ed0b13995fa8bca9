package operating;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 设置Glide加载图片圆角
 *
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Static: the radius set by the most recently constructed instance, which round(pool, source)
     * reads. transform() uses the instance's own radius.
     */
    public static float radius;
    public static byte[] keyBytes;
    private final float mRadius;

    /**
     * The dp value is multiplied by the system display density, not the font scale. For example,
     * dp 8 on a density 2.0 screen gives a 16 px radius.
     */
    public GlideRoundTransform(Context context, int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        radius = (displayMetrics.density * dp);
        mRadius = radius;
        try {
            // These are the disk cache key bytes. Every instance writes the same bytes, and
            // updateDiskCacheKey adds this instance's radius to them.
            keyBytes = "com.app.m_zrjy.views.ZRJYGlideRoundImage".getBytes(STRING_CHARSET_NAME);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's size.
        return round(pool, toTransform, mRadius);
    }

    /**
     * 圆角转换核心方法
     *
     * @param pool
     * @param source
     * @return
     */
    public static Bitmap round(BitmapPool pool, Bitmap source) {
        return round(pool, source, radius);
    }

    private static Bitmap round(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) return null;

        // A pooled bitmap of the same size is reused when one is returned. Otherwise a new one is
        // allocated.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

            /*
            新建一个BitmapShader，配置为CLAMP模式，并且让画笔image辅助作图。
            创建一个RectF，覆盖整张图片。
            用画布canvas画一个RectF，并且xy轴圆角半径，并且使用image画笔进行填充。
            */

        Canvas canvas = new Canvas(bitmap);
        Paint image = new Paint();
        // CLAMP repeats edge pixels, but the rect below matches the source bounds exactly.
        image.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        image.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, image);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal when their radii are equal, and hashCode follows the radius.
        return o instanceof GlideRoundTransform && Float.compare(((GlideRoundTransform) o).mRadius, mRadius) == 0;
    }

    @Override
    public int hashCode() {
        return 1728580816 + 31 * Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(keyBytes);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
