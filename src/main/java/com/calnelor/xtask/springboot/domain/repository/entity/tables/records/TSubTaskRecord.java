/*
 * Holds one row of the t_sub_task table as a typed jOOQ record with fifteen columns, each kept at
 * a fixed position from 0 to 14. Every named getter and setter reads or writes one of these
 * positions. The positional Record15 methods (fieldN, componentN, valueN) forward to the column
 * objects on TSubTask.T_SUB_TASK or to the named accessors, so position N maps to slot N-1.
 * Because the class extends UpdatableRecordImpl, a record attached to a configuration can be
 * stored, refreshed or deleted by its single Long primary key. Values set on the record are
 * flagged as changed, and store() writes those as an insert or an update.
 */
package com.calnelor.xtask.springboot.domain.repository.entity.tables.records;

import com.calnelor.xtask.springboot.domain.repository.entity.tables.TSubTask;

import java.sql.Timestamp;

import org.jooq.Field;
import org.jooq.Record1;
import org.jooq.Record15;
import org.jooq.Row15;
import org.jooq.impl.UpdatableRecordImpl;

/**
 * The warnings are suppressed because key(), fieldsRow() and valuesRow() narrow raw types from the
 * superclass with unchecked casts. The fifteen type parameters must stay in the same order as the
 * slots used by set() and get(): the Long at type position 2 is task_id in slot 1, and the Integer
 * at type position 11 is progress in slot 10.
 */
@SuppressWarnings({"all", "unchecked", "rawtypes"})
public class TSubTaskRecord extends UpdatableRecordImpl<TSubTaskRecord> implements Record15<Long, Long, Timestamp, Timestamp, Long, String, String, String, String, String, Integer, String, Timestamp, Timestamp, String> {

    // Records are Serializable through the jOOQ base class. This value tags the serialized form,
    // so a change to it makes earlier serialized instances unreadable.
    private static final long serialVersionUID = 1461954712;

    /**
     * Setter for <code>t_sub_task.id</code>.
     */
    public void setId(Long value) {
        set(0, value);
    }

    /**
     * Getter for <code>t_sub_task.id</code>.
     */
    public Long getId() {
        // The cast cannot fail as long as slot 0 is only written through setId, value1 or the
        // constructor, which all pass a Long. It returns null if the value was never set or the
        // column is NULL.
        return (Long) get(0);
    }

    /**
     * Setter for <code>t_sub_task.task_id</code>.
     */
    public void setTaskId(Long value) {
        set(1, value);
    }

    /**
     * Getter for <code>t_sub_task.task_id</code>.
     */
    public Long getTaskId() {
        // Slot 1 comes straight after id. Any code that reads this record by index must use 1 for
        // task_id, not the index the same column has in TTaskRecord.
        return (Long) get(1);
    }

    /**
     * Setter for <code>t_sub_task.created_at</code>.
     */
    public void setCreatedAt(Timestamp value) {
        set(2, value);
    }

    /**
     * Getter for <code>t_sub_task.created_at</code>.
     */
    public Timestamp getCreatedAt() {
        return (Timestamp) get(2);
    }

    /**
     * Setter for <code>t_sub_task.updated_at</code>.
     */
    public void setUpdatedAt(Timestamp value) {
        set(3, value);
    }

    /**
     * Getter for <code>t_sub_task.updated_at</code>.
     */
    public Timestamp getUpdatedAt() {
        return (Timestamp) get(3);
    }

    /**
     * Setter for <code>t_sub_task.tenant_id</code>.
     */
    public void setTenantId(Long value) {
        set(4, value);
    }

    /**
     * Getter for <code>t_sub_task.tenant_id</code>.
     */
    public Long getTenantId() {
        // tenant_id is in slot 4 here, but in slot 3 in TTaskRecord, because task_id shifts every
        // later column by one.
        return (Long) get(4);
    }

    /**
     * Setter for <code>t_sub_task.external_id</code>.
     */
    public void setExternalId(String value) {
        set(5, value);
    }

    /**
     * Getter for <code>t_sub_task.external_id</code>.
     */
    public String getExternalId() {
        return (String) get(5);
    }

    /**
     * Setter for <code>t_sub_task.owner_id</code>.
     */
    public void setOwnerId(String value) {
        set(6, value);
    }

    /**
     * Getter for <code>t_sub_task.owner_id</code>.
     */
    public String getOwnerId() {
        return (String) get(6);
    }

    /**
     * Setter for <code>t_sub_task.owner_name</code>.
     */
    public void setOwnerName(String value) {
        set(7, value);
    }

    /**
     * Getter for <code>t_sub_task.owner_name</code>.
     */
    public String getOwnerName() {
        return (String) get(7);
    }

    /**
     * Setter for <code>t_sub_task.name</code>.
     */
    public void setName(String value) {
        set(8, value);
    }

    /**
     * Getter for <code>t_sub_task.name</code>.
     */
    public String getName() {
        return (String) get(8);
    }

    /**
     * Setter for <code>t_sub_task.type</code>.
     */
    public void setType(String value) {
        set(9, value);
    }

