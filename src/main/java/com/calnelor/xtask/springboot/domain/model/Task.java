package com.calnelor.xtask.springboot.domain.model;

import com.calnelor.xtask.springboot.domain.repository.model.StartedAtAndEndedAt;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Main task: its status and progress follow its sub-tasks.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class Task extends BaseModel {

    private String name;

    /**
     * Category whose unfinished tasks are counted against a limit per tenant.
     */
    private String category;

    private String type;

    /**
     * Progress from 0 to 10000, where 10000 means 100%.
     */
    private int progress;

    private TaskStatus status;

    private String ownerId;

    private String ownerName;

    private List<SubTask> subTasks;

    private LocalDateTime startedAt;

    private LocalDateTime endedAt;

    private String message;

    /**
     * Moves the task to the given status. It started when its first sub-task started, and it ends
     * when its last sub-task ended, which counts only once the new status is an ended one.
     */
    public TaskToStatus status(TaskStatus targetStatus, StartedAtAndEndedAt startedAtAndEndedAt) {
        return TaskToStatus.builder()
                .id(getId())
                .tenantId(getTenantId())
                .status(targetStatus)
                .startedAt(startedAtAndEndedAt.getStartedAt())
                .endedAt(TaskStatus.Category.End == targetStatus.toCategory() ? startedAtAndEndedAt.getEndedAt() : null)
                .build();
    }

    public TaskToProgress progress(int targetProgress) {
        return TaskToProgress.builder()
                .id(getId())
                .tenantId(getTenantId())
                .progress(targetProgress)
                .updatedAt(now())
                .build();
    }
}
