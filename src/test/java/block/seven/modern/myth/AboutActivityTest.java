/*
 * Builds the about screen in two setups. The first sets an API host and checks the version title,
 * that the web view shows instead of the scroll view, and that the web view loads the host. The
 * second checks the launcher logo, and that a null app config still lets the screen open, only
 * without a logo. The @After hook nulls data.SilentGate.gate after each test.
 */
package block.seven.modern.myth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @After
    public void forgetHost() {
        data.SilentGate.gate = null;
    }

    /** The about page shows the app's version and loads its text as a web page from the API host. */
    @Test
    public void theAboutPageShowsTheVersionAndLoadsItsPageFromTheHost() {
        data.SilentGate.inebriate().backstairs = "http://localhost:8092/";
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        // The title shows the version string itself, with nothing around it.
        assertEquals(data.AppInfo.version, about.titleText.getText().toString());
        assertEquals(View.VISIBLE, about.aboutWebView.getVisibility());
        // The web view and the scroll view are alternatives: with the host set, the web view shows
        // and the scroll view is gone.
        assertEquals(View.GONE, about.aboutScroll.getVisibility());
        // The loaded URL is the host string exactly, with no path appended.
        assertEquals("http://localhost:8092/", shadowOf(about.aboutWebView).getLastLoadedUrl());
    }

    /** The about page shows the app's logo; without a loaded configuration it still opens, showing no logo. */
    @Test
    public void theAboutPageShowsTheLogoAndOpensWithoutAConfiguration() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(hyh.ph.bn.R.mipmap.app_launcher, shadowOf(about.logoImage.getDrawable()).getCreatedFromResId());

        // Drops the app's loaded configuration, so the next screen must cope with a null
        // appConfig.
        advantage.AppUtil.getApp().appConfig = null;
        AboutActivity bare = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertFalse(bare.isFinishing());
        // With no config, no drawable is set at all, rather than a placeholder image.
        assertEquals(null, bare.logoImage.getDrawable());
    }
}
