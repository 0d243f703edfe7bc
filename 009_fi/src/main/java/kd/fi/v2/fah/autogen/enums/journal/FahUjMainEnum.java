/*
 * Describes the columns of a flat journal row that combines voucher header, voucher line, source
 * event and general-ledger link fields. Each constant carries its column name, zero-based
 * position, value type, string length, default value text and nullability. Callers resolve a
 * column either by name, matched case-insensitively through a switch, or by position, which
 * indexes `values()`. `createNewRowWithDefaultValue` returns a positional `Object[]` in the same
 * order. Each constant's index equals its declaration position, so these lookups and the row
 * template stay aligned only while the constant order, the indexes and the array stay in step.
 */
package kd.fi.v2.fah.autogen.enums.journal;

import java.math.BigDecimal;
import java.util.Locale;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.IFahDBFieldEnum;

/**
 * The 81 constants are declared with indexes 0 through 80 in order, so `dbfieldIndex` always
 * equals `ordinal()`. A column added or moved here must also be added to or moved in the string
 * switch and in the row template, at the same position.
 */
public enum FahUjMainEnum implements IFahDBFieldEnum{ 


 /**
  * Arguments are column name, position, value type, maximum string length, default as text, and
  * nullable flag. Only String columns give a length; others pass null, as here.
  */
 EntryId("fentryid",0,DataValueTypeEnum.BaseProp, null	,"0",false),
 Id("fid",1,DataValueTypeEnum.BaseProp, null	,"0",false),
 BookTypeId("fbooktypeid",2,DataValueTypeEnum.BaseProp, null	,"0",false),
 BookId("fbookid",3,DataValueTypeEnum.BaseProp, null	,"0",false),
 OrgId("forgid",4,DataValueTypeEnum.BaseProp, null	,"0",false),
 PeriodId("fperiodid",5,DataValueTypeEnum.BaseProp, null	,"0",false),
 TypeId("ftypeid",6,DataValueTypeEnum.BaseProp, null	,"0",false),
 /**
  * String columns default to a single space, and the row template uses the same " " value. For
  * example, `Description_Hdr` allows 255 characters.
  */
 Description_Hdr("fdescription_hdr",7,DataValueTypeEnum.String, "255"	," ",false),
 /**
  * Date columns carry no usable default text, and the row template puts null in their slots.
  */
 BizDate("fbizdate",8,DataValueTypeEnum.Date, null	,"",false),
 BookedDate("fbookeddate",9,DataValueTypeEnum.Date, null	,"",false),
 Src_SysType("fsrc_systype",10,DataValueTypeEnum.BaseProp, null	,"0",false),
 Src_SysId("fsrc_sysid",11,DataValueTypeEnum.BaseProp, null	,"0",false),
 Src_BillType("fsrc_billtype",12,DataValueTypeEnum.String, "36"	," ",false),
 Src_BillId("fsrc_billid",13,DataValueTypeEnum.BaseProp, null	,"0",false),
 Src_BillNo("fsrc_billno",14,DataValueTypeEnum.String, "80"	," ",false),
 Attachments("fattachments",15,DataValueTypeEnum.Int32, null	,"0",false),
 Loc_DebitAmt("floc_debitamt",16,DataValueTypeEnum.Amount, null	,"0.0",false),
 Loc_CreditAmt("floc_creditamt",17,DataValueTypeEnum.Amount, null	,"0.0",false),
 Loc_CurrencyId("floc_currencyid",18,DataValueTypeEnum.BaseProp, null	,"0",false),
 SrcEventId("fsrceventid",19,DataValueTypeEnum.BaseProp, null	,"0",false),
 AcctRuleId("facctruleid",20,DataValueTypeEnum.BaseProp, null	,"0",false),
 AcctRuleVersion("facctruleversion",21,DataValueTypeEnum.Int32, null	,"0",false),
 AcctPurposeId("facctpurposeid",22,DataValueTypeEnum.BaseProp, null	,"0",false),
 AcctPurposeVersion("facctpurposeversion",23,DataValueTypeEnum.Int32, null	,"0",false),
 CreatorId("fcreatorid",24,DataValueTypeEnum.BaseProp, null	,"0",false),
 CreateTime("fcreatetime",25,DataValueTypeEnum.Date, null	,"",false),
 RequestId("frequestid",26,DataValueTypeEnum.BaseProp, null	,"0",false),
 RelateId("frelateid",27,DataValueTypeEnum.BaseProp, null	,"0",false),
 /**
  * Status and flag columns are one-character strings defaulting to "0", not booleans or numbers.
  */
 ReverseStatus("freversestatus",28,DataValueTypeEnum.String, "1"	,"0",false),
 MergeRuleId("fmergeruleid",29,DataValueTypeEnum.BaseProp, null	,"0",false),
 VoucherStatus("fvoucherstatus",30,DataValueTypeEnum.String, "1"	,"0",false),
 Number("fnumber",31,DataValueTypeEnum.String, "80"	," ",false),
 /**
  * `Seq` is the only Int32 column whose default is "1" instead of "0", and the row template
  * matches with 1 at position 32.
  */
 Seq("fseq",32,DataValueTypeEnum.Int32, null	,"1",false),
 AccountId("faccountid",33,DataValueTypeEnum.BaseProp, null	,"0",false),
 CurrencyId("fcurrencyid",34,DataValueTypeEnum.BaseProp, null	,"0",false),
 MeasureUnitId("fmeasureunitid",35,DataValueTypeEnum.BaseProp, null	,"0",false),
 AssGrpId("fassgrpid",36,DataValueTypeEnum.BaseProp, null	,"0",false),
 Ori_Debit("fori_debit",37,DataValueTypeEnum.Amount, null	,"0.0",false),
 Ori_Credit("fori_credit",38,DataValueTypeEnum.Amount, null	,"0.0",false),
 Local_Debit("flocal_debit",39,DataValueTypeEnum.Amount, null	,"0.0",false),
 Local_Credit("flocal_credit",40,DataValueTypeEnum.Amount, null	,"0.0",false),
 Local_ExchangeRate("flocal_exchangerate",41,DataValueTypeEnum.Amount, null	,"0.0",false),
 Quantity("fquantity",42,DataValueTypeEnum.Amount, null	,"0.0",false),
 Price("fprice",43,DataValueTypeEnum.Amount, null	,"0.0",false),
 Description("fdescription",44,DataValueTypeEnum.String, "255"	," ",false),
 MainCF_ItemId("fmaincf_itemid",45,DataValueTypeEnum.BaseProp, null	,"0",false),
 MainCF_Amount("fmaincf_amount",46,DataValueTypeEnum.Amount, null	,"0.0",false),
 SupCF_ItemId("fsupcf_itemid",47,DataValueTypeEnum.BaseProp, null	,"0",false),
 SupCF_Amount("fsupcf_amount",48,DataValueTypeEnum.Amount, null	,"0.0",false),
 /**
  * Only three constants are marked nullable: this one, `Evt_CreateTime` and `Evt_ModifyTime`. The
  * other date columns are declared non-null even though their template value is null.
  */
 Expire_Date("fexpire_date",49,DataValueTypeEnum.Date, null	,"",true),
 BusinessNum("fbusinessnum",50,DataValueTypeEnum.String, "30"	," ",false),
 Src_EventLineId("fsrc_eventlineid",51,DataValueTypeEnum.BaseProp, null	,"0",false),
 SourceEntry("fsourceentry",52,DataValueTypeEnum.String, "36"	," ",false),
 Src_BillentryId("fsrc_billentryid",53,DataValueTypeEnum.BaseProp, null	,"0",false),
 MainCF_AssGrpId("fmaincf_assgrpid",54,DataValueTypeEnum.BaseProp, null	,"0",false),
 LineTypeId("flinetypeid",55,DataValueTypeEnum.BaseProp, null	,"0",false),
 /**
  * The entry direction is stored as text of up to two characters and defaults to "1".
  */
 Entrydc("fentrydc",56,DataValueTypeEnum.String, "2"	,"1",false),
 NeedMerge("fneedmerge",57,DataValueTypeEnum.String, "1"	,"0",false),
 AmountReverse("famountreverse",58,DataValueTypeEnum.String, "1"	,"0",false),
 ComAssist1ID("fcomassist1id",59,DataValueTypeEnum.BaseProp, null	,"0",false),
 ComAssist2ID("fcomassist2id",60,DataValueTypeEnum.BaseProp, null	,"0",false),
 Evt_Number("fevt_number",61,DataValueTypeEnum.String, "30"	," ",false),
 Evt_OrgId("fevt_orgid",62,DataValueTypeEnum.BaseProp, null	,"0",false),
 EvtClassId("fevtclassid",63,DataValueTypeEnum.BaseProp, null	,"0",false),
 EvtTypeId("fevttypeid",64,DataValueTypeEnum.BaseProp, null	,"0",false),
 RuleId("fruleid",65,DataValueTypeEnum.BaseProp, null	,"0",false),
 RuleVersion("fruleversion",66,DataValueTypeEnum.Int32, null	,"0",false),
 DispatchId("fdispatchid",67,DataValueTypeEnum.BaseProp, null	,"0",false),
 DispatchVersion("fdispatchversion",68,DataValueTypeEnum.Int32, null	,"0",false),
 EvtLineCnt("fevtlinecnt",69,DataValueTypeEnum.Int32, null	,"0",false),
 Evt_CreateTime("fevt_createtime",70,DataValueTypeEnum.Date, null	,"",true),
 Evt_ModifyTime("fevt_modifytime",71,DataValueTypeEnum.Date, null	,"",true),
 Evt_CreatorId("fevt_creatorid",72,DataValueTypeEnum.BaseProp, null	,"0",false),
 Evt_ModifierId("fevt_modifierid",73,DataValueTypeEnum.BaseProp, null	,"0",false),
 Evt_SrcLineRuleId("fevt_srclineruleid",74,DataValueTypeEnum.BaseProp, null	,"0",false),
 Evt_DimGrpValId("fevt_dimgrpvalid",75,DataValueTypeEnum.BaseProp, null	,"0",false),
 GL_Header_Id("fgl_header_id",76,DataValueTypeEnum.BaseProp, null	,"0",false),
 GL_Line_Id("fgl_line_id",77,DataValueTypeEnum.BaseProp, null	,"0",false),
 GL_Number("fgl_number",78,DataValueTypeEnum.String, "80"	," ",false),
 CDCTaskId("fcdctaskid",79,DataValueTypeEnum.BaseProp, null	,"0",false),
 Deleted_Flag_CK("fdeleted_flag_ck",80,DataValueTypeEnum.String, "1"	,"0",false);

