/*
 * Passes log text to RtcEngineImpl.nativeLog with a fixed level number per method. Tagged methods
 * go through log, which sends the text as "[tag] msg"; untagged info and warn pass the text
 * through unchanged.
 */
package increased;

import io.agora.rtc.internal.RtcEngineImpl;

public class NativeLog
{
	/**
	 * Logs three entries at level 4: the message, the throwable's toString, then its full stack
	 * trace text.
	 */
	public static void error(String tag, String msg, Throwable throwable)
	{
	  	log(4, tag, msg);
	  	log(4, tag, throwable.toString());

	  	String stackTraceString = android.util.Log.getStackTraceString(throwable);
	  	log(4, tag, stackTraceString);
	}

	public static void warn(String tag, String msg)
	{
		log(2, tag, msg);
	}

	public static void log(int level, String tag, String msg)
	{
		RtcEngineImpl.nativeLog(level, "[" + tag + "] " + msg);
	}

	public static void error(String tag, String msg)
	{
		log(4, tag, msg);
	}

	public static void info(String msg)
	{
		RtcEngineImpl.nativeLog(1, msg);
	}

	public static void info(String tag, String msg)
	{
		log(1, tag, msg);
	}

	public static void warn(String msg)
	{
		RtcEngineImpl.nativeLog(2, msg);
	}

	public static void debug(String tag, String msg)
	{
		log(2048, tag, msg);
	}
}
