/*
 * Holds one row of the t_task_category table as a typed jOOQ record with four columns in slots 0
 * to 3: category, created_at, updated_at and tenant_id. The named accessors read and write those
 * slots. The positional Record4 methods forward to them, or to the column objects on
 * TTaskCategory.T_TASK_CATEGORY, so position N maps to slot N-1. Its primary key has two values
 * rather than a single id.
 */
package com.calnelor.xtask.springboot.domain.repository.entity.tables.records;

import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTaskCategory;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record2;
import org.jooq.Record4;
import org.jooq.Row4;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The unchecked casts in key(), fieldsRow() and valuesRow() are why warnings are suppressed. The
 * type parameters follow slot order: the String is category and the Long is tenant_id.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class TTaskCategoryRecord extends UpdatableRecordImpl<TTaskCategoryRecord> implements Record4<String, Timestamp, Timestamp, Long> {

    private static final long serialVersionUID = -505938660;

    /**
     * Setter for <code>t_task_category.category</code>.
     */
    public void setCategory(String value) {
        set(0, value);
    }

    /**
     * Getter for <code>t_task_category.category</code>.
     */
    public String getCategory() {
        // Slot 0 holds the category text itself, because this table has no numeric id column.
        return (String) get(0);
    }

    /**
     * Setter for <code>t_task_category.created_at</code>.
     */
    public void setCreatedAt(Timestamp value) {
        set(1, value);
    }

    /**
     * Getter for <code>t_task_category.created_at</code>.
     */
    public Timestamp getCreatedAt() {
        return (Timestamp) get(1);
    }

    /**
     * Setter for <code>t_task_category.updated_at</code>.
     */
    public void setUpdatedAt(Timestamp value) {
        set(2, value);
    }

    /**
     * Getter for <code>t_task_category.updated_at</code>.
     */
    public Timestamp getUpdatedAt() {
        return (Timestamp) get(2);
    }

    /**
     * Setter for <code>t_task_category.tenant_id</code>.
     */
    public void setTenantId(Long value) {
        set(3, value);
    }

    /**
     * Getter for <code>t_task_category.tenant_id</code>.
     */
    public Long getTenantId() {
        return (Long) get(3);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record2<String, Long> key() {
        // The key is a two-value record: a String first, then a Long. Updating or deleting
        // therefore matches on both parts of that key, not on any one column.
        return (Record2) super.key();
    }

    // -------------------------------------------------------------------------
    // Record4 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row4<String, Timestamp, Timestamp, Long> fieldsRow() {
        // This gives the four column objects in slot order, ready to use in queries over the whole
        // row.
        return (Row4) super.fieldsRow();
    }

    @Override
    public Row4<String, Timestamp, Timestamp, Long> valuesRow() {
        return (Row4) super.valuesRow();
    }

    // field1 through field4 return the columns in slots 0 to 3.
    public Field<String> field1() {
        return TTaskCategory.T_TASK_CATEGORY.CATEGORY;
    }

    public Field<Timestamp> field2() {
        return TTaskCategory.T_TASK_CATEGORY.CREATED_AT;
    }

    public Field<Timestamp> field3() {
        return TTaskCategory.T_TASK_CATEGORY.UPDATED_AT;
    }

    public Field<Long> field4() {
        return TTaskCategory.T_TASK_CATEGORY.TENANT_ID;
    }

    @Override
    public String component1() {
        return getCategory();
    }

    @Override
    public Timestamp component2() {
        return getCreatedAt();
    }

    @Override
    public Timestamp component3() {
        return getUpdatedAt();
    }

    @Override
    public Long component4() {
        return getTenantId();
    }

    @Override
    public String value1() {
        return getCategory();
    }

    @Override
    public Timestamp value2() {
        return getCreatedAt();
    }

    @Override
    public Timestamp value3() {
        return getUpdatedAt();
    }

    @Override
    public Long value4() {
        return getTenantId();
    }

    @Override
    public TTaskCategoryRecord value1(String value) {
        setCategory(value);
        // Returning this lets setters chain. For example, value1("ops").value4(3L) fills category
        // and tenant_id and leaves both timestamps as they were.
        return this;
    }

    @Override
    public TTaskCategoryRecord value2(Timestamp value) {
        setCreatedAt(value);
        return this;
    }

    @Override
    public TTaskCategoryRecord value3(Timestamp value) {
        setUpdatedAt(value);
        return this;
    }

    @Override
    public TTaskCategoryRecord value4(Long value) {
        setTenantId(value);
        return this;
    }

    @Override
    public TTaskCategoryRecord values(String value1, Timestamp value2, Timestamp value3, Long value4) {
        // All four slots are overwritten in order, including with null, and each is flagged as
        // changed.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TTaskCategoryRecord
     */
    public TTaskCategoryRecord() {
        // The record is bound to the table but has no configuration. It must be attached before it
        // can be stored or deleted.
        super(TTaskCategory.T_TASK_CATEGORY);
    }

    /**
     * Create a detached, initialised TTaskCategoryRecord
     */
    public TTaskCategoryRecord(String category, Timestamp createdAt, Timestamp updatedAt, Long tenantId) {
        // The arguments fill slots 0 to 3 directly in declaration order. The resulting record
        // stays detached.
        super(TTaskCategory.T_TASK_CATEGORY);

        set(0, category);
        set(1, createdAt);
        set(2, updatedAt);
        set(3, tenantId);
    }
}
