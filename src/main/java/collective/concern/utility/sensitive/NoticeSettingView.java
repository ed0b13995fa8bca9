/*
 * A LinearLayout for warning settings: two radio-style position options, push and message check
 * boxes, a whole-number percentage input, and a read-only seek bar with two labels.
 * onFinishInflate binds the child views and wires their clicks, so every other method needs
 * inflation to have finished. Taps on the radio options and edits to the percentage notify the
 * registered ChangeListener. Taps on the check boxes only change their state, which getNoticType
 * reads back. Check box state lives in each view's selected flag, while the radio choice is kept
 * in selectedNotic.
 */
package collective.concern.utility.sensitive;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import equal.vote.parking.IdeaUtility;

import hyh.ph.bn.R;

import park.emphasis.indian.both.PercentInputView;

import patient.TextCodec;

public class NoticeSettingView extends LinearLayout implements View.OnClickListener {

    public String decodedValue = TextCodec.decode("", "");
    public TextView seekLeftLabel;
    public TextView seekRightLabel;
    public TextView radioType2;
    public TextView radioType1;
    public TextView positionHint;
    public PercentInputView percentInput;
    public SeekBar offsetSeek;
    public TextView pushType;
    public TextView messageType;

    /**
     * Radio choice; starts at 2, matching onFinishInflate giving radioType1 the theme_radio_p
     * drawable, which selectSecondType also does.
     */
    public int selectedNotic = 2;
    /**
     * Holds one listener; each call to setAfterTextChangedListener replaces it, and null stops
     * notifications.
     */
    public NoticeSettingView.ChangeListener changeListener = null;
    public Context context;

    public NoticeSettingView(Context context) {
        super(context);
        this.context = context;
    }

    public NoticeSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NoticeSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setAfterTextChangedListener(NoticeSettingView.ChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Called when warning_position_type1 is tapped: radioType1 gets theme_radio_p, radioType2 gets
     * theme_radio, and selectedNotic becomes 2; selectFirstType does the reverse and sets 1.
     */
    public void selectSecondType() {
        this.radioType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        this.radioType2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        this.selectedNotic = 2;
    }

    public void selectFirstType() {
        this.radioType2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        this.radioType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        this.selectedNotic = 1;
    }

    /**
     * Encodes the two check boxes from their selected flags: both gives 3, push only 1, message
     * only 2, and neither also falls back to 1.
     */
    public int getNoticType() {

        if (pushType.isSelected() && messageType.isSelected()) {
            return 3;
        } else if (pushType.isSelected()) {
            return 1;
        } else if (messageType.isSelected()) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Inverse of getNoticType for 1, 2 and 3; any other value leaves both boxes as they were.
     */
    public void setSelectNotic(int type) {
        if (type == 1) {
            setCheckState(pushType, true);
            setCheckState(messageType, false);
        } else if (type == 2) {
            setCheckState(messageType, true);
            setCheckState(pushType, false);
        } else if (type == 3) {
            setCheckState(messageType, true);
            setCheckState(pushType, true);
        }
    }

    /**
     * The selected flag and the drawable are set together, since getNoticType and onClick read the
     * flag while the drawable shows it.
     */
    public final void setCheckState(TextView box, boolean selected) {
        if (selected) {
            box.setSelected(true);
            box.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_check, 0, 0, 0);
        } else {
            box.setSelected(false);
            box.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_uncheck, 0, 0, 0);
        }

    }

    /**
     * The null check covers calls made before inflation, which get a fallback string instead of
     * the input's value.
     */
    public String getPoint() {
        return this.percentInput != null ? this.percentInput.getEditValue() : TextCodec.decode("", "");
    }

    public void setPoint(String seek) {
        if (this.percentInput != null) {
            this.percentInput.setText(seek);
        }

    }

