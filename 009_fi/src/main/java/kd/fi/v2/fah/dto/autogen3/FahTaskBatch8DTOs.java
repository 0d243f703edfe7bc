/*
 * Nine-column typed wrapper over a base DTO collection for the t_fah_task_batch table. The static
 * dtoMeta describes the columns by name and value type in a fixed order, the IDX constants give
 * each column's index in that order, and every accessor addresses the inherited buffer only
 * through those indexes. Getters cast, or for status convert, what the buffer returns, and setters
 * hand the value to the buffer unchanged. Getters are annotated so that fastjson and Jackson leave
 * them out of serialized output.
 */
package kd.fi.v2.fah.dto.autogen3;

import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

public class FahTaskBatch8DTOs extends AbstractBaseDTOCollection {

    /**
     * Accessor slot numbers; they stay valid only while they match the positions of the names in
     * dtoMeta, for example IDX_RecCnt 6 and "recCnt" at index 6.
     */
    public static final int IDX_id= 0;
    public static final int IDX_RequestId= 1;
    public static final int IDX_SeqNo= 2;
    public static final int IDX_BillType= 3;
    public static final int IDX_ExcuteStartTime= 4;
    public static final int IDX_ExcuteEndTime= 5;
    public static final int IDX_RecCnt= 6;
    public static final int IDX_LockInstanceId= 7;
    public static final int IDX_Status= 8;

    /**
     * Static constants returned as they are by getTableName and getEntityName.
     */
    public static final String DTO_TableName = "t_fah_task_batch" ;
    public static final String DTO_EntityName = "fah_task_batch" ;

    /**
     * The names and type tags must stay the same length and in the same order; status at index 8
     * is tagged String even though its accessor uses Character.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(
        DTO_TableName,new String[]{"id","requestId","seqNo","billType","excuteStartTime","excuteEndTime","recCnt","lockInstanceId","status"},new kd.fi.v2.fah.constant.enums.DataValueTypeEnum[]{kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.BaseProp,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Date,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.Int,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String,kd.fi.v2.fah.constant.enums.DataValueTypeEnum.String});

    public FahTaskBatch8DTOs() {
        super();
    }

    /**
     * No local state is set up; the size goes to the base constructor unchanged.
     */
    public FahTaskBatch8DTOs(int iniSize) {
        super(iniSize);
    }

    /**
     * Returns the static metadata rather than a per-instance copy, so every instance reads the
     * same layout.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getEntityName() {
        return DTO_EntityName ;
    }
    @Override
    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public String getTableName() {
        return DTO_TableName ;
    }

    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.lang.Long getid( ) {
        // Cast from slot 0; a stored Integer or String there would throw ClassCastException rather
        // than be converted.
        return (java.lang.Long) _getParamBufferColumnValue( IDX_id ) ;
    }
    public void setid(java.lang.Long p) {
        _setParamBufferColumnValue( IDX_id, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.lang.Long getRequestId( ) {
        return (java.lang.Long) _getParamBufferColumnValue( IDX_RequestId ) ;
    }
    public void setRequestId(java.lang.Long p) {
        _setParamBufferColumnValue( IDX_RequestId, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.lang.Integer getSeqNo( ) {
        return (java.lang.Integer) _getParamBufferColumnValue( IDX_SeqNo ) ;
    }
    public void setSeqNo(java.lang.Integer p) {
        // Accepts any Integer, including null or a negative one; no range is enforced here.
        _setParamBufferColumnValue( IDX_SeqNo, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.lang.String getBillType( ) {
        return (java.lang.String) _getParamBufferColumnValue( IDX_BillType ) ;
    }
    public void setBillType(java.lang.String p) {
        _setParamBufferColumnValue( IDX_BillType, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getExcuteStartTime( ) {
        return (java.util.Date) _getParamBufferColumnValue( IDX_ExcuteStartTime ) ;
    }
    public void setExcuteStartTime(java.util.Date p) {
        _setParamBufferColumnValue( IDX_ExcuteStartTime, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.util.Date getExcuteEndTime( ) {
        // Returns whatever Date was stored in slot 5; it may be null if no end time was set.
        return (java.util.Date) _getParamBufferColumnValue( IDX_ExcuteEndTime ) ;
    }
    public void setExcuteEndTime(java.util.Date p) {
        _setParamBufferColumnValue( IDX_ExcuteEndTime, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.lang.Integer getRecCnt( ) {
        return (java.lang.Integer) _getParamBufferColumnValue( IDX_RecCnt ) ;
    }
    public void setRecCnt(java.lang.Integer p) {
        _setParamBufferColumnValue( IDX_RecCnt, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.lang.String getLockInstanceId( ) {
        // The lock instance id is held as a String in slot 7 and returned by a plain cast.
        return (java.lang.String) _getParamBufferColumnValue( IDX_LockInstanceId ) ;
    }
    public void setLockInstanceId(java.lang.String p) {
        _setParamBufferColumnValue( IDX_LockInstanceId, p );;
    }


    @com.alibaba.fastjson.annotation.JSONField(serialize=false)
    @com.fasterxml.jackson.annotation.JsonIgnore
    public java.lang.Character getStatus( ) {
        // The only getter that converts, through ObjectConverterFactory.getCharacter, because the
        // metadata types this column as String while the accessor returns Character.
        return ObjectConverterFactory.getCharacter(_getParamBufferColumnValue( IDX_Status )) ;
    }
    public void setStatus(java.lang.Character p) {
        // Puts the Character into slot 8 without conversion; reading it back goes through the
        // converter in getStatus.
        _setParamBufferColumnValue( IDX_Status, p );;
    }


}
