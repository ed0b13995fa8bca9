/*
 * Contract for objects that load data and can later release it.
 */
package why;

public interface DataLoader {
    void release();

    void load();
}
