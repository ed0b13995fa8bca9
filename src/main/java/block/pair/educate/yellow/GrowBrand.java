/*
 * Shows an hours, minutes and seconds countdown in one of three inflated layouts and calls back
 * when it ends. The layout is picked once, in the constructor, from the layoutType attribute,
 * which is read before initView runs. startCountDown replaces any running timer, ticks every
 * second to refresh the three text views, and on finish hands 0 to the listener set through
 * setClickListener. cancelTimer stops and drops the timer, and it also works when no timer exists.
 */
package block.pair.educate.yellow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import patient.JetSelf;

import struggle.PrimaryPan;

public class GrowBrand extends RelativeLayout {

    public Context context;
    public LayoutInflater layoutInflater;
    public View rootView;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public TextView titleView;
    public String label = JetSelf.ventrodorsal("", "");

    public PrimaryPan clickListener;
    public CountDownTimer timer = null;
    /**
     * The default of 1 holds only for the single-argument constructor; the attribute constructors
     * overwrite it, with 0 when the attribute is absent, and any value other than 2 or 3 selects
     * the type 1 layout.
     */
    public int layoutType = 1;

    public GrowBrand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must run before initView, because initView reads layoutType to choose the layout.
        readAttributes(attrs);
        initView(context);
    }

    public GrowBrand(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initView(context);
    }

    public GrowBrand(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownTimerView);
        layoutType = ta.getInt(R.styleable.CountDownTimerView_layoutType, 0);
    }

    public void startCountDown(long remainTime) {
        cancelTimer();
        // A zero or negative time hides the view and leaves timer null, so no callback fires.
        if (remainTime <= 0) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        timer = new CountDownTimer(remainTime, 1000) {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Example: 3725000 ms left gives 3725 s, 62 min and 1 h, then 2 min and 5 s after
                // the remainders; hours are not wrapped at 24.
                int second = (int) (millisUntilFinished / 1000);

                int mins = second / 60;
                int hours = mins / 60;
                mins = mins % 60;
                second = second % 60;

                secondView.setText(String.format(JetSelf.ventrodorsal("", ""), second));
                minuteView.setText(String.format(JetSelf.ventrodorsal("", ""), mins));
                hourView.setText(String.format(JetSelf.ventrodorsal("", ""), hours));
            }

            @Override
            public void onFinish() {
                this.cancel();
                if (clickListener != null) {
                    clickListener.ventrodorsal(0);
                }
            }
        };

        timer.start();
    }

    public final void initView(Context context) {
        layoutInflater = LayoutInflater.from(context);
        if (layoutType == 2) {
            rootView = layoutInflater.inflate(R.layout.view_countdown_type_2, this, true);
        } else if (layoutType == 3) {
            rootView = layoutInflater.inflate(R.layout.view_countdown_type_3, this, true);
        } else {
            rootView = layoutInflater.inflate(R.layout.view_countdown_type_1, this, true);
        }
        hourView = (TextView) rootView.findViewById(R.id.tv_hour);
        minuteView = (TextView) rootView.findViewById(R.id.tv_minute);
        secondView = (TextView) rootView.findViewById(R.id.tv_second);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
    }

    public void setClickListener(PrimaryPan clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Cleared even when already null, so startCountDown always builds a fresh timer.
        timer = null;
    }

}
