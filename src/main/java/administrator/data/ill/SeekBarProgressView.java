/*
 * A RelativeLayout control that inflates a seek bar, a value label and a max label, and keeps the
 * value label lined up with the seek bar thumb. Progress changes from the seek bar go to
 * setMarginLeftForTextView, which recomputes the label's left margin, writes the value text and
 * notifies valueListener. All three seek bar callbacks are also forwarded to seekBarListener.
 * setDataValue sets the range and then either applies a new value or clamps the current value to
 * the new max. baseLeftMargin is read once at inflation and is the fixed origin that every margin
 * is computed from.
 */
package administrator.data.ill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import hyh.ph.bn.R;
import stroke.ScreenUtils;

public class SeekBarProgressView extends RelativeLayout{
    public interface ValueChangeListener {
        void onValueChanged(String value);
    }

    /**
     * Left margin the label has in the inflated layout. Every recomputation adds to this value, so
     * margins do not pile up on the previous position.
     */
    public int baseLeftMargin = 0;
    public SeekBar seekBar;
    public TextView progressText;
    public TextView maxText;

    /**
     * Optional outer listener; the inner listener forwards each seek bar callback to it after its
     * own handling.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener;
    public ValueChangeListener valueListener;

    public Context context;

    public SeekBarProgressView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public SeekBarProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    public SeekBarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // this view's own children.
        View view = inflater.inflate(R.layout.view_seekbar_progress, this, true);
        seekBar = view.findViewById(R.id.trade_offset_seek);
        progressText = view.findViewById(R.id.trade_offset_text);
        maxText = view.findViewById(R.id.trade_offset_max_text);

        // The cast requires progressText's parent to be a RelativeLayout. The margin is read
        // before any progress change has moved the label.
        RelativeLayout.LayoutParams leftMargin = (RelativeLayout.LayoutParams) progressText.getLayoutParams();
        baseLeftMargin = leftMargin.leftMargin;

        if (seekBar != null && progressText != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // 拖动条停止拖动的时候调用
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (seekBarListener != null) {
                        seekBarListener.onStopTrackingTouch(seekBar);
                    }
                }

                // 拖动条开始拖动的时候调用
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (seekBarListener != null) {
                        seekBarListener.onStartTrackingTouch(seekBar);
                    }
                }

                // 拖动条进度改变的时候调用
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label is repositioned before forwarding, so the outer listener already
                    // sees the updated label text.
                    setMarginLeftForTextView(progress);
                    if (seekBarListener != null) {
                        seekBarListener.onProgressChanged(seekBar, progress, fromUser);
                    }
                }
            });
        }
    }

    /**
     * 重新设置textview的坐标
     */
    private void setMarginLeftForTextView(int progress) {
        if (seekBar == null) {
            return;
        }

        if (progressText == null) {
            return;
        }

        // A fixed extra shift of 50 dp, converted to pixels with the screen density.
        int offset = (int)(50.0F * ScreenUtils.getInstance().getDensity(context));

        RelativeLayout.LayoutParams leftMargin = (RelativeLayout.LayoutParams)this.progressText.getLayoutParams();
        int widthTotal = this.seekBar.getWidth();
        // Before layout, getWidth returns 0. The estimate then falls back to the screen width
        // minus 156 dp.
        if (widthTotal <= 0) {
            // width maybe not calculate at now, use default value, make a tolerant
            widthTotal = ScreenUtils.getInstance().getScreenWidth(context) - (int)(156.0F * ScreenUtils.getInstance().getDensity(context));
        }

        widthTotal = widthTotal - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight();
        // Thumb position along the track, proportional to progress. For example, progress 30 of
        // max 100 on a 600 px track gives 180 px.
        int textPadding = (int)((float)progress / (float)this.seekBar.getMax() * (float)widthTotal);
        int textWidth = this.progressText.getWidth();
        // The label is unmeasured before its first layout, so a width of 65 dp is assumed.
        if (textWidth <= 0) {
            textWidth = (int)(65.0F * ScreenUtils.getInstance().getDensity(context));
        }

        // Subtracting half the label width centres the label on the thumb. With 180 px, right
        // padding 16 and label width 60, this gives 180 + 16 - 30 = 166, before baseLeftMargin and
        // offset are added.
        textPadding += this.seekBar.getPaddingRight() - textWidth / 2;
        leftMargin.leftMargin = textPadding + baseLeftMargin + offset;
        // setText also notifies valueListener, so every repositioning reports the value as a
        // string.
        this.setText(Integer.toString(progress));
        this.progressText.setLayoutParams(leftMargin);
    }

    /**
     * When the value changes, the seek bar's change callback repositions the label and notifies
     * the listeners.
     */
    public void setProgress(int value) {
        if (this.seekBar != null) {
            this.seekBar.setProgress(value);
        }

    }

    /**
     * Only the seek bar is enabled or disabled; the layout's own enabled state is left unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (this.seekBar != null) {
            this.seekBar.setEnabled(enabled);
        }

    }

    private void setText(String text) {
        this.progressText.setText(text);
        if (this.valueListener != null) {
            this.valueListener.onValueChanged(text);
        }

    }

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric text. The explicit
     * repositioning updates the label even when the progress was already equal, because then no
     * change callback runs.
     */
    public void setData(String text) {
        if (this.seekBar != null) {
            this.seekBar.setProgress(Integer.parseInt(text));
        }

        this.setMarginLeftForTextView(Integer.parseInt(text));
    }

    /**
     * The max is applied first, so the progress is set against the new range. If isChangeValue is
     * true, text becomes the progress. Otherwise a progress above the new max is clamped: current
     * 80 with new max 50 becomes 50, "50" is reported and the label moves.
     */
    public void setDataValue(int max, boolean isChangeValue, String text) {
        if (seekBar != null) {
            this.seekBar.setMax(max);
        }

        if (maxText != null) {
            this.maxText.setText(String.valueOf(max));
        }

        if (seekBar != null){
            if (isChangeValue) {
                this.seekBar.setProgress(Integer.parseInt(text));
                if (this.valueListener != null) {
                    this.valueListener.onValueChanged(text);
                }

                this.setMarginLeftForTextView(Integer.parseInt(text));
            } else if (this.seekBar.getProgress() > max) {
                this.seekBar.setProgress(max);
                if (this.valueListener != null) {
                    this.valueListener.onValueChanged(String.valueOf(max));
                }

                this.setMarginLeftForTextView(max);
            }
        }

    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    public void setOnValueChangedListener(ValueChangeListener valueListener) {
        this.valueListener = valueListener;
    }
}
