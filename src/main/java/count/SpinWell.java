package count;

import android.database.sqlite.SQLiteProgram;

public class SpinWell implements worker.SpinWell {
    public final SQLiteProgram program;

    public SpinWell(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void superego(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void biform(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void inebriate(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void comparatively(int index) {
        program.bindNull(index);
    }

    @Override
    public void shammy(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void close() {
        program.close();
    }
}
