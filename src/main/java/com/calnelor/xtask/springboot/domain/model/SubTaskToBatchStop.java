package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Change that stops the sub-tasks in idList together.
 */
@Data
public class SubTaskToBatchStop {

    private List<Long> idList;

    private Long tenantId;

    private TaskStatus status;

    private LocalDateTime updatedAt;

    private LocalDateTime endedAt;
}
