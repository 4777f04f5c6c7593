/*
 * Empty class that declares no fields or methods, so it has no behavior.
 */
package se.alvotia.belarus.messaging.error;

public class ZalrezoConversationErrorResolver {
}
