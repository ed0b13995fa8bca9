package democratic;

/** The preview's display rotation and size under the name the app uses; it is zxing-android-embedded's {@link com.journeyapps.barcodescanner.camera.DisplayConfiguration}. */
public class DisplayConfig extends com.journeyapps.barcodescanner.camera.DisplayConfiguration {

    public DisplayConfig(int rotation, region.Resolution viewfinderSize) {
        super(rotation, viewfinderSize);
    }
}
