/*
 * Copies database rows, held as Object arrays indexed by field position, from accounting-entry
 * (XLA) header and line layouts into the voucher interface layout, and from the voucher interface
 * layout into the general-ledger voucher layout. Each conversion walks a static table of
 * source/target field pairs, copies the values, then writes fixed values from a second table. The
 * two XLA conversions fill and return an array the caller supplies, while the two GL conversions
 * allocate a new array of the given width. Apart from the metadata cache used to resolve the
 * source system, no state is shared between calls.
 */
package kd.fi.v2.fah.convertors.vchmerge;

import java.math.BigDecimal;

import kd.fi.ai.enums.DebitCreditEnum;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherEntryIfEnum;
import kd.fi.v2.fah.autogen.enums.voucher.FahVoucherIfEnum;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEntryEnum;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEnum;
import kd.fi.v2.fah.autogen.enums.xla.FahAeHeadersEnum;
import kd.fi.v2.fah.autogen.enums.xla.FahAeLinesEnum;
import kd.fi.v2.fah.cache.meta.BosMetaJVMCacheService;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;

/**
 * 将XLA的数据组织成凭证Header和分录行的数据行数组
 * 这部分的代码把XLA的数据是怎么样的，就组织成一样，包含一个header 和一个list的line
 */

public class XLAToVoucherRowConvertor {
	/**
	 * Written to both sort-key columns of a voucher line when the caller gives fewer than two
	 * sort-key indexes.
	 */
	public final static String EmptyString="";
	/**
	 * Shared singleton; the header conversion uses it to turn the source bill type into the value
	 * stored as SourceSys.
	 */
	private final static BosMetaJVMCacheService _metaCacheService = BosMetaJVMCacheService.getInstance();
	private final static  int MapIdx_XLA =0;
	private final static  int MapIdx_VCH =1;
	/**
	 * FixVal_Key and FixVal_Val name the two slots of each FixVchLineValue pair; SortKey_1 and
	 * SortKey_2 name the two slots of sortKeyIndex that the line conversion reads.
	 */
	private final static  int FixVal_Key = 0;
	private final static  int FixVal_Val = 1;
	private final static  int SortKey_1 = 0;
	private final static  int SortKey_2 = 1;

	/**
	 * Each pair is {XLA header field, voucher interface field}. One source may feed several
	 * targets, as Description feeds both Description and VDescription.
	 */
	public static final IFahDBFieldEnum[][] XLAToVch_HeaderMapping = {
			{FahAeHeadersEnum.Id,FahVoucherIfEnum.Id},
			{FahAeHeadersEnum.Number,FahVoucherIfEnum.Number},
			{FahAeHeadersEnum.BookTypeId,FahVoucherIfEnum.BookTypeId},
			{FahAeHeadersEnum.BookId,FahVoucherIfEnum.BookId},
			{FahAeHeadersEnum.OrgId,FahVoucherIfEnum.OrgId},
			{FahAeHeadersEnum.PeriodId,FahVoucherIfEnum.PeriodId},
			{FahAeHeadersEnum.TypeId,FahVoucherIfEnum.TypeId},
			{FahAeHeadersEnum.Description,FahVoucherIfEnum.Description},
			{FahAeHeadersEnum.Description,FahVoucherIfEnum.VDescription},
			{FahAeHeadersEnum.BizDate,FahVoucherIfEnum.BizDate},
			{FahAeHeadersEnum.BookedDate,FahVoucherIfEnum.BookedDate},
			{FahAeHeadersEnum.CreatorId,FahVoucherIfEnum.CreatorId},
			{FahAeHeadersEnum.CreateTime,FahVoucherIfEnum.CreateTime},
			{FahAeHeadersEnum.Src_BillType,FahVoucherIfEnum.SourcebillType},
			{FahAeHeadersEnum.Src_BillId,FahVoucherIfEnum.SourcebillId},
			{FahAeHeadersEnum.Src_BillNo,FahVoucherIfEnum.SourceBillNo},
			{FahAeHeadersEnum.Loc_CreditAmt,FahVoucherIfEnum.CreditlocAmount},
			{FahAeHeadersEnum.Loc_DebitAmt,FahVoucherIfEnum.DebitlocAmount},
			{FahAeHeadersEnum.Loc_CurrencyId,FahVoucherIfEnum.Loccurrency},
			{FahAeHeadersEnum.AcctPurposeId,FahVoucherIfEnum.AcctPurposeId},
			{FahAeHeadersEnum.ExtFields,FahVoucherIfEnum.ExtFields}
	};

