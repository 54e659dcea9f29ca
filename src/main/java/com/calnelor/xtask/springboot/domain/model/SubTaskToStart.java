/*
 * Values that SubTask.start produces: id, tenant, the next status, and one time used for both
 * stamps.
 */
package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

/**
 * Change that starts a sub-task.
 */
@Data
@Builder
public class SubTaskToStart {

    private Long id;

    private Long tenantId;

    private TaskStatus status;

    private LocalDateTime updatedAt;

    private LocalDateTime startedAt;
}
