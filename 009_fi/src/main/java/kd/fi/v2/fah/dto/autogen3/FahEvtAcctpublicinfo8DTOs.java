/*
 * Represents rows of the t_fah_evt_acctPublicInfo table as a typed collection. A static meta
 * object lists thirteen column names with their value types, and each getter or setter passes a
 * fixed column index to the inherited buffer accessors. The IDX constants, the name array and the
 * type array are linked only by position. The base class reads that layout through getDtoMeta to
 * interpret the indexes. Every getter returns Long, including the two date fields.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

@SuppressWarnings("unused")
public class FahEvtAcctpublicinfo8DTOs extends AbstractBaseDTOCollection {

  /**
   * The physical table name is the first argument to the meta builder below. It equals the entity
   * name with a t_ prefix added.
   */
  public static final String DTO_TableName = "t_fah_evt_acctPublicInfo";
  public static final String DTO_EntityName = "fah_evt_acctPublicInfo";
  
  /**
   * Each IDX value must equal the position of the matching name in the dtoMeta name array. For
   * example, IDX_AcctPeriod 6 selects "acctPeriod", the seventh entry. Inserting a column in the
   * middle means renumbering every later constant and both arrays together.
   */
  public final static int IDX_Id = 0;
  public final static int IDX_AcctRuleId = 1;
  public final static int IDX_AcctGroupId = 2;
  public final static int IDX_AcctOrg = 3;
  public final static int IDX_AcctBook = 4;
  public final static int IDX_AcctDate = 5;
  public final static int IDX_AcctPeriod = 6;
  public final static int IDX_VoucherType = 7;
  public final static int IDX_Creator = 8;
  public final static int IDX_BizDate = 9;
  public final static int IDX_Attachment = 10;
  public final static int IDX_ReferenceInformation = 11;
  public final static int IDX_GroupMergeRuleId = 12;

  /**
   * The meta is built once when the class loads and is shared by every instance. The name array
   * and the type array must stay the same length (thirteen here) and follow the IDX order. Every
   * entry is BaseProp.
   */
  public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
      DTO_TableName,
      new String[] {
          "id",
          "acctRuleId",
          "acctGroupId",
          "acctOrg",
          "acctBook",
          "acctDate",
          "acctPeriod",
          "voucherType",
          "creator",
          "bizDate",
          "attachment",
          "referenceInformation",
          "groupMergeRuleId",
      },
      new DataValueTypeEnum[] {
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
          DataValueTypeEnum.BaseProp,
      });

  /**
   * Hands the base class the single static meta, so every instance of this collection uses the
   * same column layout.
   */
  @Override
  protected SimpleBaseDTOMeta getDtoMeta() {
    return dtoMeta;
  }

  public FahEvtAcctpublicinfo8DTOs() {
    super();
  }

  /**
   * initSize is passed unchanged to the base class, which decides how it is applied.
   */
  public FahEvtAcctpublicinfo8DTOs(int initSize) {
    super(initSize);
  }

  /**
   * Both Jackson and fastjson skip this getter, so the constant entity name is not written out as
   * a field of the collection.
   */
  @JsonIgnore @JSONField(serialize = false)
  public String getEntityName() {
    return DTO_EntityName;
  }

  @JsonIgnore @JSONField(serialize = false)
  public String getTableName() {
    return DTO_TableName;
  }


  /**
   * Every column getter follows this pattern. The value comes from the inherited buffer accessor
   * at the column index and is cast to Long. A null passes through as null, while a stored value
   * of another type throws ClassCastException. The annotations keep these getters out of
   * serialized output.
   */
  @JsonIgnore @JSONField(serialize = false)
  public Long getId() {
    return (Long) _getParamBufferColumnValue(IDX_Id);
  }

  /**
   * Setters carry no serialization annotations. Each writes at its own index, so a wrong constant
   * would silently store into a neighbouring column.
   */
  public void setId(Long value) {
    _setParamBufferColumnValue(IDX_Id, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getAcctRuleId() {
    return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
  }

  public void setAcctRuleId(Long value) {
    _setParamBufferColumnValue(IDX_AcctRuleId, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getAcctGroupId() {
    return (Long) _getParamBufferColumnValue(IDX_AcctGroupId);
  }

  public void setAcctGroupId(Long value) {
    _setParamBufferColumnValue(IDX_AcctGroupId, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getAcctOrg() {
    return (Long) _getParamBufferColumnValue(IDX_AcctOrg);
  }

  public void setAcctOrg(Long value) {
    _setParamBufferColumnValue(IDX_AcctOrg, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getAcctBook() {
    return (Long) _getParamBufferColumnValue(IDX_AcctBook);
  }

  public void setAcctBook(Long value) {
    _setParamBufferColumnValue(IDX_AcctBook, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getAcctDate() {
    return (Long) _getParamBufferColumnValue(IDX_AcctDate);
  }

  public void setAcctDate(Long value) {
    _setParamBufferColumnValue(IDX_AcctDate, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getAcctPeriod() {
    return (Long) _getParamBufferColumnValue(IDX_AcctPeriod);
  }

  public void setAcctPeriod(Long value) {
    _setParamBufferColumnValue(IDX_AcctPeriod, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getVoucherType() {
    return (Long) _getParamBufferColumnValue(IDX_VoucherType);
  }

  public void setVoucherType(Long value) {
    _setParamBufferColumnValue(IDX_VoucherType, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getCreator() {
    return (Long) _getParamBufferColumnValue(IDX_Creator);
  }

  public void setCreator(Long value) {
    _setParamBufferColumnValue(IDX_Creator, value);
  }

  /**
   * bizDate is held and returned as a Long like every other column, not as a date type.
   */
  @JsonIgnore @JSONField(serialize = false)
  public Long getBizDate() {
    return (Long) _getParamBufferColumnValue(IDX_BizDate);
  }

  public void setBizDate(Long value) {
    _setParamBufferColumnValue(IDX_BizDate, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getAttachment() {
    return (Long) _getParamBufferColumnValue(IDX_Attachment);
  }

  public void setAttachment(Long value) {
    _setParamBufferColumnValue(IDX_Attachment, value);
  }

  @JsonIgnore @JSONField(serialize = false)
  public Long getReferenceInformation() {
    return (Long) _getParamBufferColumnValue(IDX_ReferenceInformation);
  }

  public void setReferenceInformation(Long value) {
    _setParamBufferColumnValue(IDX_ReferenceInformation, value);
  }

  /**
   * groupMergeRuleId is the last column at index 12. A new column would take index 13 and need
   * entries appended to both meta arrays.
   */
  @JsonIgnore @JSONField(serialize = false)
  public Long getGroupMergeRuleId() {
    return (Long) _getParamBufferColumnValue(IDX_GroupMergeRuleId);
  }

  public void setGroupMergeRuleId(Long value) {
    _setParamBufferColumnValue(IDX_GroupMergeRuleId, value);
  }


}
