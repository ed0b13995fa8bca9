/*
 * Holds a SurfaceView together with its width and height in public mutable fields.
 */
package soil;

import android.view.SurfaceView;

public class PreviewSurface {
	public SurfaceView surfaceView;
	public int width, height;

	public PreviewSurface(SurfaceView surfaceView, int width, int height) {
		this.surfaceView = surfaceView;
		this.width = width;
		this.height = height;
	}
}
