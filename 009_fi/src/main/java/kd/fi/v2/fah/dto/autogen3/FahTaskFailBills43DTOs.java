/*
 * Keeps the failed-bill records of a batch task in a collection where each column is an indexed
 * slot rather than a field. The typed accessors forward an IDX_ constant to the inherited buffer
 * get and set methods. The static dtoMeta supplies the base class with the table name and, in slot
 * order, each column's name and value type. The table name, the entity name and all column getters
 * are hidden from fastjson and Jackson bean serialization by their annotations.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * 批量任务任务失败记录
 */
public class FahTaskFailBills43DTOs extends AbstractBaseDTOCollection {

    /**
     * Used both by dtoMeta and by getTableName; the entity name drops the t_ prefix.
     */
    public static final String DTO_TableName = "t_fah_task_fail_bills";

    public static final String DTO_EntityName = "fah_task_fail_bills";

    /**
     * Each index from 0 to 8 must line up with its column in both dtoMeta arrays. For example,
     * IDX_DispatchId = 5 maps to "dispatchId" and DataValueTypeEnum.BaseProp; reordering one list
     * alone breaks that match.
     */
    public static final int IDX_id = 0;

    public static final int IDX_RequestId = 1;

    public static final int IDX_BillType = 2;

    public static final int IDX_SrcBillId = 3;

    public static final int IDX_SrcBillNo = 4;

    public static final int IDX_DispatchId = 5;

    public static final int IDX_DispatchVersion = 6;

    public static final int IDX_Msg = 7;

    public static final int IDX_Msg_Code = 8;

    /**
     * Constructed once when the class loads and shared by all instances. Both arrays hold nine
     * parallel entries, one per IDX_ constant. The slots read as Long are declared BaseProp, while
     * dispatchVersion is declared Int.
     */
    public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(

    DTO_TableName,

    new String[]{ "id","requestId","billType","srcBillId","srcBillNo","dispatchId","dispatchVersion","msg","msg_Code" }

    ,

    new DataValueTypeEnum[]{ DataValueTypeEnum.BaseProp,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.String,DataValueTypeEnum.BaseProp,DataValueTypeEnum.Int,DataValueTypeEnum.String,DataValueTypeEnum.String }
    );

    public FahTaskFailBills43DTOs() {
        super();
    }

    /**
     * Hands the initial size to the base collection; the other constructor leaves sizing to the
     * base class.
     */
    public FahTaskFailBills43DTOs(int initialSize) {
        super(initialSize);
    }

    /**
     * Returns the shared static meta, so all instances expose one identical layout to the base
     * class.
     */
    protected SimpleBaseDTOMeta getDtoMeta() {
        return dtoMeta;
    }

    /**
     * The annotations keep this value out of fastjson and Jackson output alike.
     */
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

    /**
     * ID
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public Long getid(){
        // Pulls slot 0 from the base buffer and casts it; a non-Long value stored there would make
        // the cast throw ClassCastException.
        return (Long) _getParamBufferColumnValue(IDX_id);
     }
 /**
     * ID
 **/
 public void setid(Long id){
        // Writes slot 0, the one getid reads, so the pair depends on IDX_id staying fixed.
        _setParamBufferColumnValue(IDX_id,id);
     }

    /**
     * 请求ID
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public Long getRequestId(){
        return (Long) _getParamBufferColumnValue(IDX_RequestId);
     }
 /**
     * 请求ID
 **/
 public void setRequestId(Long requestId){
        _setParamBufferColumnValue(IDX_RequestId,requestId);
     }

    /**
     * 单据类型
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public String getBillType(){
        return (String) _getParamBufferColumnValue(IDX_BillType);
     }
 /**
     * 单据类型
 **/
 public void setBillType(String billType){
        _setParamBufferColumnValue(IDX_BillType,billType);
     }

    /**
     * 源单主键ID
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public Long getSrcBillId(){
        return (Long) _getParamBufferColumnValue(IDX_SrcBillId);
     }
 /**
     * 源单主键ID
 **/
 public void setSrcBillId(Long srcBillId){
        _setParamBufferColumnValue(IDX_SrcBillId,srcBillId);
     }

    /**
     * 源单编号
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public String getSrcBillNo(){
        return (String) _getParamBufferColumnValue(IDX_SrcBillNo);
     }
 /**
     * 源单编号
 **/
 public void setSrcBillNo(String srcBillNo){
        _setParamBufferColumnValue(IDX_SrcBillNo,srcBillNo);
     }

    /**
     * 分发ID
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public Long getDispatchId(){
        return (Long) _getParamBufferColumnValue(IDX_DispatchId);
     }
 /**
     * 分发ID
 **/
 public void setDispatchId(Long dispatchId){
        _setParamBufferColumnValue(IDX_DispatchId,dispatchId);
     }

    /**
     * 分发重试次数
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public Integer getDispatchVersion(){
        // The Integer cast fits slot 6, the only slot dtoMeta declares as Int.
        return (Integer) _getParamBufferColumnValue(IDX_DispatchVersion);
     }
 /**
     * 分发重试次数
 **/
 public void setDispatchVersion(Integer dispatchVersion){
        _setParamBufferColumnValue(IDX_DispatchVersion,dispatchVersion);
     }

    /**
     * 错误信息
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public String getMsg(){
        return (String) _getParamBufferColumnValue(IDX_Msg);
     }
 /**
     * 错误信息
 **/
 public void setMsg(String msg){
        _setParamBufferColumnValue(IDX_Msg,msg);
     }

    /**
     *  错误分类编码
     */

    @JSONField(serialize = false)
    @JsonIgnore
 public String getMsg_Code(){
        return (String) _getParamBufferColumnValue(IDX_Msg_Code);
     }
 /**
     *  错误分类编码
 **/
 public void setMsg_Code(String msg_Code){
        // The final slot, 8, lines up with "msg_Code" and String, the last entries in both meta
        // arrays.
        _setParamBufferColumnValue(IDX_Msg_Code,msg_Code);
     }
}
