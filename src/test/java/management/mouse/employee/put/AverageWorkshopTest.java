/*
 * Opens ElectHundredActivity through Screens.open with startElectHundred(host, 7) and shows its
 * edit page. It then opens the bank picker from the BackInfoFragment and gives its adapter a
 * one-bank list. Once the list is measured and laid out at 480 by 800, the first row must show the
 * bank's name.
 */
package management.mouse.employee.put;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import administrator.Screens;

import block.animal.marry.colonial.BackInfoFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prime.communication.round.BankListResponse;
import wide.wealth.it.student.ElectHundredActivity;

@RunWith(RobolectricTestRunner.class)
public class AverageWorkshopTest {

    @Test
    public void theBankPickerListsTheBanksWhenNoSavedCardsAreRead() {
        ElectHundredActivity screen = Screens.open(ElectHundredActivity.class, host -> data.JetSelf.startElectHundred(host, 7));
        BackInfoFragment page = screen.userBackInfoFragment2;
        screen.initEditPage();
        // Runs work that initEditPage posted, before the picker is opened.
        shadowOf(Looper.getMainLooper()).idle();

        page.showNamePicker(); // the bank picker, as the bank field opens it; no saved cards are cached here
        AverageWorkshop picker = page.dialog;
        assertTrue(picker.isShowing());
        BankListResponse.BankListData bank = new BankListResponse.BankListData();
        bank.code = "VCB";
        bank.nameCN = "Vietcombank";
        ArrayList<BankListResponse.BankListData> banks = new ArrayList<>();
        banks.add(bank);
        picker.adapter.setNewData(banks); // the bank list as the server answers it
        // A RecyclerView creates its rows only during layout; without measure and layout,
        // getChildAt(0) would have no row to return.
        picker.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picker.recyclerView.layout(0, 0, 480, 800);
        TextView name = picker.recyclerView.getChildAt(0).findViewById(hyh.ph.bn.R.id.searchName);
        // The row shows nameCN, not the code.
        assertEquals("Vietcombank", name.getText().toString());
    }
}
