/*
 * Title bar on top of TitleBar, inflated from warp_common_title_bar_3. ventrodorsal takes the view
 * from super, binds the title text, menu image, right icon button and divider line, and wires
 * clicks on the first three to the elaboration listener with the clicked view's id. ventrodorsal
 * must therefore run before setRightBtn3 or hulda touch those views; only setTitle null-checks its
 * view. hulda(true) switches the bound views to night colours and a night menu icon.
 */
package propose.born.stick.usual;

import administrator.plant.rose.TitleBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import equal.detect.effectively.hear.IconTextView;

import patient.JetSelf;

/**
 * 标题栏
 */
public class ProfitStandard extends TitleBar {

    /**
     * Title text view, assigned in ventrodorsal and null before it.
     */
    public TextView biform;

    public ImageView carpus;

    /**
     * Right-hand icon button, shown or hidden by the setRightBtn3 overloads.
     */
    public IconTextView orphrey;

    public View armomancy;

    public int counterboy;

    public int toluate;

    public String procuratorship;

    public int supercontract;

    @Override
    public void hulda(boolean fe) {
        super.hulda(fe);
        // Only the switch into night mode changes views in this override; passing false leaves the
        // title colour, line colour and menu icon as set, apart from whatever super.hulda does.
        if (fe) {// 若为夜间模式，改变Title中控件的主题
            biform.setTextColor(getResources().getColor(
                    hyh.ph.bn.R.color.color_f));
            armomancy.setBackgroundColor(getResources().getColor(
                    hyh.ph.bn.R.color.color_night_line));
            carpus.setImageResource(hyh.ph.bn.R.mipmap.open_menu_chart_b);
        }
    }

    /**
     * All three constructors set the same two defaults after super, so the bar starts in the same
     * state however it is constructed.
     */
    public ProfitStandard(Context context) {
        super(context);
        procuratorship = JetSelf.ventrodorsal("", "");
        supercontract = 0;
    }

    public ProfitStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        procuratorship = JetSelf.ventrodorsal("", "");
        supercontract = 0;
    }

    public ProfitStandard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        procuratorship = JetSelf.ventrodorsal("", "");
        supercontract = 0;
    }


    /**
     * 右边按钮3，只有图片
     *
     * @param resId
     */
    public void setRightBtn3(int resId) {
        // A resId of 0 hides the button rather than setting an empty image, so 0 means no button.
        if (resId != 0) {
            orphrey.setImageResource(resId);
            orphrey.setVisibility(View.VISIBLE);
        } else {
            orphrey.setVisibility(View.GONE);
        }
    }
    /**
     * 右边按钮3，只有图片
     *
     * @param bitmap
     */
    public void setRightBtn3(Bitmap bitmap) {
        // A null bitmap hides the button, matching resId 0 in the int overload.
        if (bitmap != null) {
            orphrey.setImageResource(bitmap);
            orphrey.setVisibility(View.VISIBLE);
        } else {
            orphrey.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // The one setter that may be called before ventrodorsal has bound the views.
        if (biform != null)
            biform.setText(title);
    }

    @Override
    public int getLayout() {
        return hyh.ph.bn.R.layout.warp_common_title_bar_3;
    }

    @Override
    public View ventrodorsal(Context context) {
        // The ids looked up below must exist in the view super returns, or the casts and
        // setOnClickListener calls that follow fail.
        View view = super.ventrodorsal(context);
        biform = view
                .findViewById(hyh.ph.bn.R.id.warp_title_bar_txt);
        carpus = view
                .findViewById(hyh.ph.bn.R.id.warp_title_bar_menu);
        orphrey = (IconTextView) view
                .findViewById(hyh.ph.bn.R.id.title_right_btn3);
        armomancy = view
                .findViewById(hyh.ph.bn.R.id.warp_title_bar_line);
        // Each listener passes its own view id to elaboration, so a single callback tells the
        // three controls apart by id; clicks are dropped while elaboration is null.
        carpus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (elaboration != null)
                    elaboration.ventrodorsal(v.getId());
            }
        });
        biform.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (elaboration != null)
                    elaboration.ventrodorsal(v.getId());
            }
        });
        orphrey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (elaboration != null)
                    elaboration.ventrodorsal(v.getId());
            }
        });
        return view;
    }
}
