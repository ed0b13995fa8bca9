/*
 * Inflates the chart menu item layout at xxhdpi to check that ImageTextView takes its text size
 * attribute as raw pixels, not scaled by density. It also checks that a view built in code keeps a
 * positive default size.
 */
package equal.detect.effectively.hear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class ImageTextViewTest {

    /** 图表菜单项的 text_size="14px" 在高密度屏上仍是 14px；未设字号时保留文字的默认字号 */
    @Test
    public void theTextSizeAttributeIsInPixelsAndAMissingOneKeepsTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageTextView item = LayoutInflater.from(activity).inflate(hyh.ph.bn.R.layout.list_item_chart_menu_pop, null)
                .findViewById(hyh.ph.bn.R.id.item_title);
        assertEquals(14f, item.getText().getTextSize(), 0.01f);
        // No attribute set: the text keeps its own default size instead of zero.
        assertTrue(new ImageTextView(activity).getText().getTextSize() > 0);
    }
}
