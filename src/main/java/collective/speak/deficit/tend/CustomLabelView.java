/*
 * Flow layout that turns a list of items into selectable text labels, placing them left to right
 * and wrapping onto new rows. setSonContent copies the items and requests layout. onMeasure then
 * rebuilds one styled TextView per item into sonViews and counts rows, and onLayout re-adds those
 * same views and positions them with the same wrapping rule. Taps select labels according to
 * selectMode and are reported through OnItemClickListener with the item's position and text.
 */
package collective.speak.deficit.tend;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.ArrayList;

import patient.StringCodec;

public class CustomLabelView extends ViewGroup {

    public static final String TAG = StringCodec.decode("", "");
    /**
     * Vertical gap in pixels above each row and below the last one; widthInterval is the
     * horizontal gap before, between and after labels.
     */
    public int interval = 10;

    public int widthInterval = 16;

    public int sonPaddingLeft = 20;

    public int sonPaddingRight = 20;

    public int sonPaddingTop = 10;

    public int sonPaddingBottom = 10;

    public Drawable sonBackground = null;

    public float sonTextSize = 0;

    public ColorStateList sonTextColor = ColorStateList.valueOf(0xff000000);

    public Context viewContext;

    public OnItemClickListener itemClickListener;

    /**
     * Items the labels are built from. Only the text stored under one key of each item is shown.
     */
    public comprehensive.ItemList sonContent = new comprehensive.ItemList();

    /**
     * 101 unless set in XML. The value 102 lets several labels stay selected, and any other value
     * keeps a single selection.
     */
    public int selectMode;

    /**
     * Label views rebuilt on every measure pass and read by onLayout and by the click handlers.
     */
    public ArrayList<TextView> sonViews = new ArrayList<TextView>();

    public CustomLabelView(Context context) {
        this(context, null);
    }

