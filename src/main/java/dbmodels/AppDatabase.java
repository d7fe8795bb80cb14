package dbmodels;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The local DBFlow database of the message tables (DBMessage, DBMessageList).
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
