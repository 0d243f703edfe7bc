/*
 * Typed access to four columns of t_fah_evt_disp_suben (id, entryId, seq, evtGenRuleId), held in
 * the base collection's parameter buffer. The static dtoMeta pairs each column name with a value
 * type by position, and the getDtoMeta override returns it to the base class. Every getter and
 * setter reaches its column through a fixed IDX_ constant, so the constants and both meta arrays
 * must keep one order.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahEvtDispSuben3DTOs  extends AbstractBaseDTOCollection  {

    public static final String DTO_TableName = "t_fah_evt_disp_suben";

    public static final String DTO_EntityName = "fah_evt_disp_suben" ;

    /**
     * Column positions 0 to 3 follow the order of the names in dtoMeta. Moving one without the
     * other sends an accessor to the wrong column.
     */
    public static final int IDX_Id = 0;

    public static final int IDX_EntryId = 1;

    public static final int IDX_Seq = 2;

    public static final int IDX_EvtGenRuleId = 3;


    /**
     * Built once when the class loads and shared by every instance. The trailing comma after the
     * last type is legal Java, so both arrays still hold four entries.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName,
        new String[]{"id","entryId","seq","evtGenRuleId"},
        new DataValueTypeEnum[]{
            DataValueTypeEnum.BaseProp, 
            DataValueTypeEnum.BaseProp, 
            DataValueTypeEnum.Int, 
            DataValueTypeEnum.BaseProp, 
        });


    public FahEvtDispSuben3DTOs() {
        super();
    }

    public FahEvtDispSuben3DTOs(int initialSize) {
        super(initialSize);
    }

    @Override
    protected  SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getEntityName(){
        return FahEvtDispSuben3DTOs.DTO_EntityName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public String getTableName(){
        return FahEvtDispSuben3DTOs.DTO_TableName;
    }

    @JSONField(serialize=false)
    @JsonIgnore
    public Long getId(){
        // Casts the raw buffer value, so a stored null comes back as null, while a value of any
        // other type throws ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_Id);
    }

    public void setId(Long id) {
        _setParamBufferColumnValue(IDX_Id, id) ;
    }
	
    
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEntryId(){
        return (Long) _getParamBufferColumnValue(IDX_EntryId);
    }

    public void setEntryId(Long entryId) {
        _setParamBufferColumnValue(IDX_EntryId, entryId) ;
    }
	
    
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Integer getSeq(){
        // Casts to Integer rather than Long because dtoMeta declares seq as Int.
        return (Integer) _getParamBufferColumnValue(IDX_Seq);
    }

    public void setSeq(Integer seq) {
        _setParamBufferColumnValue(IDX_Seq, seq) ;
    }
	
    
    
    @JSONField(serialize=false)
    @JsonIgnore
    public Long getEvtGenRuleId(){
        return (Long) _getParamBufferColumnValue(IDX_EvtGenRuleId);
    }

    public void setEvtGenRuleId(Long evtGenRuleId) {
        _setParamBufferColumnValue(IDX_EvtGenRuleId, evtGenRuleId) ;
    }
	
    
    
}
