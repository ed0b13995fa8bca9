/*
 * PointDialog subclass that passes context, value and title unchanged to its constructor.
 */
package notice;

import android.content.Context;

/** 任务完成后的积分提示（即 {@link PointDialog}）在任务列表所用的名字下 */
public class NoticeDialog extends PointDialog {

    public NoticeDialog(Context context, String value, String title) {
        super(context, value, title);
    }
}
