/*
 * Compound view that inflates a progress layout holding a spinner and a message label. When the
 * view comes from XML, the label is filled from the LoadingProgress text_message attribute. Every
 * constructor goes through init, so the child views exist before either setter can be called.
 */
package like.undergo.carrier.conclusion;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

public class LoadingProgressView extends RelativeLayout{

    public Context context;
    public View contentView;
    public ProgressBar progressBar;
    public TextView messageView;

    public void init(Context context,AttributeSet attrs){
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress,this,true);
        progressBar = (ProgressBar) contentView.findViewById(R.id.loading_progress);
        messageView = (TextView) contentView.findViewById(R.id.loading_message);
        if(attrs != null){
            // This is read only when attrs exist, so the code-only constructor leaves the label as
            // the layout defines it.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.LoadingProgress);
            String message = typedArray.getString(R.styleable.LoadingProgress_text_message);
            setLoadingMessage(message);
        }
    }

    public LoadingProgressView(Context context) {
        super(context);
        init(context,null);
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public LoadingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void setLoadingMessage(String message){
        // A null or empty message leaves the label's text and visibility unchanged, so a message
        // can be shown here but not hidden.
        if(message != null && !TextUtils.isEmpty(message)){
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

    }


    public void setViewVisibility(int visibility){
        // Because inflate was called with attach set to true, it returned this view, so this sets
        // the whole view's visibility.
        contentView.setVisibility(visibility);
    }


}
