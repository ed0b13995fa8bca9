package region;

/** A width and height under the name the app uses; it is zxing-android-embedded's {@link com.journeyapps.barcodescanner.Size}. */
public class Resolution extends com.journeyapps.barcodescanner.Size {

    public Resolution(int width, int height) {
        super(width, height);
    }
}