    /**
     * 凭证Header的固定初始值
     */
	public static final Object[][] FixVchHeaderValue = {
			{FahVoucherIfEnum.BillStatus,"A"},
			{FahVoucherIfEnum.SourceType,"4"},
			{FahVoucherIfEnum.Attachments,0.0},
			{FahVoucherIfEnum.ErrorMessage,""},
			{FahVoucherIfEnum.IsError,"0"},
			{FahVoucherIfEnum.Status,"4"},
			{FahVoucherIfEnum.NeedToPushGL,"1"}
	};
	/**
	 * 分录导出字段以及和凭证实体的映射,按顺序对应XLA分录行中的列
	 */
	public static final IFahDBFieldEnum[] XLA_To_VCH_Line_Mapping = {
		    FahVoucherEntryIfEnum.EntryId,
		    FahVoucherEntryIfEnum.Id,
		    FahVoucherEntryIfEnum.Seq,
		    FahVoucherEntryIfEnum.AccountId,
		    FahVoucherEntryIfEnum.CurrencyId,
		    FahVoucherEntryIfEnum.MeasureunitId,
		    FahVoucherEntryIfEnum.AssgrpId,
		    FahVoucherEntryIfEnum.OriginalDebit,
		    FahVoucherEntryIfEnum.OriginalCredit,
		    FahVoucherEntryIfEnum.LocalDebit,
		    FahVoucherEntryIfEnum.LocalCredit,
		    FahVoucherEntryIfEnum.LocalExchangeRate,
		    FahVoucherEntryIfEnum.Quantity,
		    FahVoucherEntryIfEnum.Price,
		    FahVoucherEntryIfEnum.Description,
		    FahVoucherEntryIfEnum.MaincfItemId,
		    FahVoucherEntryIfEnum.MaincfAmount,
		    FahVoucherEntryIfEnum.SuppcfItemId,
		    FahVoucherEntryIfEnum.SuppcfAmount,
		    FahVoucherEntryIfEnum.ExpireDate,
		    FahVoucherEntryIfEnum.BusinessNum,
		    FahVoucherEntryIfEnum.MaincfAssgrpId,
		    FahVoucherEntryIfEnum.LineTypeId,
		    FahVoucherEntryIfEnum.EntryDC,
		    FahVoucherEntryIfEnum.IsMerge,
		    FahVoucherEntryIfEnum.ComAssist1ID,
		    FahVoucherEntryIfEnum.ComAssist2ID,
		    FahVoucherEntryIfEnum.ExtFields
		};

		/**
	     * 分录字段为空时的默认值 >>分录产生凭证的Hash值为 0 >>分录本位币借方金额为 0 >>分录本位币贷方金额为 0
	     * >>分录原币借方金额为 0 >>分录原币贷方金额为 0
	     *
	*/
		public static final Object[][] FixVchLineValue = {
			    {FahVoucherEntryIfEnum.GrpKeyHash,0L},
			    {FahVoucherEntryIfEnum.LocalCredit, BigDecimal.ZERO },
			    {FahVoucherEntryIfEnum.LocalDebit, BigDecimal.ZERO },
			    {FahVoucherEntryIfEnum.OriginalCredit, BigDecimal.ZERO },
			    {FahVoucherEntryIfEnum.OriginalDebit, BigDecimal.ZERO }
			};

