/*
 * A bindable statement run either as an update/delete or as an insert.
 */
package worker;

public interface SqlStatement extends SqlProgram {
    int executeUpdateDelete();
    long executeInsert();
}
