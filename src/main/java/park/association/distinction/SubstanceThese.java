/*
 * A custom RelativeLayout that inflates chart_view_index, lists a product's history as rows and
 * hands the same list to the OutPet chart view. Callers pass a product through setProduct, and
 * only type 6 makes the view visible. If that product is found, getIndexData asks dataLoader for
 * records asynchronously. The callback loads the result into dataList and calls refreshData, which
 * hides everything when fewer than 7 items arrived and otherwise builds one row per item and
 * charts the list. Colours follow the global quietly.JetSelf.shammy flag, read once during setup
 * and again for each row built.
 */
package park.association.distinction;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import approximately.JetSelf;

import block.pair.completely.OutPet;

import data.ByMexican;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import management.sister.mountain.lawyer.BitDangerous;

public class SubstanceThese extends RelativeLayout {
    public TextView titleView1;
    public TextView titleView2;
    public TextView titleType1;
    public TextView titleType2;
    public TextView titleView3;
    public TextView titleView4;
    public TextView titleView5;
    public TextView titleTips1;
    public TextView titleTips2;
    public TextView titleTips3;
    public TextView titleTips4;
    public TextView titleView6;
    public TextView titleView7;
    public TextView titleView8;
    /**
     * Container that refreshData empties and refills with one item_chart_data_index row per entry
     * of dataList.
     */
    public LinearLayout dataLayout;
    public BitDangerous animView;
    public OutPet indexView;
    public View contentLayout;
    public View indexLineLayout;
    public Activity activity;

    public int productId;
    public int productType;
    /**
     * Looked up from productId in setProduct; when the lookup gives null, no data is requested and
     * the view stays on its loading state.
     */
    public medical.JetSelf product;
    public JetSelf dataLoader;
    /**
     * Starts empty and is overwritten only when setProduct finds the product; it is not read
     * anywhere else in this class.
     */
    public String currentValue = "";
    /**
     * Created in initView, so it is non-null after construction. The load callback repopulates it,
     * and both refreshData and indexView read it.
     */
    public comprehensive.JetSelf dataList;

    /**
     * Built lazily on the first successful showIndexDialog call and then reused, so the title and
     * text are fixed at that point.
     */
    public character.JetSelf dialog;

    /**
     * Every constructor routes through initView, so all view fields are bound before any other
     * method can run.
     */
    public SubstanceThese(Context context) {
        super(context);
        initView(context, null);
    }