		final String dbfieldNumber;
		final int dbfieldIndex;
		final DataValueTypeEnum fieldDataValueType;
		final String fieldLengthStr;
		/**
		 * The constructor receives the default as a String, so this field holds text such as "0.0"
		 * for amounts, not a `BigDecimal`. The typed equivalents appear only in
		 * `createNewRowWithDefaultValue`.
		 */
		final Object fieldDefaultValue;
		/**
		 * This is a boxed `Boolean`, so the value returned by `isNullable()` unboxes when compared
		 * or negated.
		 */
		final Boolean isNullable;
		 /**
		  * The constructor only stores its arguments and performs no validation. For example,
		  * index values are not checked against declaration order.
		  */
		 FahUjMainEnum(String dbfieldNumber,int dbfieldIndex,DataValueTypeEnum fieldDataValueType,String fieldLengthStr,String fieldDefaultValue,Boolean isNullable){
			 this.dbfieldNumber=dbfieldNumber;
			 this.dbfieldIndex=dbfieldIndex;
			 this.fieldLengthStr=fieldLengthStr;
			 this.fieldDefaultValue=fieldDefaultValue;
			 this.isNullable=isNullable;
			 this.fieldDataValueType=fieldDataValueType;
		 } 
		@Override
		public String toString() {
			return this.dbfieldNumber;
		}
        /**
         * Returns the same value as `getDbfieldNumber`, `getItemKey` and `toString`. These four
         * accessors are interchangeable.
         */
        public String getDBFieldNumber() {return this.dbfieldNumber;}

