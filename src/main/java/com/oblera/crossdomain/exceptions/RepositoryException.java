package com.oblera.crossdomain.exceptions;

/**
 * A repository could not answer a query; the cause tells why.
 */
public class RepositoryException extends Exception {
    public RepositoryException(Throwable cause) {
        super(cause);
    }
}