	/**
	 * 把一行XLA Header的数据(对象数组)转换为一行凭证界面Header的数据(对象数组)
	 *
	 * @param requestId        请求ID
	 * @param batchSeq         凭证的合并批次号
	 * @param in_XLAHeaderRow  输入一行Header的数据，来自FahAeHeaders的Header的数据
	 * @param out_VoucherHeaderRow 输出一行凭证Header的数据，表现为凭证Header的对象数组
	 * @return Object[]  输出一行凭证Header的对象数组
	 */
	public static Object[] convertXLAHdrToVchHdrRow(long requestId,int batchSeq,Object[] in_XLAHeaderRow,Object[] out_VoucherHeaderRow) {
		for (IFahDBFieldEnum[] mapping : XLAToVch_HeaderMapping) {
			// Reads by the XLA header field's index and writes by the voucher field's index, so
			// the input must follow the FahAeHeaders column layout.
			out_VoucherHeaderRow[mapping[1].getDbfieldIndex()] = in_XLAHeaderRow[mapping[0].getDbfieldIndex()];
		}
		// Fixed values are written after the mapped copy and without a null check, so they
		// override whatever is already in those columns, unlike the line defaults, which fill only
		// nulls.
		for (Object[] fixValue : FixVchHeaderValue) {
			out_VoucherHeaderRow[((IFahDBFieldEnum)fixValue[0]).getDbfieldIndex()] = fixValue[1];
		}
		// The bill-type cell is cast to String, so a non-String value there fails with
		// ClassCastException; the looked-up key becomes the voucher's SourceSys.
		out_VoucherHeaderRow[FahVoucherIfEnum.SourceSys.getDbfieldIndex()] 		= _metaCacheService.getBizAppKeyByNum((String)in_XLAHeaderRow[FahAeHeadersEnum.Src_BillType.getDBFieldIndex()]);
		// Request ID and save batch number come from the caller rather than the XLA row, tying
		// every header of one merge batch together.
		out_VoucherHeaderRow[FahVoucherIfEnum.RequestId.getDbfieldIndex()] 		= requestId;
		out_VoucherHeaderRow[FahVoucherIfEnum.SaveBatchNo.getDbfieldIndex()] 	= batchSeq;
		// Returns the same array that was passed in, filled in place.
		return out_VoucherHeaderRow;

	}

	/**
	 * 从Object[]中读取对应字段的金额，如果读取的值为 null 设置为0
	 */
	private static BigDecimal getAmt(Object[] srcRow, IFahDBFieldEnum ifAeLine) {
		// Delegates to the converter with BigDecimal.ZERO as the fallback, so an empty amount cell
		// reads as 0 and later arithmetic never sees null.
		return ObjectConverterFactory.getBigDecimal(srcRow[ifAeLine.getDbfieldIndex()], BigDecimal.ZERO);
	}

	/**
	 * 设置行数组中对应字段的值
	 */
	private static void setValue(Object[] srcRow, IFahDBFieldEnum ifAeLine, Object value) {
		// Writes by the field's own index, so the same helper works on any row that uses this
		// enum's layout.
		srcRow[ifAeLine.getDbfieldIndex()] = value;
	}

