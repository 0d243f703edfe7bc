/*
 * Holds one row of a voucher template's debit/credit account filter. A row has a source entity and
 * property, a comparison operator, and either a value or a list of base-data IDs. It also has
 * optional left and right brackets and a logic connector. Callers can use isBlank to drop
 * incomplete rows. getExpression then turns a row into a condition string, taking the field key
 * and mapping ID from the factor map registered under the row's source entity number, when there
 * is one. With a nonzero mapping ID the field is wrapped in a GetMappingBaseData call; otherwise
 * the field's id or property is compared directly. getDescription joins the display parts into
 * readable text.
 */
package kd.fi.ai;

import java.util.Map;

import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板借贷方科目过滤关系对象。
 */
public class VchTplAcctFilterRow {

    /** 过滤关系行序列 */
    private int seq;
    /** 左括号 */
    private String left;
    /** 源单据的分录或者主列编码 */
    private String srcEntityNumber;
    /** 源单据的分录或者主列名称 */
    private String srcEntityName;
    /** 源单据属性 */
    private String srcPropKey;
    /** 源单据属性名称 */
    private String srcPropName;
    /** 源单据属性类型，0 表示空值按数值 0 判断，其余按空字符串判断 */
    private int bdType;
    /** 取数因子名称 */
    private String factorName;
    /** 比较符 */
    private String compare;
    /** 过滤属性值 */
    private String value;
    /** 过滤基础资料属性对应基础资料ID集合 */
    private String bdIds;
    /** 右括号 */
    private String right;
    /** 并且关系，逻辑表达式 */
    private String logic;

    public VchTplAcctFilterRow() {

    }

    /**
     * isPrimaryKey marks seq as this row's key property; the other getters carry plain
     * simple-property annotations.
     */
    @SimplePropertyAttribute(isPrimaryKey = true)
    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    @SimplePropertyAttribute
    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    @SimplePropertyAttribute
    public int getBDType() {
        return bdType;
    }

    public void setBDType(int type) {
        this.bdType = type;
    }

    /**
     * 获得过滤项的值，规则：源单据的分录或者主列编码.属性id。
     */
    public String getFactorKey() {
        // Joins entity number and property key with a dot, e.g. entity "entry" and property
        // "number" give "entry.number"; a null part is formatted as "null".
        return String.format("%1$s.%2$s", srcEntityNumber, srcPropKey);
    }


    @SimplePropertyAttribute
    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    @SimplePropertyAttribute
    public String getSrcEntityNumber() {
        return srcEntityNumber;
    }

    public void setSrcEntityNumber(String entityNumber) {
        this.srcEntityNumber = entityNumber;
    }

    @SimplePropertyAttribute
    public String getSrcEntityName() {
        return srcEntityName;
    }

    public void setSrcEntityName(String entityName) {
        this.srcEntityName = entityName;
    }


    @SimplePropertyAttribute
    public String getSrcPropKey() {
        return srcPropKey;
    }

    public void setSrcPropKey(String propKey) {
        this.srcPropKey = propKey;
    }

    @SimplePropertyAttribute
    public String getSrcPropName() {
        return srcPropName;
    }

    public void setSrcPropName(String propName) {
        this.srcPropName = propName;
    }

    @SimplePropertyAttribute
    public String getCompare() {
        return compare;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    @SimplePropertyAttribute
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SimplePropertyAttribute
    public String getBdIds() {
        return bdIds;
    }

    public void setBdIds(String bdIds) {
        this.bdIds = bdIds;
    }

    @SimplePropertyAttribute
    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    @SimplePropertyAttribute
    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }


    /**
     * 是否为空行，用于剔除空行
     */
    public boolean isBlank() {
        // The checks run in this order, so compare is known to be non-blank before the equals
        // calls further down.
        if (StringUtils.isBlank(srcEntityNumber)) {
            return true;
        }
        if (StringUtils.isBlank(srcPropKey)) {
            return true;
        }
        if (StringUtils.isBlank(compare)) {
            return true;
        }
        // A blank value is allowed only for @null and @notnull, which test for emptiness
        // themselves and take no operand. Any other operator with a blank value makes the row
        // blank.
        if (StringUtils.isBlank(value) && !compare.equals("@null")
            && !compare.equals("@notnull")) {
            return true;
        }
        return false;
    }


