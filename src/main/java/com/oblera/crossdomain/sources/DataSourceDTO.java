/*
 * Lets RepositoryPattern ask a value whether it is fresh enough to stop.
 */
package com.oblera.crossdomain.sources;

public interface DataSourceDTO {
    boolean isFresh();
}
