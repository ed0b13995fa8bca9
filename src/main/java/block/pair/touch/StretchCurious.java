/*
 * Runs a form fragment that collects an ID number, a name and an address, checks them, and hands
 * them with attachments to a submit callback. imprudent finds the views, wires each field to a
 * Handler through middle.JetSelf.hula, and sets the first button state. The Handlers refresh the
 * button and the selected look of each field's layout. The button click gates on network,
 * define.JetSelf.hulda and ID length; submit then shows progress and calls the callback, whose
 * answers reset the button and may open a result dialog that notifies closeListener.
 */
package block.pair.touch;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import breath.airport.must.peer.FilterEditText;

import collective.concern.hell.degree.AccomplishCheese;

import data.ByMexican;
import data.CycleRegion;
import data.WishMoral;

import housing.JetSelf;

import hyh.ph.bn.R;

import java.util.ArrayList;

import struggle.PrimaryPan;

public class StretchCurious extends JetSelf {

    public WishMoral dialog;
    public TextView signInButton;
    public ProgressBar progressBar;

    public FilterEditText idCardEdit;
    public FilterEditText nameEdit;
    public FilterEditText addressEdit;

    /**
     * Receives an empty string when the dialog's first button closes the result dialog.
     */
    public CycleRegion closeListener;

    public View codeLayout;
    public View nameLayout;
    public View addressLayout;

    public View userInfoLayout;

    public String pendingText = "";
    /**
     * Passed unchanged to the submit callback; stays null unless set.
     */
    public ArrayList<AccomplishCheese> attachments;

    /**
     * Without it, submit does nothing, not even show progress.
     */
    public true_.JetSelf submitCallback;

