/*
 * SLF4J logger that neither formats nor prints: each call becomes a LoggingEvent appended to a
 * queue shared with whoever drains it. Every level reports enabled, so LegacyAbstractLogger hands
 * each call to handleNormalizedLoggingCall, which forwards it to log.
 */
package logging.queue;

import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

import org.slf4j.helpers.LegacyAbstractLogger;

public class QueueLogger extends LegacyAbstractLogger
{
    public String name;

    public Queue<LoggingEvent> queue;

    public org.slf4j.helpers.SubstituteLogger logger;

    /**
     * The name is read once from the wrapped logger and cached for getName and for every event.
     */
    public QueueLogger(org.slf4j.helpers.SubstituteLogger logger, Queue<LoggingEvent> queue) {
        this.logger = logger;
        this.name = logger.getName();
        this.queue = queue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    protected String getFullyQualifiedCallerName() {
        return null;
    }

    /**
     * The base class's level methods end here after normalizing their arguments, and the raw
     * message and arguments are queued as they are.
     */
    @Override
    protected void handleNormalizedLoggingCall(Level level, Marker marker, String msg, Object[] arguments, Throwable t) {
        log(level, marker, msg, arguments, t);
    }

    /**
     * Returning true for each level keeps the base class from dropping any call before it reaches
     * the queue.
     */
    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    public final void logThrowable(Level level, Marker marker, String msg, Throwable t) {
        log(level, marker, msg, null, t);
    }

    /**
     * Queue.add is used, so a full bounded queue throws IllegalStateException rather than silently
     * dropping the event. The thread name is read at call time, on the logging thread.
     */
    public final void log(Level level, Marker marker, String msg, Object[] arguments, Throwable t) {
        LoggingEvent event = new LoggingEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(logger);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(msg);
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(arguments);
        event.setThrowable(t);
        queue.add(event);
    }

	/**
	 * Skips the base class's normalizing path and queues a TRACE event with no marker, arguments
	 * or throwable.
	 */
	@Override
	public void trace(String msg) {
		logThrowable(Level.TRACE, null, msg, null);
	}

	/**
	 * Same direct path as trace(String), but at WARN level.
	 */
	@Override
	public void warn(String msg) {
		logThrowable(Level.WARN, null, msg, null);
	}
}
