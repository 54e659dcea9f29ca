/*
 * Unchecked TaskException subtype for a missing task. The create factories replace the protected
 * constructor, and the one-argument form sets no cause.
 */
package com.calnelor.xtask.springboot.domain.exception;

public class TaskNotFoundException extends TaskException {

    protected TaskNotFoundException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public static TaskNotFoundException create(final String description) {
        return create(description, null);
    }

    public static TaskNotFoundException create(final String description, final Throwable throwable) {
        return new TaskNotFoundException(description, throwable);
    }
}
