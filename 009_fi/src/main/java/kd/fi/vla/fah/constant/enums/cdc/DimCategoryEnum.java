/*
 * Classifies the sources of voucher auxiliary dimensions. Each category has a numeric code, the
 * base data entity it reads, and the number, name, id and select-field expressions used to query
 * it. parse turns a code back into a category, and getTargetCKTableName chooses the main or
 * "_init" ClickHouse table. getUJTab_QueryFieldGrp assigns each category to a query field group.
 * getNeedRegCKDimCategories returns a fixed subset of six categories.
 */
package kd.fi.vla.fah.constant.enums.cdc;

import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.constant.enums.vla.VLACKQueryFieldGrpEnum;

/**
 *  凭证辅助核算项维度的聚合分类/来源定义
 */
public enum DimCategoryEnum {

    /**
     * Reads entry fields of bd_accounttable and selects a literal '' as flexid, so its select list
     * has a different shape from the base data categories.
     */
    Common_Vch_Dim("0","bd_accounttable","comassistnumber","comassistname","comassistentry.id",
            "comassistentry, comassistentry.id, comassistentry.valuesourcetype, '' flexid, comassistentry.comassistnumber, comassistentry.comassistname"),
    Acct_Asst_Dim("1","bd_asstacttype","number","name","id",
            "id, valuetype, flexid, flexfield, number, name"),
    Biz_Dim("2","ai_asstacttype","number","name","id",
            "id, datatype, '' flexid, flexfiled, number, name"),
    Vch_Desc_Dim("3","bd_desc_asstacttype","number","name","id",
            "id, valuetype, flexid, flexfield, number, name"),
    MainCashFlow_Asst_Dim("4","bd_asstacttype","number","name","id",
            "id, valuetype, flexid, flexfield, number, name"),
    XLA_ExtField_Dim("5","fah_acctextendfield","number","name","id",
            "id, '3' valuetype, '' flexid, '' flexfield, number, name"),

    VLA_Main_Dim("6","fah_vla_header","number","name","id",
            "TODO--"),

    // 通用日志的数据拉取使用
    UJ_SELECT_FIELD("8", "","","","", ""),
    /**
     * This constant and UJ_SELECT_FIELD carry no base data or query fields, only a code.
     */
    UJ_CONSTANT_FIELD("9", "","","","", "");



    String code;
    int index;
    String basedataName;            // 维度使用基础资料的名称
    String fieldNumber;             // 基础资料- 编码字段，使用其名称
    String fieldName;               // 基础资料 - 名称字段，使用其名称
    String idName;                  // 编码的ID字段实际使用的数值名字
    String sqlSelectFields;         // 查询时选取的字段

    DimCategoryEnum(String code, String basedataName, String fieldNumber, String fieldName, String idName, String sqlSelectFields) {
        this.code = code;
        // index is the code parsed as an int, so every code must be numeric; "2" gives 2, and a
        // non-numeric code would make class initialization fail.
        this.index = Integer.parseInt(code);
        this.basedataName = basedataName;
        this.fieldNumber = fieldNumber;
        this.fieldName = fieldName;
        this.idName = idName;
        this.sqlSelectFields = sqlSelectFields;
    }

    /**
     * Blank codes return null; "7" and any other unlisted code throw FahNotSupportedException.
     */
    public static DimCategoryEnum parse(String code) {
        if (StringUtils.isBlank(code)) {
            return null;
        }
        switch (code) {
            case "0":
                return Common_Vch_Dim;
            case "1":
                return Acct_Asst_Dim;
            case "2":
                return Biz_Dim;
            case "3":
                return Vch_Desc_Dim;
            case "4":
                return MainCashFlow_Asst_Dim;
            case "5":
                return XLA_ExtField_Dim;
            case "6":
                return VLA_Main_Dim;
            case "8":
                return UJ_SELECT_FIELD;
            case "9":
                return UJ_CONSTANT_FIELD;
            default:
                throw new FahNotSupportedException("Unknown Code=" + code);
        }
    }

    /**
     * Acct_Asst_Dim and MainCashFlow_Asst_Dim share the flex tables, and XLA_ExtField_Dim and
     * VLA_Main_Dim use the universal journal tables. The two UJ_ constants return null, and
     * Common_Vch_Dim returns null for the temporary table.
     */
    public String getTargetCKTableName(boolean tempTable) {
        switch (this) {
            case Acct_Asst_Dim:
            case MainCashFlow_Asst_Dim:
                return !tempTable ? "t_fah_dimgrp_flex" : "t_fah_dimgrp_flex_init";
            case Vch_Desc_Dim:
                return !tempTable ? "t_fah_dimgrp_desc_flex" : "t_fah_dimgrp_desc_flex_init";
            case Biz_Dim:
                return !tempTable ? "t_fah_dimgrp_biz" : "t_fah_dimgrp_biz_init";
            case Common_Vch_Dim:
                return tempTable ? null : "t_fah_dimgrp_vchcommon";
            case XLA_ExtField_Dim:
            case VLA_Main_Dim:
                return !tempTable ? "t_fah_uj_main" : "t_fah_uj_init";
        }
        return null;
    }

    /**
     * Leaves out MainCashFlow_Asst_Dim and the two UJ_ constants; the cash flow category shares
     * its ClickHouse tables with Acct_Asst_Dim.
     */
    public static DimCategoryEnum[] getNeedRegCKDimCategories() {
        return new DimCategoryEnum[]{
                Common_Vch_Dim,
                Acct_Asst_Dim, Biz_Dim, Vch_Desc_Dim,
                XLA_ExtField_Dim, VLA_Main_Dim
        };
    }

    /**
     * Null returns null; every constant has a case, so any non-null category gets a group, and the
     * four categories stored in the UJ tables all map to UJ_Dim.
     */
    public static VLACKQueryFieldGrpEnum getUJTab_QueryFieldGrp(DimCategoryEnum dimCategory) {
        if (dimCategory != null) {
            switch (dimCategory) {
                case Acct_Asst_Dim:
                    return VLACKQueryFieldGrpEnum.Flex_Dim_Acct;
                case MainCashFlow_Asst_Dim:
                    return VLACKQueryFieldGrpEnum.Flex_Dim_Cash;
                case Vch_Desc_Dim:
                    return VLACKQueryFieldGrpEnum.Desc_Dim;
                case Biz_Dim:
                    return VLACKQueryFieldGrpEnum.Biz_Dim;
                case Common_Vch_Dim:
                    return VLACKQueryFieldGrpEnum.VchCommAssist_Dim;
                case XLA_ExtField_Dim:
                case VLA_Main_Dim:
                case UJ_SELECT_FIELD:
                case UJ_CONSTANT_FIELD:
                    return VLACKQueryFieldGrpEnum.UJ_Dim;
            }
        }
        return null;
    }

    public VLACKQueryFieldGrpEnum getUJTab_QueryFieldGrp() {
        return getUJTab_QueryFieldGrp(this);
    }


    public int getIndex() {
        return index;
    }

    public String getCode() {
        return code;
    }

    public String getBasedataName() {
        return basedataName;
    }

    public String getFieldNumber() {
        return fieldNumber;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getIdName() {
        return idName;
    }

    public String getSqlSelectFields() {
        return sqlSelectFields;
    }
}
