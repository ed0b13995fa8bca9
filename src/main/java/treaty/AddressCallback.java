/*
 * Single callback taking the chosen province, city, district and display text.
 */
package treaty;

/** 选定的地址：省、市、区，以及显示用的文字（地区编号在前）。 */
public interface AddressCallback {
    void onAddressSelected(String province, String city, String district, String itemDisplay);
}
