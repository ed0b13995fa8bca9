package administrator.plant.rose;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class RopePossiblyTest {

    public int clicked = 0;

    @Test
    public void titleButtonsReportTheirIds() {
        RopePossibly titleBar = new RopePossibly(RuntimeEnvironment.getApplication());
        titleBar.setBtnClickListener(new struggle.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                clicked = id;
            }
        });
        titleBar.findViewById(R.id.title_left_btn).performClick();
        assertEquals(R.id.title_left_btn, clicked);
        titleBar.setRightResource(android.R.drawable.ic_menu_add, 0);
        titleBar.rightButton.performClick();
        assertEquals(R.id.title_right_btn, clicked);
    }
}
