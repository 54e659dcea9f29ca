/*
 * jOOQ schema object named xtask that groups the three table singletons under one shared instance,
 * XTASK, with a private constructor so no other instance can be made. getTables returns a new list
 * on each call, built from the same three tables. TaskServiceTest expects SQL rendered for T_TASK
 * to contain no xtask prefix, so in the tested setup queries name their tables without this
 * schema.
 */
package com.calnelor.xtask.springboot.domain.repository.entity;

import com.calnelor.xtask.springboot.domain.repository.entity.tables.TSubTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTaskCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jooq.Catalog;
import org.jooq.Table;
import org.jooq.impl.SchemaImpl;

/**
 * The schema <code>xtask</code>, written like the classes jOOQ generates.
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class Xtask extends SchemaImpl {

    private static final long serialVersionUID = 1468350917L;

    /**
     * The reference instance of <code>xtask</code>
     */
    public static final Xtask XTASK = new Xtask();

    /**
     * 子任务表
     */
    public final TSubTask T_SUB_TASK = TSubTask.T_SUB_TASK;

    /**
     * 主任务表
     */
    public final TTask T_TASK = TTask.T_TASK;

    /**
     * 任务分类表
     */
    public final TTaskCategory T_TASK_CATEGORY = TTaskCategory.T_TASK_CATEGORY;

    /**
     * No further instances allowed
     */
    private Xtask() {
        // The catalog argument is null here; the getCatalog override below reports DefaultCatalog
        // instead.
        super("xtask", null);
    }

    @Override
    public Catalog getCatalog() {
        return DefaultCatalog.DEFAULT_CATALOG;
    }

    @Override
    public final List<Table<?>> getTables() {
        // Copies the fixed-size list from Arrays.asList into an ArrayList, so a caller gets a list
        // it can change without touching the fixed one.
        List result = new ArrayList();
        result.addAll(getTables0());
        return result;
    }

    private final List<Table<?>> getTables0() {
        return Arrays.<Table<?>>asList(
            TSubTask.T_SUB_TASK,
            TTask.T_TASK,
            TTaskCategory.T_TASK_CATEGORY);
    }
}
