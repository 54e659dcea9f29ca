/*
 * Declares the unique keys that act as primary keys of the three tables, built with
 * Internal.createUniqueKey from the table's reference instance, a key name and the key columns.
 * The table classes return these constants from both getPrimaryKey and getKeys, so both methods
 * hand out the same object, and the public fields re-export those of the nested holder class.
 */
package com.calnelor.xtask.springboot.domain.repository.entity;

import com.calnelor.xtask.springboot.domain.repository.entity.tables.TSubTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTaskCategory;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TSubTaskRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskCategoryRecord;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskRecord;

import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.Internal;

/**
 * A class modelling the primary keys of tables of the <code></code> 
 * schema
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Keys {

    // -------------------------------------------------------------------------
    // UNIQUE and PRIMARY KEY definitions
    // -------------------------------------------------------------------------

    public static final UniqueKey<TSubTaskRecord> KEY_T_SUB_TASK_PRIMARY = UniqueKeys0.KEY_T_SUB_TASK_PRIMARY;
    public static final UniqueKey<TTaskRecord> KEY_T_TASK_PRIMARY = UniqueKeys0.KEY_T_TASK_PRIMARY;
    public static final UniqueKey<TTaskCategoryRecord> KEY_T_TASK_CATEGORY_PRIMARY = UniqueKeys0.KEY_T_TASK_CATEGORY_PRIMARY;

    private static class UniqueKeys0 {
        public static final UniqueKey<TSubTaskRecord> KEY_T_SUB_TASK_PRIMARY = Internal.createUniqueKey(TSubTask.T_SUB_TASK, "KEY_t_sub_task_PRIMARY", new TableField[] { TSubTask.T_SUB_TASK.ID });
        public static final UniqueKey<TTaskRecord> KEY_T_TASK_PRIMARY = Internal.createUniqueKey(TTask.T_TASK, "KEY_t_task_PRIMARY", new TableField[] { TTask.T_TASK.ID });
        /**
         * A composite key: a category value may repeat across tenants, but each category and
         * tenant_id pair may appear only once, and both columns are declared non-nullable in
         * TTaskCategory.
         */
        public static final UniqueKey<TTaskCategoryRecord> KEY_T_TASK_CATEGORY_PRIMARY = Internal.createUniqueKey(TTaskCategory.T_TASK_CATEGORY, "KEY_t_task_category_PRIMARY", new TableField[] { TTaskCategory.T_TASK_CATEGORY.CATEGORY, TTaskCategory.T_TASK_CATEGORY.TENANT_ID });
    }
}