    /**
     * 获得表达式
     * @param factorMaps 取数因子ID关联表达式
     */
    public String getExpression(Map<String, VchTplAcctFactorMap> factorMaps) {
        // Output is left bracket, condition, right bracket, in that order; each bracket is written
        // only when it is non-blank.
        StringBuilder sBuilder = new StringBuilder();
        if (!StringUtils.isBlank(this.left)) {
            sBuilder.append(this.left);
        }
        String fldKey = srcEntityNumber;

        // Zero means no mapping scheme. It stays zero when factorMaps has no entry for the source
        // entity number, and then the entity number itself is the field key.
        Long mappingID = 0L;
        if (factorMaps.containsKey(srcEntityNumber)) {
            VchTplAcctFactorMap factorMap = factorMaps.get(srcEntityNumber);
            // A factor map replaces the field key with its source field key and supplies the
            // mapping ID, but appentMappingFunction still passes srcEntityNumber as its entity
            // argument.
            fldKey = factorMap.getSourceFieldKey();
            mappingID = factorMap.getMapping();
        } else {
            fldKey = srcEntityNumber;
        }

        // 有映射方案
        if (mappingID != 0) {
            if (compare.equals("==")) {
                appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" = ").append(bdIds);
            } else if (compare.equals("<>")) {
                appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" <> ").append(bdIds);
            } else if (compare.equals("like")) {
                // The value is placed between '% and %' exactly as given, so the pattern matches
                // the text anywhere in the property.
                appentMappingFunction(sBuilder, fldKey, mappingID, srcPropKey).append(" like ")
                    .append("'%").append(value).append("%'");
            } else if (compare.equals("not like")) {
                appentMappingFunction(sBuilder, fldKey, mappingID, srcPropKey).append(" not like ")
                    .append("'%").append(value).append("%'");
            } else if (compare.equals("@null")) {
                // bdType 0 treats NULL or numeric 0 as empty; any other bdType treats NULL or an
                // empty string as empty. @notnull negates the same two lists.
                if (bdType == 0) {
                    appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" in (NULL,0)");
                } else {
                    appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" in (NULL,'')");
                }
            } else if (compare.equals("@notnull")) {
                if (bdType == 0) {
                    appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" not in (NULL,0)");
                } else {
                    appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" not in (NULL,'')");
                }
            } else if (compare.equals("in")) {
                // in ()
                appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" in (").append(bdIds).append(')');
            } else if (compare.equals("not in")) {
                // not in ()
                appentMappingFunction(sBuilder, fldKey, mappingID, "id").append(" not in (").append(bdIds).append(')');
            }
        } else { // 无映射方案
            // Direct branch: the field is written as fldKey.id, or as fldKey.srcPropKey for the
            // like operators. For example, fldKey "entry", compare "in", bdIds "1,2", left "(" and
            // right ")" give (entry.id in (1,2)). In either branch, an operator that matches none
            // of the cases writes nothing between the brackets.
            if (compare.equals("==")) {
                sBuilder.append(fldKey).append(".id = ").append(bdIds);
            } else if (compare.equals("<>")) {
                sBuilder.append(fldKey).append(".id <> ").append(bdIds);
            } else if (compare.equals("like")) {
                sBuilder.append(fldKey).append('.').append(srcPropKey).append(" like ").append("'%").append(value)
                    .append("%'");
            } else if (compare.equals("not like")) {
                sBuilder.append(fldKey).append('.').append(srcPropKey).append(" not like ").append("'%").append(value)
                    .append("%'");
            } else if (compare.equals("@null")) {
                if (bdType == 0) {
                    sBuilder.append(fldKey).append(".id in (NULL,0)");
                } else {
                    sBuilder.append(fldKey).append(".id in (NULL,'')");
                }
            } else if (compare.equals("@notnull")) {
                if (bdType == 0) {
                    sBuilder.append(fldKey).append(".id not in (NULL,0)");
                } else {
                    sBuilder.append(fldKey).append(".id not in (NULL,'')");
                }
            } else if (compare.equals("in")) {
                sBuilder.append(fldKey).append(".id in (").append(bdIds).append(')');
            } else if (compare.equals("not in")) {
                sBuilder.append(fldKey).append(".id not in (").append(bdIds).append(')');
            }
        }
        if (!StringUtils.isBlank(this.right)) {
            sBuilder.append(this.right);
        }

        return sBuilder.toString();
    }

    private StringBuilder appentMappingFunction(StringBuilder sBuilder, String fldKey, Long mappingID,
        String srcProperyKey) {
        // Emits GetMappingBaseData("", <fldKey>.id, "<srcEntityNumber>", "<property>",
        // "<mappingID>"). It returns the same builder so the caller can chain the operator and
        // operand onto it.
        return sBuilder.append("GetMappingBaseData(\"\", ").append(fldKey).append(".id, \"").append(srcEntityNumber)
            .append("\", \"").append(srcProperyKey).append("\", \"").append(mappingID).append("\")");
    }

    /**
     * 获得描述
     */
    public String getDescription() {
        StringBuilder sBuilder = new StringBuilder();
        // Concatenates the display parts with no separators, e.g. "(", "科目", "==", "1001", ")"
        // become "(科目==1001)"; a null part is appended as "null".
        sBuilder.append(left).append(factorName).append(compare).append(value).append(right);
        return sBuilder.toString();

    }
}
