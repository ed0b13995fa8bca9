/*
 * Keeps build and application configuration in static fields that any code can read. init copies
 * values supplied by the caller and logs them. loadAppInfo fills the remaining names, file name,
 * kf5 fields and account prefixes from the manifest meta-data of the running package. Until either
 * method runs, the declared defaults apply.
 */
package pale;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 构建与应用配置信息。
 */
  public class JetSelf
 {
	public static String appName = "";
	public static String apkName = "";
	
	public static String versionName = "1.0.0";
	public static int versionCode = 100;
	public static int buildNumber = 10;
	
	public static String packageName = "com.global";
   public static String environment = "prd";
	public static String region = "global";
	public static String appKey = "YOUR_APP_KEY";
	public static String channel = "";
	public static String channelExtra = "";
	public static boolean enableLog = true;
	/**
	 * Not initialised, so it is false until init sets it.
	 */
	public static boolean enableTest;

	public static String fileName = "";
	
	public static String realAccountPrefix = "";
	public static String demoAccountPrefix = "";

	public static String kf5AppId = "";
	public static String kf5HelpAddress = "";

	public static void init(int versionCode_, String versionName_, String packageName_, int buildNumber_, String environment_, String region_, String appKey_,
			boolean enableLog_, String channel_, String channelExtra_, boolean enableTest_) {
		// Each parameter overwrites its field; appName, apkName, fileName, the kf5 fields and the
		// prefix fields are left to loadAppInfo.
		versionCode = versionCode_;
		versionName = versionName_;
		buildNumber = buildNumber_;
		packageName = packageName_;
		environment = environment_;
		region = region_;
		appKey = appKey_;
		enableLog = enableLog_;
		channel = channel_;
		channelExtra = channelExtra_;
		enableTest = enableTest_;
	
		// The log line prints each of these values except channelExtra.
		Log.d("NHJYBuildConfig_", "info = " + versionCode + ", " + versionName + ", " + buildNumber + ", " + packageName
				+ ", " + environment + ", " + region + ", " + appKey + ", " + enableLog + ", " + channel + ", " + enableTest);
	}

	public static void loadAppInfo(Context context) {
		ApplicationInfo appInfo = null;
		try {
			// GET_META_DATA is needed for metaData to be filled in. If the package lookup fails,
			// the exception is ignored and all fields keep their previous values.
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {}

		if (appInfo != null) {
			// Bundle.getString returns null for a missing key, so these fields can become null
			// rather than empty.
			appName = appInfo.metaData.getString("APPNAME");
			apkName = appInfo.metaData.getString("APKNAME");
			fileName = appInfo.metaData.getString("FILENAME");
			kf5AppId = appInfo.metaData.getString("kf5_appid");
			kf5HelpAddress = appInfo.metaData.getString("kf5_helpaddress");
			// getInt returns 0 for a missing key, and + "" turns the number into decimal text: 12
			// becomes "12", and an absent value becomes "0".
			realAccountPrefix = appInfo.metaData.getInt("prefix_real_account") + "";
			demoAccountPrefix = appInfo.metaData.getInt("prefix_demo_account") + "";
		}
	}

	public static int getVersionCode() {
		return versionCode;
	}

	public static String getVersionName() {
		return versionName;
	}

}
