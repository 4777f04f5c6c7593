/*
 * Empty interface declaring no methods; SenderReporter implements it.
 */
package app.metrica;

public interface MetricaReporter {
}
