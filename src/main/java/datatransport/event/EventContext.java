/*
 * Empty abstract type used as the optional context of an Event.
 */
package datatransport.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventContext {
}
