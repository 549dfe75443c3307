// Stand-in for the monitoring agent's SQLite wrapper (com.networkbench agent): it runs the
// statement it wraps.
package com.networkbench.agent.impl.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public class NBSSQLiteInstrumentation {

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