    public CustomLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewContext = context;
        initAttributes(context, attrs);
    }

    /**
     * Each dimension falls back to its field's current value when the attribute is missing, and is
     * truncated to whole pixels. A text size of 0 means unset and becomes 14sp converted to
     * pixels, for example 28 px at a scaled density of 2. The TypedArray is recycled at the end,
     * so it must not be read after that.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray custom =
                context.obtainStyledAttributes(attrs, R.styleable.CustomLableView);
        sonBackground = custom
                                       .getDrawable(R.styleable.CustomLableView_customSonBackground);
        interval = (int) custom
                                       .getDimension(R.styleable.CustomLableView_customInterval,
                                                            interval);
        widthInterval = (int) custom.getDimension(R.styleable.CustomLableView_customWidthInterval, widthInterval);

        sonPaddingLeft = (int) custom
                                     .getDimension(R.styleable.CustomLableView_customSonPaddingLeft,
                                                          sonPaddingLeft);
        sonPaddingRight = (int) custom
                                        .getDimension(R.styleable.CustomLableView_customSonPaddingRight
                , sonPaddingRight);
        sonPaddingTop = (int) custom.getDimension(R.styleable.CustomLableView_customSonPaddingTop,
                                                      sonPaddingTop);
        sonPaddingBottom = (int) custom
                                        .getDimension(R.styleable.CustomLableView_customSonPaddingBottom
                , sonPaddingBottom);
        sonTextSize = (int) custom
                                    .getDimension(R.styleable.CustomLableView_customSonTextSize, 0);
        if (custom.hasValue(R.styleable.CustomLableView_customSonTextColor)) {
            sonTextColor = custom.getColorStateList(R.styleable.CustomLableView_customSonTextColor);
        }
        selectMode = custom.getInt(R.styleable.CustomLableView_customSelectMode, 101);
        if (sonTextSize == 0) {
            sonTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources()
                                                                                     .getDisplayMetrics());
        }
        custom.recycle();
    }

    /**
     * Ignores the given bounds and uses the measured width. All children are removed and sonViews
     * re-added in order, so the view tree matches the last measure pass. For example, with width
     * 300, gap 16 and 100 px labels, the first two land at x 16 and 132, and the third wraps
     * because 300 - 248 = 52 is less than 116.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int previousLeft = widthInterval;
        int previousTop = interval;
        int width = getMeasuredWidth();
        removeAllViews();

        for (int i = 0; i < sonViews.size(); i++) {
            TextView tv = sonViews.get(i);
            addView(tv);
            int top = tv.getMeasuredHeight();
            int widthText = tv.getMeasuredWidth();
            // Wrap to a new row when the label does not fit in the remaining width
            if (width - previousLeft < (widthText + widthInterval)) {
                // The next row starts the wrapping label's height plus interval below the current
                // row top, so this assumes all labels have the same height.
                previousTop = previousTop + top + interval;
                tv.layout(widthInterval, previousTop, widthInterval + widthText, previousTop + top);
                previousLeft = widthInterval + widthText + widthInterval;
            } else {
                tv.layout(previousLeft, previousTop, previousLeft + widthText, previousTop + top);
                previousLeft = previousLeft + widthText + widthInterval;
            }
        }
    }

    /**
     * Rebuilds every label from sonContent and measures each with unspecified specs, so it takes
     * its natural size. Rows are counted with the same test onLayout uses. The height is the last
     * label's height plus interval for each row, plus one final interval: with 40 px labels,
     * interval 10 and two rows, that is 50 * 2 + 10 = 110. With no items the height is just
     * interval.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowCount = 1;
        int previousLeft = widthInterval;
        int increaseHeight = 0;
        sonViews.clear();
        for (int i = 0; i < sonContent.size(); i++) {
            String text = sonContent.get(i).getString(StringCodec.decode("", ""));
            TextView textView = createSonView(i, text);
            textView.measure(0, 0);
            increaseHeight = textView.getMeasuredHeight() + interval;
            int increaseWidth = textView.getMeasuredWidth() + widthInterval;

            sonViews.add(textView);
            // A single label wider than the view hides everything
            if (width < increaseWidth) {
                // Clearing sonViews also leaves onLayout nothing to add, so the view stays empty
                // until the content or the width changes.
                sonViews.clear();
                setMeasuredDimension(0, 0);
                return;
            } else {
                if (width - previousLeft < increaseWidth) {
                    previousLeft = widthInterval;
                    rowCount++;
                }
                previousLeft += increaseWidth;
            }

        }
        setMeasuredDimension(width, increaseHeight * rowCount + interval);
    }

    /**
     * Null is ignored and the current labels stay. Otherwise the items are copied into the view's
     * own list, and the new measure and layout pass rebuilds the labels.
     */
    public void setSonContent(comprehensive.ItemList content) {
        if (content != null) {
            sonContent.clear();
            sonContent.addAll(content);
            requestLayout();
        }
    }

    /**
     * Each label gets its own padding, a text size in pixels and a fresh copy of the shared
     * background drawable, so one label's selected state does not change how another looks.
     * Returns null when no context is stored.
     */
    public final TextView createSonView(final int position, final String content) {
        if (viewContext != null) {
            TextView textView = new TextView(viewContext);
            textView.setTextColor(sonTextColor);
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sonTextSize);
            if (sonBackground != null) {
                textView.setBackgroundDrawable(sonBackground.getConstantState().newDrawable());
            }
            textView.setText(content);
            textView.setPadding(sonPaddingLeft, sonPaddingTop, sonPaddingRight, sonPaddingBottom);
            textView.setIncludeFontPadding(false);
            textView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Mode 102 allows several selected labels, otherwise only one
                    if (selectMode != 102) {
                        for (int i = 0; i < sonViews.size(); i++) {
                            sonViews.get(i).setSelected(false);
                        }
                        v.setSelected(true);
                    } else {
                        // In multi-select mode a tap never deselects, so a selected label stays
                        // selected.
                        v.setSelected(true);
                    }
                    // The listener is called after the selection changes, with the position and
                    // text captured when this label was built.
                    if (itemClickListener != null) itemClickListener.onItemClick(v, position, content);
                }
            });
            return textView;
        }

        return null;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position, String content);
    }
}
