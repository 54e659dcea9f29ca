package com.calnelor.xtask.springboot.domain.repository.entity;

import com.calnelor.xtask.springboot.domain.repository.entity.tables.TSubTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTaskCategory;

/**
 * Convenience access to all tables in the default schema
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Tables {

    /**
     * 子任务表
     */
    public static final TSubTask T_SUB_TASK = TSubTask.T_SUB_TASK;

    /**
     * 主任务表
     */
    public static final TTask T_TASK = TTask.T_TASK;

    /**
     * 任务分类表
     */
    public static final TTaskCategory T_TASK_CATEGORY = TTaskCategory.T_TASK_CATEGORY;
}
