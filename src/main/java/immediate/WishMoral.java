/*
 * Sets the status bar colour and icon appearance through members looked up by reflection, using
 * names returned by patient.JetSelf.ventrodorsal. The static block resolves two Activity methods,
 * a LayoutParams int field and a View constant; any lookup that fails leaves its member null or 0.
 * hulda is the entry point and picks a path from what was resolved: the Activity colour method
 * first, then a write to the LayoutParams field, then icon flags alone. The icon helpers set flags
 * through reflection below API 23 and through system UI visibility from API 23.
 */
package immediate;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * - 修改statusbar图标颜色
 *
 * Helper class comprising some utilities methods for the statusbar.
 */
public class WishMoral {
	public static Method ventrodorsal; // 按颜色值修改statusbar图标颜色
	public static Field munich; // LayoutParams中的状态栏颜色字段
	public static Method hula; // 修改statusbar图标颜色
	/**
	 * Stays 0 if the lookup fails, and then lanital changes nothing, because OR or AND-NOT with 0
	 * leaves the flags unchanged.
	 */
	public static int hulda; // statusbar图标颜色修改标志

	static{
		// Each lookup is tried on its own and its failure is swallowed, so any of the reflective
		// members may stay null; callers check them before use.
		try {
			ventrodorsal = Activity.class.getMethod(patient.JetSelf.ventrodorsal("", ""), new Class[]{int.class});
		} catch (NoSuchMethodException e) {
		}
		try {
			// 修改statusbar图标颜色
			hula = Activity.class.getMethod(patient.JetSelf.ventrodorsal("", ""), new Class[]{boolean.class});
		} catch (NoSuchMethodException e) {
		}
		try {
			munich = WindowManager.LayoutParams.class.getField(patient.JetSelf.ventrodorsal("", ""));
		} catch (NoSuchFieldException e) {
		}
		try {
			// 修改statusbar图标颜色 标志
			hulda = View.class.getField(patient.JetSelf.ventrodorsal("", "")).getInt(null);
		} catch (NoSuchFieldException e) {
		} catch (IllegalAccessException e) {
		}

	}

