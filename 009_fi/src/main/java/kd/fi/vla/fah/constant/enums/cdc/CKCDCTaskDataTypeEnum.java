/*
 * Enumerates CDC task data types, each with a string code and a group type that separates
 * dimension group pulls from universal journal pulls. parseByCode turns a stored code back into a
 * constant. getTargetCKTableName picks either the main ClickHouse table or its "_init" temporary
 * table for that type.
 */
package kd.fi.vla.fah.constant.enums.cdc;

import kd.fi.v2.fah.exception.FahNotSupportedException;

/**
 *  ClickHouse中Task中的拉取任务使用的Type定义
 */
public enum CKCDCTaskDataTypeEnum {

    Common_Vch_Dim("0", CKCDCTaskGrpTypeEnum.DimGrps),  // 凭证一般辅助项

    AcctAssit_Dim_Grp("1", CKCDCTaskGrpTypeEnum.DimGrps),   // 财务云：凭证表体科目辅助项、现金流量辅助项
    EvtBiz_Dim_Grp("2", CKCDCTaskGrpTypeEnum.DimGrps),      // 业务事件：BF、CF 维度组
    Vch_Desc_Dim_Grp("3", CKCDCTaskGrpTypeEnum.DimGrps),    // 凭证表体摘要辅助项

    Universal_Journal("8", CKCDCTaskGrpTypeEnum.UNIVERSAL_JOURNAL),   // 完整的通用日志拉取

    Event_Header("9", CKCDCTaskGrpTypeEnum.UNIVERSAL_JOURNAL);   // 通用日志com_event_header表的拉取


    final String code;

    final CKCDCTaskGrpTypeEnum grpType;

    CKCDCTaskDataTypeEnum(String code, CKCDCTaskGrpTypeEnum grpType) {
        this.code = code;
        this.grpType = grpType;
    }


    public String getCode() {
        return code;
    }

    public CKCDCTaskGrpTypeEnum getGrpType() {
        return grpType;
    }

    /**
     * A null code returns null, but any code other than "0" to "3", "8" or "9" throws
     * FahNotSupportedException instead of returning null.
     */
    public static CKCDCTaskDataTypeEnum parseByCode(String code) {
        if (code == null) {
            return null;
        }
        switch (code) {
            case "0":
                return Common_Vch_Dim;
            case "1":
                return AcctAssit_Dim_Grp;
            case "2":
                return EvtBiz_Dim_Grp;
            case "3":
                return Vch_Desc_Dim_Grp;
            case "8":
                return Universal_Journal;
            case "9":
                return Event_Header;
            default:
                throw new FahNotSupportedException("Unknown Code: " + code);
        }
    }

    /**
     * Universal_Journal has no case, so it returns null for both flag values; Common_Vch_Dim has
     * no temporary table and returns null when tempTable is true.
     */
    public String getTargetCKTableName(boolean tempTable) {
        switch (this) {
            case Common_Vch_Dim:
                return tempTable ? null : "t_fah_dimgrp_vchcommon";
            case AcctAssit_Dim_Grp:
                return tempTable ? "t_fah_dimgrp_flex_init" : "t_fah_dimgrp_flex";
            case EvtBiz_Dim_Grp:
                return tempTable ? "t_fah_dimgrp_biz_init" : "t_fah_dimgrp_biz";
            case Vch_Desc_Dim_Grp:
                return tempTable ? "t_fah_dimgrp_desc_flex_init" : "t_fah_dimgrp_desc_flex";
            case Event_Header:
                return tempTable ? "t_fah_uj_init" : "t_fah_uj_main";
        }
        return null;
    }

    /**
     * Computed once from values() during class initialization, so it follows the number of
     * constants, which is currently 6.
     */
    static final int TotalCnt = CKCDCTaskDataTypeEnum.values().length;

    public static int getTotalCnt() {
        return TotalCnt;
    }
}
