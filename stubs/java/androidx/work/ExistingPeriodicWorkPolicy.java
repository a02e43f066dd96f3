// Stand-in for WorkManager's ExistingPeriodicWorkPolicy (androidx.work): what enqueueing under a
// name already in use does. KEEP leaves the unfinished work there.
package androidx.work;

public enum ExistingPeriodicWorkPolicy { KEEP }
