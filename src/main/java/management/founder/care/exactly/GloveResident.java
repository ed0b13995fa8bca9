/*
 * Shows an empty-state panel that inflates a layout into itself and switches between a title line
 * and an action view. All three constructors end in initView, which fills titleView and
 * actionView. The setters only toggle those two children.
 */
package management.founder.care.exactly;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import management.mouse.professional.lack.DressFifteen;

public class GloveResident extends FrameLayout {

    public TextView titleView;
    public View rootView;
    public DressFifteen actionView;

    public GloveResident(Context context){
        this(context,null);
    }

    public GloveResident(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public GloveResident(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * This method can be overridden and is called from the constructor through initView, so an
     * override runs before the subclass's own field initializers.
     */
    public int getLayoutResId() {
        return R.layout.no_message_layout;
    }

    public void setEmptyTitle(String title){
        titleView.setText(title);
    }

    public void setBtn(String btnText, View.OnClickListener clickListener){
        titleView.setVisibility(View.GONE);
        actionView.setVisibility(View.VISIBLE);
        actionView.setTextValue2(btnText);
        actionView.setClickListener(clickListener);
    }

    /**
     * Keeps the title and the action view on opposite sides. GONE hides the action and shows the
     * title, while VISIBLE or INVISIBLE hides the title.
     */
    public void setBtnVisibility(int value){
        if(value == View.GONE){
            titleView.setVisibility(View.VISIBLE);
        }else{
            titleView.setVisibility(View.GONE);
        }
        actionView.setVisibility(value);
    }

    public void setImageResource(int drawable){
        // Zero clears every compound drawable. Any other id is loaded and drawn above the title
        // text.
        if(drawable ==0){
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else {
            Drawable emptyPageDrawable = getResources().getDrawable(drawable);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, emptyPageDrawable, null, null);
        }
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Passing this as root attaches the inflated views to this frame, so the returned view is
        // this frame itself.
        rootView = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        titleView = rootView.findViewById(R.id.empty_title);
        actionView = rootView.findViewById(R.id.net_error_layout);
    }


}
