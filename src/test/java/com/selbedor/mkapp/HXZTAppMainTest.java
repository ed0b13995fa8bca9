/*
 * Checks under Robolectric that the application started from the manifest is an HXZTAppMain and is
 * the instance SdkApplication returns. It also checks that its string lookups, through two R
 * classes and the build info title, all give the same app name.
 */
package com.selbedor.mkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import advantage.SdkApplication;

@RunWith(RobolectricTestRunner.class)
public class HXZTAppMainTest {

    @Test
    public void applicationStartsFromManifestAndServesItsStrings() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HXZTAppMain);
        assertSame(app, SdkApplication.getInstance());
        String name = app.getString(com.selbedor.mktapp.R.string.app_name);
        assertEquals(name, HXZTAppMain.getResString(com.selbedor.mktapp.R.string.app_name));
        assertEquals(name, HXZTAppMain.imprudent(hyh.ph.bn.R.string.app_name));
        assertEquals(name, ((HXZTAppMain) app).getBuildInfo().title);
    }
}