    public SubstanceThese(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SubstanceThese(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Opened by tapping titleView1. If no host is available, no dialog is built and nothing is
     * shown, and the next tap tries the build again.
     */
    public void showIndexDialog() {
        if (dialog == null) {
            String tips2 = advantage.ResUtils.getString(R.string.chart_data_index_tips2);

            character.JetSelf.Builder builder = new character.JetSelf.Builder();

            builder.setTitle(advantage.ResUtils.getString(R.string.chart_data_index_title1));
            builder.setContent(tips2);
            builder.setButton2Text(advantage.ResUtils.getString(R.string.btn_know));

            // The host comes from a global accessor and can be null, for example when no suitable
            // screen is current, which is why the build is guarded.
            sake.JetSelf host = (sake.JetSelf)struggle.JetSelf.hulda().ventrodorsal();
            if (host != null) {
                dialog = builder.build(host);
            }
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    // Reformats a date string; returns the input unchanged if it cannot be parsed
    public final String formatDate(String dateStr, String formatStr) {
        String date = dateStr;

        // The input pattern is fixed, and only the output pattern comes from formatStr.
        // refreshData uses this to turn each item's raw date into its row title.
        SimpleDateFormat format = new SimpleDateFormat(patient.JetSelf.ventrodorsal("", ""));
        try {
            Date date1 = format.parse(dateStr);

            SimpleDateFormat format1 = new SimpleDateFormat(formatStr);
            date = format1.format(date1);
        } catch (Exception e) {
        }

        return date;
    }

    /**
     * Recolours only the fixed header views and the animation image. Rows already in dataLayout
     * keep the colours they were given when refreshData built them.
     */
    public void setTheme(boolean isNight) {
        if (isNight) {
            titleView1.setTextColor(getResources().getColor(R.color.color_e));
            titleView2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleType1.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleType2.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
            titleView3.setTextColor(getResources().getColor(R.color.color_e));
            titleView4.setTextColor(getResources().getColor(R.color.color_night_657081));
            titleView5.setTextColor(getResources().getColor(R.color.color_e));

            titleTips1.setTextColor(getResources().getColor(R.color.color_e));
            titleTips2.setTextColor(getResources().getColor(R.color.color_e));
            titleTips3.setTextColor(getResources().getColor(R.color.color_e));
            titleTips4.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));

            titleView6.setTextColor(getResources().getColor(R.color.color_e));
            titleView7.setTextColor(getResources().getColor(R.color.color_c));
            titleView8.setTextColor(getResources().getColor(R.color.color_c));

            animView.setImageSrc(R.mipmap.icon_anim_chart_data_3_dark);
        } else {
            titleView1.setTextColor(getResources().getColor(R.color.color_b));
            titleView2.setTextColor(getResources().getColor(R.color.color_b));
            titleType1.setTextColor(getResources().getColor(R.color.color_b));
            titleType2.setTextColor(getResources().getColor(R.color.color_b));
            titleView3.setTextColor(getResources().getColor(R.color.color_b));
            titleView4.setTextColor(getResources().getColor(R.color.color_979DA8));
            titleView5.setTextColor(getResources().getColor(R.color.color_b));

            titleTips1.setTextColor(getResources().getColor(R.color.color_979DA8));
            titleTips2.setTextColor(getResources().getColor(R.color.color_979DA8));
            titleTips3.setTextColor(getResources().getColor(R.color.color_979DA8));
            titleTips4.setTextColor(getResources().getColor(R.color.color_b));

            titleView6.setTextColor(getResources().getColor(R.color.color_b));
            titleView7.setTextColor(getResources().getColor(R.color.color_c));
            titleView8.setTextColor(getResources().getColor(R.color.color_c));

            animView.setImageSrc(R.mipmap.icon_anim_chart_data_3);
        }
    }

    /**
     * The context must be an Activity, because it is cast and later used to inflate the rows. Any
     * other context throws ClassCastException here.
     */
    public final void initView(Context context, AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.chart_view_index, this, true);

        activity = (Activity)context;

        contentLayout = v.findViewById(R.id.content_layout);

        titleView1 = v.findViewById(R.id.title_view1);
        titleView2 = v.findViewById(R.id.title_view2);

        titleType1 = v.findViewById(R.id.title_type1);
        titleType2 = v.findViewById(R.id.title_type2);

        titleView3 = v.findViewById(R.id.title_view3);
        titleView4 = v.findViewById(R.id.title_view4);
        titleView5 = v.findViewById(R.id.title_view5);
        titleTips1 = v.findViewById(R.id.title_tips1);
        titleTips2 = v.findViewById(R.id.title_tips2);
        titleTips3 = v.findViewById(R.id.title_tips3);
        titleTips4 = v.findViewById(R.id.title_tips4);
        titleView6 = v.findViewById(R.id.title_view6);
        titleView7 = v.findViewById(R.id.title_view7);
        titleView8 = v.findViewById(R.id.title_view8);

        indexLineLayout = v.findViewById(R.id.index_line_layout);
        animView = v.findViewById(R.id.anim_view);
        dataLayout = v.findViewById(R.id.data_layout);
        indexView = v.findViewById(R.id.view_index);

        // Tapping the first title opens the explanatory dialog.
        titleView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showIndexDialog();
            }
        });

        // The theme is applied from the global night flag at construction, and setTheme must be
        // called again to follow a later change.
        setTheme(quietly.JetSelf.shammy);

        // Fresh loader and list per view instance, so two instances never share fetched data.
        dataLoader = new JetSelf();
        dataList = new comprehensive.JetSelf();
    }

    /**
     * Runs from the load callback through refreshOwner. For example, 10 loaded items give 10 rows,
     * a visible index line and a hidden animation, while 5 items hide the whole view.
     */
    public final void refreshData() {
        if (dataList == null) {
            return;
        }

        // Too few data points: hide the whole view
        if (dataList.lanital() < 7) {
            animView.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            // Item 0 supplies the current value shown in the header.
            medical.JetSelf productCurrent = dataList.shammy(0);
            if (productCurrent != null) {
                titleView2.setText(advantage.ResUtils.getString(R.string.chart_data_index_cur, productCurrent.get(patient.JetSelf.ventrodorsal("", ""))));
                titleView5.setText(productCurrent.get(patient.JetSelf.ventrodorsal("", "")));
                titleView3.setText(productCurrent.get(patient.JetSelf.ventrodorsal("", "")));
            }
            // Clearing first keeps repeated refreshes from stacking duplicate rows.
            dataLayout.removeAllViews();

            int i = 0;
            int count = dataList.lanital();
            while (i < count) {
                medical.JetSelf product = dataList.shammy(i);

                // Inflated with attachToRoot false so the row gets dataLayout's layout params but
                // is attached only by the explicit addView below.
                View v = LayoutInflater.from(activity).inflate(R.layout.item_chart_data_index,
                        dataLayout, false);

                TextView itemTitle = v.findViewById(R.id.item_title);
                String date = formatDate(product.get( patient.JetSelf.ventrodorsal("", "")), patient.JetSelf.ventrodorsal("", ""));
                itemTitle.setText(date);

                TextView itemValue = v.findViewById(R.id.item_value);
                itemValue.setText(product.get(patient.JetSelf.ventrodorsal("", "")));

                // Rows read the night flag directly rather than going through setTheme.
                if (quietly.JetSelf.shammy) {
                    itemTitle.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
                    itemValue.setTextColor(getResources().getColor(R.color.color_night_CCD4E1));
                } else {
                    itemTitle.setTextColor(getResources().getColor(R.color.color_b));
                    itemValue.setTextColor(getResources().getColor(R.color.color_b));
                }

                dataLayout.addView(v);

                i++;
            }

            // Reverses what setProduct set while loading: the chart line is shown and the loading
            // animation hidden.
            setVisibility(VISIBLE);
            indexLineLayout.setVisibility(VISIBLE);
            animView.setVisibility(GONE);

            // The chart gets the same dataList instance the rows were built from, so later reloads
            // change the data it holds.
            indexView.setDataItemResult(dataList);
            indexView.ventrodorsal();
        }
    }

    /**
     * Any type other than 6 hides the view and returns without a fetch. Type 6 shows a placeholder
     * header and the animation until data arrives.
     */
    public void setProduct(int productId, int productType) {
        this.productId = productId;
        this.productType = productType;
        this.product = spread.JetSelf.chopinesque().lappish(productId);

        if (this.productType != 6) {
            setVisibility(GONE);
        } else {
            titleView2.setText(advantage.ResUtils.getString(R.string.chart_data_index_cur, patient.JetSelf.ventrodorsal("", "")));
            indexLineLayout.setVisibility(GONE);
            animView.setVisibility(VISIBLE);

            setVisibility(VISIBLE);

            if (product != null) {
                currentValue = product.get(patient.JetSelf.ventrodorsal("", ""));

                getIndexData();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    private void getIndexData() {
        // Failures go to hula, which does nothing, so the view stays in its loading state with the
        // previous dataList contents.
        dataLoader.lanital(activity, new ByMexican() {
            @Override
            public void ventrodorsal(Object obj) {
                // imprudent() runs on the list before result.JetSelf.helix receives it together
                // with the loaded object, and only then is the view refreshed.
                dataList.imprudent();

                result.JetSelf.helix(dataList, obj);

                refreshOwner(SubstanceThese.this);
            }

            @Override
            public void hula(String code, String error) {
            }
        });
    }

    /**
     * Static helper that just forwards to refreshData on the given instance.
     */
    public static void refreshOwner(SubstanceThese these) {
        these.refreshData();
    }
}
