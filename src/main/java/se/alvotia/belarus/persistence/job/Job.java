package se.alvotia.belarus.persistence.job;

import java.util.HashMap;

import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.to.ResponseTO;
import timber.log.Timber;

/**
 * One unit of background work of the older app: a request and/or database step. Jobs are put on
 * {@link JobQueue} and run by SyncService on its worker thread: {@link #start()} tells the start
 * callback (the screens show their progress there), {@link #execute()} does the work (usually
 * setting {@link #response}), then {@link #update()} hands the result to the update callback.
 * The callbacks run on that worker thread; the screens post to their UI thread themselves. A job
 * can also be run in place by calling execute() and reading {@link #getResponse()}.
 */
public abstract class Job {

    /** Request parameters; null for jobs that build their own. */
    protected HashMap<String, Object> params;
    /** The server's answer, set by execute(); null until then or when the request failed. */
    protected ResponseTO response;
    /** Told before the work starts; may be null. */
    protected SCallback startCallback;
    /** Told with the result after the work (update()); may be null. */
    protected SCallback updateCallback;

    public Job(HashMap<String, Object> params, SCallback updateCallback) {
        this(params, null, updateCallback);
    }

    public Job(HashMap<String, Object> params, SCallback startCallback, SCallback updateCallback) {
        this.params = params;
        this.startCallback = startCallback;
        this.updateCallback = updateCallback;
    }

    /** Tells the start callback, if any, that the job begins. */
    public void start() {
        if (startCallback != null) {
            startCallback.run(null);
        }
    }

    /** The job's work; runs off the main thread. */
    public abstract void execute();

    /** Hands the response to the update callback, if any. Subclasses hand over their own data. */
    public void update() {
        if (updateCallback != null) {
            updateCallback.run(response);
        }
    }

    public ResponseTO getResponse() {
        return response;
    }

    /** Debug log of a job step, tagged with the job's TAG. */
    protected void showLog(String tag, String message) {
        Timber.tag(tag).d(message);
    }
}
