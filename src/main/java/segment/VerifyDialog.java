package segment;

import android.content.Context;

/** The withdrawal confirmation (password and code) under the name the UT withdrawal screen uses; it is {@link AddressConfirmDialog}. */
public class VerifyDialog extends AddressConfirmDialog {

    public VerifyDialog(Context context, String title, medical.PropertyBag info, String mode, Callback callback) {
        super(context, title, info, mode, callback);
    }
}
