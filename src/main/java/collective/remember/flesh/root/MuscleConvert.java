/*
 * A list-row view that shows one chat topic from a DataEntity: its title, a count, a time, a cover
 * image, a status badge and a tappable line of linked quotes. onFinishInflate looks up the child
 * views and creates proHelper, so it must run before bind or updateProView. bind keeps the entity
 * in item and renders it, and the quote line is rebuilt through updateProView and setProView. A
 * tap on the root view passes guards for item, login and fast clicks, then branches on the account
 * type from ChairHand.
 */
package collective.remember.flesh.root;

import static patient.StringDecoder.decode;

import administrator.decision.efficient.MainActivity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jalvefen.steal.oiliness.lurch.AttendElectronic;

import com.bumptech.glide.Glide;

import data.ChairHand;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import medical.DataEntity;

import org.json.JSONArray;
import org.json.JSONException;

import struggle.ActionCallback;

/**
 * Each constructor casts its Context to Activity, so this view must be built with an Activity
 * context or the cast throws ClassCastException.
 */
public class MuscleConvert extends RelativeLayout implements View.OnClickListener {

    public TextView titleView, numView, statusView, timeView, title2View, proView;
    public ImageView imageView, hotIcon;
    public water.SpanBuilder proHelper;
    public character.TipDialog dialog;
    public Activity activity;

    public MuscleConvert(Context context) {
        super(context);
        activity = (Activity) context;
    }

    public MuscleConvert(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
    }

