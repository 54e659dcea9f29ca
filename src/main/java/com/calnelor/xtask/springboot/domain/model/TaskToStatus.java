package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

/**
 * Change of a main task's status, with the times its sub-tasks give it.
 */
@Data
@Builder
public class TaskToStatus {

    private Long id;

    private Long tenantId;

    private TaskStatus status;

    private LocalDateTime startedAt;

    private LocalDateTime endedAt;
}