		/**
		 * The read position is one-based: `Id`, at index 1, reads at 2. The write position stays
		 * zero-based and equals the index.
		 */
		public int getReadIndex() {return this.dbfieldIndex+1;}
		public int getWriteIndex() {return this.dbfieldIndex;}
        @Override
		public int getDBFieldIndex() {return this.dbfieldIndex;}
		@Override
		public String getItemKey() {
			// The item key is the lowercase column name itself, not the constant name.
			return this.dbfieldNumber;
		}
		@Override
		public DataValueTypeEnum getFieldDataValueType(){
		    return this.fieldDataValueType;
		}

		public String getDbfieldNumber() {return this.dbfieldNumber;}
		@Override
		public int getDbfieldIndex() {return this.dbfieldIndex;}
		public String getFieldLengthStr() {return this.fieldLengthStr;}
		public Object getFieldDefaultValue() {return this.fieldDefaultValue;}
		public Boolean isNullable() {return this.isNullable;}

 /**
  * 根据Fnumber获取考虑大小写的数据库字段
  */
 public static FahUjMainEnum getByDbFieldNumber(String dbFieldNumber) {
	 // A null name returns null here, because `toLowerCase` on null would throw.
	 if(dbFieldNumber==null) {return null;}
	 	switch (dbFieldNumber.toLowerCase(Locale.ROOT)){
				case "fentryid":
					return EntryId;
				case "fid":
					return Id;
				case "fbooktypeid":
					return BookTypeId;
				case "fbookid":
					return BookId;
				case "forgid":
					return OrgId;
				case "fperiodid":
					return PeriodId;
				case "ftypeid":
					return TypeId;
				case "fdescription_hdr":
					return Description_Hdr;
				case "fbizdate":
					return BizDate;
				case "fbookeddate":
					return BookedDate;
				case "fsrc_systype":
					return Src_SysType;
				case "fsrc_sysid":
					return Src_SysId;
				case "fsrc_billtype":
					return Src_BillType;
				case "fsrc_billid":
					return Src_BillId;
				case "fsrc_billno":
					return Src_BillNo;
				case "fattachments":
					return Attachments;
				case "floc_debitamt":
					return Loc_DebitAmt;
				case "floc_creditamt":
					return Loc_CreditAmt;
				case "floc_currencyid":
					return Loc_CurrencyId;
				case "fsrceventid":
					return SrcEventId;
				case "facctruleid":
					return AcctRuleId;
				case "facctruleversion":
					return AcctRuleVersion;
				case "facctpurposeid":
					return AcctPurposeId;
				case "facctpurposeversion":
					return AcctPurposeVersion;
				case "fcreatorid":
					return CreatorId;
				case "fcreatetime":
					return CreateTime;
				case "frequestid":
					return RequestId;
				case "frelateid":
					return RelateId;
				case "freversestatus":
					return ReverseStatus;
				case "fmergeruleid":
					return MergeRuleId;
				case "fvoucherstatus":
					return VoucherStatus;
				case "fnumber":
					return Number;
				case "fseq":
					return Seq;
				case "faccountid":
					return AccountId;
				case "fcurrencyid":
					return CurrencyId;
				case "fmeasureunitid":
					return MeasureUnitId;
				case "fassgrpid":
					return AssGrpId;
				case "fori_debit":
					return Ori_Debit;
				case "fori_credit":
					return Ori_Credit;
				case "flocal_debit":
					return Local_Debit;
				case "flocal_credit":
					return Local_Credit;
				case "flocal_exchangerate":
					return Local_ExchangeRate;
				case "fquantity":
					return Quantity;
				case "fprice":
					return Price;
				case "fdescription":
					return Description;
				case "fmaincf_itemid":
					return MainCF_ItemId;
				case "fmaincf_amount":
					return MainCF_Amount;
				case "fsupcf_itemid":
					return SupCF_ItemId;
				case "fsupcf_amount":
					return SupCF_Amount;
				case "fexpire_date":
					return Expire_Date;
				case "fbusinessnum":
					return BusinessNum;
				case "fsrc_eventlineid":
					return Src_EventLineId;
				case "fsourceentry":
					return SourceEntry;
				case "fsrc_billentryid":
					return Src_BillentryId;
				case "fmaincf_assgrpid":
					return MainCF_AssGrpId;
				case "flinetypeid":
					return LineTypeId;
				case "fentrydc":
					return Entrydc;
				case "fneedmerge":
					return NeedMerge;
				case "famountreverse":
					return AmountReverse;
				case "fcomassist1id":
					return ComAssist1ID;
				case "fcomassist2id":
					return ComAssist2ID;
				case "fevt_number":
					return Evt_Number;
				case "fevt_orgid":
					return Evt_OrgId;
				case "fevtclassid":
					return EvtClassId;
				case "fevttypeid":
					return EvtTypeId;
				case "fruleid":
					return RuleId;
				case "fruleversion":
					return RuleVersion;
				case "fdispatchid":
					return DispatchId;
				case "fdispatchversion":
					return DispatchVersion;
				case "fevtlinecnt":
					return EvtLineCnt;
				case "fevt_createtime":
					return Evt_CreateTime;
				case "fevt_modifytime":
					return Evt_ModifyTime;
				case "fevt_creatorid":
					return Evt_CreatorId;
				case "fevt_modifierid":
					return Evt_ModifierId;
				case "fevt_srclineruleid":
					return Evt_SrcLineRuleId;
				case "fevt_dimgrpvalid":
					return Evt_DimGrpValId;
				case "fgl_header_id":
					return GL_Header_Id;
				case "fgl_line_id":
					return GL_Line_Id;
				case "fgl_number":
					return GL_Number;
				case "fcdctaskid":
					return CDCTaskId;
				case "fdeleted_flag_ck":
					return Deleted_Flag_CK;
	 }
	// Any name not listed above, including an empty string, ends here with null. Callers must
	// therefore check the result before using it.
	return null;
 }

