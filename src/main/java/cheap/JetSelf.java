/*
 * Dialog offering take-photo, select-image and cancel choices. munich() sets the layout, and
 * ventrodorsal(rootView) registers this dialog as the click listener of the three views. onClick
 * then forwards the choice to the Listener given to the constructor.
 */
package cheap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import hyh.ph.bn.R;

public class JetSelf extends concentrate.JetSelf implements View.OnClickListener {
    public boolean canceledOnTouchOutside;
    public boolean cancelable;

    public TextView takePhotoView;
    public TextView selectImgView;
    public Listener listener;

    /**
     * onClick calls listener without a null check, so a listener has to be supplied here.
     */
    public JetSelf(Context context, boolean cancelable, boolean canceledOnTouchOutside, Listener listener) {
        super(context);
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.listener = listener;
    }


    @Override
    public void munich() {
        helix = R.layout.view_select_photo_popview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each recognised id calls the matching Listener method; an unmatched id calls none of
        // them.
        if (id == R.id.tv_cancel) {
            listener.onCancel();
        } else if (id == R.id.tv_take_photo) {
            listener.onTakePhoto();
        } else if (id == R.id.tv_select_img) {
            listener.onSelectImage();
        }
        // The dialog is dismissed after every click, including cancel. As a result, the Listener
        // callbacks run while the dialog is still showing.
        dismiss();
    }

    @Override
    public void ventrodorsal(View rootView) {
        selectImgView = (TextView) rootView.findViewById(R.id.tv_select_img);
        takePhotoView = (TextView) rootView.findViewById(R.id.tv_take_photo);
        takePhotoView.setOnClickListener(this);
        selectImgView.setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public interface Listener {
        void onTakePhoto();

        void onSelectImage();

        void onCancel();

    }
}
