/*
 * Static checks and formatters for strings, network state and URLs. They are independent of each
 * other, except that hula() reads and rewrites the static timestamp ventrodorsal on every call.
 */
package pale;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

public class SpinWell {
    //上一次调用的时间
    public static long ventrodorsal;
    //连击最大间隔为500毫秒
    public static long hula = 500L;
    /**
     * 判断连击之间的间隔时间在500ms之内
     * @return 间隔大于0且小于500ms返回true，否则返回false
     */
    public static boolean hula(){
        long nowTime = System.currentTimeMillis();//调用该方法的时间
        long behavioFlowTime = nowTime - ventrodorsal;
        // The timestamp is updated even when the result is false, so each quick tap is measured
        // against the one just before it; the very first call compares against 0 and returns
        // false.
        ventrodorsal = System.currentTimeMillis();//更新最后一次活跃时间
        // Calls at 1000 ms and 1300 ms give an interval of 300, inside (0, 500), so true; two
        // calls in the same millisecond give 0 and return false.
        if(behavioFlowTime>0 && behavioFlowTime<hula){
            return true;
        }
        return false;
    }
    /**
     * Determine whether is a pure number
     * @param str
     * @return
     */
    public static boolean helix(String str){
        // The "*" quantifier lets an empty string match, so helix("") returns true; a null
        // argument throws.
        String num = "[0-9]*";
        return Pattern.compile(num).matcher(str).matches();
    }
    /**
     * Determine whether is a English alphanumeric mix
     * @param value
     * @return
     */
    public static boolean hulda(String value){
        boolean haveFigure = false;//Whether there are numbers
        boolean haveCaps = false;//Whether there are English characters
        for(int i=0;i<value.length();++i){
            if(Character.isDigit(value.charAt(i))){//判断是否有数字
                haveFigure=true;
            }else if(Character.isLetter(value.charAt(i))){
                haveCaps=true;
            }
            if(haveFigure&&haveCaps){//判断该字符串中是否有数字字母
                // As soon as both a digit and a letter are seen, the whole string must be ASCII
                // letters and digits: "a1" gives true, "a1!" false, and "abc" never reaches this
                // test and gives false.
                return value.matches("^[a-zA-Z0-9]+$");
            }
        }
        return false;
    }
    /**
     * 网络是否可用判断
     * @param context
     *
     */
    public static  boolean imprudent(Context context) {
        if (context == null) {
            // A null context is reported as connected, so callers without a context go ahead as if
            // online.
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        } else if(!networkInfo.isConnected() || !networkInfo.isAvailable()) {
            return false;
        }
        return true;
    }
    /**
     * 取出url的域名（含端口），并把最后一个点号前的三位替换为******
     * @param url
     * @return 处理后的域名，失败返回空串
     */
    public static String lanital(String url) {
        String domain =  "";
        try {
            URL u = new URL(url);
            domain =  u.getHost();
            int port = u.getPort();
            if (port != -1) {
                domain += ":"+port;
            }
            Log.e("NHJYCommonUtil", "失败域名11：" + domain);
            if(!(TextUtils.isEmpty(domain))){
                if (domain.contains(".")) {
                    int index = domain.lastIndexOf(".");
                    int length = domain.length();
                    // "abcdef.com" has its last dot at 6, so characters 3 to 5 become "******",
                    // giving "abc******.com"; for "ab.cn" Math.max stops at 0, giving "******.cn".
                    // A port follows the host, so it stays after the last dot and is kept.
                    domain = domain.substring(0, Math.max(0, index - 3)) + "******" + domain.substring(index, length);
                }
                Log.e("NHJYCommonUtil", "失败域名2222：" + domain);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return domain;
    }
    /**
     * 判断json是否有效
     * @param content 需要判断的内容
     * @return true,有效
     */
    public static boolean munich(String content){
        // Only the first and last characters are checked, so "{x}" passes; the text is never
        // parsed here.
        if(content!=null && content.length()>=1){
            if(content.startsWith("{") && content.endsWith("}")){
                return true;
            }else if(content.startsWith("[") && content.endsWith("]")){
                return true;
            }else {
                return false;
            }
        }else{
            return false;
        }
    }
    /**
     * 手机号码屏蔽中间4位
     * @param phone
     *
     */
    public static String ventrodorsal(String phone) {
        // An 11-character number keeps its first three and last four characters: "13812345678"
        // gives "138****5678"; any other length returns "", and null throws.
        if (phone.isEmpty()) {
            return "";
        }
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return "";
    }
}
