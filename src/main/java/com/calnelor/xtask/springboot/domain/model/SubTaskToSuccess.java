package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

/**
 * Change that ends a sub-task successfully, at full progress.
 */
@Data
@Builder
public class SubTaskToSuccess {

    private Long id;

    private Long tenantId;

    private TaskStatus status;

    private int progress;

    private LocalDateTime updatedAt;

    private LocalDateTime endedAt;
}
