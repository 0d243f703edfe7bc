/*
 * Carries the inputs of an upstream accounting-line query: shared query info, the parent bill
 * entry ids to look up, and the columns to select. Both constructors preset the columns to every
 * QueryUpSteamXlaFieldEnum value, which setQueryXlaFields can narrow. The book, rule, line type,
 * parent bill type and parent entry getters read through to the shared info and return null while
 * it is unset, so they can be called before it is assigned.
 */
package kd.fi.v2.fah.dto.upstream.xla;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;

import kd.fi.v2.fah.dto.upstream.service.QueryUpStreamXlaInfo;

public class QueryUpStreamXlaInputParam implements Serializable {

    /**
     * Source of the book, rule, event line type and target parent bill values exposed by the
     * delegating getters below.
     */
    protected QueryUpStreamXlaInfo<?> queryCommonInfo;

    /**
     * Stored as passed in, without copying, so later changes the caller makes to the collection
     * show here.
     */
    protected Collection<Long> parentBillEntryIds;


    protected QueryUpSteamXlaFieldEnum[] queryXlaFields;

    public QueryUpStreamXlaInputParam() {
        queryXlaFields = QueryUpSteamXlaFieldEnum.values();
    }

    public QueryUpStreamXlaInputParam(QueryUpStreamXlaInfo<?> queryCommonInfo, Collection<Long> parentBillEntryIds) {
        this.queryCommonInfo = queryCommonInfo;
        this.parentBillEntryIds = parentBillEntryIds;
        queryXlaFields = QueryUpSteamXlaFieldEnum.values();
    }

    @Override
    public String toString() {
        // Arrays.toString prints the enum names, where the plain array would print only an
        // identity hash.
        return "QueryUpStreamXlaInputParam{" +
                "queryCommonInfo=" + queryCommonInfo +
                ", parentBillEntryIds=" + parentBillEntryIds +
                ", queryXlaFields=" + Arrays.toString(queryXlaFields) +
                '}';
    }

    public Long getAcctBookId() {
        return queryCommonInfo == null ? null : queryCommonInfo.getAcctBookId();
    }

    public Long getAcctRuleId() {
        return queryCommonInfo == null ? null : queryCommonInfo.getAcctRuleId();
    }

    public Long getEvtLineTypeId() {
        return queryCommonInfo == null ? null : queryCommonInfo.getEvtLineTypeId();
    }

    public String getParentBillType() {
        return queryCommonInfo == null ? null : queryCommonInfo.getTargetParentBillType();
    }

    public String getParentEntryNum() {
        return queryCommonInfo == null ? null : queryCommonInfo.getTargetParentEntryNum();
    }


    public QueryUpSteamXlaFieldEnum[] getQueryXlaFields() {
        return queryXlaFields;
    }

    public void setQueryXlaFields(QueryUpSteamXlaFieldEnum[] queryXlaFields) {
        this.queryXlaFields = queryXlaFields;
    }

    public QueryUpStreamXlaInfo<?> getQueryCommonInfo() {
        return queryCommonInfo;
    }

    public void setQueryCommonInfo(QueryUpStreamXlaInfo<?> queryCommonInfo) {
        this.queryCommonInfo = queryCommonInfo;
    }

    public Collection<Long> getParentBillEntryIds() {
        return parentBillEntryIds;
    }

    public void setParentBillEntryIds(Collection<Long> parentBillEntryIds) {
        this.parentBillEntryIds = parentBillEntryIds;
    }
}
