/*
 * Full-screen dialog that shows one ad image from an item. The constructor inflates the layout and
 * wires both the backdrop and the cancel button to dismiss, storing the image view. bind then
 * makes a tap hand the item to the listener and close the dialog, and loads the image with Glide
 * only once the dialog is shown. onStart gives the window a dim translucent background and
 * full-screen size.
 */
package sell;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import hyh.ph.bn.R;

import wide.standard.it.product.LoginActivity;

public class AdsDialog extends Dialog {
    public FragmentActivity activity;

    public AdsDialog(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // The cast requires the host to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        activity = (FragmentActivity) context;
        // initView runs during construction, so imageView is already assigned by the time bind is
        // called.
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            View dialogContextView = inflater.inflate(
                    R.layout.dialog_ads_image, null, false);
            bindViews(dialogContextView);
            addContentView(dialogContextView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void bind(final medical.ItemData item, final counselor.ItemClickHandler listener){
        // On a LoginActivity host no listeners are attached, so the image is never loaded and
        // tapping it does nothing.
        if(activity instanceof LoginActivity){
            return;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(activity, item);
                dismiss();
            }
        });
        // Loading waits until the dialog is shown; with the same default drawable as placeholder
        // and error, a failed load still shows an image.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Glide.with(activity)
                        .load(item.getString(patient.StringDecoder.decode("", "")))
                        .placeholder(R.mipmap.edf_default_adpopup)
                        .error(R.mipmap.edf_default_adpopup)
                        .into(imageView);
            }
        });
    }

    @Override
    public void onStart() {
        // ARGB 0x4D000000 is black at alpha 77 of 255, roughly 30% opacity, so the screen behind
        // stays faintly visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void bindViews(View view) {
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
        imageView = (ImageView) view.findViewById(R.id.ads_imageview);
    }

    /**
     * Assigned in bindViews; bind relies on it being non-null.
     */
    public ImageView imageView;
}
