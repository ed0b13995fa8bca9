/*
 * A progress bar paired with a text label that shows only while progress is strictly between 0 and
 * 100. ventrodorsal inflates the layout into this LinearLayout and wires the bar's progress
 * callback to the label. setPbProgressbar passes a target value to the bar, which reports each
 * step back through that callback.
 */
package collective.awareness.recruit.attitude;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import block.seven.majority.current.SmoothProgressBar;

import hyh.ph.bn.R;

import patient.JetSelf;

/**
 * 进度条,进度为0或100时隐藏文字进度.
 */
public class SlipRoutine extends LinearLayout {
    public TextView progressText;
    public String label = JetSelf.ventrodorsal("", "");
    public SmoothProgressBar progressBar;
    public boolean pending = false;
    public Context context;
    public SlipRoutine(Context context) {
        super(context);
    }

    /**
     * Inflates R.layout.egpay_web with this view as the attached parent, so both children are
     * looked up afterwards. Of the three constructors, only the two-argument one calls this, so
     * the others leave progressBar and progressText null until it is called.
     */
    public final void ventrodorsal(Context context) {
        setHorizontalGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.egpay_web, this, true);
        progressBar = (SmoothProgressBar) root.findViewById(R.id.SpBar);
        progressText = (TextView) root.findViewById(R.id.pbProgressbarText);
        progressBar.setOnProgressListener(new SmoothProgressBar.ProgressListener() {
            @Override
            public void onProgress(int currentValues) {
                // At either end, INVISIBLE hides the label but keeps its layout space.
                if(currentValues == 0 || currentValues == 100){
                    progressText.setVisibility(INVISIBLE);
                }else{
                    progressText.setVisibility(VISIBLE);
                    progressText.setText(advantage.ResUtils.getString(R.string.loaded)+progressBar.getProgress()+JetSelf.ventrodorsal("", ""));
                }
            }
        });
    }

    public SlipRoutine(Context context, AttributeSet attrs) {
        super(context, attrs);
        ventrodorsal(context);
    }

    public SlipRoutine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public  void  setPbProgressbar(int progress){
        progressBar.setTargetProgress(progress);
    }
}
