package democratic;

/** Told a preview frame, under the name the app uses; it is zxing-android-embedded's {@link com.journeyapps.barcodescanner.camera.PreviewCallback}. */
public interface FrameCallback extends com.journeyapps.barcodescanner.camera.PreviewCallback {
}
