// Stand-in for AndroidX Work's ListenableWorker (not served by any reachable registry): holds the
// worker's context, and Result, what a run gives back.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {

    private final Context context;

    public ListenableWorker(Context context, WorkerParameters parameters) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public static final class Result {

        public static Result success() {
            return new Result();
        }
    }
}
