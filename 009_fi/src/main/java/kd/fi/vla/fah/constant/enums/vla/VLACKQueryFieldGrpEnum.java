/*
 * Sorts each report query field into a group that names the CK table and alias it reads from,
 * whether it holds dimensions or measures, and how that table joins the main UJ table. parse turns
 * the field's source-type code, dim-type code and dimension category into one group, and the
 * getters then supply the table, alias and join columns. Sys_Dim, UJ_Dim and UJ_Measure read
 * t_fah_uj_main as "uj" with no join, and Custom_Measure has no table. The dimension-group tables
 * join their own key column to a column on the "uj" alias.
 */
package kd.fi.vla.fah.constant.enums.vla;

import kd.fi.v2.fah.exception.FahNotSupportedException;
import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;

/**
 * 查询字段所属字段组，对应CK库关联的表字段前缀信息
 */
public enum VLACKQueryFieldGrpEnum {
    Sys_Dim(0, "t_fah_uj_main", "uj", VLAFieldDimTypeEnum.Dimension, null, null, null),
    UJ_Dim(1, "t_fah_uj_main", "uj", VLAFieldDimTypeEnum.Dimension, null, null, null),
    UJ_Measure(2, "t_fah_uj_main", "uj", VLAFieldDimTypeEnum.Measure, null, null, null),
    Custom_Measure(3, null, null, VLAFieldDimTypeEnum.Measure, null, null, null),
    Biz_Dim(4, "t_fah_dimgrp_biz", "dimbiz", VLAFieldDimTypeEnum.Dimension, "fid", "uj", "fevt_dimgrpvalid"),
    Flex_Dim_Acct(5, "t_fah_dimgrp_flex", "acctflex", VLAFieldDimTypeEnum.Dimension, "fid", "uj", "fassgrpid"),
    Flex_Dim_Cash(6, "t_fah_dimgrp_flex", "cashflex", VLAFieldDimTypeEnum.Dimension, "fid", "uj", "fmaincf_assgrpid"),
    Desc_Dim(7, "t_fah_dimgrp_desc_flex", "dimdesc", VLAFieldDimTypeEnum.Dimension, "fid", "uj", "fdimgrpvalid"),
    VchCommAssist_Dim(8, "t_fah_dimgrp_vchcommon", "dimvchcom", VLAFieldDimTypeEnum.Dimension, "fid1,fid2", "uj", "fcomassist1id,fcomassist2id");

    /**
     * For every constant, idx equals its declaration position from 0 to 8, so it matches
     * ordinal(), and size() returns 9, one past the largest idx.
     */
    int idx;
    String ckTableName, alias;
    VLAFieldDimTypeEnum dimType;
    /**
     * For VchCommAssist_Dim, curTabJoinField and mainTabJoinField each hold two comma-separated
     * column names.
     */
    String curTabJoinField, mainTabJoinField, mainTabAlias; //维度组表连接UJ外键时的条件

    public static int size() {
        return values().length;
    }

    /**
     * The constructor takes mainTabAlias before mainTabJoinField, which is the reverse of the
     * field order, so in the constants "uj" is the alias and the last argument is the UJ column.
     */
    VLACKQueryFieldGrpEnum(int idx, String ckTableName, String alias, VLAFieldDimTypeEnum dimType, String curTabJoinField, String mainTabAlias, String mainTabJoinField) {
        this.idx = idx;
        this.ckTableName = ckTableName;
        this.alias = alias;
        this.dimType = dimType;
        this.curTabJoinField = curTabJoinField;
        this.mainTabAlias = mainTabAlias;
        this.mainTabJoinField = mainTabJoinField;
    }

    /**
     * Returns null when either the source code or the dim code is null or unknown. When both parse
     * but no group fits, such as a UJ dimension with a null or unmatched category, it throws
     * FahNotSupportedException.
     */
    public static VLACKQueryFieldGrpEnum parse(String fieldSrcType, String fieldDimType, String dimCategoryStr) {
        VLAFieldSourceTypeEnum srcType = VLAFieldSourceTypeEnum.parse(fieldSrcType);
        VLAFieldDimTypeEnum dimType = VLAFieldDimTypeEnum.parse(fieldDimType);
        if (srcType != null && dimType != null) {
            switch (srcType) {
                // A preset field maps to Sys_Dim whatever its dim type, so a preset measure lands
                // here too.
                case System_Preset:
                    return Sys_Dim;
                case From_Universal_Journal:
                    // UJ measures return before the category is parsed, so dimCategoryStr is
                    // ignored for them.
                    if (dimType == VLAFieldDimTypeEnum.Measure) {
                        return UJ_Measure;
                    }
                    DimCategoryEnum dimCategory = DimCategoryEnum.parse(dimCategoryStr);
                    if (dimCategory != null) {
                        switch (dimCategory) {
                            // Main cash-flow dimensions map to Flex_Dim_Cash, not to
                            // Flex_Dim_Acct.
                            case Acct_Asst_Dim:
                                return Flex_Dim_Acct;
                            case MainCashFlow_Asst_Dim:
                                return Flex_Dim_Cash;
                            case Vch_Desc_Dim:
                                return Desc_Dim;
                            case Biz_Dim:
                                return Biz_Dim;
                            case Common_Vch_Dim:
                                return VchCommAssist_Dim;
                            case XLA_ExtField_Dim:
                            case VLA_Main_Dim:
                            case UJ_SELECT_FIELD:
                            case UJ_CONSTANT_FIELD:
                                return UJ_Dim;
                        }
                    }
                    // Reached when the category is null or matches no case, and it falls through
                    // to the exception.
                    break;
                case Custom_Field:
                    // Custom fields always map to Custom_Measure, even when the dim type is
                    // Dimension.
                    return Custom_Measure;
            }
            throw new FahNotSupportedException(String.format("Not Support fieldSrcType=%s, fieldDimType=%s, dimCategoryStr=%s", fieldSrcType, fieldDimType, dimCategoryStr));
        }
        return null;
    }

    public int getIdx() {
        return idx;
    }

    public String getCkTableName() {
        return ckTableName;
    }

    public String getAlias() {
        return alias;
    }

    public VLAFieldDimTypeEnum getDimType() {
        return dimType;
    }

    public String getCurTabJoinField() {
        return curTabJoinField;
    }

    public String getMainTabJoinField() {
        return mainTabJoinField;
    }

    public String getMainTabAlias() {
        return mainTabAlias;
    }
}
