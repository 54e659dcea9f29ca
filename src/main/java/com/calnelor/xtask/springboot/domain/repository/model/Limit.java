package com.calnelor.xtask.springboot.domain.repository.model;

import lombok.Builder;
import lombok.Data;

/**
 * Describe a limitation for data read from repository.
 *
 */
@Data
@Builder
public class Limit {

    /**
     * Offset of data.
     */
    private int offset;

    /**
     * Number of data to expect data from offset.
     */
    private int count;

}
