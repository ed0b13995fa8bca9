package region;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.journeyapps.barcodescanner.ScanContract;

/** Starts the scanner and reads its result, under the names the app uses; it is zxing-android-embedded's {@link ScanContract}. */
public class ScanRequestContract extends ActivityResultContract<ScanRequest, ScanResponse> {

    public final ScanContract contract = new ScanContract();

    @Override
    public Intent createIntent(Context context, ScanRequest input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ScanResponse parseResult(int resultCode, Intent intent) {
        return new ScanResponse(contract.parseResult(resultCode, intent));
    }
}
