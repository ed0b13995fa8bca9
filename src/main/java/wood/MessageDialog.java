/*
 * Copy-and-share text dialog, ShareCopyDialog, under the name web commands use.
 */
package wood;

import android.content.Context;

/** 复制与分享文字的弹框（即 {@link ShareCopyDialog}）在网页命令所用的名字下 */
public class MessageDialog extends ShareCopyDialog {

    public MessageDialog(Context context, String shareText) {
        super(context, shareText);
    }
}
