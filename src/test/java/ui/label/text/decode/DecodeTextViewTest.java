/*
 * Builds a DecodeTextView from an attribute set whose encode_text points at a string resource, and
 * checks that the text shown equals that resource's plain value.
 */
package ui.label.text.decode;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hyh.ph.bn.R;

@RunWith(RobolectricTestRunner.class)
public class DecodeTextViewTest {

    @Test
    public void theEncodeTextAttributeIsShownThroughTheDecoder() {
        Application app = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.encode_text, "@string/listview_header_hint_ready")
                .build();

        // The context-and-attributes constructor is the one layout inflation calls, so the
        // attribute is read as it would be from a layout file.
        DecodeTextView view = new DecodeTextView(app, attrs);

        assertEquals(app.getString(R.string.listview_header_hint_ready), view.getText().toString());
    }
}
