/*
 * Shows toasts and writes info-level log lines under the tag CBS; a shared static DEBUG switch
 * mutes the debug-only variants.
 */
package wang.igood.base.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 调试工具类
 */
public class DebugUtil {


	/**
	 * Starts true and is shared by every caller; setDEBUG flips it for all of them, and Tost
	 * ignores it.
	 */
	private static boolean DEBUG = true;
	
	public static void Tost(String words, Context context) {
		Toast.makeText(context, words, Toast.LENGTH_LONG).show();
	}
	
	public static void DebugTost(String words, Context context) {
		if(DEBUG) {
			Toast.makeText(context, words, Toast.LENGTH_LONG).show();
		}
	}
	
	public static void Log(String words) {
		if(DEBUG) {
			Log.i("CBS", words);
		}
		
	}




	public static void setDEBUG(boolean DEBUG1) {
		DEBUG = DEBUG1;
	}
}
