/*
 * Empty interface; ServiceReporter accepts one in its constructor and ignores it.
 */
package app.metrica;

public interface ServiceContext {
}
