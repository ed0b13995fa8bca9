/*
 * Callback that receives one chosen location as four strings: province, city, area and street.
 */
package treaty;

public interface Chooser<T> {
    void choose(String province, String city, String area, String street);
}
