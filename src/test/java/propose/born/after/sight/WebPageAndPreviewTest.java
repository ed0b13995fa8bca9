package propose.born.after.sight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import administrator.decision.efficient.GermanEffort;
import block.seven.submit.educational.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The payment web page that the router opens, and the image preview as the community list opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebPageAndPreviewTest {

    @Test
    public void thePaymentPageIsOpenedForItsResultWithTheOrder() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GermanEffort.Data order = new GermanEffort.Data("e", "s", "m", "http://127.0.0.1/pay", "P1", "2024-01-01");
        data.JetSelf.startWorkingPresentation(host, order, new medical.JetSelf(), true, false);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(WebPageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(107, started.requestCode);
        // not created here: the page's parameters and the order go under one hidden extra name, and the order,
        // put last, stands where the page reads its parameters
        assertEquals(order, started.intent.getParcelableExtra(""));
    }

    @Test
    public void thePreviewClosesAtOnceHandingBackNoRemovedImage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle images = new Bundle();
        images.putStringArrayList("", new ArrayList<>(List.of("file:///a.png")));
        images.putInt("", 0);
        Intent intent = new Intent(host, ImagePreviewActivity.class).putExtra("", images);
        // the list and its position are kept under one hidden name: the position, put last, leaves no list
        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(shadowOf(preview).getResultIntent().getStringArrayListExtra("").isEmpty());
    }
}