    /**
     * Getter for <code>t_sub_task.type</code>.
     */
    public String getType() {
        return (String) get(9);
    }

    /**
     * Setter for <code>t_sub_task.progress</code>.
     */
    public void setProgress(Integer value) {
        set(10, value);
    }

    /**
     * Getter for <code>t_sub_task.progress</code>.
     */
    public Integer getProgress() {
        // The boxed Integer is null when progress is unset or NULL. Unboxing that null into an int
        // throws NullPointerException.
        return (Integer) get(10);
    }

    /**
     * Setter for <code>t_sub_task.status</code>.
     */
    public void setStatus(String value) {
        set(11, value);
    }

    /**
     * Getter for <code>t_sub_task.status</code>.
     */
    public String getStatus() {
        return (String) get(11);
    }

    /**
     * Setter for <code>t_sub_task.started_at</code>.
     */
    public void setStartedAt(Timestamp value) {
        set(12, value);
    }

    /**
     * Getter for <code>t_sub_task.started_at</code>.
     */
    public Timestamp getStartedAt() {
        return (Timestamp) get(12);
    }

    /**
     * Setter for <code>t_sub_task.ended_at</code>.
     */
    public void setEndedAt(Timestamp value) {
        set(13, value);
    }

    /**
     * Getter for <code>t_sub_task.ended_at</code>.
     */
    public Timestamp getEndedAt() {
        return (Timestamp) get(13);
    }

    /**
     * Setter for <code>t_sub_task.message</code>.
     */
    public void setMessage(String value) {
        set(14, value);
    }

    /**
     * Getter for <code>t_sub_task.message</code>.
     */
    public String getMessage() {
        // message is in slot 14, the last one. The record has no slot 15.
        return (String) get(14);
    }

    // -------------------------------------------------------------------------
    // Primary key information
    // -------------------------------------------------------------------------

    @Override
    public Record1<Long> key() {
        // The superclass builds the key from the table's primary key columns. The Record1<Long>
        // cast relies on that key being exactly one Long column.
        return (Record1) super.key();
    }

    // -------------------------------------------------------------------------
    // Record15 type implementation
    // -------------------------------------------------------------------------

    @Override
    public Row15<Long, Long, Timestamp, Timestamp, Long, String, String, String, String, String, Integer, String, Timestamp, Timestamp, String> fieldsRow() {
        // This returns the fifteen column objects as a typed row, which is handy for building
        // conditions or inserts over all columns in their slot order.
        return (Row15) super.fieldsRow();
    }

    @Override
    public Row15<Long, Long, Timestamp, Timestamp, Long, String, String, String, String, String, Integer, String, Timestamp, Timestamp, String> valuesRow() {
        // Unlike fieldsRow, this row carries the record's current values, as they stand when it is
        // called, and not the column references.
        return (Row15) super.valuesRow();
    }

    public Field<Long> field1() {
        // Each fieldN returns the column object in slot N-1. For example, field11() gives
        // PROGRESS, the column behind slot 10.
        return TSubTask.T_SUB_TASK.ID;
    }

    public Field<Long> field2() {
        return TSubTask.T_SUB_TASK.TASK_ID;
    }

    public Field<Timestamp> field3() {
        return TSubTask.T_SUB_TASK.CREATED_AT;
    }

    public Field<Timestamp> field4() {
        return TSubTask.T_SUB_TASK.UPDATED_AT;
    }

    public Field<Long> field5() {
        return TSubTask.T_SUB_TASK.TENANT_ID;
    }

    public Field<String> field6() {
        return TSubTask.T_SUB_TASK.EXTERNAL_ID;
    }

    public Field<String> field7() {
        return TSubTask.T_SUB_TASK.OWNER_ID;
    }

    public Field<String> field8() {
        return TSubTask.T_SUB_TASK.OWNER_NAME;
    }

    public Field<String> field9() {
        return TSubTask.T_SUB_TASK.NAME;
    }

    public Field<String> field10() {
        return TSubTask.T_SUB_TASK.TYPE;
    }

    public Field<Integer> field11() {
        return TSubTask.T_SUB_TASK.PROGRESS;
    }

    public Field<String> field12() {
        return TSubTask.T_SUB_TASK.STATUS;
    }

    public Field<Timestamp> field13() {
        return TSubTask.T_SUB_TASK.STARTED_AT;
    }

    public Field<Timestamp> field14() {
        return TSubTask.T_SUB_TASK.ENDED_AT;
    }

    public Field<String> field15() {
        // field15 is the last column, message, in slot 14.
        return TSubTask.T_SUB_TASK.MESSAGE;
    }

    @Override
    public Long component1() {
        // The componentN methods hand back the same values as valueN. Both go through the named
        // getters, so they read the same slot.
        return getId();
    }

    @Override
    public Long component2() {
        return getTaskId();
    }

    @Override
    public Timestamp component3() {
        return getCreatedAt();
    }

    @Override
    public Timestamp component4() {
        return getUpdatedAt();
    }

    @Override
    public Long component5() {
        return getTenantId();
    }

    @Override
    public String component6() {
        return getExternalId();
    }

    @Override
    public String component7() {
        return getOwnerId();
    }

