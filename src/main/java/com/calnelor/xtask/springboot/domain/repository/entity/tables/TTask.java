/*
 * Describes the t_task table to jOOQ in the same way as the sub-task table: a shared T_TASK
 * reference instance, typed column fields created against each instance, and the schema, index and
 * key metadata it belongs to. Only the primary index on id is declared here, so no secondary index
 * is reported for tenant_id, category or status. Alias constructors and as() produce aliases of a
 * source table, while rename() yields an unaliased table under another name.
 */
package com.calnelor.xtask.springboot.domain.repository.entity.tables;

import com.calnelor.xtask.springboot.domain.repository.entity.Indexes;
import com.calnelor.xtask.springboot.domain.repository.entity.Keys;
import com.calnelor.xtask.springboot.domain.repository.entity.Xtask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskRecord;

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
 * 主任务表
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class TTask extends TableImpl<TTaskRecord> {

    // Serialization identity for this TableImpl subclass; altering it breaks deserialization of
    // instances serialized with the old value.
    private static final long serialVersionUID = -1708850323L;

    /**
     * The reference instance of <code>xtask.t_task</code>
     */
    public static final TTask T_TASK = new TTask();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<TTaskRecord> getRecordType() {
        // jOOQ creates TTaskRecord instances for rows fetched from this table.
        return TTaskRecord.class;
    }

    /**
     * The column <code>xtask.t_task.id</code>.
     */
    public final TableField<TTaskRecord, Long> ID = createField("id", org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "");

    /**
     * The column <code>xtask.t_task.created_at</code>. 创建时间
     */
    public final TableField<TTaskRecord, Timestamp> CREATED_AT = createField("created_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "创建时间");

    /**
     * The column <code>xtask.t_task.updated_at</code>. 更新时间
     */
    public final TableField<TTaskRecord, Timestamp> UPDATED_AT = createField("updated_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "更新时间");

    /**
     * The column <code>xtask.t_task.tenant_id</code>. 租户ID
     */
    public final TableField<TTaskRecord, Long> TENANT_ID = createField("tenant_id", org.jooq.impl.SQLDataType.BIGINT, this, "租户ID");

    /**
     * The column <code>xtask.t_task.owner_id</code>. 任务拥有者ID
     */
    public final TableField<TTaskRecord, String> OWNER_ID = createField("owner_id", org.jooq.impl.SQLDataType.VARCHAR(60), this, "任务拥有者ID");

    /**
     * The column <code>xtask.t_task.owner_name</code>. 任务拥有者名称
     */
    public final TableField<TTaskRecord, String> OWNER_NAME = createField("owner_name", org.jooq.impl.SQLDataType.VARCHAR(60), this, "任务拥有者名称");

    /**
     * The column <code>xtask.t_task.name</code>. 任务名称(如果任务创建时为空，那么默认取值ID)
     */
    public final TableField<TTaskRecord, String> NAME = createField("name", org.jooq.impl.SQLDataType.VARCHAR(100), this, "任务名称(如果任务创建时为空，那么默认取值ID)");

    /**
     * The column <code>xtask.t_task.category</code>. 任务分类(用于控制未结束任务的总数)
     */
    public final TableField<TTaskRecord, String> CATEGORY = createField("category", org.jooq.impl.SQLDataType.VARCHAR(100), this, "任务分类(用于控制未结束任务的总数)");

    /**
     * The column <code>xtask.t_task.type</code>. 任务类型
     */
    public final TableField<TTaskRecord, String> TYPE = createField("type", org.jooq.impl.SQLDataType.VARCHAR(50), this, "任务类型");

    /**
     * The column <code>xtask.t_task.progress</code>. 进度(0~10000)，例如100代表1%, 1210代表 12.10%，10000代表100%
     */
    public final TableField<TTaskRecord, Integer> PROGRESS = createField("progress", org.jooq.impl.SQLDataType.INTEGER.defaultValue(org.jooq.impl.DSL.inline("0", org.jooq.impl.SQLDataType.INTEGER)), this, "进度(0~10000)，例如100代表1%, 1210代表 12.10%，10000代表100%");

    /**
     * The column <code>xtask.t_task.status</code>. 状态(Init, Running, Stopped, Successful, Failed)
     */
    public final TableField<TTaskRecord, String> STATUS = createField("status", org.jooq.impl.SQLDataType.VARCHAR(30), this, "状态(Init, Running, Stopped, Successful, Failed)");

    /**
     * The column <code>xtask.t_task.started_at</code>. 任务开始时间
     */
    public final TableField<TTaskRecord, Timestamp> STARTED_AT = createField("started_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "任务开始时间");

    /**
     * The column <code>xtask.t_task.ended_at</code>. 任务结束时间
     */
    public final TableField<TTaskRecord, Timestamp> ENDED_AT = createField("ended_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "任务结束时间");

    /**
     * The column <code>xtask.t_task.message</code>. 任务信息(给到业务程序记录必要的业务信息)
     */
    public final TableField<TTaskRecord, String> MESSAGE = createField("message", org.jooq.impl.SQLDataType.VARCHAR(1000), this, "任务信息(给到业务程序记录必要的业务信息)");

    /**
     * Create a <code>xtask.t_task</code> table reference
     */
    public TTask() {
        // A null aliased table marks this as the base t_task table; the static T_TASK is created
        // through here.
        this(DSL.name("t_task"), null);
    }

    /**
     * Create an aliased <code>xtask.t_task</code> table reference
     */
    public TTask(String alias) {
        // The alias is taken against the shared T_TASK, so it always refers to the base table
        // regardless of any alias in use.
        this(DSL.name(alias), T_TASK);
    }

    /**
     * Create an aliased <code>xtask.t_task</code> table reference
     */
    public TTask(Name alias) {
        // Same as the String variant but takes an already built Name, so the alias is used as
        // given instead of being wrapped by DSL.name.
        this(alias, T_TASK);
    }

    private TTask(Name alias, Table<TTaskRecord> aliased) {
        this(alias, aliased, null);
    }

    private TTask(Name alias, Table<TTaskRecord> aliased, Field<?>[] parameters) {
        // The null schema argument is covered by the getSchema override; null parameters declare a
        // table with no arguments.
        super(alias, null, aliased, parameters, "主任务表");
    }

    @Override
    public Schema getSchema() {
        return Xtask.XTASK;
    }

    @Override
    public List<Index> getIndexes() {
        // Returns a new single-element fixed-size list on each call; an index added to Indexes
        // does not show up here unless it is also listed.
        return Arrays.<Index>asList(Indexes.T_TASK_PRIMARY);
    }

    @Override
    public UniqueKey<TTaskRecord> getPrimaryKey() {
        // The same Keys constant is returned from getKeys, so both views agree on the id key.
        return Keys.KEY_T_TASK_PRIMARY;
    }

    @Override
    public List<UniqueKey<TTaskRecord>> getKeys() {
        return Arrays.<UniqueKey<TTaskRecord>>asList(Keys.KEY_T_TASK_PRIMARY);
    }

    @Override
    public TTask as(String alias) {
        // Uses this instance, not T_TASK, as the aliased table, so the alias wraps whatever table
        // it is called on, possibly itself an alias.
        return new TTask(DSL.name(alias), this);
    }

    @Override
    public TTask as(Name alias) {
        return new TTask(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public TTask rename(String name) {
        // Null aliased table: the result is a standalone t_task definition under the new name,
        // with new column fields, rather than an alias.
        return new TTask(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public TTask rename(Name name) {
        return new TTask(name, null);
    }
}
