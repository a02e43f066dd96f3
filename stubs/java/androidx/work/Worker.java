// Stand-in for WorkManager's Worker (androidx.work): work done synchronously in doWork, which
// WorkManager.runEnqueuedWork calls.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
