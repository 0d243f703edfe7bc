/*
 * Maps the 23 columns of table t_fah_evt_disp_rule_tmp onto an AbstractBaseDTOCollection subclass,
 * where each column is reached by a constant index. Column names and value types sit in two
 * parallel arrays inside a static SimpleBaseDTOMeta that is built once and returned to the base
 * class through getDtoMeta. Each column accessor forwards its index to the inherited buffer read
 * or write method. Most getters cast the value they read, while enable, status and changeType are
 * converted by ObjectConverterFactory.getCharacter. All getters carry annotations that exclude
 * them from fastjson and Jackson serialization.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispRuleTmp31DTOs extends AbstractBaseDTOCollection {
    /**
     * This table name is used both to build dtoMeta and as the result of getTableName.
     */
    public final static String DTO_TableName = "t_fah_evt_disp_rule_tmp";

    /**
     * Only getEntityName uses this constant; it takes no part in the metadata.
     */
    public final static String DTO_EntityName = "fah_evt_disp_rule_tmp";

    /**
     * Each constant is a position shared by the name array and the type array in dtoMeta. For
     * example, IDX_EffectDate = 7 lines up with "effectDate" and DataValueTypeEnum.Date. A column
     * can only be added safely by keeping all three in step.
     */
    public final static int IDX_Id = 0;
    public final static int IDX_DispatchId = 1;
    public final static int IDX_OrgId = 2;
    public final static int IDX_ValueZone = 3;
    public final static int IDX_DispGrp = 4;
    public final static int IDX_HashCode = 5;
    public final static int IDX_Enable = 6;
    public final static int IDX_EffectDate = 7;
    public final static int IDX_ExpireDate = 8;
    public final static int IDX_SerialNumber = 9;
    /**
     * The lowercase spelling follows the "status" column name at position 10.
     */
    public final static int IDX_status = 10;
    public final static int IDX_txtattr1 = 11;
    public final static int IDX_txtattr2 = 12;
    public final static int IDX_txtattr3 = 13;
    public final static int IDX_txtattr4 = 14;
    public final static int IDX_txtattr5 = 15;
    public final static int IDX_txtattr6 = 16;
    public final static int IDX_txtattr7 = 17;
    public final static int IDX_txtattr8 = 18;
    public final static int IDX_txtattr9 = 19;
    public final static int IDX_txtattr10 = 20;
    public final static int IDX_BatchId = 21;
    public final static int IDX_ChangeType = 22;


    /**
     * Evaluated once when the class loads and shared by all instances. It holds 23 names and 23
     * types in matching order, and the trailing comma after the last type adds no entry.
     */
    public final static SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
            new String[]{"id","dispatchId","orgId","valueZone","dispGrp","hashCode","enable","effectDate","expireDate","serialNumber","status","txtattr1","txtattr2","txtattr3","txtattr4","txtattr5","txtattr6","txtattr7","txtattr8","txtattr9","txtattr10","batchId","changeType"},
            new DataValueTypeEnum[]{
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.BaseProp,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Date,
                    DataValueTypeEnum.Int,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
                    DataValueTypeEnum.String,
            });


    /**
     * Leaves initial sizing to AbstractBaseDTOCollection.
     */
    public FahEvtDispRuleTmp31DTOs() {
        super();
    }

    /**
     * Hands initSize straight to the base constructor.
     */
    public FahEvtDispRuleTmp31DTOs(int initSize) {
        super(initSize);
    }


    /**
     * Every instance returns the same static dtoMeta object.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * Excluded from fastjson and Jackson output, so serializing the collection does not emit the
     * entity name.
     */
    @JSONField(serialize=false )
    @JsonIgnore
    public String getEntityName() {
        return DTO_EntityName;
    }


    /**
     * Returns the same table name that dtoMeta was built from.
     */
    @Override
    @JSONField(serialize=false )
    @JsonIgnore
    public String getTableName() {
        return DTO_TableName;
    }

    //主键id
    @JSONField(serialize=false )
    @JsonIgnore
    public Long getId() {
        // Null passes through this cast. Any stored value that is not a Long throws
        // ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_Id); //主键id
    }

    //主键id
    public void setId(Long val) {
        // The value is stored as passed, without conversion, and null is not rejected here.
        _setParamBufferColumnValue(IDX_Id,val);//主键id
    }
    //调度ID
    @JSONField(serialize=false )
    @JsonIgnore
    public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId); //调度ID
    }

    //调度ID
    public void setDispatchId(Long val) {
        _setParamBufferColumnValue(IDX_DispatchId,val);//调度ID
    }
    //组织
    @JSONField(serialize=false )
    @JsonIgnore
    public Long getOrgId() {
        return (Long)_getParamBufferColumnValue(IDX_OrgId); //组织
    }

    //组织
    public void setOrgId(Long val) {
        _setParamBufferColumnValue(IDX_OrgId,val);//组织
    }
    //值域匹配
    @JSONField(serialize=false )
    @JsonIgnore
    public String getValueZone() {
        return (String)_getParamBufferColumnValue(IDX_ValueZone); //值域匹配
    }

    //值域匹配
    public void setValueZone(String val) {
        _setParamBufferColumnValue(IDX_ValueZone,val);//值域匹配
    }
    //事件组
    @JSONField(serialize=false )
    @JsonIgnore
    public Long getDispGrp() {
        // dtoMeta types this column as BaseProp, the same as the id, dispatchId and orgId columns.
        return (Long)_getParamBufferColumnValue(IDX_DispGrp); //事件组
    }

    //事件组
    public void setDispGrp(Long val) {
        _setParamBufferColumnValue(IDX_DispGrp,val);//事件组
    }
    @JSONField(serialize=false )
    @JsonIgnore
    public Long getHashCode() {
        // This method is getHashCode, not hashCode(), so Object.hashCode() stays untouched. It
        // simply reads index 5.
        return (Long)_getParamBufferColumnValue(IDX_HashCode);
    }

    public void setHashCode(Long val) {
        _setParamBufferColumnValue(IDX_HashCode,val);
    }
    //是否启用
    @JSONField(serialize=false )
    @JsonIgnore
    public Character getEnable() {
        // The stored value is not cast. It is given to ObjectConverterFactory.getCharacter, which
        // produces the Character. dtoMeta lists this column as String.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_Enable)); //是否启用
    }

    //是否启用
    public void setEnable(Character val) {
        // No conversion happens on write; conversion happens only when the value is read back.
        _setParamBufferColumnValue(IDX_Enable,val);//是否启用
    }
    //生效日期
    @JSONField(serialize=false )
    @JsonIgnore
    public Date getEffectDate() {
        // java.util.Date and its subclasses, such as java.sql.Timestamp, pass this cast.
        return (Date)_getParamBufferColumnValue(IDX_EffectDate); //生效日期
    }

    //生效日期
    public void setEffectDate(Date val) {
        _setParamBufferColumnValue(IDX_EffectDate,val);//生效日期
    }
    //失效日期
    @JSONField(serialize=false )
    @JsonIgnore
    public Date getExpireDate() {
        // This is the Date column at index 8, next to effectDate.
        return (Date)_getParamBufferColumnValue(IDX_ExpireDate); //失效日期
    }

    //失效日期
    public void setExpireDate(Date val) {
        _setParamBufferColumnValue(IDX_ExpireDate,val);//失效日期
    }
    //序号
    @JSONField(serialize=false )
    @JsonIgnore
    public Integer getSerialNumber() {
        // dtoMeta declares this column as Int, and the cast requires an Integer object; a Long
        // value would throw.
        return (Integer)_getParamBufferColumnValue(IDX_SerialNumber); //序号
    }

    //序号
    public void setSerialNumber(Integer val) {
        _setParamBufferColumnValue(IDX_SerialNumber,val);//序号
    }
    //单据状态
    @JSONField(serialize=false )
    @JsonIgnore
    public Character getstatus() {
        // Converted through ObjectConverterFactory.getCharacter rather than cast, the same as
        // enable.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_status)); //单据状态
    }

    //单据状态
    public void setstatus(Character val) {
        _setParamBufferColumnValue(IDX_status,val);//单据状态
    }
    //字符属性1
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr1() {
        // The ten txtattr columns fill indexes 11 to 20. Each is typed String and read with a
        // String cast.
        return (String)_getParamBufferColumnValue(IDX_txtattr1); //字符属性1
    }

    //字符属性1
    public void settxtattr1(String val) {
        _setParamBufferColumnValue(IDX_txtattr1,val);//字符属性1
    }
    //字符属性2
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr2() {
        return (String)_getParamBufferColumnValue(IDX_txtattr2); //字符属性2
    }

    //字符属性2
    public void settxtattr2(String val) {
        _setParamBufferColumnValue(IDX_txtattr2,val);//字符属性2
    }
    //字符属性3
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr3() {
        return (String)_getParamBufferColumnValue(IDX_txtattr3); //字符属性3
    }

    //字符属性3
    public void settxtattr3(String val) {
        _setParamBufferColumnValue(IDX_txtattr3,val);//字符属性3
    }
    //字符属性4
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr4() {
        return (String)_getParamBufferColumnValue(IDX_txtattr4); //字符属性4
    }

    //字符属性4
    public void settxtattr4(String val) {
        _setParamBufferColumnValue(IDX_txtattr4,val);//字符属性4
    }
    //字符属性5
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr5() {
        return (String)_getParamBufferColumnValue(IDX_txtattr5); //字符属性5
    }

    //字符属性5
    public void settxtattr5(String val) {
        _setParamBufferColumnValue(IDX_txtattr5,val);//字符属性5
    }
    //字符属性6
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr6() {
        return (String)_getParamBufferColumnValue(IDX_txtattr6); //字符属性6
    }

    //字符属性6
    public void settxtattr6(String val) {
        _setParamBufferColumnValue(IDX_txtattr6,val);//字符属性6
    }
    //字符属性7
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr7() {
        return (String)_getParamBufferColumnValue(IDX_txtattr7); //字符属性7
    }

    //字符属性7
    public void settxtattr7(String val) {
        _setParamBufferColumnValue(IDX_txtattr7,val);//字符属性7
    }
    //字符属性8
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr8() {
        return (String)_getParamBufferColumnValue(IDX_txtattr8); //字符属性8
    }

    //字符属性8
    public void settxtattr8(String val) {
        _setParamBufferColumnValue(IDX_txtattr8,val);//字符属性8
    }
    //字符属性9
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr9() {
        return (String)_getParamBufferColumnValue(IDX_txtattr9); //字符属性9
    }

    //字符属性9
    public void settxtattr9(String val) {
        _setParamBufferColumnValue(IDX_txtattr9,val);//字符属性9
    }
    //字符属性10
    @JSONField(serialize=false )
    @JsonIgnore
    public String gettxtattr10() {
        return (String)_getParamBufferColumnValue(IDX_txtattr10); //字符属性10
    }

    //字符属性10
    public void settxtattr10(String val) {
        _setParamBufferColumnValue(IDX_txtattr10,val);//字符属性10
    }
    //批次号
    @JSONField(serialize=false )
    @JsonIgnore
    public String getBatchId() {
        // The batch id is a String here, not a Long, matching its String type in dtoMeta.
        return (String)_getParamBufferColumnValue(IDX_BatchId); //批次号
    }

    //批次号
    public void setBatchId(String val) {
        _setParamBufferColumnValue(IDX_BatchId,val);//批次号
    }
    //是否增量
    @JSONField(serialize=false )
    @JsonIgnore
    public Character getChangeType() {
        // This final column at index 22 is the third one converted by the character factory.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue(IDX_ChangeType)); //是否增量
    }

    //是否增量
    public void setChangeType(Character val) {
        // The Character is stored as given at the last index.
        _setParamBufferColumnValue(IDX_ChangeType,val);//是否增量
    }
}

//FahEvtDispRuleTmp31DTOs
