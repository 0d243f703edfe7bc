/*
 * Gives typed, per-column access to rows of the t_fah_ae_lines table, which are held in a
 * parameter buffer owned by AbstractBaseDTOCollection. Each column has a fixed integer position.
 * The static dtoMeta lists column names and value types in that same order, and each getter and
 * setter reads or writes the inherited buffer at the matching IDX_ position. Getters cast the
 * stored object to the column's Java type, except the Character column, which goes through
 * ObjectConverterFactory. Every getter here is marked to be skipped by both fastjson and Jackson
 * serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * Instances add no fields of their own; their state lives in the superclass buffer, and the column
 * schema is one static object shared by every instance.
 */
public class FahAeLines30DTOs extends AbstractBaseDTOCollection {
			/**
			 * Used both as the first argument when building dtoMeta and as the value returned by
			 * getTableName.
			 */
			public static final String DTO_TableName = "t_fah_ae_lines";
		
			/**
			 * Returned by getEntityName; it is the table name without the t_ prefix.
			 */
			public static final String DTO_EntityName = "fah_ae_lines";
		
					/**
					 * Column positions run from 0 to 28, one per column. Each must equal that
					 * column's position in both arrays passed to dtoMeta. For example,
					 * IDX_Ori_Debit = 7 lines up with "ori_Debit", the eighth name, and with
					 * Amount, the eighth type. A new column needs a new constant plus a name and a
					 * type appended at the same position.
					 */
					public static final int IDX_Id = 0;
					public static final int IDX_EntryId = 1;
					public static final int IDX_Seq = 2;
					public static final int IDX_AccountId = 3;
					public static final int IDX_CurrencyId = 4;
					public static final int IDX_MeasureUnitId = 5;
					public static final int IDX_AssGrpId = 6;
					/**
					 * Positions 7 through 13 are all typed Amount in dtoMeta, and their accessors
					 * use BigDecimal.
					 */
					public static final int IDX_Ori_Debit = 7;
					public static final int IDX_Ori_Credit = 8;
					public static final int IDX_Local_Debit = 9;
					public static final int IDX_Local_Credit = 10;
					public static final int IDX_Local_ExchangeRate = 11;
					public static final int IDX_Quantity = 12;
					public static final int IDX_Price = 13;
					public static final int IDX_Description = 14;
					public static final int IDX_MainCF_ItemId = 15;
					public static final int IDX_MainCF_Amount = 16;
					public static final int IDX_SupCF_ItemId = 17;
					public static final int IDX_SupCF_Amount = 18;
					public static final int IDX_Expire_Date = 19;
					public static final int IDX_BusinessNum = 20;
					public static final int IDX_Src_EventLineId = 21;
					public static final int IDX_SourceEntry = 22;
					public static final int IDX_Src_BillentryId = 23;
					public static final int IDX_MainCF_AssGrpId = 24;
					public static final int IDX_LineTypeId = 25;
					public static final int IDX_Entrydc = 26;
					public static final int IDX_NeedMerge = 27;
					public static final int IDX_DimGrpValId = 28;
		
