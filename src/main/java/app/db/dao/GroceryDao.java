package app.db.dao;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;

/**
 * Holds the database and its shared statements. UpdateCheckedCallable binds and runs
 * updateCheckedStatement.
 */
public final class GroceryDao {

    public final ITrackBitesDB_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final MutationStatement clearStatement;
    public final MutationStatement updateCheckedStatement;
    public final MutationStatement deleteStatement;

    public GroceryDao(ITrackBitesDB_Impl __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(__db, 4);
        new EntityInsertAdapter(__db, 5);
        new MultiEntityDeleteUpdateAdapter(__db, 6);
        this.clearStatement = new MutationStatement(__db, 1);
        new MutationStatement(__db, 2);
        this.updateCheckedStatement = new MutationStatement(__db, 3);
        this.deleteStatement = new MutationStatement(__db, 4);
    }
}
