/*
 * Response payload whose Data holds a coinInAddress string and coinType, plus a qrcode Bitmap that
 * callers can attach through setQrcode; ext is left untyped.
 */
package collective.soup.invasion.active;

import android.graphics.Bitmap;

import wide.standard.tend.which.BaseResponse;

public class CoinInAddressResponse extends BaseResponse {

    public Data data;
    public Object ext;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String coinInAddress;
        public String coinType;
        public Bitmap qrcode;

        public String getCoinInAddress() {
            return coinInAddress;
        }

        public Bitmap getQrcode() {
            return qrcode;
        }

        public void setQrcode(Bitmap qrcode) {
            this.qrcode = qrcode;
        }
    }
}
