/*
 * Holds one source bill type within a selected book: the bill ids, how vouchers for them are
 * merged, a queue of template ids and several flags. copy produces a new instance with every field
 * carried over, but the bill-id set and the template deque are shared with the original rather
 * than duplicated.
 */
package kd.fi.ai.mservice.builder;

import java.io.Serializable;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import kd.fi.ai.builder.GLVoucherUnionType;

public class SelectedSourceBill implements Serializable {

    private static final long serialVersionUID = -7777345582011378261L;

    private String entityNumber;

    /**
     * Backed by a HashSet, so a bill id added twice is kept once and the ids have no defined
     * order.
     */
    private Set<Object> billIds = new HashSet<>();

    /**
     * Null until set, and copy carries it over unchanged.
     */
    private GLVoucherUnionType unionType;

    /**
     * Null until set, and copy carries it over unchanged.
     */
    private String unionFields;

    private boolean ignoreBillNetControl = false;

    private boolean multiDap = false;

    private boolean ignoreTemplateUnique = false;

    private String mergeCode;

    /**
     * Backed by a LinkedList, so template ids can be added or removed at either end; it starts
     * empty.
     */
    private Deque<Long> templateIds = new LinkedList<>();

    private long eventClassID = 0L;

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public Set<Object> getBillIds() {
        return billIds;
    }

    public void setBillIds(Set<Object> billIds) {
        this.billIds = billIds;
    }

    public GLVoucherUnionType getUnionType() {
        return unionType;
    }

    public void setUnionType(GLVoucherUnionType unionType) {
        this.unionType = unionType;
    }

    public String getUnionFields() {
        return unionFields;
    }

    public void setUnionFields(String unionFields) {
        this.unionFields = unionFields;
    }

    public boolean isIgnoreBillNetControl() {
        return ignoreBillNetControl;
    }

    public void setIgnoreBillNetControl(boolean ignoreBillNetControl) {
        this.ignoreBillNetControl = ignoreBillNetControl;
    }

    public Deque<Long> getTemplateIds() {
        return templateIds;
    }

    public void setTemplateIds(Deque<Long> templateIds) {
        this.templateIds = templateIds;
    }

    public boolean isMultiDap() {
        return multiDap;
    }

    public void setMultiDap(boolean multiDap) {
        this.multiDap = multiDap;
    }

    public boolean isIgnoreTemplateUnique() {
        return ignoreTemplateUnique;
    }

    public void setIgnoreTemplateUnique(boolean ignoreTemplateUnique) {
        this.ignoreTemplateUnique = ignoreTemplateUnique;
    }

    public String getMergeCode() {
        return mergeCode;
    }

    public void setMergeCode(String mergeCode) {
        this.mergeCode = mergeCode;
    }

    public long getEventClassID() {
        return eventClassID;
    }

    public void setEventClassID(long eventClassID) {
        this.eventClassID = eventClassID;
    }

    /**
     * Builds a new instance field by field through the setters. The set and deque are passed by
     * reference, so removing a template id from the copy's deque, for example, also removes it
     * from this instance's deque. A caller that needs independent collections must build new ones.
     */
    public SelectedSourceBill copy() {
        SelectedSourceBill selectedSourceBillNew = new SelectedSourceBill();
        selectedSourceBillNew.setEntityNumber(this.entityNumber);
        selectedSourceBillNew.setBillIds(this.billIds);
        selectedSourceBillNew.setUnionType(this.unionType);
        selectedSourceBillNew.setUnionFields(this.unionFields);
        selectedSourceBillNew.setIgnoreBillNetControl(this.ignoreBillNetControl);
        selectedSourceBillNew.setMultiDap(this.multiDap);
        selectedSourceBillNew.setIgnoreTemplateUnique(this.ignoreTemplateUnique);
        selectedSourceBillNew.setMergeCode(this.mergeCode);
        selectedSourceBillNew.setTemplateIds(this.templateIds);
        selectedSourceBillNew.setEventClassID(this.eventClassID);
        return selectedSourceBillNew;
    }
}
