/*
 * Gets a result string from a service in another app by binding to it and calling its translate
 * method with this app's package name, a hex digest of its first signing certificate and a
 * caller-supplied profile. A single instance, held by Holder, keeps the binder in remoteService,
 * which the connection callback sets and clears. query binds when needed and blocks on lock until
 * the callback fires or 3 seconds pass, then delegates to queryRemote. queryRemote works out the
 * package name and signature digest once and caches them. isServiceInstalled is a separate check
 * that the service app is present.
 */
package offer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import distribution.RemoteService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import patient.StringDecoder;

public class RemoteServiceClient {

    /**
     * Null until onServiceConnected runs and again after a disconnect; query reads it both before
     * and after binding to decide whether to bind and whether to call.
     */
    public RemoteService remoteService = null;
    /**
     * Filled from the context on the first queryRemote call and reused after that.
     */
    public String hostPackageName = null;
    /**
     * Hex digest of the first signing certificate, cached by queryRemote; if the digest cannot be
     * made it stays null, so the next call tries again.
     */
    public String hostSignature = null;

    /**
     * Monitor that query waits on after binding and that onServiceConnected notifies.
     */
    public final Object lock = new Object();

    /**
     * 远程服务连接回调
     */
    public ServiceConnection connection = new ServiceConnection() {

        //绑定服务成功时回调
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Assigned before the notify, so the thread woken in query finds the interface already
            // set.
            remoteService = RemoteService.Stub.asInterface(iBinder);
            //通知等待连接的线程
            synchronized (lock) {
                lock.notify();
            }
        }

        //服务断开时清空
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the reference makes the next query bind again instead of calling a dead
            // binder.
            remoteService = null;
        }
    };

    /**
     * Private so that Holder.INSTANCE is the only instance; the JVM creates it when Holder is
     * first initialized.
     */
    private RemoteServiceClient() {
    }

    //单例内部类
    public static class Holder {
        public final static RemoteServiceClient INSTANCE = new RemoteServiceClient();
    }

    /**
     * 是否已安装服务应用
     *
     * @param t 上下文环境
     * @return true or false
     */
    public boolean isServiceInstalled(Context t) {
        PackageInfo packageInfo = null;
        try {
            // The package name comes from StringDecoder; if that package is not installed,
            // NameNotFoundException is caught below and the method returns false.
            packageInfo = t.getPackageManager().getPackageInfo(StringDecoder.decode("", ""), 0);
            //Android 9.0(API 28)及以上,获取versionCode需用此方法
            if (Build.VERSION.SDK_INT >= 28) {
                // From API 28 the long version code is read, on older releases the int field; in
                // both cases any version code of 1 or more counts as installed.
                if (packageInfo != null && packageInfo.getLongVersionCode() >= 1) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (packageInfo != null && packageInfo.versionCode >= 1) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 以宿主包名和签名调用远程服务
     *
     * @param context 上下文环境
     * @return 远程服务返回的结果,为空时返回空字符串
     */
    public final String queryRemote(Context context, String profile) throws RemoteException {
        if (TextUtils.isEmpty(this.hostPackageName)) {
            hostPackageName = context.getPackageName();
        }

        //签名为空时获取
        if (TextUtils.isEmpty(this.hostSignature)) {
            String signature = null;
            PackageInfo packageInfo = null;

            //获取宿主签名
            try {
                // If the lookup fails, packageInfo stays null, no digest is built and
                // hostSignature is stored as null.
                packageInfo = context.getPackageManager().getPackageInfo(hostPackageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            //宿主签名不为null
            if (packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                // Only the first certificate is hashed, even if the package reports several.
                Signature sign = packageInfo.signatures[0];

                // The algorithm name comes from StringDecoder; if MessageDigest does not support
                // it, messageDigest stays null and the signature stays null.
                String digestAlgorithm = StringDecoder.decode("", "");
                //create string buffers
                StringBuilder hexString = new StringBuilder();
                MessageDigest messageDigest = null;
                //签名字节
                byte[] signatureInByteArray = sign.toByteArray();

                try {
                    //获取摘要实例
                    messageDigest = MessageDigest.getInstance(digestAlgorithm);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                //如果摘要不为null
                if (messageDigest != null) {
                    //签名的摘要
                    byte[] digest = messageDigest.digest(signatureInByteArray);

                    //转为十六进制字符串
                    for (byte aDigest : digest) {
                        // Adding 0x100 to the unsigned byte always gives three hex digits, and
                        // substring(1, 3) keeps the last two, so leading zeros survive: byte 0x0A
                        // gives "10a" then "0a", byte -1 gives 0xFF, "1ff", then "ff".
                        hexString.append(Integer.toHexString(0x0100 + (aDigest & 0x00FF)).substring(1, 3));
                    }

                    signature = hexString.toString();
                }
            }
            //保存宿主签名
            this.hostSignature = signature;
        }
        //调用远程服务
        String result = remoteService.translate(hostPackageName, hostSignature, profile);
        // Expects remoteService to be non-null, which query checks first; a null or empty reply
        // from the service becomes "".
        return TextUtils.isEmpty(result) ? "" : result;
    }


    /**
     * 通过远程服务查询,服务未连接时先绑定
     */
    public synchronized String query(Context t, String profile) {
        //不允许在主线程中调用
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Rejected on the main thread because this call can block for up to 3 seconds waiting
            // for the connection.
            throw new IllegalStateException(StringDecoder.decode("",
                    ""));
        }

        //如果远程服务没有获取则重新获取
        if (remoteService == null) {

            //绑定服务
            Intent intent = new Intent();
            // The target is an explicit component plus an action, all taken from StringDecoder.
            intent.setComponent(new ComponentName(StringDecoder.decode("",
                    ""),
                    StringDecoder.decode("", "")));
            intent.setAction(StringDecoder.decode("",
                    ""));
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is started if it is not already
            // running.
            boolean isbind = t.bindService(intent, this.connection, 1);
            if (isbind) {
                //等待连接,最多3秒
                synchronized (lock) {
                    try {
                        // Returns on notify from onServiceConnected or after 3000 ms; an interrupt
                        // is only logged and the method carries on with the null check below.
                        lock.wait(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        //如果远程服务仍旧为null,则直接返回空字符串
        if (remoteService == null) {
            // Covers a failed bind and a connection that did not arrive within the timeout.
            return "";
        }

        try {
            //调用远程服务
            return queryRemote(t, profile);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached when the remote call throws RemoteException.
        return "";
    }


}
