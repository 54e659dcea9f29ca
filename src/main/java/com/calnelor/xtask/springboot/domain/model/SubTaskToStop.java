/*
 * What SubTask.stop produces: tenant, next status, and one time serving as both updatedAt and
 * endedAt.
 */
package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

/**
 * Change that stops a sub-task.
 */
@Data
@Builder
public class SubTaskToStop {

    private Long tenantId;

    private TaskStatus status;

    private LocalDateTime updatedAt;

    private LocalDateTime endedAt;
}
