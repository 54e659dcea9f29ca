/*
 * Extends Throwable directly rather than RuntimeException, so it is a checked exception that
 * callers must catch or declare; it is built through create factories with an optional cause.
 */
package com.calnelor.xtask.springboot.domain.exception;

public class TaskNoRollbackException extends Throwable {

    protected TaskNoRollbackException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public static TaskNoRollbackException create(final String description) {
        return create(description, null);
    }

    public static TaskNoRollbackException create(final String description, final Throwable throwable) {
        return new TaskNoRollbackException(description, throwable);
    }
}
