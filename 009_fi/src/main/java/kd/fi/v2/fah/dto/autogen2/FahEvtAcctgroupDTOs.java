/*
 * Holds rows of t_fah_evt_acctgroup in four indexed columns: id, acctRuleId, seq and
 * acctPurposeId. A single static SimpleBaseDTOMeta describes them and is shared by every instance
 * through getDtoMeta. Each getter reads its column from the superclass param buffer by its IDX
 * constant and casts it, and each setter writes to the same index. The IDX values, the name array
 * and the type array must therefore keep the same order. The getters carry the fastjson and
 * Jackson ignore annotations, so neither library writes them to JSON, while the setters stay
 * visible.
 */
package kd.fi.v2.fah.dto.autogen2;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * FahEvtAcctgroupDTOs
 * 会计目的行分录组集合DTO
 */
public class FahEvtAcctgroupDTOs extends AbstractBaseDTOCollection {

    public static final String DTO_TableName = "t_fah_evt_acctgroup";
    public static final String DTO_EntityName = "fah_evt_acctgroup";

    /**
     * The constants 0 to 3 follow the order of the names in dtoMeta, so a new column has to be
     * appended to the constants and to both arrays.
     */
    public static final int IDX_Id = 0;
    public static final int IDX_AcctRuleId = 1;
    public static final int IDX_Seq = 2;
    public static final int IDX_AcctPurposeId = 3;

    /**
     * seq is the only Int entry in the type array, which matches its Integer accessors, and the
     * three BaseProp columns are exposed as Long.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName
        ,new String[]{"id","acctRuleId","seq","acctPurposeId"}
        , new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.BaseProp });

    public FahEvtAcctgroupDTOs() {
        super();
    }

    public FahEvtAcctgroupDTOs(int defCapacity) {
        super(defCapacity);
    }

    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public String getEntityName() {
          return DTO_EntityName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    @Override
    public String getTableName() {
          return DTO_TableName;
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long param){
        _setParamBufferColumnValue(IDX_Id, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctRuleId(){
        return (Long) _getParamBufferColumnValue(IDX_AcctRuleId);
    }

    public void setAcctRuleId(Long param){
        _setParamBufferColumnValue(IDX_AcctRuleId, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Integer getSeq(){
        // This getter casts to Integer, not Long, because seq is declared Int. Storing a Long
        // through another path would make this cast throw.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer param){
        _setParamBufferColumnValue(IDX_Seq, param);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getAcctPurposeId(){
        // The cast to Long throws ClassCastException if the buffer holds another type at index 3.
        return (Long) _getParamBufferColumnValue(IDX_AcctPurposeId);
    }

    public void setAcctPurposeId(Long param){
        _setParamBufferColumnValue(IDX_AcctPurposeId, param);
    }

}
