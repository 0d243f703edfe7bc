/*
 * Bundles the data for one source document: its main entity key, the accounting-purpose groups
 * that apply to it and a deprecated field-alias storage. buildSqlPrefix turns the aliases into a
 * select list, and getLineId flattens the event line ids of every group's rule lines into one
 * string. Both of these methods are excluded from Jackson and fastjson handling.
 */
package kd.fi.v2.fah.models.xla;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import kd.fi.v2.fah.models.MainEntityKey;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.serializer.CustomJsonSerializer;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.StringUtils;

public class XLARuleSourceDataGroup  implements Serializable {

    private static final long serialVersionUID = 379424474786714438L;

    /**
     * Although deprecated, it is still created in the constructor and read by buildSqlPrefix;
     * fastjson writes it under the name "datas" and uses CustomJsonSerializer in both directions.
     */
    @Deprecated
    @JSONField(name = "datas",serializeUsing = CustomJsonSerializer.class,deserializeUsing = CustomJsonSerializer.class)
    private BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos;
    // 关联会计用途
    private List<XLARuleAcctPurpGroup> xlaRuleAcctPurpCol;
    // 单据主键
    private MainEntityKey key;

    /**
     * All three fields start non-null, so the add and build methods can be used right after
     * construction.
     */
    public XLARuleSourceDataGroup() {
        this.fieldAliasInfos = new BaseMutableArrayMapStorage<>();
        this.xlaRuleAcctPurpCol = new LinkedList<>();
        this.key = new MainEntityKey();
    }

    public BaseMutableArrayMapStorage<String, FieldAliasInfo> getFieldAliasInfos() {
        return fieldAliasInfos;
    }

    public void setFieldAliasInfos(BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos) {
        this.fieldAliasInfos = fieldAliasInfos;
    }

    public List<XLARuleAcctPurpGroup> getXlaRuleAcctPurpCol() {
        return xlaRuleAcctPurpCol;
    }

    public void setXlaRuleAcctPurpCol(List<XLARuleAcctPurpGroup> xlaRuleAcctPurpCol) {
        this.xlaRuleAcctPurpCol = xlaRuleAcctPurpCol;
    }

    public void addXlaRuleAcctPurpCol(XLARuleAcctPurpGroup xlaRuleAcctPurp) {
        this.xlaRuleAcctPurpCol.add(xlaRuleAcctPurp);
    }

    public MainEntityKey getKey() {
        return key;
    }

    public void setKey(MainEntityKey key) {
        this.key = key;
    }

    /**
     * Each alias becomes "queryFieldNumber alias", in the storage's iteration order, and the pairs
     * are joined with commas. For example, entries (a.f1, f1) and (a.f2, f2) give "a.f1 f1,a.f2
     * f2".
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public String buildSqlPrefix() {
        List<String> list = new LinkedList<>();
        for (FieldAliasInfo fieldAliasInfo : this.fieldAliasInfos) {
            list.add(fieldAliasInfo.getQueryFieldNumber() + " " + fieldAliasInfo.getAlias());
        }
        String selector = StringUtils.join(list.toArray(), ",");
        return selector;
    }

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public String getLineId() {
        StringBuilder sbd = new StringBuilder();
        for (XLARuleAcctPurpGroup group : this.xlaRuleAcctPurpCol) {
            for (XLARuleLineConfig ruleLineConfig : group.getXlaRuleLineCol()) {
                Long eventLineId = ruleLineConfig.getEventLineId();
                // A null eventLineId is added as the text "null", giving "null--".
                sbd.append(eventLineId).append("--");
            }
        }
        return sbd.toString();
    }
}
