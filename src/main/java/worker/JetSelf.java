/*
 * SQL query with no parameters: sql returns the stored text and bindTo binds nothing.
 */
package worker;

/**
 * 不带参数的 sql 语句
 */
public class JetSelf implements SqlQuery {
    public final String query;

    public JetSelf(String query) {
        this.query = query;
    }

    @Override
    public String sql() {
        return query;
    }

    @Override
    public void bindTo(SqlProgram binder) {
        // 没有要绑定的参数
    }
}
