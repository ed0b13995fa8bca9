/*
 * Reads screen height, width and density from a Context's resource display metrics, through one
 * lazily created shared instance.
 */
package pale;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 获取屏幕分辨率等
 */

public class EvolutionWinner {

    public static EvolutionWinner instance = null;

    /**
     * synchronized makes sure the instance is created once on first call, even when several
     * threads call at the same time.
     */
    public synchronized static EvolutionWinner getInstance() {
        if (instance == null) {
            instance = new EvolutionWinner();
        }
        return instance;
    }

    public int getScreenHeight(Context context) {
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
    	int screenHeight = dm.heightPixels;
    	return screenHeight;
    }   
    
    public int getScreenWidth(Context context) {
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
    	int screenWidth = dm.widthPixels;
        return screenWidth;
    }  
    
    public float getDensity(Context context){
		float density = 1.0f;
		// Any exception while reading the metrics leaves density at 1.0f.
		try{
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			density = dm.density;
		}catch(Exception e){
			density = 1.0f;
		}
		return density;
	}


}
