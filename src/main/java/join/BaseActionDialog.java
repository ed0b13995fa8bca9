/*
 * A confirm-style dialog. Subclasses set things up in initView and bind an optional content
 * layout. Each show inflates the shared action layout, applies padding, button text and
 * visibility, and wires the close button, the service link and the action buttons to onClick.
 * Every click path ends in dismiss, which notifies the dismiss listener before the window closes
 * and the result callback after it.
 */
package join;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import administrator.justice.ResultCallback;

import detail.CustomerService;

import hyh.ph.bn.R;

import on.port.before.TintTextView;

import android.content.DialogInterface;

import struggle.DialogListener;

public abstract class BaseActionDialog extends Dialog implements View.OnClickListener
{
  /**
   * Set by casting the constructor's context, so the dialog must be created with a
   * FragmentActivity; any other Context throws ClassCastException.
   */
  public FragmentActivity activity;
  public int contentLayoutRes = 0;
  public Rect padding = null;
  /**
   * Cleared in dismiss; getCurrent returns whatever is stored here.
   */
  public static BaseActionDialog current;

  public boolean showPositive = true;
  public boolean showNegative = true;

  public ViewStub contentStub = null;
  public View dialogLayout = null;
  public View divider = null;
  public View actionBtnBar = null;
  public View tipsTitleView = null;
  public TintTextView positiveButton = null;
  public TintTextView negativeButton = null;
  public String positiveText = null;
  public String negativeText = null;
  public DialogInterface.OnDismissListener dismissListener = null;
  public DialogListener callback = null;
  public ResultCallback resultCallback = null;

  public View closeLayout;
  public ImageView closeButton;
  public TextView serviceText;

  public abstract void initView();
  public abstract void bindContent(View contentView);

  /**
   * initView runs inside this constructor, so any content layout, padding or button options it
   * sets are already in place when show later calls buildView.
   */
  public BaseActionDialog(Context context)
  {
    super(context, R.style.dialog_loading_bar_no_frame);
    activity = (FragmentActivity)context;
    initView();
  }

  /**
   * Called on every show, so each showing inflates a fresh layout and replaces the view fields
   * below. If getLayoutInflater returns null, nothing is built and show still opens the dialog.
   */
  public final void buildView()
  {
    final LayoutInflater layoutInflater = getLayoutInflater();

    if (layoutInflater != null)
    {
      final View contentView = layoutInflater.inflate(R.layout.dialog_action, null, false);

      if (padding != null)
        contentView.setPadding(padding.left, padding.top, padding.right, padding.bottom);

      dialogLayout = contentView.findViewById(R.id.dialog_layout);
      divider = contentView.findViewById(R.id.divider);
      actionBtnBar = contentView.findViewById(R.id.action_btn_bar);
      tipsTitleView = contentView.findViewById(R.id.tips_title_view);
      positiveButton = contentView.findViewById(R.id.action_btn_pos);
      negativeButton = contentView.findViewById(R.id.action_btn_neg);

      closeLayout = contentView.findViewById(R.id.close_layout);
      serviceText = contentView.findViewById(R.id.tv_kf5);
      //下划线
      serviceText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      //抗锯齿
      serviceText.getPaint().setAntiAlias(true);
      closeButton = contentView.findViewById(R.id.close_btn);
      closeButton.setOnClickListener(this);
      serviceText.setOnClickListener(this);

      contentStub = contentView.findViewById(R.id.action_content);

      // The stub is inflated only when a layout resource was chosen; bindContent receives the
      // inflated view, not the stub.
      if (contentLayoutRes != 0 && contentStub != null)
      {
        contentStub.setLayoutResource(contentLayoutRes);
        bindContent(contentStub.inflate());
      }

      if (showPositive)
      {
        positiveButton.setClickable(true);
        positiveButton.setEnabled(true);
        positiveButton.setOnClickListener(this);

        if (positiveText != null)
          positiveButton.setText(positiveText);
      }
      else
      {
        // One shared divider sits between the two buttons, so hiding either button also hides it.
        positiveButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
      }

      if (showNegative)
      {
        negativeButton.setClickable(true);
        negativeButton.setEnabled(true);
        negativeButton.setOnClickListener(this);

        if (negativeText != null)
          negativeButton.setText(negativeText);
      }
      else
      {
        negativeButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
      }

      setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  /**
   * The close button only dismisses, the positive button reports R.id.action_btn_pos before
   * dismissing, and the service link opens CustomerService for the activity. Every other view,
   * including the negative button, falls through to report R.id.action_btn_neg.
   */
  @Override
  public void onClick(View v)
  {
    if(v == closeButton){
      dismiss();
    } else if (v == positiveButton)
    {
      if (callback != null)
        callback.onButtonClick(R.id.action_btn_pos);

      dismiss();
    }else if(v == serviceText){
      new CustomerService().open(activity);
      dismiss();
    } else
    {
      if (callback != null)
        callback.onButtonClick(R.id.action_btn_neg);

      dismiss();
    }
  }

  public void show()
  {
    // Checked before buildView, so no layout is inflated for an activity that is finishing.
    if (activity == null || activity.isFinishing())
      return;

    buildView();

    super.show();
  }

  public static BaseActionDialog getCurrent()
  {
    return current;
  }

  public BaseActionDialog setDismissListener(DialogInterface.OnDismissListener dismissListener)
  {
    this.dismissListener = dismissListener;

    return this;
  }

  /**
   * The order matters to listeners: the dismiss listener runs while the dialog is still showing,
   * super.dismiss closes it, and the result callback then sees it already dismissed.
   */
  @Override
  public void dismiss()
  {
    current = null;

    if (dismissListener != null)
      dismissListener.onDismiss(this);

    super.dismiss();

    if (resultCallback != null)
      resultCallback.onResult(this);
  }

  public BaseActionDialog setPadding(int left, int top, int right, int bottom)
  {
    padding = new Rect(left, top, right, bottom);

    return this;
  }

  /**
   * Only stores the values, which take effect at the next show when buildView reads them; a null
   * text keeps the layout's own label.
   */
  public void setPositiveButton(String text, boolean show)
  {
    positiveText = text;
    showPositive = show;
  }

  public void setNegativeButton(String text, boolean show)
  {
    negativeText = text;
    showNegative = show;
  }

  public void setCallback(DialogListener callback)
  {
    this.callback = callback;
  }

  public BaseActionDialog setResultCallback(ResultCallback callback)
  {
    resultCallback = callback;
    return this;
  }

  /**
   * Uses the view found by buildView, so call it after show; before that tipsTitleView is null.
   */
  public void showTipsTitle(){
    tipsTitleView.setVisibility(View.VISIBLE);
  }
}
