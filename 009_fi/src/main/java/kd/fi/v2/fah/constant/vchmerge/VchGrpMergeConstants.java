/*
 * Holds the static tables that drive voucher merging: which voucher header and entry fields always
 * form the grouping key, which fields are combined when rows merge and how (first value kept or
 * values added), and how each merge-rule control field maps to a grouping dimension and a header
 * or line level. Every value is built once, at class initialisation, from enum field indexes, and
 * the no-rule entry key array is filled in a static block. Each row of MergeRule_To_GrpDim_Map has
 * five columns, addressed by the index constants Rule_Cfg_Field through Src_Field_Index.
 */
package kd.fi.v2.fah.constant.vchmerge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherEntryIfEnum;
import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.autogen.enums.xlarule.FahXlaMergeRuleEnum;
import kd.fi.v2.fah.constant.enums.merge.GroupDimensionEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.FahDataValueMergeModeEnum;
import kd.fi.v2.fah.constant.enums.vchmerge.VchMergedGrpTypeEnum;

/**
 * Holds only static members; the lists come from Arrays.asList, so they are fixed-size and their
 * elements can be replaced but not added or removed, while the Object[][] and int[][] tables stay
 * mutable arrays.
 */
public class VchGrpMergeConstants {



    /**
     * 凭证头 固定的归组关键字
     */
    public static final List<Integer> XLA_Header_Fix_Grp_Fields_Idx =
            Arrays.asList(
                    FahAeHeadersEnum.BookTypeId.getDbfieldIndex(),
                    FahAeHeadersEnum.BookId.getDbfieldIndex(),
                    FahAeHeadersEnum.OrgId.getDbfieldIndex(),
                    FahAeHeadersEnum.PeriodId.getDbfieldIndex(),
                    FahAeHeadersEnum.TypeId.getDbfieldIndex(),
                    FahAeHeadersEnum.Loc_CurrencyId.getDbfieldIndex(),
                    FahAeHeadersEnum.MergeRuleId.getDbfieldIndex()
            );

    /**
     * 凭证头 固定的数据合并的字段
     * 以及合并方式
     */
    public static final Object[][] XLA_Header_Fix_Merge_Fields_Idx =
            {
                    {FahAeHeadersEnum.Id, FahDataValueMergeModeEnum.First_Set},
                    {FahAeHeadersEnum.Loc_DebitAmt, FahDataValueMergeModeEnum.ADD},
                    {FahAeHeadersEnum.Loc_CreditAmt, FahDataValueMergeModeEnum.ADD},
            };

    /**
     * 凭证分录 固定的参与归组的字段
     */
    public static final List<Integer> XLA_Line_Fix_Grp_Fields_Idx =
            Arrays.asList(
                    FahVoucherEntryIfEnum.Id.getDBFieldIndex(),
                    FahVoucherEntryIfEnum.AccountId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.CurrencyId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.MeasureunitId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.AssgrpId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.MaincfItemId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.MaincfAssgrpId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.SuppcfItemId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.OrgId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.PeriodId.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.ComAssist1ID.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.ComAssist2ID.getDbfieldIndex()
            );


    // 无合并规则时 凭证分录参与归组的字段索引：除合并字段及分录序号等之外的全部分录字段
    public static final int[] NO_Merge_Rule_XLA_Line_Grp_Fields_Idx;
    static {
        // Sized to the full enum as an upper bound, since the switch below skips some constants.
        List<Integer> indexes = new ArrayList<>(FahVoucherEntryIfEnum.values().length);
        // Walks the constants in declaration order, so the resulting key indexes keep that order.
        for(FahVoucherEntryIfEnum field : FahVoucherEntryIfEnum.values()){
            // 如下字段  不参与 归组
            switch (field){
                case EntryId:
                case OriginalDebit:
                case OriginalCredit:
                case LocalDebit:
                case LocalCredit:
                case Quantity:
                case MaincfAmount:
                case SuppcfAmount:
                case Seq:
                case GrpKeyHash:
                case IsMerge:
                    break;
                // Every other field joins the key, including those already in
                // XLA_Line_Fix_Grp_Fields_Idx and XLA_Line_Default_Fix_Grp_Fields_Idx.
                default:
                    indexes.add(field.getDBFieldIndex());
                    break;
            }
        }
        // The eleven case labels are distinct constants, so the array length is values().length
        // minus 11; with 30 constants it would hold 19 indexes.
        NO_Merge_Rule_XLA_Line_Grp_Fields_Idx = new int[indexes.size()];
        // Write position into the primitive array, advanced once per collected index.
        int i=0;
        for(Integer idx : indexes){
            // Each boxed Integer is unboxed into the int slot in list order.
            NO_Merge_Rule_XLA_Line_Grp_Fields_Idx[i++] = idx;
        }

    }

