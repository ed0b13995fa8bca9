/*
 * A custom layout that rotates through notice lines, each built from a notice item's text, a
 * decoded separator and its formatted time. onFinishInflate binds the child views, makes a tap on
 * a line open that notice's detail page, and seeds an empty list through setData. Callers later
 * pass real data to setData and start or stop the rotation with animate. The notices field is
 * shared by setData, getNoticeList and the item click handler, so a tapped position indexes the
 * same list that produced the lines.
 */
package propose.effort.influence.circle;

import administrator.decision.character.TextNoticeView;
import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import comprehensive.JsonItemList;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import management.sister.mountain.lawyer.AnimLayout;

public class NoticeBarView extends RelativeLayout implements View.OnClickListener {

    public TextNoticeView notifyTitleView;
    public ImageView imageView;
    public JsonItemList notices;
    public AnimLayout animLayout;

    public View rootLayout;
    public Activity activity;

    /**
     * Each constructor casts the context to Activity, so this view must be created with an
     * Activity context or a ClassCastException is thrown.
     */
    public NoticeBarView(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public NoticeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public NoticeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    /**
     * Returns an empty list when notices is null or empty. Otherwise it returns one line per item,
     * with the stored time divided by 1000 before formatting.
     */
    public List<String> getNoticeList() {
        List<String> list = new ArrayList<>();
        if (notices != null && notices.size() > 0) {
            for (int i = 0; i < notices.size(); i++) {
                long time = notices.get(i).getLong(patient.StringCodec.decode("", ""));
                String timeStr = blow.TimeFormatter.getInstance().format(time / 1000);
                list.add(notices.get(i).getString(patient.StringCodec.decode("", "")) +
                        patient.StringCodec.decode("", "") + timeStr);
            }
        }
        return list;
    }

    /**
     * Passing true starts the line switching and false stops it. Either call does nothing if
     * onFinishInflate has not yet bound the notice view.
     */
    public void animate(boolean shown) {
        if (shown) {
            if (notifyTitleView != null) {
                notifyTitleView.startSwitching();
            }
        } else {
            if (notifyTitleView != null) {
                notifyTitleView.stopSwitching();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Returns early when the fast-click check reports a rapid repeat tap.
        if(campus.ClickUtils.isFastClick()){
            return;
        }
        if (view.getId() == R.id.more_view) {
            MainActivity homeActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = findViewById(R.id.root_layout);
        notifyTitleView = (TextNoticeView) findViewById(R.id.notify_title_view);
        imageView = (ImageView) findViewById(R.id.image_view);

        animLayout = (AnimLayout) findViewById(R.id.animLayout);
        animLayout.setOnClickListener(this);
        animLayout.setVisibility(VISIBLE);

        notifyTitleView.setOnItemClickListener(new TextNoticeView.ItemClickListener() {
            @Override
            public void onItemClick(TextView v, int position) {
                // The position indexes the list from the most recent setData call, which is the
                // list that built the displayed lines.
                medical.JsonItem notice = notices.get(position);
                data.PageRouter.openDetail(activity, notice);
            }
        });

        // Seeding an empty list initialises the notice view before real data arrives. Because
        // setData hides animLayout, the visibility set just above lasts only until this call.
        JsonItemList nullNotice = new JsonItemList();
        setData(nullNotice);
    }

    /**
     * Replaces the shared list and rebuilds the lines in the given colour with the fixed text
     * settings. It then hides the anim layout and shows the image and the notice text.
     */
    public void setData(JsonItemList notice) {
        notices = notice;
        notifyTitleView.setNoticeList(getNoticeList(),
                getResources().getColor(R.color.color_b), 14.0F,
                3, false);
        animLayout.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        notifyTitleView.setVisibility(VISIBLE);
    }
}
