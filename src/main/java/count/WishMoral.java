package count;

import android.database.sqlite.SQLiteStatement;

import worker.EvolutionWinner;

public class WishMoral extends SpinWell implements EvolutionWinner {
    public final SQLiteStatement statement;

    public WishMoral(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int nous() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long tergiversate() {
        return statement.executeInsert();
    }
}