    /**
     * 凭证分录 固定的参与数据合并的字段
     * 以及合并方式
     */
    public static final Object[][] XLA_Line_Fix_Merge_Fields_Idx =
            {
                    {FahVoucherEntryIfEnum.EntryId, FahDataValueMergeModeEnum.First_Set},
                    {FahVoucherEntryIfEnum.OriginalDebit, FahDataValueMergeModeEnum.ADD},
                    {FahVoucherEntryIfEnum.OriginalCredit, FahDataValueMergeModeEnum.ADD},
                    {FahVoucherEntryIfEnum.LocalDebit, FahDataValueMergeModeEnum.ADD},
                    {FahVoucherEntryIfEnum.LocalCredit, FahDataValueMergeModeEnum.ADD},
                    {FahVoucherEntryIfEnum.Quantity, FahDataValueMergeModeEnum.ADD},
                    {FahVoucherEntryIfEnum.SuppcfAmount, FahDataValueMergeModeEnum.ADD},
                    {FahVoucherEntryIfEnum.MaincfAmount, FahDataValueMergeModeEnum.ADD},
            };


    /**
     * 凭证分录 默认参与归组的字段
     */
    public static final List<Integer> XLA_Line_Default_Fix_Grp_Fields_Idx =
            Arrays.asList(
                    FahVoucherEntryIfEnum.LocalExchangeRate.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.Price.getDBFieldIndex(),
                    FahVoucherEntryIfEnum.Description.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.EntryDC.getDbfieldIndex(),
                    FahVoucherEntryIfEnum.ExpireDate.getDBFieldIndex(),
                    FahVoucherEntryIfEnum.BusinessNum.getDBFieldIndex(),
                    FahVoucherEntryIfEnum.ExtFields.getDbfieldIndex());


    // MergeRule_To_GrpDim_Map 每行各列的下标
    public final static int Rule_Cfg_Field = 0;
    /**
     * Column 1 holds the GroupDimensionEnum code the rule field is turned into as the grouping
     * key, such as BOOKED_DATE or EXCHANGE_RATE.
     */
    public final static int Cfg_BitSet_Flag = 1;
    /**
     * Column 2 holds the VchMergedGrpTypeEnum code telling whether the dimension groups voucher
     * headers or voucher entries.
     */
    public final static int Src_Rec_Type = 2;
    /**
     * Column 3 is 0 or 1; every GrpDiff_ row carries 1 and is line-level, every GrpSame_ row
     * carries 0 and is header-level, matching the table's own comments that line-level rules are
     * inverted.
     */
    public final static int Reverse_Select = 3;
    /**
     * Column 4 is the source field index: header rows index FahAeHeadersEnum fields, line rows
     * index FahVoucherEntryIfEnum fields, the bill-number row takes Src_BillNo's getReadIndex
     * instead of a DB field index, and the line custom-field row holds -1 rather than a field
     * index.
     */
    public final static int Src_Field_Index = 4;

