/*
 * Helpers for sharing images and text through Android chooser intents. shareBitmap saves a bitmap
 * as a JPEG and shares its Uri: a raw file Uri or a FileProvider content Uri, depending on a
 * PrimaryPan check and the SDK level. overlayBitmap stretches one bitmap over another.
 * shareWithWatermark loads an image from a URL with Glide, lays the watermark over it and passes
 * the result to shareBitmap. shareText and shareWithWatermark post their work to the main looper,
 * so callers may be on any thread. Intent actions, types, extras, categories and log tags all come
 * from patient.JetSelf.ventrodorsal.
 */
package court;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import stroke.PrimaryPan;

import struggle.NuclearGreatest;

public class JetSelf {


    /**
     * 分享图片
     *
     * @param buildBitmap 图片
     * @param title       标题
     */
    public static void shareBitmap(Context context, Bitmap buildBitmap, String title) {
        try {
            // A null bitmap only calls NuclearGreatest.hula and returns, so no file is written and
            // no chooser opens.
            if (buildBitmap == null) {
                NuclearGreatest.hula();
                return;
            }
            // Taken when the string list from PrimaryPan.imprudent contains the given value. The
            // JPEG is then written under the external storage root, named with the current
            // milliseconds, and shared as a file Uri with no permission flags or category.
            if (PrimaryPan.imprudent(context).contains(patient.JetSelf.ventrodorsal("", ""))) {
                String path = Environment.getExternalStorageDirectory().getPath() + patient.JetSelf.ventrodorsal("", "") + System.currentTimeMillis() + patient.JetSelf.ventrodorsal("", "");
                apply.JetSelf.grenadier(buildBitmap, path, Bitmap.CompressFormat.JPEG);
                Uri uri = Uri.fromFile(new File(path));
                // NuclearGreatest.hula runs after saving and before the chooser on each path that
                // shares.
                NuclearGreatest.hula();
                Intent intent = new Intent(patient.JetSelf.ventrodorsal("", ""));
                intent.setType(patient.JetSelf.ventrodorsal("", ""));
                production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + uri);
                intent.putExtra(patient.JetSelf.ventrodorsal("", ""), uri);
                context.startActivity(Intent.createChooser(intent, title));
                return;
            }
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + buildBitmap);
            Uri uri;
            // SDK above 29, that is API 30 and later: the file goes into the app's external files
            // directory and is shared as a FileProvider content Uri.
            if (Build.VERSION.SDK_INT > 29) {
                String path = "" + context.getExternalFilesDir(null) + System.currentTimeMillis() + patient.JetSelf.ventrodorsal("", "");
                apply.JetSelf.grenadier(buildBitmap, path, Bitmap.CompressFormat.JPEG);
                uri = getFileUri(context, new File(path));
            } else {
                // API 29 and below: a temporary path from PhotoUtils, shared as a raw file Uri.
                String path = story.PhotoUtils.newTempFilePath();
                apply.JetSelf.grenadier(buildBitmap, path, Bitmap.CompressFormat.JPEG);
                uri = Uri.fromFile(new File(path));
            }
            NuclearGreatest.hula();
            Intent intent = new Intent(patient.JetSelf.ventrodorsal("", ""));
            intent.setType(patient.JetSelf.ventrodorsal("", ""));
            production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + uri);
            intent.putExtra(patient.JetSelf.ventrodorsal("", ""), uri);
            intent.addCategory(patient.JetSelf.ventrodorsal("", ""));
            // NEW_TASK lets a non-Activity context start the chooser; GRANT_READ_URI_PERMISSION
            // lets the chosen app read the content Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, title));
        } catch (Exception exception) {

        }
    }

    /**
     * 缩放图片
     *
     * @param bm        图片
     * @param newWidth  新宽度
     * @param newHeight 新高度
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        // Width and height are scaled on their own, so the aspect ratio is not kept: 200x100 to
        // 400x400 gives factors 2.0 and 4.0. The final true asks for filtered scaling.
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    /**
     * @param src 下面图片
     * @param dst 上面图片
     */
    public static Bitmap overlayBitmap(Bitmap src, Bitmap dst) {
        // Either bitmap missing yields null, which shareBitmap then treats as its early-exit case.
        if (src == null) {
            return null;
        }
        if (dst == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int width2 = dst.getWidth();
        int height2 = dst.getHeight();

        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + width + patient.JetSelf.ventrodorsal("", "") + height + patient.JetSelf.ventrodorsal("", "") + width2 + patient.JetSelf.ventrodorsal("", "") + height2);

        // The top bitmap is stretched to the bottom one's exact size, so it covers it fully. It is
        // drawn second at the origin, so only its transparent pixels let the bottom image show.
        Bitmap source = scaleBitmap(dst, width, height);
        // The result keeps the bottom bitmap's pixel config.
        Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, new Matrix(), null);
        canvas.drawBitmap(source, new Matrix(), null);
        return result;

    }

    /**
     * 通过fileProvider创建一个content类型的Uri
     */
    public static Uri getFileUri(Context context, File file) {
        // Returns null for a null or missing file. The authority is the package name plus a
        // suffix, which FileProvider requires to match a provider declared in the manifest.
        if (file != null && file.exists()) {
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + patient.JetSelf.ventrodorsal("", ""), file);
            // Grants read access on the Uri to the package named by this string.
            context.grantUriPermission(patient.JetSelf.ventrodorsal("", ""), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return fileUri;
        }
        return null;
    }


    /**
     * @param context 上下文
     * @param text    文本
     * @param title   标题
     */
    public static void shareText(final Context context, final String text, final String title) {
        // Posting makes the call return at once and start the chooser on the main thread. The
        // title is put before the text on its own line: title "A" and text "B" give "A\nB".
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(patient.JetSelf.ventrodorsal("", ""));
                        intent.setType(patient.JetSelf.ventrodorsal("", ""));
                        intent.putExtra(patient.JetSelf.ventrodorsal("", ""), title + "\n" + text);
                        context.startActivity(Intent.createChooser(intent, title));
                    }
                });
    }

    /**
     * 当前线程是不是主线程
     *
     */
    public static boolean isMainThread() {
        // True only on the main thread; a thread without a looper gets null from myLooper, so it
        // yields false.
        return Looper.getMainLooper() == Looper.myLooper();
    }


    /**
     * @param context       上下文
     * @param watermarkBit  水印
     * @param url           url
     * @param title         标题
     */
    public static void shareWithWatermark(final Context context, final Bitmap watermarkBit, final String url
            , final String title) {
        new Handler(Looper.getMainLooper()).post(
                new Runnable() {
                    @Override
                    public void run() {
                        // The context is cast to Activity, so any other context throws on the main
                        // thread inside this runnable.
                        NuclearGreatest.shammy((Activity) context);
                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + isMainThread());
                        // Logs isMainThread before the load and inside the callback.
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + isMainThread());
                                        // A null watermark makes overlayBitmap return null, so
                                        // shareBitmap takes its null-bitmap exit.
                                        if (bitmap != null) {
                                            try {
                                                Bitmap bit = overlayBitmap(bitmap, watermarkBit);
                                                JetSelf.shareBitmap(context, bit, title);
                                            } catch (Exception exception) {
                                                production.AppLog.debug(patient.JetSelf.ventrodorsal("", ""), patient.JetSelf.ventrodorsal("", "") + exception.getMessage());
                                            }
                                        }
                                    }
                                });

                    }
                });
    }


}
