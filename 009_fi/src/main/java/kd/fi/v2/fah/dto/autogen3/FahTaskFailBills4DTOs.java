/*
 * Maps the t_fah_task_fail_bills table, whose columns record a failed bill (bill type, source bill
 * id and number), the dispatch task and version that handled it, the request id, and an error
 * message with its code. The static dtoMeta ties each column name to a value type by array
 * position, and the IDX_ constants name those same positions. Each typed getter and setter passes
 * its IDX_ constant to the superclass's _getParamBufferColumnValue or _setParamBufferColumnValue,
 * so the column order in dtoMeta, the constants and the accessors must stay in step.
 */
package kd.fi.v2.fah.dto.autogen3;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.meta.SimpleBaseDTOMeta;

/**
 * AutoGen - fah_task_fail_bills
 *
 * note: 消息调度任务执行失败单据
 */
public class FahTaskFailBills4DTOs extends AbstractBaseDTOCollection {
        /**
         * Physical table name. It is returned by getTableName and is also the first argument when
         * dtoMeta is built, so one edit changes both.
         */
        public static final String DTO_TableName = "t_fah_task_fail_bills";
        public static final String DTO_EntityName = "fah_task_fail_bills";
        /**
         * index of  Column[id], Desc:主键
         */
        public static final int IDX_id = 0;
        /**
         * index of  Column[RequestId], Desc:请求唯一标识 请求ID某条调度执行记录的唯一id
         */
        public static final int IDX_RequestId = 1;
        /**
         * index of  Column[BillType], Desc:单据类型编码
         */
        public static final int IDX_BillType = 2;
        /**
         * index of  Column[SrcBillId], Desc:源单据ID
         */
        public static final int IDX_SrcBillId = 3;
        /**
         * index of  Column[SrcBillNo], Desc:源单据编号
         */
        public static final int IDX_SrcBillNo = 4;
        /**
         * index of  Column[DispatchId], Desc:调度任务
         */
        public static final int IDX_DispatchId = 5;
        /**
         * index of  Column[DispatchVersion], Desc:调度任务版本
         */
        public static final int IDX_DispatchVersion = 6;
        /**
         * index of  Column[Msg], Desc:错误信息
         */
        public static final int IDX_Msg = 7;
        /**
         * index of  Column[Msg_Code], Desc:错误码
         */
        public static final int IDX_Msg_Code = 8;

        /**
         * Built once when the class loads and shared by every instance. The names array and the
         * type array are read by position, and position n must match IDX_ constant n. For example,
         * index 6 pairs "dispatchVersion" with Int, which is why getDispatchVersion casts to
         * Integer, while the BaseProp id columns are read back as Long. Adding or moving a column
         * means editing both arrays and the constants together.
         */
        public static final SimpleBaseDTOMeta dtoMeta = SimpleBaseDTOMeta.buildSimpleBaseDTOMeta(DTO_TableName, new String[] {"id", "requestId", "billType", "srcBillId", "srcBillNo", "dispatchId", "dispatchVersion", "msg", "msg_Code"},
            new DataValueTypeEnum[] {DataValueTypeEnum.BaseProp, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.String, DataValueTypeEnum.BaseProp, DataValueTypeEnum.Int, DataValueTypeEnum.String, DataValueTypeEnum.String});

        public FahTaskFailBills4DTOs() {
            super();
        }

        /**
         * Passes defaultSize to the superclass unchanged; what the size governs is decided there.
         */
        public FahTaskFailBills4DTOs(int defaultSize) {
            super(defaultSize);
        }

        /**
         * Returns the static metadata, so every collection of this class shares the same column
         * layout object.
         */
        protected SimpleBaseDTOMeta getDtoMeta() {
            return dtoMeta;
        }

        /**
         * Excluded from both Jackson and fastjson output, so the entity name is not written as a
         * serialized property.
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public String getEntityName() {
            return DTO_EntityName;
        }

        /**
         * Overrides getTableName with the constant table name and, like the column getters, is
         * hidden from Jackson and fastjson serialization.
         */
        @Override
        @JsonIgnore
        @JSONField(serialize = false)
        public String getTableName() {
            return DTO_TableName;
        }


        /**
         * get id ，key:id, comment:主键
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public Long getid() {
        // Reads position 0 from the column buffer and casts it. A null value comes back as null,
        // while a stored value of another type makes the cast throw ClassCastException.
        return (Long)_getParamBufferColumnValue(IDX_id);
        }

        public void setid(Long id) {
          // Writes by position only; null is handed to the superclass as is, with no type or range
          // check here.
          _setParamBufferColumnValue(IDX_id, id);
        }

        /**
         * get RequestId ，key:requestId, comment:请求唯一标识 请求ID某条调度执行记录的唯一id
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public Long getRequestId() {
        return (Long)_getParamBufferColumnValue(IDX_RequestId);
        }

        public void setRequestId(Long requestId) {
          _setParamBufferColumnValue(IDX_RequestId, requestId);
        }

        /**
         * get BillType ，key:billType, comment:单据类型编码
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public String getBillType() {
        return (String)_getParamBufferColumnValue(IDX_BillType);
        }

        public void setBillType(String billType) {
          _setParamBufferColumnValue(IDX_BillType, billType);
        }

        /**
         * get SrcBillId ，key:srcBillId, comment:源单据ID
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public Long getSrcBillId() {
        return (Long)_getParamBufferColumnValue(IDX_SrcBillId);
        }

        public void setSrcBillId(Long srcBillId) {
          _setParamBufferColumnValue(IDX_SrcBillId, srcBillId);
        }

        /**
         * get SrcBillNo ，key:srcBillNo, comment:源单据编号
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public String getSrcBillNo() {
        return (String)_getParamBufferColumnValue(IDX_SrcBillNo);
        }

        public void setSrcBillNo(String srcBillNo) {
          _setParamBufferColumnValue(IDX_SrcBillNo, srcBillNo);
        }

        /**
         * get DispatchId ，key:dispatchId, comment:调度任务
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public Long getDispatchId() {
        return (Long)_getParamBufferColumnValue(IDX_DispatchId);
        }

        public void setDispatchId(Long dispatchId) {
          _setParamBufferColumnValue(IDX_DispatchId, dispatchId);
        }

        /**
         * get DispatchVersion ，key:dispatchVersion, comment:调度任务版本
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public Integer getDispatchVersion() {
        // Cast to Integer, not Long, to agree with the Int type declared at position 6 of dtoMeta.
        return (Integer)_getParamBufferColumnValue(IDX_DispatchVersion);
        }

        public void setDispatchVersion(Integer dispatchVersion) {
          _setParamBufferColumnValue(IDX_DispatchVersion, dispatchVersion);
        }

        /**
         * get Msg ，key:msg, comment:错误信息
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public String getMsg() {
        return (String)_getParamBufferColumnValue(IDX_Msg);
        }

        public void setMsg(String msg) {
          _setParamBufferColumnValue(IDX_Msg, msg);
        }

        /**
         * get Msg_Code ，key:msg_Code, comment:错误码
         *
         * @return
         */
        @JsonIgnore
        @JSONField(serialize = false)
        public String getMsg_Code() {
        // Last column, position 8. The names array spells it "msg_Code" with an underscore, and
        // the getter and setter keep that spelling.
        return (String)_getParamBufferColumnValue(IDX_Msg_Code);
        }

        public void setMsg_Code(String msg_Code) {
          _setParamBufferColumnValue(IDX_Msg_Code, msg_Code);
        }


}
