/*
 * Empty interface; DefaultValuesStub and EventReporter accept one, and the stub discards it.
 */
package app.metrica;

public interface ValuesConfig {
}
