/*
 * Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Callback under the obfuscated name the
 * copied Room code (ConnectionObserver) extends; nothing runs it. h = onCreate, i = onDowngrade,
 * j = onOpen, k = onUpgrade.
 */
package com.google.android.gms.internal.ads;

import framework.FrameworkSqlDatabase;

public abstract class rl0 {
    public final int version;
    public final int kind;

    public rl0(int version, int kind) {
        this.version = version;
        this.kind = kind;
    }

    public abstract void h(FrameworkSqlDatabase db);

    public abstract void i(FrameworkSqlDatabase db, int oldVersion, int newVersion);

    public abstract void j(FrameworkSqlDatabase db);

    public abstract void k(FrameworkSqlDatabase db, int oldVersion, int newVersion);
}
