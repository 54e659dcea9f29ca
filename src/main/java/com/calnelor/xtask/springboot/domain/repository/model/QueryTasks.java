/*
 * Holds the filters for a task query and the page of results it returns. In folds its filter
 * fields into one jOOQ Condition on T_TASK that is always scoped to a tenant and narrowed by each
 * filter that is set; limit plays no part in that condition. Out pairs the returned tasks with a
 * total count.
 */
package com.calnelor.xtask.springboot.domain.repository.model;

import com.calnelor.xtask.springboot.domain.model.Task;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import org.jooq.Condition;

/**
 * Object describe condition of query tasks.
 *
 */
public class QueryTasks {

    /**
     * Entity for input query condition.
     */
    @Data
    @Builder
    public static class In {

        /**
         * taskId for filter condition.
         */
        private Long taskId;

        /**
         * tenantId for filter condition.
         */
        private Long tenantId;

        /**
         * type for filter condition.
         */
        private String type;

        /**
         * ownerId for filter condition.
         */
        private String ownerId;

        /**
         * createdFrom for filter condition.
         */
        private LocalDateTime createdFrom;

        /**
         * createdTo for filter condition.
         */
        private LocalDateTime createdTo;

        /**
         * Limitation of result data.
         */
        private Limit limit;

        /**
         * Build condition in jooq format.
         *
         * @return condition in jooq format.
         */
        public Condition toCondition() {

            // The tenant clause is always present and starts the chain, and tenantId is not
            // null-checked, unlike the filters below.
            Condition condition = TTask.T_TASK.TENANT_ID.eq(tenantId);

            if (taskId != null) {
                condition = condition.and(TTask.T_TASK.ID.eq(taskId));
            }

            // A null or empty type both mean no type filter.
            if (type != null && !type.isEmpty()) {
                condition = condition.and(TTask.T_TASK.TYPE.eq(type));
            }

            // Same rule as type: a null or empty ownerId adds no clause.
            if (ownerId != null && !ownerId.isEmpty()) {
                condition = condition.and(TTask.T_TASK.OWNER_ID.eq(ownerId));
            }

            // Both date bounds are inclusive, so from 10:00 to 10:00 still matches a task created
            // exactly at 10:00, and either bound may be left open.
            if (createdFrom != null) {
                condition = condition.and(TTask.T_TASK.CREATED_AT
                    .greaterOrEqual(Timestamp.valueOf(createdFrom)));
            }

            if (createdTo != null) {
                condition = condition.and(TTask.T_TASK.CREATED_AT
                    .lessOrEqual(Timestamp.valueOf(createdTo)));
            }

            // Clauses are joined with AND, so tenantId 7 with type "X" matches only tasks that
            // meet both.
            return condition;
        }

    }

    /**
     * Query output entity.
     */
    @Data
    @Builder
    public static class Out {

        /**
         * Result subset of query.
         */
        private List<Task> tasks;

        /**
         * Total number with empty {@link com.calnelor.xtask.springboot.domain.repository.model.QueryTasks.In#limit}.
         */
        private int total;
    }

}
