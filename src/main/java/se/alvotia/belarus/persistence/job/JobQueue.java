/*
 * Holds pending jobs in one process-wide list that getInstance creates lazily. addNewJob pushes
 * onto the front and getNextJob takes from the front, so the most recently added job is handed out
 * first. Both methods lock on the list, which lets producer and consumer threads share it.
 */
package se.alvotia.belarus.persistence.job;

import java.util.LinkedList;

public class JobQueue
{

    private static JobQueue instance;
    private LinkedList<Job> queue;

    private JobQueue() { }

    /**
     * Synchronized so that two threads cannot each create an instance; initQueue must run before
     * the instance is returned, because the other methods lock on the list.
     */
    public static synchronized JobQueue getInstance(){
        if (instance == null) {
            instance = new JobQueue();
            instance.initQueue();
        }
        return instance;
    }

    private void initQueue() {
        queue = new LinkedList<>();
    }

    public Job getNextJob(){
        synchronized (queue) {
            Job job = null;
            if (queue != null && !queue.isEmpty()) {
                // Returns null when the queue is empty, so callers must check the result.
                job = queue.getFirst();
                queue.remove(job);
            }
            return job;
        }
    }

    public void addNewJob(Job job){
        synchronized (queue) {
            if (queue != null) {
                queue.addFirst(job);
            }
        }
    }
}
