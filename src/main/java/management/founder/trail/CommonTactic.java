/*
 * Builds a dismissible one-line notice bar entirely in code: a tip icon, a scrolling message and a
 * close icon laid out horizontally. The bar starts hidden and only becomes visible when setMessage
 * receives non-empty text. Taps on the close icon are forwarded to whatever listener
 * setOnClickCloseCallBack stored.
 */
package management.founder.trail;

import administrator.plant.charge.MagazineAbsence;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hyh.ph.bn.R;

import patient.JetSelf;

import stroke.PrimaryPan;

public class CommonTactic extends LinearLayout {

    public Context context;

    public ImageView closeIcon;

    public MagazineAbsence messageView;
    public final String label = JetSelf.resolveText("","");

    /**
     * Set to true by setMessage when it shows text.
     */
    public boolean hasText = false;
    public View.OnClickListener closeListener;

    public CommonTactic(Context context) {
        super(context);
        closeListener = null;
        init(context);
    }

    public CommonTactic(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeListener = null;
        init(context);
    }

    public final void init(Context context){
        this.context = context;
        // Sizes are converted from dp to pixels for the current display before being used for
        // padding, icon size and minimum height.
        int padding5DP = PrimaryPan.getInstance().dpToPx(8,getContext());
        int icon18DP = PrimaryPan.getInstance().dpToPx(18,getContext());
        int icon5DP = PrimaryPan.getInstance().dpToPx(5,getContext());
        this.setVisibility(View.GONE);
        this.setGravity(Gravity.CENTER);
        this.setPadding(padding5DP,0,padding5DP,0);
        this.setOrientation(HORIZONTAL);
        this.setMinimumHeight(PrimaryPan.getInstance().dpToPx(35,getContext()));

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.a_icon_kyc_tips);

        closeIcon = new ImageView(context);
        closeIcon.setScaleType(ImageView.ScaleType.CENTER);
        closeIcon.setImageResource(R.mipmap.liou_tips_close);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the close icon are ignored, and the bar does not
                // hide itself.
                if(closeListener != null){
                    closeListener.onClick(v);
                }
            }
        });

        messageView = new MagazineAbsence(context);
        messageView.setTextColor(0xFFDE8C17);
        messageView.setTextSize(12);
        messageView.setSingleLine(true);
        messageView.setEllipsize(TextUtils.TruncateAt.MARQUEE); //设置滚动模式
        messageView.setMarqueeRepeatLimit(-1); //设置滚动次数
        messageView.setText(JetSelf.resolveText("","")); //设置要滚动的内容
        this.addView(imageView, icon18DP, icon18DP);
        // Zero width with weight 1 gives the message all the width left between the two 18dp
        // icons. Long text then scrolls within that space instead of pushing the close icon out.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
        lp.setMargins(icon5DP, icon5DP, icon5DP, icon5DP);
        this.addView(messageView, lp);
        this.addView(closeIcon, icon18DP, icon18DP);
    }

    public void setMessage(String message){
        // Hiding first means null or empty text leaves the bar hidden. For example, setMessage("")
        // after a shown message hides the bar again, while the old text stays in messageView.
        this.setVisibility(GONE);
        if(messageView != null && message != null && message.length()>0){
            messageView.setText(message);
            this.setVisibility(VISIBLE);
            hasText = true;
        }
    }

    public void setOnClickCloseCallBack(OnClickListener closeListener){
        this.closeListener = closeListener;
    }
}
