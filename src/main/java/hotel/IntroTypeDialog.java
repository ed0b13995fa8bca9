/*
 * Shows a list of HTML entries in a dialog: the first entry's content loads into the web view when
 * the dialog is created, and a three-column grid lets the user switch to another entry. onCreate
 * relies on initView having already bound titleView, contentView and typeList. The grid is shown
 * and wired through initData only when the list holds more than one entry. A grid click passes the
 * chosen position back into the same list to load that entry's content.
 */
package hotel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import concentrate.BaseDialog;

import hyh.ph.bn.R;

import java.util.List;

import prime.communication.power.core.IntroTypeResponse;

public class IntroTypeDialog extends BaseDialog {
    public Context context;

    public ImageView closeButton;

    public TextView titleView;

    public WebView contentView;

    public RecyclerView typeList;

    public lip.SpinWell adapter;

    public List<IntroTypeResponse.Data> items;

    public String title;

    /**
     * The list is kept as given and used for both the first page and the grid. If it is empty,
     * items.get(0) throws inside onCreate's try block, so the web view stays blank and the grid is
     * hidden.
     */
    public IntroTypeDialog(Context context, String title, List<IntroTypeResponse.Data> items) {
        super(context);
        this.context = context;
        this.title = title;
        this.items = items;
    }

    /**
     * The adapter is built from the same list the dialog holds, so a grid position is also an
     * index into items, which is what onItemClick relies on.
     */
    public final void initData() {
        typeList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new lip.SpinWell(context, items);
        typeList.setAdapter(adapter);
        // The callback passed to the adapter forwards each tap to onItemClick.
        adapter.deviation((parent, view, position) -> {
            onItemClick(parent, view, position);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog closes with the back key and with a tap outside it, not only through the
        // close button.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        titleView.setText(title);
        try {
            // A null base URL is passed; the two decoder results fill the MIME type and encoding
            // arguments of loadDataWithBaseURL.
            contentView.loadDataWithBaseURL(null, items.get(0).getContent(), patient.StringDecoder.decode("", "")
                    , patient.StringDecoder.decode("", ""), null);
        } catch (Exception e) {
            // the content stays empty when the first entry cannot be shown
        }
        // With one entry the grid is set to GONE and initData never runs, so adapter stays null.
        // With three entries the grid shows all three, one of which repeats the content already
        // loaded.
        if (items.size() > 1) {
            typeList.setVisibility(View.VISIBLE);
            initData();
        } else {
            typeList.setVisibility(View.GONE);
        }
    }


    @Override
    public void initLayout() {
        layoutId = R.layout.dialog_intro_type;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View root) {
        titleView = root.findViewById(R.id.tv_title);
        closeButton = root.findViewById(R.id.iv_close);
        typeList = root.findViewById(R.id.rv_type);
        contentView = root.findViewById(R.id.wv_content);
        closeButton.setOnClickListener(v -> {
            onCloseClick(v);
        });
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setOnTouchListener((v, event) -> {
            return onWebTouch(v, event);
        });
    }

    /**
     * Reloads the web view with the tapped entry's content; the parent argument is not used.
     */
    private void onItemClick(minister.JetSelf parent, View view, int position) {
        contentView.loadDataWithBaseURL(null, items.get(position).getContent(), patient.StringDecoder.decode("", "")
                , patient.StringDecoder.decode("", ""), null);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Stops parent views from taking over the touch stream, so the web view can scroll inside the
     * dialog. Returning false lets the WebView still handle the event itself.
     */
    public static boolean onWebTouch(View v, MotionEvent event) {
        ((WebView) v).requestDisallowInterceptTouchEvent(true);
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
