/*
 * Adapts an Android SQLiteProgram to worker.SqlProgram, forwarding each bind call and close
 * unchanged, with SQLite's 1-based parameter indices. count.JetSelf wraps compiled queries in it
 * so a worker.SqlQuery can bind onto them, and WishMoral extends it for statements.
 */
package count;

import android.database.sqlite.SQLiteProgram;

public class SpinWell implements worker.SqlProgram {
    public final SQLiteProgram program;

    public SpinWell(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void close() {
        program.close();
    }
}
