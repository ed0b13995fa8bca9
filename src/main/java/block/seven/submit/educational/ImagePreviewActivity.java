/*
 * Unpacks a bundled image list and position for the preview activity.
 */
package block.seven.submit.educational;

import android.os.Bundle;

import wide.standard.japanese.their.AuthorResembleActivity;

/**
 * 图片预览（即 {@link AuthorResembleActivity}）：图片地址与位置放在一个 Bundle 里传入
 */
public class ImagePreviewActivity extends AuthorResembleActivity {

    @Override
    public void initData() {
        // The bundle's values are copied into the EXTRA_IMAGES and EXTRA_POSITION extras before
        // super.initData, which then finds them there; without a bundle the intent is left
        // unchanged.
        Bundle bundle = getIntent().getBundleExtra(patient.StringDecoder.decode("", ""));
        if (bundle != null) {
            getIntent().putStringArrayListExtra(EXTRA_IMAGES, bundle.getStringArrayList(patient.StringDecoder.decode("", "")));
            getIntent().putExtra(EXTRA_POSITION, bundle.getInt(patient.StringDecoder.decode("", "")));
        }
        super.initData();
    }
}
