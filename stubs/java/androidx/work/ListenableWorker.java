// Stand-in for WorkManager's ListenableWorker (androidx.work): the application context a worker
// runs with, and the Result its work returns.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {

    private final Context appContext;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public static final class Result {
        private static final Result SUCCESS = new Result();

        private Result() {
        }

        public static Result success() {
            return SUCCESS;
        }
    }
}