    //【规则控制字段】 -> 对应的归组维度
    public static final int[][] MergeRule_To_GrpDim_Map = {
            // 规则控制字段->转换为分组key->在哪个层次归组->是否取反->取源单哪个字段作为归组key
            {FahXlaMergeRuleEnum.GrpSame_BookDate.getDBFieldIndex(), GroupDimensionEnum.BOOKED_DATE.getCode(),
                    VchMergedGrpTypeEnum.VCH_Header_Grp.getCode(),
                    0, FahAeHeadersEnum.BookedDate.getDBFieldIndex()},

            {FahXlaMergeRuleEnum.GrpSame_BizDate.getDBFieldIndex(), GroupDimensionEnum.BIZ_DATE.getCode(),
                    VchMergedGrpTypeEnum.VCH_Header_Grp.getCode(),
                    0, FahAeHeadersEnum.BizDate.getDBFieldIndex()},

            {FahXlaMergeRuleEnum.GrpSame_Creator.getDBFieldIndex(), GroupDimensionEnum.CREATOR.getCode(),
                    VchMergedGrpTypeEnum.VCH_Header_Grp.getCode(),
                    0, FahAeHeadersEnum.CreatorId.getDBFieldIndex()},

            {FahXlaMergeRuleEnum.GrpSame_BillNum.getDBFieldIndex(), GroupDimensionEnum.BILLNO.getCode(),
                    VchMergedGrpTypeEnum.VCH_Header_Grp.getCode(),
                    0, FahAeHeadersEnum.Src_BillNo.getReadIndex()},

            // 汇率是 凭证分录层的，取反
            {FahXlaMergeRuleEnum.GrpDiff_ExchangeRate.getDBFieldIndex(), GroupDimensionEnum.EXCHANGE_RATE.getCode(),
                    VchMergedGrpTypeEnum.VCH_Line_Grp.getCode(),
                    1, FahVoucherEntryIfEnum.LocalExchangeRate.getDBFieldIndex()},

            // 单价 是 凭证分录层的，取反
            {FahXlaMergeRuleEnum.GrpDiff_UnitPrice.getDBFieldIndex(), GroupDimensionEnum.PRICE.getCode(),
                    VchMergedGrpTypeEnum.VCH_Line_Grp.getCode(),
                    1, FahVoucherEntryIfEnum.Price.getDBFieldIndex()},

            // 分录方向 是 凭证分录层的，取反
            {FahXlaMergeRuleEnum.GrpDiff_DC.getDBFieldIndex(), GroupDimensionEnum.DC.getCode(),
                    VchMergedGrpTypeEnum.VCH_Line_Grp.getCode(),
                    1, FahVoucherEntryIfEnum.EntryDC.getDBFieldIndex()},

            // 自定义字段 是 凭证头层的
            {FahXlaMergeRuleEnum.GrpSame_CustomField.getDBFieldIndex(), GroupDimensionEnum.HEADER_CUSTOM_FIELD.getCode(),
                    VchMergedGrpTypeEnum.VCH_Header_Grp.getCode(),
                    0, FahAeHeadersEnum.MergeGrpKey.getDBFieldIndex()},

            // 扩展字段 是 凭证头层的
            {FahXlaMergeRuleEnum.GrpSame_ExtFields.getDBFieldIndex(), GroupDimensionEnum.HEADER_EXT_FIELD.getCode(),
                    VchMergedGrpTypeEnum.VCH_Header_Grp.getCode(),
                    0, FahAeHeadersEnum.ExtFields.getDBFieldIndex()},

            // 分录自定义字段 是 凭证分录层的，取反
            {FahXlaMergeRuleEnum.GrpDiff_Customfield.getDBFieldIndex(), GroupDimensionEnum.LINE_CUSTOM_FIELD.getCode(),
                    VchMergedGrpTypeEnum.VCH_Line_Grp.getCode(),
                    1, -1},

            // 分录扩展字段 是 凭证分录层的，取反
            {FahXlaMergeRuleEnum.GrpDiff_ExtField.getDBFieldIndex(), GroupDimensionEnum.LINE_EXT_FIELD.getCode(),
                    VchMergedGrpTypeEnum.VCH_Line_Grp.getCode(),
                    1, FahVoucherEntryIfEnum.ExtFields.getDBFieldIndex()},

    };

}
