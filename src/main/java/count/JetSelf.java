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

import worker.EvolutionWinner;

public class JetSelf implements worker.PrimaryPan {
    public static final String[] CONFLICT_CLAUSES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    public static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public JetSelf(SQLiteDatabase database) {
        this.database = database;
    }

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
    public boolean mink() {
        return database.inTransaction();
    }

    @Override
    public void hula() {
        database.beginTransaction();
    }

    @Override
    public void fluvioglacial() {
        database.setTransactionSuccessful();
    }

    @Override
    public void quirinus() {
        database.endTransaction();
    }

    @Override
    public EvolutionWinner shamoy(String sql) {
        return new WishMoral(database.compileStatement(sql));
    }

    @Override
    public Cursor nombles(final worker.WishMoral supportQuery, CancellationSignal signal) {
        return database.rawQueryWithFactory(
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String edited, SQLiteQuery query) {
                        supportQuery.toluate(new SpinWell(query));
                        return new SQLiteCursor(driver, edited, query);
                    }
                },
                supportQuery.procuratorship(),
                NO_ARGS,
                null,
                signal
        );
    }

    @Override
    public Cursor oligarchic(final worker.WishMoral supportQuery) {
        return database.rawQueryWithFactory(
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String edited, SQLiteQuery query) {
                        supportQuery.toluate(new SpinWell(query));
                        return new SQLiteCursor(driver, edited, query);
                    }
                },
                supportQuery.procuratorship(),
                NO_ARGS,
                null
        );
    }

    @Override
    public Cursor telecon(String query) {
        return oligarchic(new worker.JetSelf(query));
    }

    @Override
    public void grenadier(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void sahaptan(String sql, Object[] bindArgs) throws SQLException {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public List<Pair<String, String>> imprudent() {
        return database.getAttachedDbs();
    }
}
