/*
 * Runs a MessageAdapter when a database is created: onCreate rejects a null database, passes it to
 * the adapter's invoke and drops the result.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;
import sqlite.SqlDatabase;

public final class SchemaCallback extends DatabaseCallback {
    public final MessageAdapter queryHelper;

    public SchemaCallback(MessageAdapter queryHelper) {
        this.queryHelper = queryHelper;
    }

    @Override
    public final void onCreate(SqlDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        this.queryHelper.invoke(db);
    }
}
