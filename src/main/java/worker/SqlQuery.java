/*
 * Supplies its SQL text and binds its own arguments onto a program.
 */
package worker;

public interface SqlQuery {
    String sql();
//sql语句
    void bindTo(SqlProgram binder);
//绑定
}
