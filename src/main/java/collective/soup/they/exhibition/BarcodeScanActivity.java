/*
 * Barcode capture screen built on the ZXing embedded CaptureActivity, which swaps in its own
 * layout and a status prompt for the scanner view.
 */
package collective.soup.they.exhibition;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import hyh.ph.bn.R;

import patient.StringCodec;

public class BarcodeScanActivity extends CaptureActivity {

    public DecoratedBarcodeView barcodeView;
    public String tag
            = StringCodec.decode("", "");

    /**
     * Returns the view that the base capture activity drives, so the layout must contain a view
     * with this id.
     */
    @Override
    public DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_depo_draw_scan);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setStatusText(advantage.AppResources.getString(R.string.depo_ut_draw_tips6));
        return barcodeView;
    }

}
