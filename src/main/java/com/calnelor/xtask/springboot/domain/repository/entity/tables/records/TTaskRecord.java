/*
 * Holds one row of the t_task table as a typed jOOQ record with fourteen columns in slots 0 to 13.
 * The named getters and setters read and write single slots. The positional Record14 methods
 * forward to those accessors or to the column objects on TTask.T_TASK, so position N maps to slot
 * N-1. Because it extends UpdatableRecordImpl, an attached record can be written back with store()
 * or deleted using its single Long primary key. It has a category column that TSubTaskRecord
 * lacks, and no task_id, so the two classes put shared column names at different slot numbers.
 */
package com.calnelor.xtask.springboot.domain.repository.entity.tables.records;

import com.calnelor.xtask.springboot.domain.repository.entity.tables.TTask;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record14;
import org.jooq.Row14;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The raw-to-generic casts in key(), fieldsRow() and valuesRow() raise unchecked warnings, which
 * this annotation hides. The type parameters must follow slot order: slot 7 is category (String)
 * and slot 9 is progress (Integer).
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class TTaskRecord extends UpdatableRecordImpl<TTaskRecord> implements Record14<Long, Timestamp, Timestamp, Long, String, String, String, String, String, Integer, String, Timestamp, Timestamp, String> {

    // This number identifies the serialized form of the record. Serialized instances from before a
    // change to it can no longer be read.
    private static final long serialVersionUID = 1766015507;

    /**
     * Setter for <code>t_task.id</code>.
     */
    public void setId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>t_task.id</code>.
     */
    public Long getId() {
        // Slot 0 is id, the same column the single-value key() returns. The result is null until
        // an id is set or loaded.
        return (Long) get(0);
    }

    /**
     * Setter for <code>t_task.created_at</code>.
     */
    public void setCreatedAt(Timestamp value) {
        set(1, value);
    }

    /**
     * Getter for <code>t_task.created_at</code>.
     */
    public Timestamp getCreatedAt() {
        return (Timestamp) get(1);
    }

    /**
     * Setter for <code>t_task.updated_at</code>.
     */
    public void setUpdatedAt(Timestamp value) {
        set(2, value);
    }

    /**
     * Getter for <code>t_task.updated_at</code>.
     */
    public Timestamp getUpdatedAt() {
        return (Timestamp) get(2);
    }

    /**
     * Setter for <code>t_task.tenant_id</code>.
     */
    public void setTenantId(Long value) {
        set(3, value);
    }

    /**
     * Getter for <code>t_task.tenant_id</code>.
     */
    public Long getTenantId() {
        // tenant_id is in slot 3 here, with no task_id before it, one index lower than in
        // TSubTaskRecord.
        return (Long) get(3);
    }

    /**
     * Setter for <code>t_task.owner_id</code>.
     */
    public void setOwnerId(String value) {
        set(4, value);
    }

    /**
     * Getter for <code>t_task.owner_id</code>.
     */
    public String getOwnerId() {
        return (String) get(4);
    }

    /**
     * Setter for <code>t_task.owner_name</code>.
     */
    public void setOwnerName(String value) {
        set(5, value);
    }

    /**
     * Getter for <code>t_task.owner_name</code>.
     */
    public String getOwnerName() {
        return (String) get(5);
    }

    /**
     * Setter for <code>t_task.name</code>.
     */
    public void setName(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>t_task.name</code>.
     */
    public String getName() {
        return (String) get(6);
    }

    /**
     * Setter for <code>t_task.category</code>.
     */
    public void setCategory(String value) {
        set(7, value);
    }

    /**
     * Getter for <code>t_task.category</code>.
     */
    public String getCategory() {
        // category is in slot 7, between name and type. This shifts type, progress, status, the
        // timestamps and message one slot later than they would be without it.
        return (String) get(7);
    }

    /**
     * Setter for <code>t_task.type</code>.
     */
    public void setType(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>t_task.type</code>.
     */
    public String getType() {
        return (String) get(8);
    }

    /**
     * Setter for <code>t_task.progress</code>.
     */
    public void setProgress(Integer value) {
        set(9, value);
    }

    /**
     * Getter for <code>t_task.progress</code>.
     */
    public Integer getProgress() {
        // The result is null when progress is unset or NULL. Assigning it to an int then throws
        // NullPointerException.
        return (Integer) get(9);
    }

    /**
     * Setter for <code>t_task.status</code>.
     */
    public void setStatus(String value) {
        set(10, value);
    }

    /**
     * Getter for <code>t_task.status</code>.
     */
    public String getStatus() {
        return (String) get(10);
    }

    /**
     * Setter for <code>t_task.started_at</code>.
     */
    public void setStartedAt(Timestamp value) {
        set(11, value);
    }

    /**
     * Getter for <code>t_task.started_at</code>.
     */
    public Timestamp getStartedAt() {
        return (Timestamp) get(11);
    }

    /**
     * Setter for <code>t_task.ended_at</code>.
     */
    public void setEndedAt(Timestamp value) {
        set(12, value);
    }

    /**
     * Getter for <code>t_task.ended_at</code>.
     */
    public Timestamp getEndedAt() {
        return (Timestamp) get(12);
    }

    /**
     * Setter for <code>t_task.message</code>.
     */
    public void setMessage(String value) {
        set(13, value);
    }

    /**
     * Getter for <code>t_task.message</code>.
     */
    public String getMessage() {
        return (String) get(13);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The superclass takes the primary key values from the record. The Record1<Long> cast
        // assumes t_task has a single Long key column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record14 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row14<Long, Timestamp, Timestamp, Long, String, String, String, String, String, Integer, String, Timestamp, Timestamp, String> fieldsRow() {
        // These are the fourteen column references in slot order, not their values.
        return (Row14) super.fieldsRow();
    }

    @Override
    public Row14<Long, Timestamp, Timestamp, Long, String, String, String, String, String, Integer, String, Timestamp, Timestamp, String> valuesRow() {
        // This row wraps the values held when it is called. Later setter calls do not change a row
        // that has already been returned.
        return (Row14) super.valuesRow();
    }

    public Field<Long> field1() {
        // fieldN returns the column behind slot N-1. For example, field8() is CATEGORY, in slot 7.
        return TTask.T_TASK.ID;
    }

    public Field<Timestamp> field2() {
        return TTask.T_TASK.CREATED_AT;
    }

    public Field<Timestamp> field3() {
        return TTask.T_TASK.UPDATED_AT;
    }

    public Field<Long> field4() {
        return TTask.T_TASK.TENANT_ID;
    }

    public Field<String> field5() {
        return TTask.T_TASK.OWNER_ID;
    }

    public Field<String> field6() {
        return TTask.T_TASK.OWNER_NAME;
    }

    public Field<String> field7() {
        return TTask.T_TASK.NAME;
    }

    public Field<String> field8() {
        return TTask.T_TASK.CATEGORY;
    }

    public Field<String> field9() {
        return TTask.T_TASK.TYPE;
    }

    public Field<Integer> field10() {
        return TTask.T_TASK.PROGRESS;
    }

    public Field<String> field11() {
        return TTask.T_TASK.STATUS;
    }

    public Field<Timestamp> field12() {
        return TTask.T_TASK.STARTED_AT;
    }

    public Field<Timestamp> field13() {
        return TTask.T_TASK.ENDED_AT;
    }

    public Field<String> field14() {
        // field14 is message, the last slot, 13.
        return TTask.T_TASK.MESSAGE;
    }

    @Override
    public Long component1() {
        // componentN and valueN both delegate to the named getter, so they always agree for the
        // same N.
        return getId();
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
    public String component5() {
        return getOwnerId();
    }

    @Override
    public String component6() {
        return getOwnerName();
    }

    @Override
    public String component7() {
        return getName();
    }

    @Override
    public String component8() {
        return getCategory();
    }

    @Override
    public String component9() {
        return getType();
    }

    @Override
    public Integer component10() {
        return getProgress();
    }

    @Override
    public String component11() {
        return getStatus();
    }

    @Override
    public Timestamp component12() {
        return getStartedAt();
    }

    @Override
    public Timestamp component13() {
        return getEndedAt();
    }

    @Override
    public String component14() {
        return getMessage();
    }

    @Override
    public Long value1() {
        // value1() reads slot 0 through getId(). After value1(9L), it returns 9.
        return getId();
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
    public String value5() {
        return getOwnerId();
    }

    @Override
    public String value6() {
        return getOwnerName();
    }

    @Override
    public String value7() {
        return getName();
    }

    @Override
    public String value8() {
        return getCategory();
    }

    @Override
    public String value9() {
        return getType();
    }

    @Override
    public Integer value10() {
        return getProgress();
    }

    @Override
    public String value11() {
        return getStatus();
    }

    @Override
    public Timestamp value12() {
        return getStartedAt();
    }

    @Override
    public Timestamp value13() {
        return getEndedAt();
    }

    @Override
    public String value14() {
        return getMessage();
    }

    @Override
    public TTaskRecord value1(Long value) {
        setId(value);
        // Returning this supports chaining. For example, value10(100).value11("done") puts 100 in
        // slot 9 and "done" in slot 10.
        return this;
    }

    @Override
    public TTaskRecord value2(Timestamp value) {
        setCreatedAt(value);
        return this;
    }

    @Override
    public TTaskRecord value3(Timestamp value) {
        setUpdatedAt(value);
        return this;
    }

    @Override
    public TTaskRecord value4(Long value) {
        setTenantId(value);
        return this;
    }

    @Override
    public TTaskRecord value5(String value) {
        setOwnerId(value);
        return this;
    }

    @Override
    public TTaskRecord value6(String value) {
        setOwnerName(value);
        return this;
    }

    @Override
    public TTaskRecord value7(String value) {
        setName(value);
        return this;
    }

    @Override
    public TTaskRecord value8(String value) {
        setCategory(value);
        return this;
    }

    @Override
    public TTaskRecord value9(String value) {
        setType(value);
        return this;
    }

    @Override
    public TTaskRecord value10(Integer value) {
        setProgress(value);
        return this;
    }

    @Override
    public TTaskRecord value11(String value) {
        setStatus(value);
        return this;
    }

    @Override
    public TTaskRecord value12(Timestamp value) {
        setStartedAt(value);
        return this;
    }

    @Override
    public TTaskRecord value13(Timestamp value) {
        setEndedAt(value);
        return this;
    }

    @Override
    public TTaskRecord value14(String value) {
        setMessage(value);
        return this;
    }

    @Override
    public TTaskRecord values(Long value1, Timestamp value2, Timestamp value3, Long value4, String value5, String value6, String value7, String value8, String value9, Integer value10, String value11, Timestamp value12, Timestamp value13, String value14) {
        // The fourteen values go to slots 0 to 13 in order, overwriting each one, including with
        // null, and flagging each as changed.
        value1(value1);
        value2(value2);
        value3(value3);
        value4(value4);
        value5(value5);
        value6(value6);
        value7(value7);
        value8(value8);
        value9(value9);
        value10(value10);
        value11(value11);
        value12(value12);
        value13(value13);
        value14(value14);
        // The same record is returned, so further valueN calls can follow.
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TTaskRecord
     */
    public TTaskRecord() {
        // The record is bound to t_task with no configuration. It needs attaching before store(),
        // refresh() or delete().
        super(TTask.T_TASK);
    }

    /**
     * Create a detached, initialised TTaskRecord
     */
    public TTaskRecord(Long id, Timestamp createdAt, Timestamp updatedAt, Long tenantId, String ownerId, String ownerName, String name, String category, String type, Integer progress, String status, Timestamp startedAt, Timestamp endedAt, String message) {
        // Each argument goes straight to its slot in declaration order. This gives the same
        // contents as values(...), and the record stays detached.
        super(TTask.T_TASK);

        set(0, id);
        set(1, createdAt);
        set(2, updatedAt);
        set(3, tenantId);
        set(4, ownerId);
        set(5, ownerName);
        set(6, name);
        set(7, category);
        set(8, type);
        set(9, progress);
        set(10, status);
        set(11, startedAt);
        set(12, endedAt);
        set(13, message);
    }
}
