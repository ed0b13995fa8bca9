package democratic;

/** The camera settings under the name the app uses; it is zxing-android-embedded's {@link com.journeyapps.barcodescanner.camera.CameraSettings}. */
public class CameraSettings extends com.journeyapps.barcodescanner.camera.CameraSettings {
}
