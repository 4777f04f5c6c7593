/*
 * Mutable record of one log call holding the level, message, arguments, throwable, marker,
 * timestamp, and the thread and logger it came from. QueueLogger fills every field through the
 * setters and places the finished object on a queue.
 */
package logging.queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class LoggingEvent implements LoggingEventBase
{
    public String threadName;
    public String loggerName;
    /**
     * The SubstituteLogger the call went through; QueueLogger takes loggerName from this same
     * logger's getName.
     */
    public org.slf4j.helpers.SubstituteLogger logger;
    public Level level;
    public String message;
    /**
     * The arguments are stored as passed, and the message is not formatted with them.
     */
    public Object[] arguments;
    public Throwable throwable;
    /**
     * Milliseconds since the epoch, as read from System.currentTimeMillis() by QueueLogger.
     */
    public long timestamp;
    public Marker marker;

    public LoggingEvent() {

    }

    public org.slf4j.helpers.SubstituteLogger getLogger() {
        return logger;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogger(org.slf4j.helpers.SubstituteLogger logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
