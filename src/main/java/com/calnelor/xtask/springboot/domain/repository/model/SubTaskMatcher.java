package com.calnelor.xtask.springboot.domain.repository.model;

import com.calnelor.xtask.springboot.domain.model.TaskStatus;

import lombok.Builder;
import lombok.Data;

/**
 * Narrows the sub-tasks read from repository.
 */
@Data
@Builder
public class SubTaskMatcher {

    /**
     * Only sub-tasks in this status; null means any status.
     */
    private TaskStatus status;
}
