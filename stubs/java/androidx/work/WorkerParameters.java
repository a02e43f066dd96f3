// Stand-in for WorkManager's WorkerParameters (androidx.work): what WorkManager hands a worker's
// constructor; the app reads none of it.
package androidx.work;

public final class WorkerParameters {
    WorkerParameters() {
    }
}