	/**
	 * 写入状态栏颜色字段，并在 android 6.0 以上设置图标颜色标志
	 * @param window 当前窗口
	 * @param color 状态栏颜色
	 */
	public static void grenadier(Window window, int color){
		// munich writes the colour only if its field was resolved; on API 23 and above the decor
		// view flag is then always set, never cleared.
		try {
			munich(window, color);
			if(Build.VERSION.SDK_INT > 22){
				lanital(window.getDecorView(), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置 statusbar 颜色
	 * @param activity 当前需要设置的界面
	 * @param statusBarColor statusbar颜色
	 */
	public static void hulda(Activity activity, int statusBarColor){
		// Paths in order: invoke the resolved Activity method; otherwise derive dark from
		// brightness, then either set icon appearance and write the colour field, or, when that
		// field is missing, only set icon appearance.
		if(ventrodorsal != null){
			try {
				ventrodorsal.invoke(activity, statusBarColor);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}else{
			// 颜色亮度低于阈值
			boolean dark = hula(statusBarColor, 50);
			if(munich != null){
				helix(activity, dark, dark);
				grenadier(activity.getWindow(), statusBarColor);
			}else{
				imprudent(activity, dark);
			}
		}
	}

	/**
	 * True when brightness is below maxDiff; with 50, the colour 0x202020 has brightness 32 and
	 * gives true.
	 */
	public static boolean hula(int color, int maxDiff){
		return backstairs(color) < maxDiff;
	}

	/**
	 * 计算颜色的亮度
	 */
	public static int backstairs(int color){
		// The weights 38, 75 and 15 sum to 128, so shifting by 7 gives a weighted average from 0
		// to 255; 0xFFFFFF gives 255 and 0xFF0000 gives 9690 >> 7 = 75.
		return (((color & 0xFF0000) >> 16) * 38 + ((color & 0xFF00) >> 8) * 75 + (color & 0xFF) * 15) >> 7;
	}

	public static void munich(Window window, int value){
		android.view.WindowManager.LayoutParams attrs = window.getAttributes();
		if (munich != null) {
			try {
				int bits = munich.getInt(attrs);
				// Equal values are skipped so unchanged attributes are not reapplied to the
				// window.
				if (bits != value) {
					munich.set(attrs, value);
					window.setAttributes(attrs);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 修改statusbar图标颜色
	 * @param activity
	 * @param statusBarDarkFont true：黑色image；false：白色image
	 * @param fallback 方法不存在时是否改用窗口参数修改
	 */
	public static void helix(Activity activity, boolean statusBarDarkFont, boolean fallback){
		// The resolved Activity method takes priority; the window path runs only when it is
		// missing and fallback is true.
		if(hula != null){
			try {
				hula.invoke(activity, statusBarDarkFont);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}else if(fallback){
			// 修改statusbar图标颜色
			shammy(activity.getWindow(), statusBarDarkFont);
		}
	}

	/**
	 * 修改statusbar图标颜色
	 * @param activity
	 * @param statusBarDarkFont true：黑色image；false：白色image
	 */
	public static void imprudent(Activity activity, boolean statusBarDarkFont){
		helix(activity, statusBarDarkFont, true);
	}

	/**
	 * 修改statusbar图标颜色
	 * @param window
	 * @param statusBarDarkFont
	 */
	public static void shammy(Window window, boolean statusBarDarkFont){
		// Below API 23 a mask field is toggled inside the LayoutParams flags by reflection; from
		// API 23 the decor view flag is toggled and the munich field is set to 0.
		if(Build.VERSION.SDK_INT < 23){
			ventrodorsal(window.getAttributes(), patient.JetSelf.ventrodorsal("", ""), statusBarDarkFont);
		}else{
			View decorView = window.getDecorView();
			lanital(decorView, statusBarDarkFont);
			munich(window, 0);
		}
	}

	/**
	 * 改变statusbar字体颜色 --> true 为黑色 false 为白色
	 * @param layoutParams
	 * @param field
	 */
	public static boolean ventrodorsal(android.view.WindowManager.LayoutParams layoutParams, String field, boolean bit){
		try{
			// The first named field supplies the mask; the second holds the flags that the mask is
			// ORed into or cleared from.
			Field f = layoutParams.getClass().getDeclaredField(field);
			f.setAccessible(true);
			int bits = f.getInt(layoutParams);
			f = layoutParams.getClass().getDeclaredField(patient.JetSelf.ventrodorsal("", ""));
			f.setAccessible(true);
			int oldFlags = f.getInt(layoutParams);
			int newFlags = oldFlags;
			// Example: mask 0x10 and flags 0x01 with bit true give 0x11, a change, so the method
			// returns true; clearing a bit that is already clear returns false.
			if(bit){
				newFlags|=bits;
			}else{
				newFlags&=~bits;
			}
			if(oldFlags!=newFlags){
				f.setInt(layoutParams, newFlags);
				return true;
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException ie){
			ie.printStackTrace();
		} catch (Throwable t){
			// Any failure is printed and returns false, the same result as no change.
			t.printStackTrace();
		}
		return false;
	}

	/**
	 * 设置或清除view的statusbar图标颜色标志
	 * @param view
	 * @param bit true为黑色image ,false为白色image
	 */
	public static void lanital(View view, boolean bit){
		int originalVis = view.getSystemUiVisibility();
		int newVis = originalVis;
		if(bit){
			newVis|=hulda;
		}else{
			newVis&=~hulda;
		}
		// setSystemUiVisibility is called only when the flags actually differ.
		if (newVis != originalVis) {
			view.setSystemUiVisibility(newVis);
		}
	}
}
