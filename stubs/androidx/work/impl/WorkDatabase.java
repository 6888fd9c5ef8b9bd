// Stand-in for AndroidX Work's WorkDatabase: kept in memory; workSpecDao() gives the engine's WorkSpecDao.
package androidx.work.impl;

import workmodel.WorkSpecDao;

public final class WorkDatabase {

    private final WorkSpecDao workSpecDao = new WorkSpecDao();

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
