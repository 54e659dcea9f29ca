package com.calnelor.xtask.springboot.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Input for one sub-task of a task to create.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SubTaskToCreate {

    private Long tenantId;

    /**
     * Id of the business object that the sub-task stands for.
     */
    private String externalId;

    private String name;

    private String type;

    private String ownerId;

    private String ownerName;
}
