/*
 * Adapts WithdrawDialog to a two-method Callback. The constructor converts the PropertyBag to a
 * ParamMap and wraps the callback, so onSuccess passes straight through and onError becomes
 * onFailure.
 */
package segment;

import android.content.Context;

/** 提币地址的确认（{@link WithdrawDialog}，地址页所用之名）：密码与验证码确认后把结果告诉回调。 */
public class AddressConfirmDialog extends WithdrawDialog {

    public interface Callback {
        void onSuccess(String message);

        void onFailure(String message);
    }

    public AddressConfirmDialog(Context context, String title, medical.PropertyBag info, String mode, final Callback callback) {
        super(context, title, paramMap(info), mode, new WithdrawCallback() {
            @Override
            public void onSuccess(String msg) {
                callback.onSuccess(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }
        });
    }

    public static medical.ParamMap paramMap(medical.PropertyBag info) {
        medical.ParamMap map = new medical.ParamMap();
        // A null info gives an empty ParamMap instead of failing.
        if (info != null) {
            map.values = info.values;
        }
        return map;
    }
}
