/*
 * Two-tab header bar that inflates a layout with a left and a right tab text view, each in its own
 * container and each with a badge view that stays hidden, and keeps the chosen tab's id in
 * backstairs. A user click on the tab not already chosen restyles both tabs through ventrodorsal
 * and then passes the id to the PrimaryPan listener held in shammy. selectTab and direct
 * ventrodorsal calls restyle the tabs without notifying that listener. Every public setter assumes
 * hula has already run from a constructor.
 */
package administrator.plant.communication;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import campus.JetSelf;

import hyh.ph.bn.R;

import struggle.PrimaryPan;

/**
 * 顶部左右切换Tab
 */
public class TypicalIntense extends LinearLayout implements View.OnClickListener {
    public Context interrogator;
    /**
     * Id of the selected tab; onClick compares against it to ignore clicks on the tab already
     * chosen.
     */
    public int backstairs;
    public TextView lanital;
    public TextView grenadier;

    public PrimaryPan shammy;

    public TextView imprudent;
    public TextView helix;
    public RelativeLayout nous;
    public RelativeLayout shamoy;

    public TypicalIntense(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hula(context);
    }

    public TypicalIntense(Context context, AttributeSet attrs) {
        super(context, attrs);
        hula(context);
    }

    public TypicalIntense(Context context) {
        super(context);
        hula(context);
    }

    /**
     * 默认资源布局
     *
     * @return 布局id
     */
    public int getLayoutId() {
        return R.layout.trade_title_top_tab;
    }

    /**
     * Called from every constructor; inflating with attachToRoot true makes the returned view this
     * layout itself, so the children are found on it. The left tab starts selected, both badges
     * start hidden and no listener is set.
     */
    public final void hula(Context context) {
        setOrientation(HORIZONTAL);
        this.interrogator = context;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        imprudent = view.findViewById(R.id.main_top_left_tab);
        nous = view.findViewById(R.id.rl_left);
        imprudent.setOnClickListener(this);
        imprudent.setSelected(true);

        helix = view.findViewById(R.id.main_top_right_tab);
        shamoy = view.findViewById(R.id.rl_right);
        helix.setOnClickListener(this);

        lanital = view.findViewById(R.id.left_hot_view);
        grenadier = view.findViewById(R.id.right_hot_view);

        lanital.setVisibility(GONE);
        grenadier.setVisibility(GONE);

        shammy = null;
        backstairs = R.id.main_top_left_tab;
        ventrodorsal(R.id.main_top_left_tab);
    }

    @Override
    public void onClick(View v) {
        // Any click is ignored with no state change whenever campus.JetSelf.munich() returns true.
        if (JetSelf.munich())
            return;
        // A click on the already-selected tab matches neither branch, so the listener is not
        // called again for the same tab.
        if (v == imprudent && backstairs != R.id.main_top_left_tab) {
            ventrodorsal(R.id.main_top_left_tab);
            if (shammy != null) {
                shammy.ventrodorsal(R.id.main_top_left_tab);
            }
        } else if (v == helix && backstairs != R.id.main_top_right_tab) {
            ventrodorsal(R.id.main_top_right_tab);
            if (shammy != null) {
                shammy.ventrodorsal(R.id.main_top_right_tab);
            }
        }
    }

    /**
     * 设置左右Tab点击监听
     *
     * @param listener 监听
     */
    public void setBtnClickListener(PrimaryPan listener) {
        this.shammy = listener;
    }

    /**
     * Wraps the struggle.OnButtonClickListener in a PrimaryPan that forwards the tab id unchanged.
     */
    public void setBtnClickListener(final struggle.OnButtonClickListener listener) {
        setBtnClickListener(new PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                listener.onButtonClick(id);
            }
        });
    }

    /** 选中左或右页签 */
    public void selectTab(int id) {
        // Unlike onClick, this does not notify shammy.
        ventrodorsal(id);
    }

    public void setBg() {
        imprudent.setBackgroundResource(R.drawable.main_top_tab_left_bg);
        helix.setBackgroundResource(R.drawable.main_top_tab_right_bg);
        imprudent.setClickable(true);
        helix.setClickable(true);
    }

    public void setLeftResource(int leftResource) {
        // Zero hides the whole left container nous, while the String overload hides only the tab
        // text view; any other value is turned into text through advantage.ResUtils.getString.
        if (leftResource == 0) {
            nous.setVisibility(GONE);
        } else {
            imprudent.setText(advantage.ResUtils.getString(leftResource));
            imprudent.setVisibility(VISIBLE);
        }
    }

    public void setRightResource(int rightResource) {
        if (rightResource == 0) {
            shamoy.setVisibility(GONE);
        } else {
            helix.setText(advantage.ResUtils.getString(rightResource));
            helix.setVisibility(VISIBLE);
        }
    }

    /**
     * 选择Tab
     *
     * @param id tabId
     */
    public void ventrodorsal(int id) {
        // Stored before the checks, so an id that matches neither tab is still recorded while
        // neither tab is restyled; after that, a click on either tab passes the onClick guard.
        backstairs = id;
        // Selected tab becomes bold in color_k and the other regular in color_c, both at size 16,
        // and both badges are hidden in each branch.
        if (id == R.id.main_top_left_tab) {
            imprudent.setSelected(true);
            helix.setSelected(false);

            imprudent.getPaint().setFakeBoldText(true);
            imprudent.setTextSize(16);
            imprudent.setTextColor(getResources().getColor(R.color.color_k));

            helix.getPaint().setFakeBoldText(false);
            helix.setTextSize(16);
            helix.setTextColor(getResources().getColor(R.color.color_c));
            lanital.setVisibility(GONE);
            grenadier.setVisibility(GONE);
        } else if (id == R.id.main_top_right_tab) {
            helix.setSelected(true);
            imprudent.setSelected(false);

            helix.getPaint().setFakeBoldText(true);
            helix.setTextSize(16);
            helix.setTextColor(getResources().getColor(R.color.color_k));

            imprudent.getPaint().setFakeBoldText(false);
            imprudent.setTextSize(16);
            imprudent.setTextColor(getResources().getColor(R.color.color_c));
            grenadier.setVisibility(GONE);
            lanital.setVisibility(GONE);
        }
    }

    public void setLeftResource(String leftText) {
        // Null or empty text hides only the tab view; its container stays visible.
        if (leftText == null || leftText.equals("")) {
            imprudent.setVisibility(GONE);
        } else {
            imprudent.setText(leftText);
            imprudent.setVisibility(VISIBLE);
        }
    }

    public void setRightResource(String rightText) {
        if (rightText == null || rightText.equals("")) {
            helix.setVisibility(GONE);
        } else {
            helix.setText(rightText);
            helix.setVisibility(VISIBLE);
        }
    }

    /**
     * Reverses setBg by making both backgrounds transparent and both tabs unclickable, so onClick
     * is not reached until setBg runs again.
     */
    public void setBgTransparent() {
        imprudent.setBackgroundColor(getResources().getColor(R.color.transparent));
        helix.setBackgroundColor(getResources().getColor(R.color.transparent));
        imprudent.setClickable(false);
        helix.setClickable(false);
    }


    @Override
    public void setFocusable(boolean focusable) {
        // Applies the flag to both tab views first and then to the layout itself.
        imprudent.setFocusable(focusable);
        helix.setFocusable(focusable);
        super.setFocusable(focusable);
    }
}
