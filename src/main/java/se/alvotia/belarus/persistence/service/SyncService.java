package se.alvotia.belarus.persistence.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import timber.log.Timber;

/**
 * Drains {@link JobQueue}: the screens queue a job and then start this service. Jobs run one by
 * one on a single worker thread (start, execute, then update, which tell the job's callbacks);
 * the service stops itself when the queue is empty. Starting it while it works only makes the
 * running worker pick up the new jobs.
 */
public class SyncService extends Service {

    private Thread worker;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            if (worker == null || !worker.isAlive()) {
                worker = new Thread(this::runJobs, "SyncService");
                worker.start();
            }
        }
        return START_NOT_STICKY;
    }

    private void runJobs() {
        while (true) {
            Job job;
            // Taken under the same lock as onStartCommand checks the worker, so a job queued
            // while the worker is finishing is either taken here or starts a new worker.
            synchronized (this) {
                job = JobQueue.getInstance().getNextJob();
                if (job == null) {
                    worker = null;
                    break;
                }
            }
            try {
                job.start();
                job.execute();
                job.update();
            } catch (Exception e) {
                // One failing job must not stop the ones queued after it.
                Timber.e(e);
            }
        }
        synchronized (this) {
            // A new worker may already have been started for jobs queued meanwhile.
            if (worker == null) stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
