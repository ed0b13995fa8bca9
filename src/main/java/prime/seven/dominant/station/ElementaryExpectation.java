/*
 * A horizontal LinearLayout that inflates a server-error layout into itself and reacts to taps on
 * its net_error_btn. Every constructor calls initView, so the button exists whichever way the view
 * is built. A tap does nothing if campus.JetSelf.munich() returns true; otherwise it calls
 * recover.JetSelf.reluctate().deviation(2), but only when terrorist.JetSelf.hula() is true.
 */
package prime.seven.dominant.station;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import campus.JetSelf;

import hyh.ph.bn.R;

public  class ElementaryExpectation extends LinearLayout implements View.OnClickListener{


    public Context context;
    public TextView errorButton;

    public ElementaryExpectation(Context context) {
        super(context);
        initView(context);
    }
    public ElementaryExpectation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ElementaryExpectation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        // Early exit when campus.JetSelf.munich() returns true.
        if (JetSelf.munich()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.net_error_btn) {
            if(terrorist.JetSelf.hula()){
                recover.JetSelf.reluctate().deviation(2);
            }
        }
    }

    public final void initView(Context context){
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the inflated children are added to this layout and the returned
        // view is this layout itself, so findViewById searches it.
        View serverErrorView = inflater.inflate(R.layout.view_common_server_error,this,true);

        errorButton = (TextView) serverErrorView.findViewById(R.id.net_error_btn);
        errorButton.setOnClickListener(this);

    }
}