	/**
	 * 把一行XLA line的数据(对象数组)转换为一行凭证界面Line的数据(对象数组)
	 *
	 * @param in_XLALineRow 输入一行XLA分录行的数据
	 * @param out_VoucherLineRow 输出一行凭证Line的数据，表现为凭证分录的对象数组
	 * @param sortKeyIndex 分录排序字段1对应XLA字段的索引、分录排序字段2对应的XLA字段的索引
	 * @param needReCalcDCAmt  是否按借方方向重新计算金额
	 * @return Object[]  输出一行凭证分录的对象数组
	 */
	public static Object[] convertXLALineToVchLineRow(Object[] in_XLALineRow, Object[] out_VoucherLineRow, int[] sortKeyIndex,
													  boolean needReCalcDCAmt) {
		// Unlike the header, line input is read by position, not by enum index. Column 0 goes to
		// EntryId, column 23 to EntryDC and column 27 to ExtFields, so the input row needs at
		// least 28 columns in XLA_To_VCH_Line_Mapping order.
		int i = 0;
		for (IFahDBFieldEnum pos : XLA_To_VCH_Line_Mapping) {
			out_VoucherLineRow[pos.getDBFieldIndex()] = in_XLALineRow[i++];
		}

		// Defaults are applied after the copy and only to null cells. A line with no LocalCredit
		// gets BigDecimal.ZERO, and GrpKeyHash starts at 0L.
		for (Object[] fixValue : FixVchLineValue) {
			int idx = ((IFahDBFieldEnum) fixValue[FixVal_Key]).getDbfieldIndex();
			if (out_VoucherLineRow[idx] == null) {
				out_VoucherLineRow[idx] = fixValue[FixVal_Val];
			}
		}

		// Folds each line onto the debit side: a credit amount becomes a negative debit, so lines
		// can be summed in a single column.
		if (needReCalcDCAmt) {
			// Every recalculated line is marked as debit, whatever its XLA direction.
			out_VoucherLineRow[FahVoucherEntryIfEnum.EntryDC.getDBFieldIndex()] = DebitCreditEnum.DEBIT.getValue();
			// This read uses the XLA line enum's index, not the positional layout above; CREDIT's
			// code is passed as the fallback for an unreadable direction.
			int xla_EntryDC = ObjectConverterFactory.getInteger(in_XLALineRow[FahAeLinesEnum.Entrydc.getDBFieldIndex()],
					DebitCreditEnum.CREDIT.getCode());
			// Only a value equal to DEBIT's code counts as debit; any other code is treated as
			// credit.
			boolean xla_AmtRead_Direction = xla_EntryDC == DebitCreditEnum.DEBIT.getCode(); // true 代表XLA中的金额是借方金额

			BigDecimal debitAmt = getAmt(in_XLALineRow, FahAeLinesEnum.Local_Debit);
			BigDecimal creditAmt = getAmt(in_XLALineRow, FahAeLinesEnum.Local_Credit);

			// needReCalcDCAmt is true inside this block, so a credit line yields its credit amount
			// negated. Example: Local_Credit 100 on a credit line gives localAmount -100, and a
			// debit line with Local_Debit 80 gives 80.
			BigDecimal localAmount = xla_AmtRead_Direction ? debitAmt
					: (needReCalcDCAmt ? creditAmt.negate() : creditAmt);
			// The same rule is applied to the original-currency amounts, reusing the two
			// variables.
			debitAmt = getAmt(in_XLALineRow, FahAeLinesEnum.Ori_Debit);
			creditAmt = getAmt(in_XLALineRow, FahAeLinesEnum.Ori_Credit);

			BigDecimal oriAmount = xla_AmtRead_Direction ? debitAmt
					: (needReCalcDCAmt ? creditAmt.negate() : creditAmt);

			// Only the debit columns are overwritten; LocalCredit and OriginalCredit keep the
			// values copied earlier.
			setValue(out_VoucherLineRow, FahVoucherEntryIfEnum.LocalDebit, localAmount);
			setValue(out_VoucherLineRow, FahVoucherEntryIfEnum.OriginalDebit, oriAmount);

		}

		// A null array or one with fewer than two entries leaves both sort keys as empty strings
		// rather than null; entries beyond the second are ignored.
		if (sortKeyIndex == null || sortKeyIndex.length < 2) {
			out_VoucherLineRow[FahVoucherEntryIfEnum.SortKey1.getDbfieldIndex()] = EmptyString;
			out_VoucherLineRow[FahVoucherEntryIfEnum.SortKey2.getDbfieldIndex()] = EmptyString;// 默认空字符串
		} else {
			// Sort-key indexes point straight into the XLA input row, so they must be valid column
			// positions of that row.
			out_VoucherLineRow[FahVoucherEntryIfEnum.SortKey1.getDbfieldIndex()] = in_XLALineRow[sortKeyIndex[SortKey_1]];
			out_VoucherLineRow[FahVoucherEntryIfEnum.SortKey2.getDbfieldIndex()] = in_XLALineRow[sortKeyIndex[SortKey_2]];
		}

		// The caller's array is returned after being filled in place.
		return out_VoucherLineRow;
	}

