/*
 * Bundles one request-level XLADataContext with the parts of one XLARuleSourceDataGroup that a
 * single task needs: field alias infos, rule account-purpose groups and the main entity key. The
 * head and line insert builders, request ID and preview flag are read through from the data
 * context. Task contexts built on the same data context therefore write into the same builders.
 * Each task context gets its own new GetValueContext.
 */
package kd.fi.v2.fah.event.mservice.context;

import java.io.Serializable;
import java.util.List;

import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.MainEntityKey;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.models.xla.XLARuleAcctPurpGroup;
import kd.fi.v2.fah.models.xla.XLARuleSourceDataGroup;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;

public class SingleXLATaskContext implements Serializable {
    private static final long serialVersionUID = 6050991987002331454L;
    private final BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos;
    private final List<XLARuleAcctPurpGroup> xlaRuleAcctPurpGroup;
    private final MainEntityKey mainEntityKey;
    private final XLADataContext xlaContext;

    private final GetValueContext getValueContext;

    /**
     * Reads the group's three values once; every field is final and the group itself is not kept.
     */
    public SingleXLATaskContext(XLADataContext singleXLADataContext, XLARuleSourceDataGroup xlaRuleSourceDataGroup) {
        this.xlaContext = singleXLADataContext;
        this.fieldAliasInfos = xlaRuleSourceDataGroup.getFieldAliasInfos();
        this.xlaRuleAcctPurpGroup = xlaRuleSourceDataGroup.getXlaRuleAcctPurpCol();
        this.mainEntityKey = xlaRuleSourceDataGroup.getKey();
        this.getValueContext = new GetValueContext();
    }

    public BaseMutableArrayMapStorage<String, FieldAliasInfo> getFieldAliasInfos() {
        return fieldAliasInfos;
    }

    /**
     * Delegates to the data context, whose builder field is final, so every task context sharing
     * that data context returns the same head builder instance.
     */
    public BaseInsertSqlBuilder getXLAHeadData() {
        return xlaContext.getXlaHeadData();
    }

    public BaseInsertSqlBuilder getXLALineData() {
        return xlaContext.getXlaLineData();
    }

    public XLADataContext getXlaContext() {
        return xlaContext;
    }

    public List<XLARuleAcctPurpGroup> getXlaRuleAcctPurpGroup() {
        return xlaRuleAcctPurpGroup;
    }

    public MainEntityKey getMainEntityKey() {
        return mainEntityKey;
    }

    public Long getRequestId() {
        return xlaContext.getRequestId();
    }

    /**
     * Returns the Boolean given to the data context's constructor, which may be null; unboxing it
     * straight into a boolean would then throw NullPointerException.
     */
    public Boolean getIsPreview() {
        return xlaContext.getPreview();
    }

    public GetValueContext getGetValueContext() {
        return getValueContext;
    }
}
