/*
 * Adapts an Android SQLiteDatabase to the worker.SqlDatabase interface, passing transaction, exec,
 * path, attached-database and close calls straight to the wrapped database. Queries go through
 * rawQueryWithFactory with a cursor factory: once SQLite has compiled the SQL, the factory lets
 * the worker.SqlQuery bind its own arguments through a SpinWell wrapper, then builds a plain
 * SQLiteCursor. Compiled statements come back wrapped as WishMoral. wraps compares the wrapped
 * database by reference, which PrimaryPan.Helper uses to keep one wrapper per open database
 * object.
 */
package count;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

import worker.SqlStatement;

public class JetSelf implements worker.SqlDatabase {
    /**
     * Entries follow SQLiteDatabase's CONFLICT_NONE through CONFLICT_REPLACE constants (0 to 5),
     * so such a constant can index the array; for example, 5 gives " OR REPLACE " and 0 gives the
     * empty clause.
     */
    public static final String[] CONFLICT_CLAUSES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    /**
     * Passed as selection arguments so the framework binds nothing itself; all binding is left to
     * the query's bindTo inside the cursor factory.
     */
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public JetSelf(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Reference equality, not equals: a reopened database is a new SQLiteDatabase object, so an
     * old wrapper reports false and gets replaced.
     */
    public boolean wraps(SQLiteDatabase database) {
        return this.database == database;
    }

    @Override
    public void close() throws IOException {
        database.close();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new WishMoral(database.compileStatement(sql));
    }

    @Override
    public Cursor query(final worker.SqlQuery supportQuery, CancellationSignal signal) {
        return database.rawQueryWithFactory(
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String edited, SQLiteQuery query) {
                        // The factory runs after compilation, so bindTo writes its arguments onto
                        // the compiled SQLiteQuery before the cursor is built; binding here rather
                        // than through the args array lets the query bind blobs, longs and nulls
                        // as typed values.
                        supportQuery.bindTo(new SpinWell(query));
                        return new SQLiteCursor(driver, edited, query);
                    }
                },
                supportQuery.sql(),
                NO_ARGS,
                null,
                signal
        );
    }

    @Override
    public Cursor query(final worker.SqlQuery supportQuery) {
        // Same factory path as the overload above, only without a cancellation signal.
        return database.rawQueryWithFactory(
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String edited, SQLiteQuery query) {
                        supportQuery.bindTo(new SpinWell(query));
                        return new SQLiteCursor(driver, edited, query);
                    }
                },
                supportQuery.sql(),
                NO_ARGS,
                null
        );
    }

    @Override
    public Cursor rawQuery(String query) {
        // Wraps the bare SQL in a worker.JetSelf query, so raw text takes the same
        // factory-and-bind path as other queries.
        return query(new worker.JetSelf(query));
    }

    @Override
    public void execSql(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void execSql(String sql, Object[] bindArgs) throws SQLException {
        // The framework binds bindArgs to the statement's parameters in order.
        database.execSQL(sql, bindArgs);
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public List<Pair<String, String>> attachedDatabases() {
        // Each pair is an attached database's alias and file path, as reported by
        // SQLiteDatabase.getAttachedDbs.
        return database.getAttachedDbs();
    }
}
