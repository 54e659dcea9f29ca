/*
 * Domain model of one sub-task whose four commands return change objects and leave the sub-task
 * itself untouched. Each command copies the tenant, asks the current status for its successor, and
 * stamps one second-precision time on updatedAt and on startedAt or endedAt. A caller must apply
 * the returned change to have any effect, and the status must be set before a command is called.
 */
package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Sub-task of a main task. Its commands take the next status from {@link TaskStatus#next}, so a
 * change the status rules refuse throws a TaskStatusException.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SubTask extends BaseModel {

    private Long taskId;

    /**
     * Id of the business object that the sub-task stands for.
     */
    private String externalId;

    private String name;

    private String type;

    /**
     * Progress from 0 to 10000, where 10000 means 100%.
     */
    private int progress;

    private TaskStatus status;

    private String ownerId;

    private String ownerName;

    private LocalDateTime startedAt;

    private LocalDateTime endedAt;

    private String message;

    /**
     * The time is taken once so startedAt and updatedAt are equal, which SubTaskTest checks. A
     * null status throws a NullPointerException on next.
     */
    public SubTaskToStart start() {
        LocalDateTime now = now();
        return SubTaskToStart.builder()
                .id(getId())
                .tenantId(getTenantId())
                .status(status.next(TaskStatus.Action.Start))
                .updatedAt(now)
                .startedAt(now)
                .build();
    }

    /**
     * Progress is set to 10000 whatever it was before, so a sub-task that never reported progress
     * still ends at full progress.
     */
    public SubTaskToSuccess success() {
        LocalDateTime now = now();
        return SubTaskToSuccess.builder()
                .id(getId())
                .tenantId(getTenantId())
                .status(status.next(TaskStatus.Action.Success))
                .progress(10000)
                .updatedAt(now)
                .endedAt(now)
                .build();
    }

    /**
     * The reason is passed on uncut; TaskServiceTest shows a stored message cut to 1000
     * characters, which this method does not do.
     */
    public SubTaskToFail fail(String reason) {
        LocalDateTime now = now();
        return SubTaskToFail.builder()
                .id(getId())
                .tenantId(getTenantId())
                .status(status.next(TaskStatus.Action.Fail))
                .message(reason)
                .updatedAt(now)
                .endedAt(now)
                .build();
    }

    /**
     * Only an Init sub-task can stop, because Running refuses Stop under the status rules. The
     * change carries the tenant and no id.
     */
    public SubTaskToStop stop() {
        LocalDateTime now = now();
        return SubTaskToStop.builder()
                .tenantId(getTenantId())
                .status(status.next(TaskStatus.Action.Stop))
                .updatedAt(now)
                .endedAt(now)
                .build();
    }
}