	/**
	 * Each pair is {voucher interface column index, GL voucher column index}, resolved once when
	 * the class loads. CreatorId and CreateTime also fill ModifierId and Modifytime, and
	 * Description also fills Vdescription.
	 */
	public final static int[][] VCHIF_To_GLVCH_Header_Mapping = {
			{FahVoucherIfEnum.Id.getDBFieldIndex(),GlVoucherEnum.Id.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.BookTypeId.getDBFieldIndex(),GlVoucherEnum.BookTypeId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.BookId.getDBFieldIndex(),GlVoucherEnum.BookId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.OrgId.getDBFieldIndex(),GlVoucherEnum.OrgId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.PeriodId.getDBFieldIndex(),GlVoucherEnum.PeriodId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.TypeId.getDBFieldIndex(),GlVoucherEnum.TypeId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.Description.getDBFieldIndex(),GlVoucherEnum.Description.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.BizDate.getDBFieldIndex(),GlVoucherEnum.BizDate.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.BookedDate.getDBFieldIndex(),GlVoucherEnum.BookedDate.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.CreatorId.getDBFieldIndex(),GlVoucherEnum.CreatorId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.CreateTime.getDBFieldIndex(),GlVoucherEnum.CreateTime.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.CreatorId.getDBFieldIndex(),GlVoucherEnum.ModifierId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.CreateTime.getDBFieldIndex(),GlVoucherEnum.Modifytime.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.SourceType.getDBFieldIndex(),GlVoucherEnum.SourceType.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.SourceSys.getDBFieldIndex(),GlVoucherEnum.SourceSys.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.Attachments.getDBFieldIndex(),GlVoucherEnum.Attachments.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.SourcebillType.getDBFieldIndex(),GlVoucherEnum.SourceBillType.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.SourcebillId.getDBFieldIndex(),GlVoucherEnum.SourceBillId.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.Description.getDBFieldIndex(),GlVoucherEnum.Vdescription.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.DebitlocAmount.getDBFieldIndex(),GlVoucherEnum.DebitLocAmount.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.CreditlocAmount.getDBFieldIndex(),GlVoucherEnum.CreditLocAmount.getDBFieldIndex()}
		   ,{FahVoucherIfEnum.Loccurrency.getDBFieldIndex(),GlVoucherEnum.LocCurrency.getDBFieldIndex()}
	};

	/**
	 * Keys are boxed Integer column indexes, which the conversion casts back, and the status is
	 * the Character 'A', not the String "A" used for the interface header.
	 */
	public final static Object[][] Fixed_GLVchHeaderValue = {
			{GlVoucherEnum.BillStatus.getDBFieldIndex(),'A'},
	};

	/**
	 * 财务会计凭证界面 FahVoucherIf 转到 总账凭证 GlVoucher
	 */
	public static Object[] convertVchIfToGLVoucher(Object[] in_vchIf, int outputRowColumnCnt) {
		// Columns not named in either table stay null. outputRowColumnCnt must be larger than
		// every target index, or the copy throws ArrayIndexOutOfBoundsException.
		Object[] out_Voucher = new Object[outputRowColumnCnt];
		for (int i=0;i<VCHIF_To_GLVCH_Header_Mapping.length;i++){
			// Reads each source column by index from the interface row, so that row must be at
			// least as wide as its largest mapped index.
			out_Voucher[VCHIF_To_GLVCH_Header_Mapping[i][1]] = in_vchIf[VCHIF_To_GLVCH_Header_Mapping[i][0]];
		}
		for (int i=0;i<Fixed_GLVchHeaderValue.length;i++){
			// Fixed values are written after the mapped copy, so they override any mapped value at
			// the same column.
			out_Voucher[(Integer) Fixed_GLVchHeaderValue[i][0]] = Fixed_GLVchHeaderValue[i][1];
		}
		// Returns a fresh array; the input row is not modified.
		return out_Voucher;
	}

