/*
 * Holds one organization's voucher code rule and whether it was found for submitted vouchers. It
 * also holds the bill fields the rule reads, with their column indexes in the GL voucher and
 * voucher interface layouts. The constructor only stores the rule; parseCodeRule must then run to
 * fill usedFields and the index arrays. GLCodeRuleServicesImpl uses these to copy field values
 * from voucher data before it generates a number. The rule, the parsed arrays and the flag are
 * transient, so Java serialization keeps only orgId and submitCodeRule.
 */
package kd.fi.v2.fah.services.coderules;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.entity.MainEntityType;
import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.utils.ArrayUtils;
import kd.fi.v2.fah.utils.meta.FahEntityPropToDBFieldLookupCache;
import kd.fi.v2.fah.utils.meta.FahMetaEntityPropertyUtil;

/**
 * 组织的凭证编码规则，及规则引用字段在凭证中的内码映射
 */

public class GLCodeRuleInfo implements Serializable {

    private final Long orgId;

    /**
     * Transient, so this field is null after Java deserialization.
     */
    private transient CodeRuleInfo codeRuleInfo;

    /**
     * True when the rule was found for submitted-status vouchers, false when it was found for
     * saved status.
     */
    private final boolean submitCodeRule;

    private transient String[] usedFields;
    private transient int[] glVchFieldIndexes;
    /**
     * 与usedFields按下标一一对应
     */
    private transient int[] vchIfFieldIndexes;

    /**
     * Set true only when parsing finds at least one bill field; hasCodeRuleFields reports it.
     */
    protected transient boolean requiredBillFields;

    public GLCodeRuleInfo(Long orgId, @NotNull CodeRuleInfo codeRuleInfo, boolean submitCodeRule) {
        super();
        this.orgId = orgId;
        this.submitCodeRule = submitCodeRule;
        this.requiredBillFields = false;
        this.codeRuleInfo = codeRuleInfo;
    }

    @Override
    public String toString() {
        return "GLCodeRuleInfo{" + "orgId=" + orgId + ", codeRuleInfo=" + codeRuleInfo + ", submitCodeRule="
            + submitCodeRule + ", usedFields=" + Arrays.toString(usedFields) + ", glVchFieldIndexes="
            + Arrays.toString(glVchFieldIndexes) + ", vchIfFieldIndexes=" + Arrays.toString(vchIfFieldIndexes) + '}';
    }

    protected void parseCodeRule(CodeRuleInfo codeRuleInfo, FahEntityPropToDBFieldLookupCache dbFieldLookup,
        MainEntityType entityType) {
        // Only rule entries of bill-field type are returned, in rule order.
        List<String> fileds = GLCodeRuleServicesImpl.parseCodeRuleFields(codeRuleInfo);
        // With no bill fields, usedFields and glVchFieldIndexes become shared empty arrays and the
        // flag stays false.
        if (fileds.isEmpty()) {
            usedFields = ArrayUtils.Empty_String_Array;
            glVchFieldIndexes = ArrayUtils.Empty_int_Array;
            return;
        }
        requiredBillFields = true;// 存在需要回写的再勾选

        usedFields = fileds.toArray(new String[0]);
        int fieldCnt = usedFields.length;

        glVchFieldIndexes = new int[fieldCnt];
        vchIfFieldIndexes = new int[fieldCnt];
        int i = 0;
        IFahDBFieldEnum glBuf, vchIfBuf;
        String alias;
        // Each property is mapped to its DB alias through the entity type, then to both voucher
        // enums. Slot i of each index array belongs to usedFields[i]. With two fields, both arrays
        // have length 2, and the second field's GL column index lands in glVchFieldIndexes[1].
        for (String field : usedFields) {
            alias = FahMetaEntityPropertyUtil.queryPropertyAlias(field, entityType);
            // 查询对应的内码
            glBuf = GlVoucherEnum.getByDbFieldNumber(alias);
            vchIfBuf = FahVoucherIfEnum.getByDbFieldNumber(alias);
            // A field missing from either voucher layout stops parsing with
            // IllegalArgumentException naming the alias. By then requiredBillFields is already
            // true.
            if (glBuf == null || vchIfBuf == null) {
                throw new IllegalArgumentException(String.format("Found Unsupported new column: %s", alias));
            }
            glVchFieldIndexes[i] = glBuf.getDbfieldIndex();
            vchIfFieldIndexes[i] = vchIfBuf.getDbfieldIndex();
            i++;
        }
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public void parseCodeRule(MainEntityType mainEntityType) {
        this.parseCodeRule(codeRuleInfo, null, mainEntityType);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public boolean hasCodeRuleFields() {
        return requiredBillFields;
    }

    public CodeRuleInfo getCodeRuleInfo() {
        return codeRuleInfo;
    }

    public boolean isSubmitCodeRule() {
        return submitCodeRule;
    }

    public String[] getUsedFields() {
        return usedFields;
    }

    public int[] getGlVchFieldIndexes() {
        return glVchFieldIndexes;
    }

    public Long getOrgId() {
        return orgId;
    }

    public int[] getVchIfFieldIndexes() {
        return vchIfFieldIndexes;
    }
}
