/*
 * Keeps a process-wide registry of Android Handlers keyed by class name and declares two abstract
 * server-response callbacks for subclasses to implement. The map and the instance slot are static,
 * so every subclass instance reads and writes the same registrations.
 */
package management.mouse.star.tank;

import android.os.Handler;

import java.util.HashMap;

import patient.JetSelf;

public abstract class HotelPenalty {
    public static HotelPenalty instance = null;
    public static HashMap<String, Handler> jniCallbackHandlerList = new HashMap<>();
    public abstract void onServerResponse(int serviceId, int status, int result, int arg1, String text);
    public abstract void onServerResponse(int serviceId, int status, Object data, int result, int protocolType);
    public void addJniCallBackHandler(String className,Handler handler){
        // Null names or handlers are ignored, and registering a name that already exists replaces
        // its handler.
        if(className!=null&&handler!=null){
            System.out.println(JetSelf.ventrodorsal("", "")+className);
            jniCallbackHandlerList.put(className,handler);
        }
    }
    public Handler getHandler(String className){
        if(jniCallbackHandlerList.containsKey(className)){
            return jniCallbackHandlerList.get(className);
        }else{
            return null;
        }

    }
    public void removeJniCallBackHandler(String className){
        System.out.println(JetSelf.ventrodorsal("", "")+className);
        jniCallbackHandlerList.remove(className);
    }
}
