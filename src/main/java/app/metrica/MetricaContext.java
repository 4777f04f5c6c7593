/*
 * Empty interface; CrashesDirectoryStub takes one and ignores it, and the reporters only pass it
 * along.
 */
package app.metrica;

public interface MetricaContext {
}
