/*
 * Describes the t_task_category table to jOOQ: a shared T_TASK_CATEGORY reference instance, typed
 * fields for its columns, and its schema, index and key metadata. A row's identity is the pair of
 * category and tenant_id, both declared non-nullable, which the primary index in Indexes and the
 * primary key in Keys list in that column order. Aliasing and renaming follow the same pattern as
 * the other table classes.
 */
package com.calnelor.xtask.springboot.domain.repository.entity.tables;

import com.calnelor.xtask.springboot.domain.repository.entity.Indexes;
import com.calnelor.xtask.springboot.domain.repository.entity.Keys;
import com.calnelor.xtask.springboot.domain.repository.entity.Xtask;
import com.calnelor.xtask.springboot.domain.repository.entity.tables.records.TTaskCategoryRecord;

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
 * 任务分类表
 */
@SuppressWarnings({ "all", "unchecked", "rawtypes" })
public class TTaskCategory extends TableImpl<TTaskCategoryRecord> {

    // Serialization identity; changing it breaks deserialization of previously serialized
    // instances.
    private static final long serialVersionUID = 164606577L;

    /**
     * The reference instance of <code>xtask.t_task_category</code>
     */
    public static final TTaskCategory T_TASK_CATEGORY = new TTaskCategory();

    /**
     * The class holding records for this type
     */
    @Override
    public Class<TTaskCategoryRecord> getRecordType() {
        return TTaskCategoryRecord.class;
    }

    /**
     * The column <code>xtask.t_task_category.category</code>. 任务分类
     */
    public final TableField<TTaskCategoryRecord, String> CATEGORY = createField("category", org.jooq.impl.SQLDataType.VARCHAR(100).nullable(false), this, "任务分类");

    /**
     * The column <code>xtask.t_task_category.created_at</code>. 创建时间
     */
    public final TableField<TTaskCategoryRecord, Timestamp> CREATED_AT = createField("created_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "创建时间");

    /**
     * The column <code>xtask.t_task_category.updated_at</code>. 更新时间
     */
    public final TableField<TTaskCategoryRecord, Timestamp> UPDATED_AT = createField("updated_at", org.jooq.impl.SQLDataType.TIMESTAMP, this, "更新时间");

    /**
     * The column <code>xtask.t_task_category.tenant_id</code>. 租户ID
     */
    public final TableField<TTaskCategoryRecord, Long> TENANT_ID = createField("tenant_id", org.jooq.impl.SQLDataType.BIGINT.nullable(false), this, "租户ID");

    /**
     * Create a <code>xtask.t_task_category</code> table reference
     */
    public TTaskCategory() {
        // A null aliased table makes this the base table; T_TASK_CATEGORY is built through here.
        this(DSL.name("t_task_category"), null);
    }

    /**
     * Create an aliased <code>xtask.t_task_category</code> table reference
     */
    public TTaskCategory(String alias) {
        this(DSL.name(alias), T_TASK_CATEGORY);
    }

    /**
     * Create an aliased <code>xtask.t_task_category</code> table reference
     */
    public TTaskCategory(Name alias) {
        this(alias, T_TASK_CATEGORY);
    }

    private TTaskCategory(Name alias, Table<TTaskCategoryRecord> aliased) {
        this(alias, aliased, null);
    }

    private TTaskCategory(Name alias, Table<TTaskCategoryRecord> aliased, Field<?>[] parameters) {
        // Schema is passed as null and supplied by the getSchema override; the last argument
        // becomes the table's comment.
        super(alias, null, aliased, parameters, "任务分类表");
    }

    @Override
    public Schema getSchema() {
        return Xtask.XTASK;
    }

    @Override
    public List<Index> getIndexes() {
        // Single-element fixed-size list rebuilt on every call, holding the composite
        // category/tenant_id unique index.
        return Arrays.<Index>asList(Indexes.T_TASK_CATEGORY_PRIMARY);
    }

    @Override
    public UniqueKey<TTaskCategoryRecord> getPrimaryKey() {
        // A row is identified by category and tenant_id together, so a lookup by category alone
        // can match several rows, one per tenant.
        return Keys.KEY_T_TASK_CATEGORY_PRIMARY;
    }

    @Override
    public List<UniqueKey<TTaskCategoryRecord>> getKeys() {
        return Arrays.<UniqueKey<TTaskCategoryRecord>>asList(Keys.KEY_T_TASK_CATEGORY_PRIMARY);
    }

    @Override
    public TTaskCategory as(String alias) {
        // The alias wraps this instance, so calling it on an alias aliases that alias rather than
        // T_TASK_CATEGORY.
        return new TTaskCategory(DSL.name(alias), this);
    }

    @Override
    public TTaskCategory as(Name alias) {
        return new TTaskCategory(alias, this);
    }

    /**
     * Rename this table
     */
    @Override
    public TTaskCategory rename(String name) {
        // Null aliased table: returns an unaliased table under the new name with fresh column
        // fields.
        return new TTaskCategory(DSL.name(name), null);
    }

    /**
     * Rename this table
     */
    @Override
    public TTaskCategory rename(Name name) {
        return new TTaskCategory(name, null);
    }
}
