/*
 * Deposit address reply: data carries the wallet address from the server and a QR bitmap that the
 * caller sets later through setQrCode.
 */
package collective.soup.invasion.active;

import android.graphics.Bitmap;

import wide.standard.tend.which.BaseResponse;

/** 充值地址：某币种的钱包地址，以及为它画出的二维码。 */
public class AddressResponse extends BaseResponse {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String address = "";
        /**
         * transient excludes it from serialization, so it stays null until setQrCode is called.
         */
        public transient Bitmap qrCode;

        public String getAddress() {
            return address;
        }

        public Bitmap getQrCode() {
            return qrCode;
        }

        public void setQrCode(Bitmap qrCode) {
            this.qrCode = qrCode;
        }
    }
}