    /**
     * Progress and both labels move together: the left label starts with the value and the right
     * with 100 minus it, so 30 gives 30 and 70. Nothing happens before inflation.
     */
    public void setWarnPercent(int warningSeek) {
        if (this.offsetSeek != null) {
            this.offsetSeek.setProgress(warningSeek);
            this.seekLeftLabel.setText(warningSeek + TextCodec.decode("", "") + advantage.ResUtils.getString(R.string.more_driction));
            this.seekRightLabel.setText(100 - warningSeek + TextCodec.decode("", "") + advantage.ResUtils.getString(R.string.empty_driction));
        }

    }

    @Override
    public void onClick(View v) {
        // Fast taps are dropped before any id is checked.
        if (!campus.ClickUtils.isFastClick()) {
            int id = v.getId();
            if (id == R.id.warning_position_type1) {
                this.selectSecondType();
                if (this.changeListener != null) {
                    this.changeListener.onChanged();
                }
            } else if (id == R.id.warning_position_type2) {
                this.selectFirstType();
                if (this.changeListener != null) {
                    this.changeListener.onChanged();
                }
            } else {
                // At least one notice type always stays selected
                if (id == R.id.warn_type_push) {
                    // With only push selected, tapping push changes nothing because message is not
                    // selected; with both selected it clears push. Check box taps never call
                    // changeListener.
                    if (!this.pushType.isSelected()) {
                        setCheckState(this.pushType, true);
                    } else if (this.messageType.isSelected()) {
                        setCheckState(this.pushType, false);
                    }
                    return;
                }
                if (id == R.id.warn_type_message) {
                    if (!this.messageType.isSelected()) {
                        setCheckState(this.messageType, true);
                    } else if (this.pushType.isSelected()) {
                        setCheckState(this.messageType, false);
                    }
                }
            }

        }
    }


    public interface ChangeListener {
        void onChanged();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.seekLeftLabel = (TextView)this.findViewById(R.id.offset_seek_left);
        this.seekRightLabel = (TextView)this.findViewById(R.id.offset_seek_right);
        this.radioType2 = (TextView)this.findViewById(R.id.warning_position_type2);
        this.radioType1 = (TextView)this.findViewById(R.id.warning_position_type1);
        this.positionHint = (TextView)this.findViewById(R.id.tv_position_hint);
        this.percentInput = (PercentInputView)this.findViewById(R.id.morder_input_percent);
        this.offsetSeek = (SeekBar)this.findViewById(R.id.offset_seek);
        this.pushType = (TextView)this.findViewById(R.id.warn_type_push);
        this.messageType = (TextView)this.findViewById(R.id.warn_type_message);
        this.pushType.setOnClickListener(this);
        this.messageType.setOnClickListener(this);
        this.radioType2.setOnClickListener(this);
        this.radioType1.setOnClickListener(this);
        this.radioType1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio_p, 0, 0, 0);
        this.radioType2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.theme_radio, 0, 0, 0);
        // The percentage input accepts whole numbers in steps of 1 up to 100, and each text change
        // is forwarded to changeListener.
        this.percentInput.setDefalutValue(TextCodec.decode("", ""));
        this.percentInput.setMinSteps(1.0);
        this.percentInput.setMax(100.0);
        this.percentInput.setDecimalDigits(0);
        this.percentInput.setAfterTextChangedListener(new IdeaUtility.NuclearGreatest() {
            @Override
            public void ventrodorsal(EditText view, Editable s) {
                if (NoticeSettingView.this.changeListener != null) {
                    NoticeSettingView.this.changeListener.onChanged();
                }

            }
        });
        this.percentInput.getNumericInput().setEncodeHint(R.string.input);
        this.percentInput.setIsWarnEdittext(true);
        // The touch listener returns false and the bar is disabled, so the bar only reflects
        // values set through setWarnPercent.
        this.offsetSeek.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.offsetSeek.setEnabled(false);
        // Starts with push checked and message unchecked, which getNoticType reports as 1.
        setSelectNotic(1);
    }
}