	/**
	 * Pairs are {voucher entry interface column, GL voucher entry column}. OrgId and PeriodId are
	 * taken from the entry row itself, not from its header.
	 */
	public final static int[][] VCHEntryIF_To_GLVCH_Line_Mapping = {
			{FahVoucherEntryIfEnum.EntryId.getDBFieldIndex(), GlVoucherEntryEnum.EntryId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.Id.getDBFieldIndex(),GlVoucherEntryEnum.Id.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.AccountId.getDBFieldIndex(),GlVoucherEntryEnum.AccountId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.CurrencyId.getDBFieldIndex(),GlVoucherEntryEnum.CurrencyId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.LocalExchangeRate.getDBFieldIndex(),GlVoucherEntryEnum.LocalExchangeRate.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.MeasureunitId.getDBFieldIndex(),GlVoucherEntryEnum.MeasureUnitId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.AssgrpId.getDBFieldIndex(),GlVoucherEntryEnum.AssgrpId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.OriginalDebit.getDBFieldIndex(),GlVoucherEntryEnum.OriginalDebit.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.OriginalCredit.getDBFieldIndex(),GlVoucherEntryEnum.OriginalCredit.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.LocalDebit.getDBFieldIndex(),GlVoucherEntryEnum.LocalDebit.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.LocalCredit.getDBFieldIndex(),GlVoucherEntryEnum.LocalCredit.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.Quantity.getDBFieldIndex(),GlVoucherEntryEnum.Quantity.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.Price.getDBFieldIndex(),GlVoucherEntryEnum.Price.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.Seq.getDBFieldIndex(),GlVoucherEntryEnum.Seq.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.Description.getDBFieldIndex(),GlVoucherEntryEnum.Description.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.EntryDC.getDBFieldIndex(),GlVoucherEntryEnum.EntryDC.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.MaincfItemId.getDBFieldIndex(),GlVoucherEntryEnum.MainCfItemId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.MaincfAssgrpId.getDBFieldIndex(),GlVoucherEntryEnum.MainCfAssGrpId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.SuppcfItemId.getDBFieldIndex(),GlVoucherEntryEnum.SuppCfItemId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.SuppcfAmount.getDBFieldIndex(),GlVoucherEntryEnum.SuppCfAmount.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.MaincfAmount.getDBFieldIndex(),GlVoucherEntryEnum.MainCfAmount.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.ExpireDate.getDBFieldIndex(),GlVoucherEntryEnum.ExpireDate.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.BusinessNum.getDBFieldIndex(),GlVoucherEntryEnum.BusinessNum.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.OrgId.getDBFieldIndex(),GlVoucherEntryEnum.OrgId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.PeriodId.getDBFieldIndex(),GlVoucherEntryEnum.PeriodId.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.ComAssist1ID.getDBFieldIndex(),GlVoucherEntryEnum.Comassist1id.getDBFieldIndex()}
			, {FahVoucherEntryIfEnum.ComAssist2ID.getDBFieldIndex(),GlVoucherEntryEnum.Comassist2id.getDBFieldIndex()}
	};

	/**
	 * Every converted GL line gets the Character '1' in its IsDap column.
	 */
	public final static Object[][] Fixed_GLVchLineValue = {
			{GlVoucherEntryEnum.IsDap.getDBFieldIndex(),'1'} ,
	};

	/**
	 * 财务会计凭证界面 分录 IF 转到 总账凭证分录 GlVoucherEntry
	 */
	public static Object[] convertVchEntryIfToGLVoucherLine(Object[] in_vchEntryIf, int outputRowColumnCnt) {
		// New array of the caller's width; unmapped GL entry columns stay null, and the width must
		// exceed the largest target index.
		Object[] out_Voucher = new Object[outputRowColumnCnt];
		for (int i=0;i<VCHEntryIF_To_GLVCH_Line_Mapping.length;i++){
			// Copies each mapped column by index from the entry interface row into the new GL
			// line.
			out_Voucher[VCHEntryIF_To_GLVCH_Line_Mapping[i][1]] = in_vchEntryIf[VCHEntryIF_To_GLVCH_Line_Mapping[i][0]];
		}
		for (int i=0;i<Fixed_GLVchLineValue.length;i++){
			// Written after the mapped copy, so IsDap is always '1' on the returned line.
			out_Voucher[(Integer) Fixed_GLVchLineValue[i][0]] = Fixed_GLVchLineValue[i][1];
		}
		// The input entry row is left unchanged.
		return out_Voucher;
	}
}