    public MuscleConvert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
    }

    /**
     * Appends one quote to proHelper in a colour picked by direction and makes that text open the
     * quote's detail page using two int fields of the quote. Callers must clear proHelper first,
     * as updateProView does.
     */
    private void setProView(final DataEntity item) {

        String subTitle = item.getString(decode("", ""));
        String proStr = "   " + subTitle + " " + item.getString(decode("", "")) + decode("", "");

        // direction is -1 or 1 when a string field of the quote starts with one of two prefixes,
        // otherwise 0, and it indexes the colour from QuoteColors.
        final int direction = item.getString(decode("", "")).startsWith(decode("", "")) ? -1 : item.getString(decode("", "")).startsWith(decode("", "")) ? 1 : 0;
        proHelper.append(proStr, shoulder.QuoteColors.getInstance().getColor(direction));
        proHelper.setClick(proStr, new ActionCallback() {
            @Override
            public void onAction(int position) {
                data.PageRouter.openQuoteDetail(activity, item.getInt(decode("", "")), item.getInt(decode("", "")), 0, null);
            }
        });

    }

    /**
     * Returns an empty list when item is null or its field is not a JSON array; elements that
     * findQuote cannot resolve are skipped, so the list can be shorter than the array.
     */
    public ArrayList<Integer> getQuoteCodes() {
        ArrayList<Integer> quotes = new ArrayList<>();
        if (item == null) {
            return quotes;
        }
        String subTitle = item.getString(decode("", ""));
        if (!TextUtils.isEmpty(subTitle) && result.JsonUtils.isJsonArray(subTitle)) {
            try {
                JSONArray jsonArray = new JSONArray(subTitle);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String subItem = jsonArray.optString(i);
                    DataEntity quoteEntity = spread.QuoteManager.getInstance().findQuote(subItem);
                    if (quoteEntity != null) {
                        quotes.add(quoteEntity.getInt(decode("", "")));
                    }
                }
            } catch (JSONException e) {
            }
        }
        return quotes;
    }

    public DataEntity item;

    /** 首页所给的话题数据 */
    public void hula(medical.PropertyBag data) {
        DataEntity entity = new DataEntity();
        entity.putAll(data);
        bind(entity);
    }

    public void bind(DataEntity item) {
        this.item = item;
        titleView.setText(item.getString(decode("", "")));
        numView.setText(advantage.ResUtils.formatString(R.string.chat_num_title, this.item.getInt(decode("", "")) + ""));
        // time stays 0 and timeView keeps its previous text when parsing fails, because the
        // ParseException is swallowed.
        long gmt8Time = 0;
        long time = 0;
        String str = this.item.getString(decode("", ""));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode("", ""));
        try {
            time = simpleDateFormat.parse(str).getTime();
            // Moves the parsed instant forward by 8 * 60 * 60 * 1000 = 28,800,000 ms before
            // formatting.
            gmt8Time = time + 8 * 60 * 60 * 1000;
            timeView.setText(blow.TimeFormatter.getInstance().format(gmt8Time));
        } catch (ParseException e) {
        }
        // Loads the cover with corners rounded to 6 and shows the same fallback image while
        // loading and on error.
        Glide.with(activity).load(this.item.getString(decode("", ""))).transform(new procedure.RoundCornerTransformation(activity, 6)).placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic).into(imageView);
        final int humanStatus = this.item.getInt(decode("", ""));

        // Reset on every bind so a reused row that earlier had status 1 doesn't keep showing the
        // hot icon.
        hotIcon.setVisibility(GONE);
        // Status 3 gives the grey status0 badge and status 1 gives status4 with the hot icon; any
        // other status compares two int fields, using status2 when the first is at least the
        // second and status1 otherwise.
        if (humanStatus == 3) {
            statusView.setText(advantage.ResUtils.getString(R.string.chat_status0_title));
            statusView.setTextColor(activity.getResources().getColor(R.color.color_999999));
            statusView.setBackgroundResource(R.drawable.chat_status0_bg);
        } else if (humanStatus == 1) {
            statusView.setText(advantage.ResUtils.getString(R.string.chat_status4_title));
            statusView.setTextColor(activity.getResources().getColor(R.color.color_e));
            statusView.setBackgroundResource(R.drawable.chat_status4_bg);
            hotIcon.setVisibility(VISIBLE);
        } else if (this.item.getInt(decode("", "")) >= this.item.getInt(decode("", ""))) {
            statusView.setText(advantage.ResUtils.getString(R.string.chat_status2_title));
            statusView.setTextColor(activity.getResources().getColor(R.color.color_e));
            statusView.setBackgroundResource(R.drawable.chat_status2_bg);
        } else {
            statusView.setText(advantage.ResUtils.getString(R.string.chat_status1_title));
            statusView.setTextColor(activity.getResources().getColor(R.color.color_e));
            statusView.setBackgroundResource(R.drawable.chat_status1_bg);
        }
        if (this.item.getBoolean(decode("", ""))) {
            title2View.setVisibility(VISIBLE);
        } else {
            title2View.setVisibility(GONE);
        }
        // Passing 0 means the rebuild depends on whether QuoteManager holds a quote for code 0;
        // with none, isDo is true and the line is rebuilt whenever the field is a JSON array.
        updateProView(0);
    }

    /**
     * Builds the dialog once and caches it. It is built against the top activity of ActivityStack,
     * which must be a sake.BaseActivity; if there is no top activity nothing is shown and the
     * build is tried again on the next call.
     */
    public final void showDialog() {
        if (dialog == null) {
            String content = advantage.ResUtils.getString(R.string.chat_status2_tips);
            character.TipDialog.Builder builder = new character.TipDialog.Builder();
            builder.setTitle(advantage.ResUtils.getString(R.string.dialog_title1));
            builder.setMessage(content);
            builder.setButtonText(advantage.ResUtils.getString(R.string.btn_ok));
            sake.BaseActivity topActivity = (sake.BaseActivity) struggle.ActivityStack.getInstance().getTopActivity();
            if (topActivity != null) {
                dialog = builder.build(topActivity);
            }
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Rebuilds the quote line, skipping the rebuild only when quoteCode maps to a known quote and
     * the code's digits do not appear in the item's field text.
     */
    public void updateProView(int quoteCode) {
        boolean isDo = false;
        DataEntity quoteEntity = spread.QuoteManager.getInstance().getQuote(quoteCode);
        if (item == null) {
            return;
        }
        String subTitle = item.getString(decode("", ""));
        // The check is a plain substring test, so code 12 also matches text holding 123.
        if (quoteEntity != null && !subTitle.contains(quoteCode + "")) {
            isDo = false;
        } else {
            isDo = true;
        }
        if (!TextUtils.isEmpty(subTitle) && result.JsonUtils.isJsonArray(subTitle) && isDo) {
            try {
                JSONArray jsonArray = new JSONArray(subTitle);
                // Cleared before re-appending so quotes from an earlier bind of a reused row don't
                // pile up.
                proHelper.clear();
                if (jsonArray.length() > 1) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String subItem = jsonArray.optString(i);
                        DataEntity quoteEntity2 = spread.QuoteManager.getInstance().findQuote(subItem);
                        if (quoteEntity2 != null) {
                            setProView(quoteEntity2);
                        }
                    }
                } else {
                    String subItem = jsonArray.optString(0);
                    DataEntity quoteEntity2 = spread.QuoteManager.getInstance().findQuote(subItem);
                    if (quoteEntity2 != null) {
                        setProView(quoteEntity2);
                    }
                }

            } catch (JSONException e) {
            }
            proView.setText(proHelper.build());
            // LinkMovementMethod is needed for the click spans set in setProView to get touches.
            proView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public View rootView;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in the inflated layout; a missing one leaves its field null and
        // bind fails on it.
        rootView = findViewById(R.id.root_layout);
        titleView = (TextView) findViewById(R.id.title_view);
        imageView = (ImageView) findViewById(R.id.image_view);
        numView = (TextView) findViewById(R.id.title_num_view);
        timeView = (TextView) findViewById(R.id.title_time_view);
        statusView = (TextView) findViewById(R.id.title_status_view);
        proView = (TextView) findViewById(R.id.title_pro_view);
        title2View = (TextView) findViewById(R.id.title2_view);
        hotIcon = (ImageView) findViewById(R.id.iv_hot);

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) {
                    return;
                }
                if (!terrorist.LoginChecker.checkLogin()) {
                    return;
                }
                if (campus.ClickGuard.isFastClick()) {
                    return;
                }
                // Account type 1 opens the chat room directly when the first int is below the
                // second. Otherwise it opens only if the boolean field is true, clearing a flag in
                // item and hiding title2View first, and shows the tip dialog if it is false.
                if (ChairHand.getInstance().getAccountType() == 1) {
                    if (item.getInt(decode("", "")) >= item.getInt(decode("", ""))) {
                        if (item.getBoolean(decode("", ""))) {
                            item.put(decode("", ""), false);
                            title2View.setVisibility(GONE);
                            data.PageRouter.openChatRoom(activity, item);
                        } else {
                            showDialog();
                        }
                    } else {
                        item.put(decode("", ""), false);
                        title2View.setVisibility(GONE);
                        data.PageRouter.openChatRoom(activity, item);
                    }
                } else if (ChairHand.getInstance().getAccountType() == 2) {
                    // On confirm, looks up the MainActivity registered under its simple name plus
                    // AttendElectronic.mainNum and, if found, sets a parameter to an empty string
                    // and refreshes it.
                    district.DialogHelper.showConfirmDialog(activity,
                            advantage.ResUtils.getString(R.string.change_real_account_title),
                            advantage.ResUtils.getString(R.string.btn_change_trade_real),
                            new ActionCallback() {
                                @Override
                                public void onAction(int position) {
                                    MainActivity directionFrequentActivity = (MainActivity) stroke.ActivityRegistry.getActivity(MainActivity.class.getSimpleName() + AttendElectronic.mainNum);
                                    if (directionFrequentActivity != null) {
                                        directionFrequentActivity.setParameter(decode("", ""), "");
                                        directionFrequentActivity.refresh();
                                    }

                                }
                            });

                } else {
                    data.PageRouter.openPage(activity, 317, 2);
                }

            }
        });

        // Created here rather than in the constructors, so it exists only after inflation
        // finishes.
        proHelper = new water.SpanBuilder();


    }

    @Override
    public void onClick(View view) {
        if (campus.ClickGuard.isFastClick()) { // 防点击
            return;
        }
    }

}
