/*
 * Shows one event item passed in through the launching intent. initView reads the item, picks the
 * screen title by comparing one of its string fields with a decoded value, and binds the text
 * views. initData then fills in the time, a partly grey rating string, and either three content
 * rows or a single one, using the same comparison. initView has to run first, because initData
 * reads the event field and the views that it binds.
 */
package propose.effort.influence.circle;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 事件详情
 */
public class EventDetailActivity extends sake.BaseActivity {

    public TextView content1, content2, content3;
    public TextView title1, title2, title3;
    public TextView timeView;
    public TextView timeContent;
    public TextView title4Rate;
    /**
     * Item taken from the intent extra in initView. It is the only data source for initData.
     */
    public medical.JsonItem event;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_event_detail;
    }

    @Override
    public void initView() {
        event = getIntent().getParcelableExtra(patient.StringCodec.decode("", ""));
        // The same field and comparison appear again in initData, so the title chosen here always
        // matches the layout that initData builds.
        if (event.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))) {
            titleBar.setAppTitle(advantage.ResUtils.getString(R.string.event_view_title));
        } else {
            titleBar.setAppTitle(advantage.ResUtils.getString(R.string.event_view_event_title));
        }

        content1 = (TextView) findViewById(R.id.tv_content1);
        content2 = (TextView) findViewById(R.id.tv_content2);
        content3 = (TextView) findViewById(R.id.tv_content3);

        title1 = (TextView) findViewById(R.id.tv_title1);
        title2 = (TextView) findViewById(R.id.tv_title2);
        title3 = (TextView) findViewById(R.id.tv_title3);

        timeView = (TextView) findViewById(R.id.tv_time);
        timeContent = (TextView) findViewById(R.id.tv_time_content);

        title4Rate = (TextView) findViewById(R.id.tv_title4_rate);
    }

    @Override
    public void initData() {
        if (event != null) {
            long time = event.getLong(patient.StringCodec.decode("", ""));
            // The stored long is divided by 1000 before formatting, so a stored 1500000 is passed
            // to the formatter as 1500.
            timeContent.setText(blow.TimeFormatter.getInstance().format(time / 1000));

            int alarmCount = event.getInt(patient.StringCodec.decode("", ""));
            String alarmStr = patient.StringCodec.decode("", "");
            SpannableString spannableString = new SpannableString(alarmStr);
            // colour the first alarmCount marks (each followed by a separator)
            ForegroundColorSpan graySpan = new ForegroundColorSpan(shoulder.ThemeManager.getInstance().grayColor);
            // The span end is alarmCount * 2 - 1. For alarmCount 3 the grey span covers indices 0
            // to 4, which are three marks and the two separators between them, and the third
            // separator stays uncoloured. alarmCount must be at least 1 and the end must not
            // exceed the string length for the range to be valid.
            spannableString.setSpan(graySpan, 0, alarmCount * 2 - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            title4Rate.setText(spannableString);

            if (event.getString(patient.StringCodec.decode("", "")).equals(patient.StringCodec.decode("", ""))) {
                content1.setText(event.getString(patient.StringCodec.decode("", "")));
                content2.setText(event.getString(patient.StringCodec.decode("", "")));
                content3.setText(event.getString(patient.StringCodec.decode("", "")));
            } else {
                // In the other branch only one content row is kept, under a replaced first title.
                // The second and third titles and rows are hidden.
                content1.setText(event.getString(patient.StringCodec.decode("", "")));
                title1.setText(advantage.ResUtils.getString(R.string.event_view_title4));
                title1.setVisibility(View.VISIBLE);
                title2.setVisibility(View.GONE);
                title3.setVisibility(View.GONE);
                content2.setVisibility(View.GONE);
                content3.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onClick(View view) {
        define.ClickGuard.isDoubleClick();
    }

}
