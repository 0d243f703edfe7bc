/*
 * Carries one distinct base-data code found in an import while it is checked. The raw value is
 * stored together with either an entity name and an optional date, or an accounting-dimension
 * model, depending on which constructor built it. Id, number and name start null and are set
 * afterwards through their setters. notCheck marks an entry that no longer needs checking.
 */
package kd.fi.vla.fah.common;

import java.util.Date;

import kd.fi.vla.fah.dto.FahCkRegDimModel;

/**
 * 导入数据时，需要校验且查询基础资料的字段信息
 *
 */
public class FieldBaseDataInfo {

    /**  基础资料id */
    private Long dataId;

    /**  基础资料编码 */
    private String dataNumber;

    /**  基础资料名称 */
    private String dataName;

    /**  基础资料实体标识 */
    private String baseDataEntityName;

    /**  核算维度模型 */
    private FahCkRegDimModel dimModel;

    /**  编码 原始数据 */
    private Object data;

    /**  本次导入如果有的已经找到了，就不再需要校验了 */
    private Boolean notCheck = false;

    /**  日期 用于查询会计科目过滤“ 科目组织”这个核算维度的查找数据的，其它无用 */
    private Date date;

    /**
     * Used for the fixed voucher columns, where dimModel stays null; the collector passes a
     * non-null date only when the entity is bd_accountview.
     */
    public FieldBaseDataInfo(String baseDataEntityName, Object data, Date date) {
        this.baseDataEntityName = baseDataEntityName;
        this.data = data;
        this.date = date;
    }

    /**
     * Used for dimension columns, where baseDataEntityName and date stay null, so the entity has
     * to be taken from the dimension model.
     */
    public FieldBaseDataInfo(FahCkRegDimModel dimModel, Object data) {
        this.dimModel = dimModel;
        this.data = data;
    }


    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    public String getDataNumber() {
        return dataNumber;
    }

    public void setDataNumber(String dataNumber) {
        this.dataNumber = dataNumber;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getBaseDataEntityName() {
        return baseDataEntityName;
    }

    public void setBaseDataEntityName(String baseDataEntityName) {
        this.baseDataEntityName = baseDataEntityName;
    }

    public FahCkRegDimModel getDimModel() {
        return dimModel;
    }

    public void setDimModel(FahCkRegDimModel dimModel) {
        this.dimModel = dimModel;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns a Boolean that starts as false, but a null passed to setNotCheck comes back here as
     * null, so a caller that unboxes it must not allow that.
     */
    public Boolean getNotCheck() {
        return notCheck;
    }

    public void setNotCheck(Boolean notCheck) {
        this.notCheck = notCheck;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
