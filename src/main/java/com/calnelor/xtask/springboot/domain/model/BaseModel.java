package com.calnelor.xtask.springboot.domain.model;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import lombok.Data;

/**
 * Fields that every task model shares.
 */
@Data
public class BaseModel {

    private Long id;

    private LocalDateTime createdAt;

    private LocalDateTime updatedAt;

    private Long tenantId;

    /**
     * The clock the models stamp their changes with, at the precision of the DATETIME columns.
     */
    protected static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }
}
