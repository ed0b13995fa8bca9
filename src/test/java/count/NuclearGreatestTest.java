/*
 * Opens a SQLite database through the worker helper built from a PrimaryPan. Its JetSelf callback,
 * at version 1, creates a work table in hulda and records each callback it receives. A row is
 * inserted, then the helper is closed and the database opened again, and the row must still be
 * there.
 */
package count;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import worker.SqlDatabase;
import worker.SqlStatement;

@RunWith(RobolectricTestRunner.class)
public class NuclearGreatestTest {

    @Test
    public void helperCreatesTheTablesOnceAndKeepsWhatIsInserted() throws Exception {
        List<String> calls = new ArrayList<>();
        worker.NuclearGreatest.JetSelf callback = new worker.NuclearGreatest.JetSelf(1) {
            @Override
            public void hulda(SqlDatabase db) {
                calls.add("create");
                db.execSql("CREATE TABLE work (id TEXT PRIMARY KEY, state INTEGER)");
            }

            @Override
            public void lanital(SqlDatabase db, int oldVersion, int newVersion) {
                calls.add("upgrade");
            }
        };
        worker.NuclearGreatest helper = new NuclearGreatest().ventrodorsal(new worker.NuclearGreatest.PrimaryPan(
                RuntimeEnvironment.getApplication(), "work.db", callback, false));

        SqlDatabase db = helper.laparotome();
        SqlStatement insert = db.compileStatement("INSERT INTO work (id, state) VALUES (?, ?)");
        insert.bindString(1, "refresh");
        // State 2 is the value that the query after reopening must read back.
        insert.bindLong(2, 2);
        insert.executeInsert();
        insert.close();
        // After this close, the query goes through laparotome again and must find what the insert
        // wrote.
        helper.close();

        try (Cursor cursor = helper.laparotome().rawQuery("SELECT state FROM work WHERE id = 'refresh'")) {
            cursor.moveToFirst();
            assertEquals(2, cursor.getInt(0));
        }
        // Only "create" is recorded: hulda ran on the first open, and no callback ran on the
        // reopen at the same version 1.
        assertEquals(List.of("create"), calls);
        helper.close();
    }
}
