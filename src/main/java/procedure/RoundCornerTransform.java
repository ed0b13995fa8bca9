/*
 * Glide bitmap transformation that redraws each image with rounded corners, using a radius given
 * in dp. Each instance keeps its own radius for transform, equals, hashCode and the disk cache
 * key, so Glide caches results for different radii separately. Every constructor call also
 * overwrites a static copy of the radius and the static key bytes. The two-argument static
 * roundCorners uses that static radius.
 */
package procedure;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundCornerTransform extends BitmapTransformation {

    public static byte[] idBytes;
    public static final String ID = patient.StringCipher.decode("", "");

    public static float radius = 0f;
    private final float mRadius;

    public RoundCornerTransform(Context context, int dp) {

        // Converts dp to pixels with the system density; for example, 8 dp at density 3 gives 24
        // px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        mRadius = radius;

        try {
            idBytes = patient.StringCipher.decode("", "").getBytes(patient.StringCipher.decode("", ""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested output size is not used; the result always has the source's size.
        return roundCorners(pool, toTransform, mRadius);
    }

    /**
     * Uses the radius of the most recently built instance, or 0 if none exists, which gives square
     * corners.
     */
    public static Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        return roundCorners(pool, source, radius);
    }

    private static Bitmap roundCorners(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) return null;
        // Reuses a pooled bitmap of the source's size when the pool supplies one, and otherwise
        // allocates a new one.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // 使得咱们绘制式边缘抗锯齿，也就是边缘平滑
        paint.setAntiAlias(true);

        final RectF rectF = new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight());


        //着色器
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shader fills the rounded rectangle with the source pixels; nothing is drawn outside
        // the rounded outline.
        paint.setShader(bitmapShader);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches floatToIntBits in hashCode, so equal instances hash alike.
        return o instanceof RoundCornerTransform && Float.compare(((RoundCornerTransform) o).mRadius, mRadius) == 0;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // Appends the radius as four big-endian bytes after the id bytes.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