		/**
		 * Built once when the class loads, from two parallel arrays of 29 entries each. The type
		 * enums line up with the accessor types: BaseProp columns use Long, Int uses Integer,
		 * Amount uses BigDecimal, String uses String, and Date uses java.util.Date. The exception
		 * is needMerge, which is listed as String here while its accessor returns Character
		 * through a converter.
		 */
		public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[]{"id","entryId","seq","accountId","currencyId","measureUnitId","assGrpId","ori_Debit","ori_Credit","local_Debit","local_Credit","local_ExchangeRate","quantity","price","description","mainCF_ItemId","mainCF_Amount","supCF_ItemId","supCF_Amount","expire_Date","businessNum","src_EventLineId","sourceEntry","src_BillentryId","mainCF_AssGrpId","lineTypeId","entrydc","needMerge","dimGrpValId"}, 
				new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.Amount,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Amount,DataValueTypeEnum.Date,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp});

				/**
				 * Leaves sizing of the buffer to the superclass's no-argument constructor.
				 */
				public FahAeLines30DTOs (){
			}

			/**
			 * Passes initialSize unchanged to the superclass constructor, which decides how it is
			 * applied.
			 */
			public FahAeLines30DTOs(int initialSize){
			super(initialSize);
		}

		/**
		 * Hook through which the superclass reaches the column schema. It returns the static
		 * instance, so all collections of this type see the same names and types.
		 */
		protected SimpleBaseDTOMeta getDtoMeta() {
			return dtoMeta;
		}

	
				@JSONField(serialize = false)
				@JsonIgnore
				public java.lang.String getEntityName(){
					return DTO_EntityName;
				}
			
		
				/**
				 * Overrides the superclass method and returns the same constant that was used to
				 * build dtoMeta.
				 */
				@Override
				@JSONField(serialize = false)
				@JsonIgnore
				public java.lang.String getTableName(){
					return DTO_TableName;
				}

					/**
					 * Pattern shared by every accessor below: the getter fetches the object stored
					 * at its IDX_ position and casts it. A stored null comes back as null, and a
					 * stored object of another type throws ClassCastException at the cast. The
					 * setter hands the value and its index to the inherited buffer without any
					 * conversion of its own.
					 */
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_Id));
						}
			
					public void setId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_Id,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getEntryId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_EntryId));
						}
			
					public void setEntryId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_EntryId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Integer getSeq() {
								return ((java.lang.Integer) _getParamBufferColumnValue(IDX_Seq));
						}
			
					public void setSeq(java.lang.Integer p) {
						_setParamBufferColumnValue(IDX_Seq,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getAccountId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_AccountId));
						}
			
					public void setAccountId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_AccountId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getCurrencyId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_CurrencyId));
						}
			
					public void setCurrencyId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_CurrencyId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getMeasureUnitId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_MeasureUnitId));
						}
			
					public void setMeasureUnitId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_MeasureUnitId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getAssGrpId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_AssGrpId));
						}
			
					public void setAssGrpId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_AssGrpId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getOri_Debit() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_Ori_Debit));
						}
			
					public void setOri_Debit(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_Ori_Debit,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getOri_Credit() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_Ori_Credit));
						}
			
					public void setOri_Credit(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_Ori_Credit,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getLocal_Debit() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_Local_Debit));
						}
			
					public void setLocal_Debit(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_Local_Debit,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getLocal_Credit() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_Local_Credit));
						}
			
					public void setLocal_Credit(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_Local_Credit,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getLocal_ExchangeRate() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_Local_ExchangeRate));
						}
			
					public void setLocal_ExchangeRate(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_Local_ExchangeRate,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getQuantity() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_Quantity));
						}
			
					public void setQuantity(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_Quantity,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getPrice() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_Price));
						}
			
					public void setPrice(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_Price,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.String getDescription() {
								return ((java.lang.String) _getParamBufferColumnValue(IDX_Description));
						}
			
					public void setDescription(java.lang.String p) {
						_setParamBufferColumnValue(IDX_Description,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getMainCF_ItemId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_MainCF_ItemId));
						}
			
					public void setMainCF_ItemId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_MainCF_ItemId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getMainCF_Amount() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_MainCF_Amount));
						}
			
					public void setMainCF_Amount(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_MainCF_Amount,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getSupCF_ItemId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_SupCF_ItemId));
						}
			
					public void setSupCF_ItemId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_SupCF_ItemId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.math.BigDecimal getSupCF_Amount() {
								return ((java.math.BigDecimal) _getParamBufferColumnValue(IDX_SupCF_Amount));
						}
			
					public void setSupCF_Amount(java.math.BigDecimal p) {
						_setParamBufferColumnValue(IDX_SupCF_Amount,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.util.Date getExpire_Date() {
								return ((java.util.Date) _getParamBufferColumnValue(IDX_Expire_Date));
						}
			
					public void setExpire_Date(java.util.Date p) {
						_setParamBufferColumnValue(IDX_Expire_Date,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.String getBusinessNum() {
								return ((java.lang.String) _getParamBufferColumnValue(IDX_BusinessNum));
						}
			
					public void setBusinessNum(java.lang.String p) {
						_setParamBufferColumnValue(IDX_BusinessNum,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getSrc_EventLineId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_Src_EventLineId));
						}
			
					public void setSrc_EventLineId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_Src_EventLineId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.String getSourceEntry() {
								// Typed String in dtoMeta, so unlike the Long id columns nearby,
								// this column is read back as text.
								return ((java.lang.String) _getParamBufferColumnValue(IDX_SourceEntry));
						}
			
					public void setSourceEntry(java.lang.String p) {
						_setParamBufferColumnValue(IDX_SourceEntry,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getSrc_BillentryId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_Src_BillentryId));
						}
			
					public void setSrc_BillentryId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_Src_BillentryId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getMainCF_AssGrpId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_MainCF_AssGrpId));
						}
			
					public void setMainCF_AssGrpId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_MainCF_AssGrpId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getLineTypeId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_LineTypeId));
						}
			
					public void setLineTypeId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_LineTypeId,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.String getEntrydc() {
								// Stored and returned as a String, matching its String type in
								// dtoMeta.
								return ((java.lang.String) _getParamBufferColumnValue(IDX_Entrydc));
						}
			
					public void setEntrydc(java.lang.String p) {
						_setParamBufferColumnValue(IDX_Entrydc,p);
					}
				
					/**
					 * Unlike every other getter, this one passes the stored object to
					 * ObjectConverterFactory.getCharacter instead of casting it. A slot holding
					 * something other than a Character therefore does not fail at a cast here;
					 * what comes back depends on that converter.
					 */
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Character getNeedMerge() {
								return (ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_NeedMerge)));
						}
			
					/**
					 * Stores the Character as given, so values written here are read back through
					 * the same converter path as values loaded in other forms.
					 */
					public void setNeedMerge(java.lang.Character p) {
						_setParamBufferColumnValue(IDX_NeedMerge,p);
					}
				
					@JSONField(serialize = false)
					@JsonIgnore
					public java.lang.Long getDimGrpValId() {
								return ((java.lang.Long) _getParamBufferColumnValue(IDX_DimGrpValId));
						}
			
					public void setDimGrpValId(java.lang.Long p) {
						_setParamBufferColumnValue(IDX_DimGrpValId,p);
					}

}
