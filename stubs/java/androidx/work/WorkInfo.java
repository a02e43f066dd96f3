// Stand-in for WorkManager's WorkInfo (androidx.work): the state of a work, as reported through
// WorkManager.getWorkInfosForUniqueWorkLiveData.
package androidx.work;

public final class WorkInfo {

    public enum State { ENQUEUED, RUNNING, FAILED, BLOCKED, CANCELLED }

    private final State state;

    WorkInfo(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