 /**
  * This overload takes a position instead of a name. For example, 33 returns `AccountId`, while -1
  * or 81 returns null. It depends on each constant's index matching its ordinal. Each call to
  * `values()` builds a new array, and this method calls it twice.
  */
 public static FahUjMainEnum getByDbFieldNumber(Integer dbFieldIndex) {
	   if(dbFieldIndex == null || dbFieldIndex <0 || dbFieldIndex>= FahUjMainEnum.values().length){return null;}
	   return FahUjMainEnum.values()[dbFieldIndex] ;
 }

    /**
     * Each call builds a new 81-element array, so callers can fill it in without affecting other
     * rows. Slot i holds the default for the constant with index i. BaseProp and Int32 slots hold
     * `Integer` 0 (1 for `fseq`). Amount slots hold `BigDecimal` zero. Date slots hold null.
     * String slots hold " " or the flag default.
     */
    public static Object[] createNewRowWithDefaultValue(){
        // `BigDecimal.valueOf(0.0)` goes through `Double.toString`, giving the value 0.0 with
        // scale 1, which matches the "0.0" default text of the amount constants.
        return new Object[]{0, 0, 0, 0, 0, //fentryid,fid,fbooktypeid,fbookid,forgid
           0, 0, " ", null, null,//fperiodid,ftypeid,fdescription_hdr,fbizdate,fbookeddate
           0, 0, " ", 0, " ",//fsrc_systype,fsrc_sysid,fsrc_billtype,fsrc_billid,fsrc_billno
           0, BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), 0, 0,//fattachments,floc_debitamt,floc_creditamt,floc_currencyid,fsrceventid
           0, 0, 0, 0, 0,//facctruleid,facctruleversion,facctpurposeid,facctpurposeversion,fcreatorid
           null, 0, 0, "0", 0,//fcreatetime,frequestid,frelateid,freversestatus,fmergeruleid
           "0", " ", 1, 0, 0,//fvoucherstatus,fnumber,fseq,faccountid,fcurrencyid
           0, 0, BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0),//fmeasureunitid,fassgrpid,fori_debit,fori_credit,flocal_debit
           BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), BigDecimal.valueOf(0.0), " ",//flocal_credit,flocal_exchangerate,fquantity,fprice,fdescription
           0, BigDecimal.valueOf(0.0), 0, BigDecimal.valueOf(0.0), null,//fmaincf_itemid,fmaincf_amount,fsupcf_itemid,fsupcf_amount,fexpire_date
           " ", 0, " ", 0, 0,//fbusinessnum,fsrc_eventlineid,fsourceentry,fsrc_billentryid,fmaincf_assgrpid
           0, "1", "0", "0", 0,//flinetypeid,fentrydc,fneedmerge,famountreverse,fcomassist1id
           0, " ", 0, 0, 0,//fcomassist2id,fevt_number,fevt_orgid,fevtclassid,fevttypeid
           0, 0, 0, 0, 0,//fruleid,fruleversion,fdispatchid,fdispatchversion,fevtlinecnt
           null, null, 0, 0, 0,//fevt_createtime,fevt_modifytime,fevt_creatorid,fevt_modifierid,fevt_srclineruleid
           0, 0, 0, " ", 0,//fevt_dimgrpvalid,fgl_header_id,fgl_line_id,fgl_number,fcdctaskid
           "0"//fdeleted_flag_ck
            };
    }

}
