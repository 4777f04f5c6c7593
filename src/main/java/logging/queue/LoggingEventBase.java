/*
 * Empty interface with no methods; LoggingEvent implements it.
 */
package logging.queue;

public interface LoggingEventBase
{
}
