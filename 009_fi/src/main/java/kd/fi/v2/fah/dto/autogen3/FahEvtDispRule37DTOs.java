/*
 * Maps rows of the t_fah_evt_disp_rule table onto a column buffer inherited from
 * AbstractBaseDTOCollection and exposes each column through a typed getter and setter. The static
 * dtoMeta lists 21 column names alongside a parallel array of DataValueTypeEnum values. The IDX_
 * constants are positions into both arrays. Getters fetch the buffered value with
 * _getParamBufferColumnValue and cast or convert it, setters store with
 * _setParamBufferColumnValue, and the getters are annotated so Jackson and fastjson skip them.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRule37DTOs extends AbstractBaseDTOCollection {
    /**
     * Serves as both the table name handed to buildSimpleBaseDTOMeta and the result of
     * getTableName, keeping the two in step.
     */
    public static final String DTO_TableName = "t_fah_evt_disp_rule";
    public static final String DTO_EntityName = "fah_evt_disp_rule";
    public static final int IDX_Id = 0; // 主键列
    /**
     * The IDX_ numbers are zero-based and must match the order of both dtoMeta arrays. For
     * example, IDX_Enable = 6 picks the seventh name, enable, whose type entry is String. Shifting
     * one list without the others makes accessors read or write the wrong column.
     */
    public static final int IDX_DispatchId = 1; 
    public static final int IDX_OrgId = 2; 
    public static final int IDX_ValueZone = 3; 
    public static final int IDX_DispGrp = 4; 
    public static final int IDX_HashCode = 5; 
    public static final int IDX_Enable = 6; 
    public static final int IDX_EffectDate = 7; 
    public static final int IDX_ExpireDate = 8; 
    public static final int IDX_SerialNumber = 9; 
    public static final int IDX_Status = 10; 
    public static final int IDX_txtattr1 = 11; 
    public static final int IDX_txtattr2 = 12; 
    public static final int IDX_txtattr3 = 13; 
    public static final int IDX_txtattr4 = 14; 
    public static final int IDX_txtattr5 = 15; 
    public static final int IDX_txtattr6 = 16; 
    public static final int IDX_txtattr7 = 17; 
    public static final int IDX_txtattr8 = 18; 
    public static final int IDX_txtattr9 = 19; 
    public static final int IDX_txtattr10 = 20; 

    /**
     * Created once at class load. Name and type arrays have 21 entries each, so position n in one
     * describes position n in the other. BaseProp entries correspond to the Long accessors, Date
     * entries to the Date accessors, and the lone Int to the Integer serial number.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{
        "id", 
        "dispatchId", 
        "orgId", 
        "valueZone", 
        "dispGrp", 
        "hashCode", 
        "enable", 
        "effectDate", 
        "expireDate", 
        "serialNumber", 
        "status", 
        "txtattr1", 
        "txtattr2", 
        "txtattr3", 
        "txtattr4", 
        "txtattr5", 
        "txtattr6", 
        "txtattr7", 
        "txtattr8", 
        "txtattr9", 
        "txtattr10" 
        }
            , new DataValueTypeEnum[]{
              DataValueTypeEnum.BaseProp //id
            , DataValueTypeEnum.BaseProp //dispatchId
            , DataValueTypeEnum.BaseProp //orgId
            , DataValueTypeEnum.String //valueZone
            , DataValueTypeEnum.BaseProp //dispGrp
            , DataValueTypeEnum.BaseProp //hashCode
            , DataValueTypeEnum.String //enable
            , DataValueTypeEnum.Date //effectDate
            , DataValueTypeEnum.Date //expireDate
            , DataValueTypeEnum.Int //serialNumber
            , DataValueTypeEnum.String //status
            , DataValueTypeEnum.String //txtattr1
            , DataValueTypeEnum.String //txtattr2
            , DataValueTypeEnum.String //txtattr3
            , DataValueTypeEnum.String //txtattr4
            , DataValueTypeEnum.String //txtattr5
            , DataValueTypeEnum.String //txtattr6
            , DataValueTypeEnum.String //txtattr7
            , DataValueTypeEnum.String //txtattr8
            , DataValueTypeEnum.String //txtattr9
            , DataValueTypeEnum.String //txtattr10
            }
    );

 	public FahEvtDispRule37DTOs() {
        super();
    }

    /**
     * Passes maxRows unchanged to the base collection constructor; the constructor above calls
     * super() with no argument.
     */
    public FahEvtDispRule37DTOs(int maxRows) {
        super(maxRows);
    }

    /**
     * @return the dtoMeta
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        // All instances share this one static metadata object, so their column layout is
        // identical.
        return dtoMeta;
    }
    
    /**
     * JsonIgnore keeps Jackson from emitting this getter and serialize = false does the same for
     * fastjson, so entityName never appears as a serialized property.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public String getEntityName() {
        return DTO_EntityName;
    }

    @Override
    @JsonIgnore
    @JSONField(serialize = false)
    public String getTableName() {
        return DTO_TableName;
    }

    /**
     * The cast expects a Long or null at index 0. Any other stored type raises ClassCastException
     * on read, not on write, and every other plain-cast getter behaves the same way.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getId() {
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }
    /**
     * Setters are left unannotated and hand the argument directly to the buffer at the column
     * index, with no conversion in this class.
     */
    public void setId(Long value) {
        _setParamBufferColumnValue( IDX_Id , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getDispatchId() {
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
    }
    public void setDispatchId(Long value) {
        _setParamBufferColumnValue( IDX_DispatchId , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getOrgId() {
        return (Long) _getParamBufferColumnValue(IDX_OrgId);
    }
    public void setOrgId(Long value) {
        _setParamBufferColumnValue( IDX_OrgId , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String getValueZone() {
        return (String) _getParamBufferColumnValue(IDX_ValueZone);
    }
    public void setValueZone(String value) {
        _setParamBufferColumnValue( IDX_ValueZone , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Long getDispGrp() {
        return (Long) _getParamBufferColumnValue(IDX_DispGrp);
    }
    public void setDispGrp(Long value) {
        _setParamBufferColumnValue( IDX_DispGrp , value);
    }

    /**
     * This reads the Long column named hashCode; it is a separate method from Object.hashCode, not
     * an override of it.
     */
    @JsonIgnore
    @JSONField(serialize = false)
    public Long getHashCode() {
        return (Long) _getParamBufferColumnValue(IDX_HashCode);
    }
    public void setHashCode(Long value) {
        _setParamBufferColumnValue( IDX_HashCode , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getEnable() {
        // The metadata declares enable as String but the setter stores a Character, so the getter
        // converts through ObjectConverterFactory.getCharacter. A direct (Character) cast would
        // throw on a String value at index 6.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable));
    }
    public void setEnable(Character value) {
        _setParamBufferColumnValue( IDX_Enable , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Date getEffectDate() {
        // The two date getters cast to java.util.Date, consistent with the Date types at positions
        // 7 and 8.
        return (Date) _getParamBufferColumnValue(IDX_EffectDate);
    }
    public void setEffectDate(Date value) {
        _setParamBufferColumnValue( IDX_EffectDate , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Date getExpireDate() {
        return (Date) _getParamBufferColumnValue(IDX_ExpireDate);
    }
    public void setExpireDate(Date value) {
        _setParamBufferColumnValue( IDX_ExpireDate , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Integer getSerialNumber() {
        // The value is cast to Integer since the metadata marks serialNumber as Int; a Long stored
        // at index 9 would break this cast.
        return (Integer) _getParamBufferColumnValue(IDX_SerialNumber);
    }
    public void setSerialNumber(Integer value) {
        _setParamBufferColumnValue( IDX_SerialNumber , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public Character getStatus() {
        // Converts the same way as getEnable, because position 10 is also declared String in the
        // metadata while the setter takes a Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Status));
    }
    public void setStatus(Character value) {
        _setParamBufferColumnValue( IDX_Status , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr1() {
        // The txtattr columns span indexes 11 to 20 and are all typed String, so gettxtattr1 reads
        // 11 and each following attribute adds one.
        return (String) _getParamBufferColumnValue(IDX_txtattr1);
    }
    public void settxtattr1(String value) {
        _setParamBufferColumnValue( IDX_txtattr1 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr2() {
        return (String) _getParamBufferColumnValue(IDX_txtattr2);
    }
    public void settxtattr2(String value) {
        _setParamBufferColumnValue( IDX_txtattr2 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr3() {
        return (String) _getParamBufferColumnValue(IDX_txtattr3);
    }
    public void settxtattr3(String value) {
        _setParamBufferColumnValue( IDX_txtattr3 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr4() {
        return (String) _getParamBufferColumnValue(IDX_txtattr4);
    }
    public void settxtattr4(String value) {
        _setParamBufferColumnValue( IDX_txtattr4 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr5() {
        return (String) _getParamBufferColumnValue(IDX_txtattr5);
    }
    public void settxtattr5(String value) {
        _setParamBufferColumnValue( IDX_txtattr5 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr6() {
        return (String) _getParamBufferColumnValue(IDX_txtattr6);
    }
    public void settxtattr6(String value) {
        _setParamBufferColumnValue( IDX_txtattr6 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr7() {
        return (String) _getParamBufferColumnValue(IDX_txtattr7);
    }
    public void settxtattr7(String value) {
        _setParamBufferColumnValue( IDX_txtattr7 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr8() {
        return (String) _getParamBufferColumnValue(IDX_txtattr8);
    }
    public void settxtattr8(String value) {
        _setParamBufferColumnValue( IDX_txtattr8 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr9() {
        return (String) _getParamBufferColumnValue(IDX_txtattr9);
    }
    public void settxtattr9(String value) {
        _setParamBufferColumnValue( IDX_txtattr9 , value);
    }

    @JsonIgnore
    @JSONField(serialize = false)
    public String gettxtattr10() {
        // Index 20 closes the 21-column layout. A further column needs index 21 and new entries
        // appended in the same order to both dtoMeta arrays.
        return (String) _getParamBufferColumnValue(IDX_txtattr10);
    }
    public void settxtattr10(String value) {
        _setParamBufferColumnValue( IDX_txtattr10 , value);
    }
}
