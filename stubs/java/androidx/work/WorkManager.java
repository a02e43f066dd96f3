// Stand-in for WorkManager (androidx.work, 1.0-style API on android.arch.lifecycle LiveData):
// keeps the enqueued unique periodic work by name, runs its workers when runEnqueuedWork is
// called (the host or a test stands in for the system's scheduler) and reports each work's state
// through LiveData.
package androidx.work;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WorkManager {

    private static WorkManager instance;

    private final Map<String, Work> uniqueWork = new LinkedHashMap<>();
    private final Map<String, MutableLiveData<List<WorkInfo>>> workInfos = new HashMap<>();

    private WorkManager() {
    }

    public static synchronized WorkManager getInstance() {
        if (instance == null) instance = new WorkManager();
        return instance;
    }

    /** KEEP: an unfinished work already under this name stays as it is; otherwise the request is enqueued. */
    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy policy,
                                                       PeriodicWorkRequest request) {
        Work existing = uniqueWork.get(uniqueWorkName);
        if (existing != null && policy == ExistingPeriodicWorkPolicy.KEEP && !existing.isFinished()) return;
        uniqueWork.put(uniqueWorkName, new Work(request));
        publish(uniqueWorkName);
    }

    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        Work work = uniqueWork.get(uniqueWorkName);
        if (work != null && !work.isFinished()) {
            work.state = WorkInfo.State.CANCELLED;
            publish(uniqueWorkName);
        }
    }

    public synchronized LiveData<List<WorkInfo>> getWorkInfosForUniqueWorkLiveData(String uniqueWorkName) {
        if (!workInfos.containsKey(uniqueWorkName)) {
            workInfos.put(uniqueWorkName, new MutableLiveData<List<WorkInfo>>());
            publish(uniqueWorkName);
        }
        return workInfos.get(uniqueWorkName);
    }

    /**
     * Runs the worker of every enqueued work once, on the calling thread. Periodic work goes back
     * to ENQUEUED after its run; a worker that throws leaves its work FAILED.
     */
    public void runEnqueuedWork(Context context) {
        Map<String, Work> due = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<String, Work> entry : uniqueWork.entrySet()) {
                if (entry.getValue().state == WorkInfo.State.ENQUEUED) due.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, Work> entry : due.entrySet()) {
            Work work = entry.getValue();
            setState(entry.getKey(), work, WorkInfo.State.RUNNING);
            WorkInfo.State after;
            try {
                Worker worker = work.request.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context.getApplicationContext(), new WorkerParameters());
                worker.doWork();
                after = WorkInfo.State.ENQUEUED;
            } catch (Exception e) {
                after = WorkInfo.State.FAILED;
            }
            synchronized (this) {
                // a cancel that came during the run stays
                if (work.state == WorkInfo.State.RUNNING) setState(entry.getKey(), work, after);
            }
        }
    }

    private synchronized void setState(String name, Work work, WorkInfo.State state) {
        work.state = state;
        if (uniqueWork.get(name) == work) publish(name);
    }

    private void publish(String name) {
        MutableLiveData<List<WorkInfo>> data = workInfos.get(name);
        if (data == null) return;
        Work work = uniqueWork.get(name);
        List<WorkInfo> infos = work == null ? Collections.<WorkInfo>emptyList()
                : Collections.singletonList(new WorkInfo(work.state));
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(new ArrayList<>(infos));
        else data.postValue(new ArrayList<>(infos));
    }

    private static final class Work {
        final PeriodicWorkRequest request;
        WorkInfo.State state = WorkInfo.State.ENQUEUED;

        Work(PeriodicWorkRequest request) {
            this.request = request;
        }

        boolean isFinished() {
            return state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED;
        }
    }
}
