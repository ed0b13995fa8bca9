package region;

/** Scan options under the name the app uses; it is zxing-android-embedded's {@link com.journeyapps.barcodescanner.ScanOptions}. */
public class ScanRequest extends com.journeyapps.barcodescanner.ScanOptions {
}
