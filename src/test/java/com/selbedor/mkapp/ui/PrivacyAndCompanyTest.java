/*
 * Checks the privacy-consent dialog on a first start and the links on the company page. With no
 * consent flag stored, starting the main screen shows a PrivacyDialog. Refusing finishes the
 * activity; agreeing keeps it open and stores "firstPrivate" as true. The company page's three-row
 * list opens the web-view screen with a document id and key. The web view's image bridge then
 * opens the image viewer with the tapped URL.
 */
package com.selbedor.mkapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import block.seven.submit.educational.ImagePreviewActivity;

import com.selbedor.mkapp.ui.activity.HXZTCompanyInfoActivity;
import com.selbedor.mkapp.ui.activity.HXZTMainActivity;
import com.selbedor.mkapp.ui.activity.HXZTWebViewActivity;
import com.selbedor.mktapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The first start asks for privacy consent; the company page opens its documents. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndCompanyTest {

    @Before
    public void fresh() {
        // Unlike the other screen tests, no consent flag is stored here, so the dialog appears.
        ShellServers.freshStores();
    }

    @Test
    public void theFirstStartAsksConsentAndARefusalCloses() {
        HXZTMainActivity refused = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ear.PrivacyDialog);
        ask.findViewById(R.id.btNoAgree).performClick();
        assertTrue(refused.isFinishing());

        // The click time kept statically since the first dialog's press is cleared, so the second
        // press is not judged against it.
        operating.NuclearGreatest.lastClickTime = 0;
        HXZTMainActivity agreed = Robolectric.buildActivity(HXZTMainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btAgree).performClick();
        assertFalse(agreed.isFinishing());
        assertTrue(pale.MapActivist.getInstance().getBoolean("firstPrivate"));
    }

    @Test
    public void aCompanyRowOpensItsDocument() {
        HXZTCompanyInfoActivity company = Robolectric.buildActivity(HXZTCompanyInfoActivity.class).setup().get();
        RecyclerView list = company.findViewById(R.id.hxzt_custom_detail_view);
        // Rows exist only after a measure and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(company).getNextStartedActivity();
        assertEquals(HXZTWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 carries the policy string resource as its id and "3" as its key.
        assertEquals(company.getString(R.string.hxzt_id_policy), opened.getStringExtra("id"));
        assertEquals("3", opened.getStringExtra("key"));
    }

    @Test
    public void aTappedImageOfADocumentOpensItsViewer() {
        // An empty title and id with key "3" are the extras the screen is set up with.
        Intent document = new Intent(RuntimeEnvironment.getApplication(), HXZTWebViewActivity.class)
                .putExtra("title", "").putExtra("id", "").putExtra("key", "3");
        HXZTWebViewActivity page = Robolectric.buildActivity(HXZTWebViewActivity.class, document).setup().get();
        // ImageJsInterface is an inner class, so it is created on the page instance that it
        // reports to.
        HXZTWebViewActivity.ImageJsInterface images = page.new ImageJsInterface(page);
        // readImageUrl comes first with the same URL; the viewer's list then holds exactly that
        // one URL.
        images.readImageUrl("http://127.0.0.1/a.png");
        images.openImage("http://127.0.0.1/a.png");

        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(List.of("http://127.0.0.1/a.png"), viewer.getBundleExtra("bundle").getStringArrayList("list_image"));
    }
}