    @Override
    public String component8() {
        return getOwnerName();
    }

    @Override
    public String component9() {
        return getName();
    }

    @Override
    public String component10() {
        return getType();
    }

    @Override
    public Integer component11() {
        return getProgress();
    }

    @Override
    public String component12() {
        return getStatus();
    }

    @Override
    public Timestamp component13() {
        return getStartedAt();
    }

    @Override
    public Timestamp component14() {
        return getEndedAt();
    }

    @Override
    public String component15() {
        return getMessage();
    }

    @Override
    public Long value1() {
        // value1() and component1() both return getId(). For a record built with id 42, each
        // returns 42.
        return getId();
    }

    @Override
    public Long value2() {
        return getTaskId();
    }

    @Override
    public Timestamp value3() {
        return getCreatedAt();
    }

    @Override
    public Timestamp value4() {
        return getUpdatedAt();
    }

    @Override
    public Long value5() {
        return getTenantId();
    }

    @Override
    public String value6() {
        return getExternalId();
    }

    @Override
    public String value7() {
        return getOwnerId();
    }

    @Override
    public String value8() {
        return getOwnerName();
    }

    @Override
    public String value9() {
        return getName();
    }

    @Override
    public String value10() {
        return getType();
    }

    @Override
    public Integer value11() {
        return getProgress();
    }

    @Override
    public String value12() {
        return getStatus();
    }

    @Override
    public Timestamp value13() {
        return getStartedAt();
    }

    @Override
    public Timestamp value14() {
        return getEndedAt();
    }

    @Override
    public String value15() {
        return getMessage();
    }

    @Override
    public TSubTaskRecord value1(Long value) {
        setId(value);
        // Returning this allows chained calls. For example, new
        // TSubTaskRecord().value2(7L).value11(50) puts 7 in slot 1 and 50 in slot 10, and then
        // value2() returns 7.
        return this;
    }

    @Override
    public TSubTaskRecord value2(Long value) {
        setTaskId(value);
        return this;
    }

    @Override
    public TSubTaskRecord value3(Timestamp value) {
        setCreatedAt(value);
        return this;
    }

    @Override
    public TSubTaskRecord value4(Timestamp value) {
        setUpdatedAt(value);
        return this;
    }

    @Override
    public TSubTaskRecord value5(Long value) {
        setTenantId(value);
        return this;
    }

    @Override
    public TSubTaskRecord value6(String value) {
        setExternalId(value);
        return this;
    }

    @Override
    public TSubTaskRecord value7(String value) {
        setOwnerId(value);
        return this;
    }

    @Override
    public TSubTaskRecord value8(String value) {
        setOwnerName(value);
        return this;
    }

    @Override
    public TSubTaskRecord value9(String value) {
        setName(value);
        return this;
    }

    @Override
    public TSubTaskRecord value10(String value) {
        setType(value);
        return this;
    }

    @Override
    public TSubTaskRecord value11(Integer value) {
        setProgress(value);
        return this;
    }

    @Override
    public TSubTaskRecord value12(String value) {
        setStatus(value);
        return this;
    }

    @Override
    public TSubTaskRecord value13(Timestamp value) {
        setStartedAt(value);
        return this;
    }

    @Override
    public TSubTaskRecord value14(Timestamp value) {
        setEndedAt(value);
        return this;
    }

    @Override
    public TSubTaskRecord value15(String value) {
        setMessage(value);
        return this;
    }

    @Override
    public TSubTaskRecord values(Long value1, Long value2, Timestamp value3, Timestamp value4, Long value5, String value6, String value7, String value8, String value9, String value10, Integer value11, String value12, Timestamp value13, Timestamp value14, String value15) {
        // Each value goes to its slot in index order through the valueN setters, so every one of
        // the fifteen slots is overwritten, including with null, and each is flagged as changed.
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
        value15(value15);
        // The same instance is returned, not a copy, so the caller can keep chaining.
        return this;
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Create a detached TSubTaskRecord
     */
    public TSubTaskRecord() {
        // The new record is tied to the t_sub_task table but not to any configuration. It has to
        // be attached before store(), refresh() or delete() can reach the database.
        super(TSubTask.T_SUB_TASK);
    }

    /**
     * Create a detached, initialised TSubTaskRecord
     */
    public TSubTaskRecord(Long id, Long taskId, Timestamp createdAt, Timestamp updatedAt, Long tenantId, String externalId, String ownerId, String ownerName, String name, String type, Integer progress, String status, Timestamp startedAt, Timestamp endedAt, String message) {
        // The arguments go straight into slots 0 to 14 in declaration order. This matches calling
        // values(...) on a record made with the no-argument constructor, and it leaves the record
        // detached.
        super(TSubTask.T_SUB_TASK);

        set(0, id);
        set(1, taskId);
        set(2, createdAt);
        set(3, updatedAt);
        set(4, tenantId);
        set(5, externalId);
        set(6, ownerId);
        set(7, ownerName);
        set(8, name);
        set(9, type);
        set(10, progress);
        set(11, status);
        set(12, startedAt);
        set(13, endedAt);
        set(14, message);
    }
}
