/*
 * A compound row that inflates a title text and a range text into this LinearLayout and offers
 * setters for their text, colour and visibility. Each of the three constructors calls initView, so
 * both fields are bound before any setter runs. The setters still check for null and do nothing
 * when the layout lacks that view.
 */
package propose.special.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import shoulder.ThemeManager;

public class OrderTitleRangeView extends LinearLayout {

    public TextView titleView;
    public TextView rangeView;

    public OrderTitleRangeView(Context context) {
        super(context);
        initView(context);
    }

    public OrderTitleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderTitleRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Both texts switch colour together; the error colour comes from the shared theme instead of a
     * resource.
     */
    public void setDefaultColor() {
        titleView.setTextColor(getResources().getColor(R.color.color_h));
        rangeView.setTextColor(getResources().getColor(R.color.color_h));
    }

    public void setErrorColor() {
        titleView.setTextColor(ThemeManager.getInstance().errorColor);
        rangeView.setTextColor(ThemeManager.getInstance().errorColor);
    }


    /**
     * Formats min and max into the order_range_tips string in that order; for example "1" and "10"
     * fill its first and second placeholders.
     */
    public void setRangeView(String minStr, String maxStr) {
        if (rangeView != null) {
            rangeView.setText(advantage.ResUtils.getFormattedString(R.string.order_range_tips, minStr, maxStr));
        }
    }

    /**
     * flagStr is prepended directly, with no separator, to the formatted order_range_tips2 text.
     */
    public void setRangeViewNoBracket(String flagStr, String minStr, String maxStr) {
        if (rangeView != null) {
            rangeView.setText(flagStr + advantage.ResUtils.getFormattedString(R.string.order_range_tips2, minStr, maxStr));
        }
    }

    public void setRangeView(String hintStr) {
        if (rangeView != null) {
            rangeView.setText(hintStr);
        }
    }

    public void setTitleView(int titleStrRes) {
        if (titleView != null) {
            titleView.setText(advantage.ResUtils.getString(titleStrRes));
        }
    }

    public void setTitleView(String titleStr) {
        if (titleView != null) {
            titleView.setText(titleStr);
        }
    }

    /**
     * This writes to the range view, not the title, so it has the same effect as
     * setRangeView(String).
     */
    public void setTitleViewHint(String hintStr) {
        if (rangeView != null) {
            rangeView.setText(hintStr);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE; only the title changes, and the range
     * text keeps its own visibility.
     */
    public void setTitleViewVisible(int visible) {
        if (titleView != null) {
            titleView.setVisibility(visible);
        }
    }

    public final void initView(Context context) {
        // With attachToRoot true the inflated children are added directly under this LinearLayout,
        // and the returned view is searched for both texts.
        View view = LayoutInflater.from(context).inflate(R.layout.order_title_range_view, this, true);
        titleView = (TextView) view.findViewById(R.id.title_view);
        rangeView = (TextView) view.findViewById(R.id.title_view_range);
    }

}
