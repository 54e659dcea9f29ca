/*
 * Carries a main task's new progress on the 0 to 10000 scale, as built by Task.progress.
 */
package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

/**
 * Change of a main task's progress.
 */
@Data
@Builder
public class TaskToProgress {

    private Long id;

    private Long tenantId;

    private int progress;

    private LocalDateTime updatedAt;
}
