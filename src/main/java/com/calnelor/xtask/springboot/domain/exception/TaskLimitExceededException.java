/*
 * Unchecked TaskException subtype for an exceeded task limit, built through the static create
 * factories; the description-only overload delegates with a null cause.
 */
package com.calnelor.xtask.springboot.domain.exception;

public class TaskLimitExceededException extends TaskException {

    protected TaskLimitExceededException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public static TaskLimitExceededException create(final String description) {
        return create(description, null);
    }

    public static TaskLimitExceededException create(final String description, final Throwable throwable) {
        return new TaskLimitExceededException(description, throwable);
    }
}
