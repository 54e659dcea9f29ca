package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

/**
 * Change that ends a sub-task as failed, with the reason as its message.
 */
@Data
@Builder
public class SubTaskToFail {

    private Long id;

    private Long tenantId;

    private TaskStatus status;

    private String message;

    private LocalDateTime updatedAt;

    private LocalDateTime endedAt;
}
