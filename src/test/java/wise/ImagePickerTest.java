/*
 * Robolectric tests of three image pickers: the account-info edit page's document image, the
 * feedback page's image list, and its camera start. Each activity is built from an intent and
 * driven by direct method calls, such as onActivityResult or initEditPage, rather than real user
 * flows. The feedback tests share request code 23 between starting the camera and taking its
 * result.
 */
package wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import administrator.justice.island.FeedbackActivity;

import block.animal.marry.colonial.BackInfoFragment;

import collective.lawn.bombing.source.ImageViewWithDelete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wide.wealth.it.student.ElectHundredActivity;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * 开户资料页（路由 startElectHundred）编辑时显示证件图和选图器，证件图还没有载入图片。
     * 点证件图先查网络，停在网络检查（系统服务名是隐藏字符串）：选图框、图库和载入走不到
     */
    @Test
    public void theEditPageShowsTheDocumentImageWithItsPickerReady() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Records the page's start on the host; the next statement builds the screen from that
        // intent.
        data.JetSelf.startElectHundred(host, 7);
        ElectHundredActivity screen = Robolectric.buildActivity(ElectHundredActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        BackInfoFragment page = screen.userBackInfoFragment2;
        // Called directly, then the looper is idled so any work it queued, such as a fragment
        // change, has run before visibility is checked.
        screen.initEditPage();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isVisible());
        assertNotNull(page.photoPicker);
        // Glide keeps its view target under this tag; null means no image load was ever started on
        // the view.
        assertNull(page.backinfoImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    /**
     * 反馈页带着一张图打开，再拍一张；新图还在滑入时点它的删除：选图器没删它，页面的图片列表也要留着它
     */
    @Test
    public void removingAnImageWhileItStillSlidesInKeepsItInTheFeedback() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Opened with one image path, so the picker starts with a single image.
        Intent open = new Intent(host, FeedbackActivity.class).putExtra(FeedbackActivity.EXTRA_IMAGE_PATH, "/sdcard/a.jpg");
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        page.cameraImagePath = "/sdcard/b.jpg"; // where the camera was asked to save
        // RESULT_OK with null data: the photo is taken from cameraImagePath, so the list grows
        // from one to two and the new image sits at index 1.
        page.onActivityResult(23, Activity.RESULT_OK, null);
        ImageViewWithDelete image = page.photoPicker.images.get(1);

        // Child 1 is the image's delete control. It is clicked at once, before the looper runs the
        // slide-in.
        image.getChildAt(1).performClick();

        assertEquals(2, page.photoPicker.images.size());
        // The page's path list must still agree with the picker's views: two each.
        assertEquals(2, page.selectedImagePaths.size());
    }

    /**
     * 反馈页：权限已经给了，点拍照就开相机，不弹去设置的框
     */
    @Test
    public void theCameraOpensWhenThePermissionsAreGranted() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, new Intent(host, FeedbackActivity.class)).setup().get();
        shadowOf(page.getApplication()).grantPermissions(""); // the permissions' names are hidden texts

        // With the permissions granted there is no dialog, and the camera is started for result
        // with code 23, the code onActivityResult handles above.
        page.requestStoragePermissions();

        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(23, shadowOf(page).getNextStartedActivityForResult().requestCode);
    }
}