    public boolean loaded = false;
    public boolean submitting = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_userinfo_card2;
    }

    @Override
    public void helix() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void imprudent() {
        findViews();
        // 用户号码
        middle.JetSelf.hula(idCardEdit, R.id.code_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitButton();
                        break;
                    case 100303:
                        codeLayout.setSelected(true);
                        break;
                    case 100304:
                        codeLayout.setSelected(false);
                        break;
                    default:
                        break;
                }
            }

        });

        // 用户名字
        middle.JetSelf.hula(nameEdit, R.id.login_name_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitButton();
                        break;
                    case 100303:
                        nameLayout.setSelected(true);
                        // The name field's 100303 also runs the ID length check, so a bad ID
                        // number is reported when this code arrives for the name field.
                        isIdNumberValid();
                        break;
                    case 100304:
                        nameLayout.setSelected(false);
                    default:
                        break;
                }
            }

        });

        // 用户地址
        middle.JetSelf.hula(addressEdit, R.id.login_address_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100302:
                        updateSubmitButton();
                        break;
                    case 100303:
                        addressLayout.setSelected(true);
                        break;
                    case 100304:
                        addressLayout.setSelected(false);
                    default:
                        break;
                }
            }

        });

        // Sets the initial state before any field message arrives, so an empty form starts with a
        // disabled button.
        updateSubmitButton();
    }

    public void resetSubmitButton() {
        // Undoes showProgress: hides the bar but keeps its space, and puts the submit label back.
        progressBar.setVisibility(View.INVISIBLE);
        signInButton.setText(advantage.ResUtils.getString(R.string.btn_submit));
    }

    public void updateSubmitButton() {
        final String userName = nameEdit.getText().toString();
        final String userCode = idCardEdit.getText().toString();
        // Only the name and ID number are required; the address may be empty. A disabled button is
        // both unclickable and given the muted background.
        if (TextUtils.isEmpty(userName)
                || TextUtils.isEmpty(userCode)) {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        } else {
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }
    }

    public final void showResultDialog(boolean success) {
        // The dialog is built only on the first call, so its icon and message follow that call's
        // success value; later calls just show the cached dialog.
        if (dialog == null) {
            WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan()
                    .helix(advantage.ResUtils.getString(R.string.login_title_register2_tips2_new));
            if (success) {
                builder.grenadier(R.mipmap.theme_dialog_success);
                builder.backstairs(advantage.ResUtils.getString(R.string.kyc_userinfo_suc_tips));
            } else {
                builder.grenadier(R.mipmap.theme_dialog_fail);
                builder.backstairs(advantage.ResUtils.getString(R.string.kyc_userinfo_fail_tips));
            }
            builder.hula(advantage.ResUtils.getString(R.string.btn_back));
            dialog = builder.imprudent(getActivity());
            dialog.imprudent(new PrimaryPan() {
                @Override
                public void ventrodorsal(int id) {
                    // Only the first dialog button dismisses the dialog and notifies
                    // closeListener; other ids are ignored.
                    if (id == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        if (closeListener != null) {
                            closeListener.ventrodorsal("");
                        }
                    }
                }
            });
        }
        dialog.show();
    }

    public final void submit() {
        final String userName = nameEdit.getText().toString().trim();
        final String userCode = idCardEdit.getText().toString().trim();
        final String address = addressEdit.getText().toString().trim();
        if (submitCallback != null) {
            showProgress();
            // Argument order is ID number, name, address, attachments, then the answer callback.
            submitCallback.elaboration(userCode, userName, address, attachments, new ByMexican() {
                @Override
                public void hula(String code, String msg) {
                    // String concatenation turns a null msg into the text null before it reaches
                    // reluctate.
                    reluctate("" + msg);
                    resetSubmitButton();
                }

                @Override
                public void ventrodorsal(Object data) {
                    // Any exception from building or showing the dialog is swallowed, so the
                    // button is still reset.
                    try {
                        showResultDialog(true);
                    } catch (Exception e) {
                    }
                    resetSubmitButton();
                }

            });
        }
    }

    public final boolean isIdNumberValid() {
        String iDcard = idCardEdit.getText().toString().trim();
        // An empty ID passes, so the field is optional here; otherwise the length must be 15 to
        // 18. For example, 14 or 19 characters fail and show the id_veri message.
        if (iDcard.length() > 0 && (iDcard.length() < 15 || iDcard.length() > 18)) {
            reluctate(advantage.ResUtils.getString(R.string.id_veri));
            return false;
        }
        return true;
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        signInButton.setText("");
    }

    public final void findViews() {
        // shammy must already hold the inflated layout, since every lookup goes through it.
        signInButton = (TextView) shammy.findViewById(R.id.sign_in_button);
        progressBar = (ProgressBar) shammy.findViewById(R.id.sign_in_progress);

        idCardEdit = (FilterEditText) shammy.findViewById(R.id.codeEditText);
        idCardEdit.setTransformationMethod(new theme.CodeTransformationMethod());
        nameEdit = (FilterEditText) shammy.findViewById(R.id.login_name);
        addressEdit = (FilterEditText) shammy.findViewById(R.id.login_address);
        codeLayout = shammy.findViewById(R.id.code_layout);
        idCardEdit.setTextFilter();
        nameLayout = shammy.findViewById(R.id.login_name_layout);
        addressLayout = shammy.findViewById(R.id.login_address_layout);

        userInfoLayout = shammy.findViewById(R.id.userinfo_layout);


        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: no network shows an error and stops, a true
                // define.JetSelf.hulda stops silently, and a bad ID length stops after
                // isIdNumberValid shows its message.
                if (!terrorist.JetSelf.hula()) {
                    reluctate(advantage.ResUtils.getString(R.string.no_network_error2));
                    return;
                }
                if (define.JetSelf.hulda()) {
                    return;
                }
                if(!isIdNumberValid()) {
                    return;
                }
                submit();
            }
        });
    }

    public void setSubmitCallback(true_.JetSelf submitCallback) {
        this.submitCallback = submitCallback;
    }

    public void setCloseListener(CycleRegion closeListener) {
        this.closeListener = closeListener;
    }

    public void setAttachments(ArrayList<AccomplishCheese> attachments) {
        this.attachments = attachments;
    }

    // 证件信息页所用之名
    public void mastership(true_.JetSelf submitCallback) {
        setSubmitCallback(submitCallback);
    }

    public void peenge(ArrayList<AccomplishCheese> attachments) {
        setAttachments(attachments);
    }

    public void papillon(CycleRegion closeListener) {
        setCloseListener(closeListener);
    }

    /**
     * Recomputes the submit button state on demand, for example after fields change outside the
     * Handlers.
     */
    public void magistracy() {
        updateSubmitButton();
    }
}
