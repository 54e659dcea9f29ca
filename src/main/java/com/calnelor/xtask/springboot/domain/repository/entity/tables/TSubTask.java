/*
 * Describes the t_sub_task table to jOOQ: a shared reference instance, one typed TableField per
 * column, and the schema, indexes and keys the table belongs to. Each instance creates its own
 * column fields against itself while it is constructed, so fields taken from an aliased or renamed
 * copy are qualified with that copy's name. The public constructors and as() produce aliases that
 * point back to a source table, while rename() produces an unaliased table under a new name. Index
 * and key lookups return the shared constants from Indexes and Keys rather than building new ones.
 */
package com.calnelor.xtask.springboot.domain.repository.entity.tables;

import com.calnelor.xtask.springboot.domain.repository.entity.Indexes;
import com.calnelor.xtask.springboot.domain.repository.entity.Keys;
import com.calnelor.xtask.springboot.domain.repository.entity.Xtask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TSubTaskRecord;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.jooq.Field;
import org.jooq.Index;
import org.jooq.Name;
import org.jooq.Schema;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.UniqueKey;
import org.jooq.impl.DSL;
import org.jooq.impl.SQLDataType;
import org.jooq.impl.TableImpl;

/**
 * 子任务表
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class TSubTask extends TableImpl<TSubTaskRecord> {

    // TableImpl is serializable; changing this number makes previously serialized instances of
    // this class fail to deserialize.
    private static final long serialVersionUID = 1663361085L;

    /**
     * The reference instance of <code>xtask.t_sub_task</code>
     */
    public static final TSubTask T_SUB_TASK = new TSubTask();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<TSubTaskRecord> getRecordType() {
        // Tells jOOQ which record class to instantiate for rows fetched from this table.
        return TSubTaskRecord.class;
    }

    /**
     * The column <code>xtask.t_sub_task.id</code>.
     */
    public final TableField<TSubTaskRecord, Long> ID = createField("id", org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "id");

    /**
     * The column <code>xtask.t_sub_task.task_id</code>. 主任务ID
     */
    public final TableField<TSubTaskRecord, Long> TASK_ID = createField("task_id", org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "主任务ID");

    /**
     * The column <code>xtask.t_sub_task.created_at</code>. 创建时间
     */
    public final TableField<TSubTaskRecord, Timestamp> CREATED_AT = createField("created_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "创建时间");

    /**
     * The column <code>xtask.t_sub_task.updated_at</code>. 更新时间
     */
    public final TableField<TSubTaskRecord, Timestamp> UPDATED_AT = createField("updated_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "更新时间");

    /**
     * The column <code>xtask.t_sub_task.tenant_id</code>. 租户ID
     */
    public final TableField<TSubTaskRecord, Long> TENANT_ID = createField("tenant_id", org.jooq.impl.SQLDataType.BIGINT, this, "租户ID");

    /**
     * The column <code>xtask.t_sub_task.external_id</code>. 外部ID(用以关联子任务对应的业务对象)
     */
    public final TableField<TSubTaskRecord, String> EXTERNAL_ID = createField("external_id", org.jooq.impl.SQLDataType.VARCHAR(100), this, "外部ID(用以关联子任务对应的业务对象)");

    /**
     * The column <code>xtask.t_sub_task.owner_id</code>. 任务拥有者ID
     */
    public final TableField<TSubTaskRecord, String> OWNER_ID = createField("owner_id", org.jooq.impl.SQLDataType.VARCHAR(60), this, "任务拥有者ID");

    /**
     * The column <code>xtask.t_sub_task.owner_name</code>. 任务拥有者名称
     */
    public final TableField<TSubTaskRecord, String> OWNER_NAME = createField("owner_name", org.jooq.impl.SQLDataType.VARCHAR(60), this, "任务拥有者名称");

    /**
     * The column <code>xtask.t_sub_task.name</code>. 任务名称
     */
    public final TableField<TSubTaskRecord, String> NAME = createField("name", org.jooq.impl.SQLDataType.VARCHAR(100), this, "任务名称");

    /**
     * The column <code>xtask.t_sub_task.type</code>. 任务类型
     */
    public final TableField<TSubTaskRecord, String> TYPE = createField("type", org.jooq.impl.SQLDataType.VARCHAR(50), this, "任务类型");

    /**
     * The column <code>xtask.t_sub_task.progress</code>. 进度(0~10000)，例如100代表1%, 1210代表 12.10%，10000代表100%
     */
    public final TableField<TSubTaskRecord, Integer> PROGRESS = createField("progress", org.jooq.impl.SQLDataType.INTEGER.defaultValue(org.jooq.impl.DSL.inline("0", org.jooq.impl.SQLDataType.INTEGER)), this, "进度(0~10000)，例如100代表1%, 1210代表 12.10%，10000代表100%");

    /**
     * The column <code>xtask.t_sub_task.status</code>. 状态(Init, Running, Stopped, Successful, Failed)
     */
    public final TableField<TSubTaskRecord, String> STATUS = createField("status", org.jooq.impl.SQLDataType.VARCHAR(30), this, "状态(Init, Running, Stopped, Successful, Failed)");

    /**
     * The column <code>xtask.t_sub_task.started_at</code>. 任务开始时间
     */
    public final TableField<TSubTaskRecord, Timestamp> STARTED_AT = createField("started_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "任务开始时间");

    /**
     * The column <code>xtask.t_sub_task.ended_at</code>. 任务结束时间
     */
    public final TableField<TSubTaskRecord, Timestamp> ENDED_AT = createField("ended_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "任务结束时间");

    /**
     * The column <code>xtask.t_sub_task.message</code>. 任务信息(给到业务程序记录必要的业务信息)
     */
    public final TableField<TSubTaskRecord, String> MESSAGE = createField("message", org.jooq.impl.SQLDataType.VARCHAR(1000), this, "任务信息(给到业务程序记录必要的业务信息)");

    /**
     * Create a <code>xtask.t_sub_task</code> table reference
     */
    public TSubTask() {
        // Passing null as the aliased table makes this the plain t_sub_task table rather than an
        // alias; T_SUB_TASK is built through this constructor.
        this(DSL.name("t_sub_task"), null);
    }

    /**
     * Create an aliased <code>xtask.t_sub_task</code> table reference
     */
    public TSubTask(String alias) {
        // The alias is taken against the shared T_SUB_TASK instance, so it always refers to the
        // base t_sub_task table.
        this(DSL.name(alias), T_SUB_TASK);
    }

    /**
     * Create an aliased <code>xtask.t_sub_task</code> table reference
     */
    public TSubTask(Name alias) {
        this(alias, T_SUB_TASK);
    }

    private TSubTask(Name alias, Table<TSubTaskRecord> aliased) {
        this(alias, aliased, null);
    }

    // The null second argument to TableImpl is the schema, which is instead reported by overriding
    // getSchema; null parameters declare a table that takes no arguments.
    private TSubTask(Name alias, Table<TSubTaskRecord> aliased, Field<?>[] parameters) {
        super(alias, null, aliased, parameters, "子任务表");
    }

    @Override
    public Schema getSchema() {
        return Xtask.XTASK;
    }

    @Override
    public List<Index> getIndexes() {
        // Arrays.asList gives a fixed-size list built on each call, so callers cannot add or
        // remove entries; the order is the primary index, then the external_id/tenant_id index,
        // then the task_id/tenant_id/progress index.
        return Arrays.<Index>asList(Indexes.T_SUB_TASK_PRIMARY, Indexes.T_SUB_TASK_T_SUB_TASK_EXTERNAL_ID_TENANT_ID_INDEX, Indexes.T_SUB_TASK_T_SUB_TASK_TASK_ID_TENANT_ID_PROGRESS_INDEX);
    }

    @Override
    public UniqueKey<TSubTaskRecord> getPrimaryKey() {
        return Keys.KEY_T_SUB_TASK_PRIMARY;
    }

    @Override
    public List<UniqueKey<TSubTaskRecord>> getKeys() {
        // Lists only the primary key, as no other unique key is defined for this table; it must
        // stay in step with getPrimaryKey.
        return Arrays.<UniqueKey<TSubTaskRecord>>asList(Keys.KEY_T_SUB_TASK_PRIMARY);
    }

    @Override
    public TSubTask as(String alias) {
        // Uses this instance as the aliased table, so aliasing an alias wraps that alias rather
        // than T_SUB_TASK, unlike the public alias constructors.
        return new TSubTask(DSL.name(alias), this);
    }

    @Override
    public TSubTask as(Name alias) {
        return new TSubTask(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public TSubTask rename(String name) {
        // Null for the aliased table means the result is an unaliased table with the given name
        // and its own freshly created column fields, not an alias of this one.
        return new TSubTask(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public TSubTask rename(Name name) {
        return new TSubTask(name, null);
    }
}
