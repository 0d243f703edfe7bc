/*
 * Wraps rows of the t_fah_universal_seq table in a typed collection whose storage lives in
 * AbstractBaseDTOCollection. Each getter and setter pair takes its column index from the matching
 * FahUniversalSeqEnum constant and hands it to the base class, so column positions are fixed only
 * by that enum. The static metadata, table and entity names, key column and default row tell the
 * base class how to map the table. createViewDTO builds a second instance over the storage object
 * this one reports. Getters carry fastjson and Jackson ignore annotations, so those serializers
 * skip the per-row properties.
 */
package kd.fi.v2.fah.autogen.dtos.journal;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import kd.fi.v2.fah.autogen.enums.journal.FahUniversalSeqEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;
import kd.fi.v2.fah.storage.tables.IDataTableStorage;

public class FahUniversalSeqDTOs extends AbstractBaseDTOCollection {

    /**
     * Built once at class load from the table name and the enum class, and getDtoMeta returns this
     * same instance each time, so the table name here must stay identical to the one getTableName
     * returns.
     */
    public static final SimpleBaseDTOMeta dtoMeta = buildDtoMeta("t_fah_universal_seq", FahUniversalSeqEnum.class);

    public FahUniversalSeqDTOs(){
        super();
    }

    /**
     * initialSize is passed on unchanged; sizing rules belong to the base class.
     */
    public FahUniversalSeqDTOs(int initialSize){
        super(initialSize);
    }

    /**
     * Only createViewDTO calls this constructor, so outside code cannot bind an instance to a
     * storage object of its choosing.
     */
    private FahUniversalSeqDTOs(IDataTableStorage srcSqlParamStorage){
        super(srcSqlParamStorage);
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahUniversalSeqDTOs createViewDTO(){
        // Passes the storage object this instance reports into the private constructor, so the
        // result is a new instance of the same subtype bound to that object rather than an empty
        // collection.
        return new FahUniversalSeqDTOs(__getSqlParmaTableStorage());
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public SimpleBaseDTOMeta getDtoMeta(){
        return dtoMeta;
    }
 
    @JSONField(serialize = false)
    @JsonIgnore    
    public String getEntityName(){
        // The table name without its t_ prefix; change both names together.
        return "fah_universal_seq";
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getTableName(){
        return "t_fah_universal_seq";
    }

    public  int[] getPKColumn(){
        // A new array is built on each call, so a caller that changes the returned array does not
        // alter later results; the single entry 0 marks one key column.
        return new int[]{0};
    }

    @JSONField(serialize = false)
    @JsonIgnore
    protected Object[] createNewRowWithDefaultValue(){
        // Delegating to the enum keeps the default row's layout in the same place as the column
        // indexes the accessors use.
        return FahUniversalSeqEnum.createNewRowWithDefaultValue();
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Long getId(){
        // The cast is checked only at run time: a stored value that is not a Long throws
        // ClassCastException, while null comes back as null.
        return (Long)_getParamBufferColumnValue(FahUniversalSeqEnum.Id.getDBFieldIndex());
    }

    public void setId(Long _id){
        _setParamBufferColumnValue(FahUniversalSeqEnum.Id.getDBFieldIndex(), _id);
    }

    /**
     *
    序列号的唯一key
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getNumber(){
        return (String)_getParamBufferColumnValue(FahUniversalSeqEnum.Number.getDBFieldIndex());
    }

    /**
     *
    序列号的唯一key
     * @param _number String
     */    
    public void setNumber(String _number){
        _setParamBufferColumnValue(FahUniversalSeqEnum.Number.getDBFieldIndex(), _number);
    }

    /**
     *
    序列类型标识，用于区分不同的序列场景
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSeqType(){
        return (String)_getParamBufferColumnValue(FahUniversalSeqEnum.SeqType.getDBFieldIndex());
    }

    /**
     *
    序列类型标识，用于区分不同的序列场景
     * @param _seqType String
     */    
    public void setSeqType(String _seqType){
        _setParamBufferColumnValue(FahUniversalSeqEnum.SeqType.getDBFieldIndex(), _seqType);
    }

    /**
     *
    用于按方案区分的场景
     * @return Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSchemeId(){
        return (Long)_getParamBufferColumnValue(FahUniversalSeqEnum.SchemeId.getDBFieldIndex());
    }

    /**
     *
    用于按方案区分的场景
     * @param _schemeId Long
     */    
    public void setSchemeId(Long _schemeId){
        _setParamBufferColumnValue(FahUniversalSeqEnum.SchemeId.getDBFieldIndex(), _schemeId);
    }

    /**
     *
    序列的子键，用于进一步区分同一序列下的场景
     * @return String
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public String getSubKey(){
        return (String)_getParamBufferColumnValue(FahUniversalSeqEnum.SubKey.getDBFieldIndex());
    }

    /**
     *
    序列的子键，用于进一步区分同一序列下的场景
     * @param _subKey String
     */    
    public void setSubKey(String _subKey){
        _setParamBufferColumnValue(FahUniversalSeqEnum.SubKey.getDBFieldIndex(), _subKey);
    }

    @JSONField(serialize = false)
    @JsonIgnore
    public Date getModifyTime(){
        // Returns a Date, so a stored java.sql.Timestamp also passes the cast, as it is a subclass
        // of Date.
        return (Date)_getParamBufferColumnValue(FahUniversalSeqEnum.ModifyTime.getDBFieldIndex());
    }

    public void setModifyTime(Date _modifyTime){
        _setParamBufferColumnValue(FahUniversalSeqEnum.ModifyTime.getDBFieldIndex(), _modifyTime);
    }

    /**
     *
    当前的最大值
     * @return Long
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public Long getSeqVal(){
        // A null stored value comes back as null, and unboxing it into a long throws
        // NullPointerException, so check before doing arithmetic on it.
        return (Long)_getParamBufferColumnValue(FahUniversalSeqEnum.SeqVal.getDBFieldIndex());
    }

    /**
     *
    当前的最大值
     * @param _seqVal Long
     */    
    public void setSeqVal(Long _seqVal){
        _setParamBufferColumnValue(FahUniversalSeqEnum.SeqVal.getDBFieldIndex(), _seqVal);
    }


}
