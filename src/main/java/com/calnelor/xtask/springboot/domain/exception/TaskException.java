/*
 * Unchecked base exception for task errors. The constructor is protected, so instances come from
 * the static create factories, and the one-argument form passes a null cause.
 */
package com.calnelor.xtask.springboot.domain.exception;

public class TaskException extends RuntimeException {

    protected TaskException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public static TaskException create(final String description) {
        return create(description, null);
    }

    public static TaskException create(final String description, final Throwable throwable) {
        return new TaskException(description, throwable);
    }
}
