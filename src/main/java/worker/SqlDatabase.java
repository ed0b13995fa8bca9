/*
 * Abstracts a closable SQLite-style database handle. It offers raw queries, SqlQuery-based
 * queries, SQL execution with optional bind arguments, compiled statements, and explicit
 * transaction begin, success marking and end.
 */
package worker;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    void endTransaction();

    Cursor rawQuery(String sql);
    Cursor query(final SqlQuery query);
    void setTransactionSuccessful();

    void execSql(String msg) throws SQLException;

    String getPath();
    SqlStatement compileStatement(String sql);
// 编译成预编译
    void execSql(String msg, Object[] bindArgs) throws SQLException;

    List<Pair<String, String>> attachedDatabases();
    /**
     * Same as query(SqlQuery), but the running query can be cancelled through the given signal.
     */
    Cursor query(SqlQuery query, CancellationSignal cancellationSignal);

    boolean isOpen();  //数据库是否已经打开
    void beginTransaction(); // 添加事务
    boolean inTransaction(); //是否处于事务中
}
