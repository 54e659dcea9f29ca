/*
 * Unchecked TaskException subtype that TaskStatus.next throws when an action is not allowed from
 * the current status; it is created through static factories with an optional cause.
 */
package com.calnelor.xtask.springboot.domain.exception;

public class TaskStatusException extends TaskException {

    protected TaskStatusException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public static TaskStatusException create(final String description) {
        return create(description, null);
    }

    public static TaskStatusException create(final String description, final Throwable throwable) {
        return new TaskStatusException(description, throwable);
    }
}
