/*
 * Shows a selectable list of bank accounts, each row with a name, a format string filled with the
 * account number's last four characters, a bank icon and a radio mark. The constructor marks the
 * row whose code matches the passed-in bank. convert draws each row against selectedPosition, and
 * a tap on a row's main layout moves the selection, refreshes the whole list and informs the
 * listener. bankName turns a bank code into the icon key used for drawing.
 */
package space;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import hyh.ph.bn.R;

import java.util.List;

import anything.BankCodes;
import patient.Texts;
import prime.communication.jacket.finish.BankAccountInfo;

public class BankListAdapter extends minister.SelectableAdapter<BankAccountInfo, type.ItemHolder> {
    /**
     * -1 means nothing is selected; it stays -1 when data or selectedBank is null or when no
     * entry's code matches.
     */
    public int selectedPosition = -1;
    public Context context;

    public BankListAdapter(Context context, List<BankAccountInfo> data, BankAccountInfo selectedBank) {
        super(R.layout.item_bank_list, data);
        this.context=context;

        if (data != null && selectedBank != null) {
            for (int i = 0; i < data.size(); i++) {
                // The loop does not stop at a match, so with duplicate codes the last matching
                // index becomes selected.
                if (data.get(i).getCode() .equals(selectedBank.getCode())) {

                    selectedPosition = i;
                }
            }
        }
    }

    // Maps a bank code to the key of its icon.
    public static String bankName(String bankCode) {
        // Starts from the fallback key and keeps it when nothing matches; the branches are checked
        // in order, the first equal value wins, and 27 other keys are possible.
        String bankName = BankCodes.fallback;
        if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon1;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon2;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon3;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon4;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon5;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon6;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon7;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon8;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon9;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon10;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon11;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon12;
        }
        else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon13;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon14;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon15;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon16;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon17;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon18;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon19;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon20;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon21;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon22;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon23;
        }
        else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon24;
        }else if (bankCode.equals(Texts.get("",""))) {
            bankName =BankCodes.bankIcon25;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon26;
        } else if (bankCode.equals(Texts.get("",""))) {
            bankName = BankCodes.bankIcon27;
        }
        return bankName;
    }

    /**
     * Records the row's current layout position, refreshes every row so both the old and the new
     * radio icons redraw, then passes the selection to the listener if one is set.
     */
    private void onItemClicked(type.ItemHolder itemHolder, ConstraintLayout cl_main,View view) {
        selectedPosition = itemHolder.getLayoutPosition();
        notifyDataSetChanged();
        if (getListener() != null) {
            getListener().onItemSelected(this, cl_main, selectedPosition);
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void convert(type.ItemHolder holder, BankAccountInfo item) {
        // Any exception while filling the row is caught and ignored, so the row keeps whatever was
        // set before the throw.
        try {
            TextView tvTitle = holder.findView(R.id.tv_title);
            TextView tvSub = holder.findView(R.id.tv_sub);
            ImageView ivIcon = holder.findView(R.id.iv_icon);
            ImageView ivRadio = holder.findView(R.id.iv_radio);
            ConstraintLayout cl_main = holder.findView(R.id.cl_main);
            tvTitle.setText(item.getName());
            // Shows only the last four characters: an account number of 123456789 gives 6789,
            // which is inserted into the format string from Texts.get.
            tvSub.setText(String.format(Texts.get("",""), item.getBankAccountNumber().substring(item.getBankAccountNumber().length() - 4)));
            // Checks selectedPosition on every bind so recycled rows show the right radio icon.
            if (holder.getLayoutPosition() == selectedPosition) {
                ivRadio.setImageResource(R.mipmap.a_icon_selected);
            } else {
                ivRadio.setImageResource(R.mipmap.a_icon_unselected);
            }
            // Converts the item's code to an icon key through bankName and hands that key to
            // file.Icons.bankIcon for the bitmap.
            String bankCode = bankName(item.getCode());
            ivIcon.setImageBitmap(file.Icons.bankIcon(advantage.Res.context(), bankCode));
            // Each bind sets a fresh listener, and onItemClicked reads the holder's layout
            // position at tap time rather than the position at bind time.
            cl_main.setOnClickListener(view -> onItemClicked(holder, cl_main, view));
        } catch (Exception ignored) {

        }

    }

    /**
     * Returns -1 when nothing is selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
