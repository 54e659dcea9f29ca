/*
 * Declares the jOOQ Index objects for the sub-task, task and task-category tables, each made by
 * Internal.createIndex from an index name, the owning table's reference instance, the ordered
 * columns and a unique flag. The table classes return these constants from getIndexes, and the
 * public fields just re-export those of the nested holder.
 */
package com.calnelor.xtask.springboot.domain.repository.entity;

import com.calnelor.xtask.springboot.domain.repository.entity.tables.TSubTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTaskCategory;

import org.jooq.Index;
import org.jooq.OrderField;
import org.jooq.impl.Internal;

/**
 * A class modelling indexes of tables of the <code></code> schema.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Indexes {

    // -------------------------------------------------------------------------
    // INDEX definitions
    // -------------------------------------------------------------------------

    public static final Index T_SUB_TASK_PRIMARY = Indexes0.T_SUB_TASK_PRIMARY;
    public static final Index T_SUB_TASK_T_SUB_TASK_EXTERNAL_ID_TENANT_ID_INDEX = Indexes0.T_SUB_TASK_T_SUB_TASK_EXTERNAL_ID_TENANT_ID_INDEX;
    public static final Index T_SUB_TASK_T_SUB_TASK_TASK_ID_TENANT_ID_PROGRESS_INDEX = Indexes0.T_SUB_TASK_T_SUB_TASK_TASK_ID_TENANT_ID_PROGRESS_INDEX;
    public static final Index T_TASK_PRIMARY = Indexes0.T_TASK_PRIMARY;
    public static final Index T_TASK_CATEGORY_PRIMARY = Indexes0.T_TASK_CATEGORY_PRIMARY;

    // Holder whose static fields are created when Indexes first reads them; each definition reads
    // a table's reference instance, which loads that table class.
    private static class Indexes0 {
        public static Index T_SUB_TASK_PRIMARY = Internal.createIndex("PRIMARY", TSubTask.T_SUB_TASK, new OrderField[] { TSubTask.T_SUB_TASK.ID }, true);
        /**
         * Array order is column order, so external_id comes first and tenant_id second; false
         * marks the index non-unique, so duplicate pairs are allowed.
         */
        public static Index T_SUB_TASK_T_SUB_TASK_EXTERNAL_ID_TENANT_ID_INDEX = Internal.createIndex("t_sub_task_external_id_tenant_id_index", TSubTask.T_SUB_TASK, new OrderField[] { TSubTask.T_SUB_TASK.EXTERNAL_ID, TSubTask.T_SUB_TASK.TENANT_ID }, false);
        public static Index T_SUB_TASK_T_SUB_TASK_TASK_ID_TENANT_ID_PROGRESS_INDEX = Internal.createIndex("t_sub_task_task_id_tenant_id_progress_index", TSubTask.T_SUB_TASK, new OrderField[] { TSubTask.T_SUB_TASK.TASK_ID, TSubTask.T_SUB_TASK.TENANT_ID, TSubTask.T_SUB_TASK.PROGRESS }, false);
        public static Index T_TASK_PRIMARY = Internal.createIndex("PRIMARY", TTask.T_TASK, new OrderField[] { TTask.T_TASK.ID }, true);
        /**
         * Unique over the pair category then tenant_id, not over category alone.
         */
        public static Index T_TASK_CATEGORY_PRIMARY = Internal.createIndex("PRIMARY", TTaskCategory.T_TASK_CATEGORY, new OrderField[] { TTaskCategory.T_TASK_CATEGORY.CATEGORY, TTaskCategory.T_TASK_CATEGORY.TENANT_ID }, true);
    }
}
