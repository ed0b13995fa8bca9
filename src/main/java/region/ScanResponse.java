package region;

import android.content.Intent;

import com.journeyapps.barcodescanner.ScanIntentResult;

/** A scan's result under the name the app uses: zxing-android-embedded's {@link ScanIntentResult}. */
public class ScanResponse {

    public final ScanIntentResult result;

    public ScanResponse(ScanIntentResult result) {
        this.result = result;
    }

    public String getContents() {
        return result.getContents();
    }

    public Intent getIntent() {
        return result.getOriginalIntent();
    }
}
