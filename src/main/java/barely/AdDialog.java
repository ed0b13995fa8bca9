/*
 * Shows a full-screen image popup. Tapping the outer layout or the cancel button dismisses it. The
 * action button first reports its view id to the registered callback, then dismisses. The
 * constructor inflates and wires the layout. loadAd must be called before the dialog is shown, or
 * no image is fetched. setCallback can be called at any time before the action button is tapped.
 */
package barely;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import data.ConfigStore;

import hyh.ph.bn.R;

import struggle.OnViewClickListener;

public class AdDialog extends Dialog{
    public ImageView adImage;
    public FragmentActivity host;
    public OnViewClickListener callback;

    public AdDialog(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);

        // The context must be a FragmentActivity or this cast throws ClassCastException; the
        // stored host is what Glide ties the image load to.
        host = (FragmentActivity) context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = getLayoutInflater();

        if(inflater != null) {
            View view = inflater.inflate(R.layout.dialog_depo_first_image,null,false);
            bindViews(view);

            // Views are bound and attached only when an inflater exists, so adImage and
            // actionButton stay null otherwise.
            addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onStart() {
        // semi-transparent black backdrop
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        // Both sizes are MATCH_PARENT, so the dialog window fills the screen instead of wrapping
        // its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void bindViews(View view) {
        // Tapping anywhere on this outer layout closes the dialog.
        view.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        adImage = view.findViewById(R.id.ads_imageview);
        actionButton = view.findViewById(R.id.btn_view1);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is optional; without one the button only dismisses.
                if(callback != null)
                    callback.onViewClick(view.getId());

                dismiss();
            }
        });
    }

    public TextView actionButton;
    public void loadAd(){
        // This only registers a show listener, so the image is fetched each time the dialog is
        // shown, not when this method runs. The default popup image is used as the placeholder
        // while loading and again if loading fails.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                String url = ConfigStore.getInstance().settings.optString(patient.StringCodec.decode("", ""));
                Glide.with(host).load(url)
                        .placeholder(R.mipmap.edf_default_adpopup)
                        .error(R.mipmap.edf_default_adpopup)
                        .into(adImage);
            }
        });
    }

    public void setCallback(OnViewClickListener callback){this.callback = callback;}
}
