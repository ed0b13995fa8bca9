/*
 * Wraps a compiled SQLiteStatement as a worker SqlStatement: binding and close come from SpinWell,
 * while the update/delete and insert calls go to the same statement object.
 */
package count;

import android.database.sqlite.SQLiteStatement;

import worker.SqlStatement;

public class WishMoral extends SpinWell implements SqlStatement {
    public final SQLiteStatement statement;

    public WishMoral(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        // Returns the new row ID, or -1 when the insert fails, as SQLiteStatement defines.
        return statement.executeInsert();
    }
}
