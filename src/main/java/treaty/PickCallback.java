/*
 * Single callback taking ids and names of the chosen province and city.
 */
package treaty;

/** 选定的省与市：各自的编号与名称 */
public interface PickCallback {
    void onPicked(String provinceId, String provinceName, String cityId, String cityName);
}
