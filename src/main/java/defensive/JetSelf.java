/*
 * A dialog built on join.PrimaryPan. hula picks the layout and lets the back key or an outside
 * touch cancel the dialog, and ventrodorsal fills the title, content and close icon from the
 * public fields. The static carpus builds a dialog but copies only a non-null title and content
 * and non-empty button texts, so anything else keeps its default; carpus never shows the dialog.
 * orphrey, nombles and elaboration all go through carpus, and only elaboration calls show itself.
 */
package defensive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

/**
 * 提示对话框（同 {@link ActionDialog}）：标题、内容、确定与取消按钮
 */
public class JetSelf extends join.PrimaryPan {

    public String title = "";
    public String content = "";
    public boolean closeVisible = false;

    public JetSelf(Context context) {
        super(context);
    }

    @Override
    public void hula() {
        helix = R.layout.dialog_action_content;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void ventrodorsal(View view) {
        TextView titleView = view.findViewById(R.id.dialog_title);
        TextView contentView = view.findViewById(R.id.dialog_content_text);
        ImageView closeView = view.findViewById(R.id.icon_view_close);
        // An empty title leaves the title view as the layout sets it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        contentView.setText(content);
        // closeVisible defaults to false, so the close icon stays hidden unless the flag is set
        // before binding; clicking the icon only dismisses the dialog.
        closeView.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static JetSelf carpus(Activity activity, String title, String content, String pbtn, String nbtn, struggle.PrimaryPan listener) {
        JetSelf dialog = new JetSelf(activity);
        if (listener != null) {
            dialog.imprudent(listener);
        }
        if (title != null) {
            dialog.title = title;
        }
        if (content != null) {
            dialog.content = content;
        }
        // Empty texts keep the base dialog's own button texts, which is why orphrey and nombles
        // pass "" for both buttons.
        if (!TextUtils.isEmpty(pbtn)) {
            dialog.positiveText = pbtn;
        }
        if (!TextUtils.isEmpty(nbtn)) {
            dialog.negativeText = nbtn;
        }
        return dialog;
    }

    public static JetSelf orphrey(Activity activity, String title, String content, struggle.PrimaryPan listener) {
        return carpus(activity, title, content, "", "", listener);
    }

    /**
     * 退出应用弹框
     */
    public static JetSelf nombles(final Activity activity) {
        return carpus(activity, "", advantage.ResUtils.getString(R.string.exit_dialog_content), "", "", new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewId) {
                // Only the positive button acts. unsubscribe runs before finish and killProcess,
                // because nothing after killProcess would run.
                if (viewId == R.id.action_btn_pos) {
                    AttendElectronic.instance().unsubscribe();
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());//结束进程
                }
            }
        });
    }

    /**
     * 网络异常弹框：检查网络或联系客服
     */
    public static void elaboration(final Activity activity, String content) {
        carpus(activity, "", content, advantage.ResUtils.getString(R.string.app_network_btn4),
                advantage.ResUtils.getString(R.string.dialog_to_btn_contact_2), new struggle.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int viewId) {
                        // The positive button opens the system wireless settings; every other id
                        // goes to detail.NuclearGreatest().grenadier.
                        if (viewId == R.id.action_btn_pos) {
                            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        } else {
                            new detail.NuclearGreatest().grenadier(activity);
                        }
                    }
                }).show();
    }
}
