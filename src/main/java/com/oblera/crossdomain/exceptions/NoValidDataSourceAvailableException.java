/*
 * Raised when no source has valid data; SessionRepository.getSession turns it into
 * SessionDTO.EMPTY.
 */
package com.oblera.crossdomain.exceptions;

public class NoValidDataSourceAvailableException extends RepositoryException {
    public NoValidDataSourceAvailableException() {
        super(new Throwable("No Datasource have Valid Data for this query"));
    }
}
