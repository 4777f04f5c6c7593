package com.oblera.pulse.tracker.internal.network;

import java.util.Random;

/**
 * Delay before the next network attempt: none for a first attempt, then growing exponentially
 * with the number of failures, with random jitter so many devices don't retry at once.
 */
public class BackoffStrategy {

    /** The delay stops growing after this many doublings. */
    private static final int MAX_DOUBLINGS = 6;

    private final long baseDelayMs;
    private final Random random;

    BackoffStrategy(long baseDelayMs, Random random) {
        this.baseDelayMs = baseDelayMs;
        this.random = random;
    }

    public static BackoffStrategy create(long baseDelayMs, Random random) {
        return new BackoffStrategy(baseDelayMs, random);
    }

    /**
     * @param failedAttemptCount failures in a row so far
     * @return the delay in milliseconds
     */
    public long getBackoffDelay(int failedAttemptCount) {
        if (failedAttemptCount <= 0) {
            return 0;
        }
        long delay = baseDelayMs << Math.min(failedAttemptCount - 1, MAX_DOUBLINGS);
        // Between half and the whole of the delay.
        return delay / 2 + (long) (random.nextDouble() * (delay / 2));
    }
}
