package com.calnelor.xtask.springboot.domain.repository.model;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Earliest start and latest end over the sub-tasks of a task.
 */
@Data
public class StartedAtAndEndedAt {

    private LocalDateTime startedAt;

    private LocalDateTime endedAt;
}
