/*
 * Binds typed values to numbered parameters of a closable compiled SQL program.
 */
package worker;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindDouble(int index, double value);
    void bindNull(int index);
    void bindLong(int index, long value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
// 绑定
}
