/*
 * Groups the dimension values chosen in the initialization dialog into seven separate maps, one
 * per source category, plus an optional message text. Callers fetch a map through its getter and
 * fill it in place, or replace the whole map through its setter. isEmpty and size look across all
 * seven maps together, and showMessage takes no part in either.
 */
package kd.fi.vla.fah.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description vla初始化弹框维度信息对象
 */
public class FahBalanceDimRptModel implements Serializable {

    // 核算组织、核算目的、核算维度，维度id：List<维度对应基础资料数据id>
    private Map<Long,List<Long>> dimValueMap_common = new HashMap<>();
    // 简单科目辅助账，维度id：List<维度对应基础资料数据id>
    private Map<Long,List<Long>> dimValueMap_acctAsst = new HashMap<>();
    // 事件相关信息，维度id：List<维度对应基础资料数据id>
    private Map<Long,List<Long>> dimValueMap_biz = new HashMap<>();
    // 手工录入，维度id：List<维度对应基础资料数据id>
    private Map<Long,List<Long>> dimValueMap_desc = new HashMap<>();
    // 现金流辅助账，维度id：List<维度对应基础资料数据id>
    private Map<Long,List<Long>> dimValueMap_mcflowAsst = new HashMap<>();
    // 预留字段，维度id：List<维度对应基础资料数据id>
    private Map<Long,List<Long>> dimValueMap_extField = new HashMap<>();
    // 简单字段，字段名：List<简单字段对应值>
    private Map<String,List<Long>> bizSimpleValueMap = new HashMap<>();

    private String showMessage;

    /**
     * Returns true only when every one of the seven maps has no keys; a map holding a key whose
     * value list is empty still counts as non-empty. All seven maps must be non-null, because a
     * setter given null makes this throw NullPointerException.
     */
    public Boolean isEmpty(){
        if(dimValueMap_common.isEmpty()
            && dimValueMap_acctAsst.isEmpty()
            && dimValueMap_biz.isEmpty()
            && dimValueMap_desc.isEmpty()
            && dimValueMap_mcflowAsst.isEmpty()
            && dimValueMap_extField.isEmpty()
            && bizSimpleValueMap.isEmpty()
        ){
            return true;
        }
        return false;
    }

    /**
     * Counts keys, not values. For example, common holding 2 dimension ids and biz holding 1 id
     * with 3 values gives 2 + 1 = 3. Like isEmpty, it needs all seven maps to be non-null.
     */
    public int size(){
        return dimValueMap_common.size()
                + dimValueMap_acctAsst.size()
                + dimValueMap_biz.size()
                + dimValueMap_desc.size()
                + dimValueMap_mcflowAsst.size()
                + dimValueMap_extField.size()
                + bizSimpleValueMap.size();
    }

    /**
     * Returns the live map, not a copy, so entries added through it show up in isEmpty and size.
     */
    public Map<Long, List<Long>> getDimValueMap_common() {
        return dimValueMap_common;
    }

    public void setDimValueMap_common(Map<Long, List<Long>> dimValueMap_common) {
        this.dimValueMap_common = dimValueMap_common;
    }

    public Map<Long, List<Long>> getDimValueMap_acctAsst() {
        return dimValueMap_acctAsst;
    }

    public void setDimValueMap_acctAsst(Map<Long, List<Long>> dimValueMap_acctAsst) {
        this.dimValueMap_acctAsst = dimValueMap_acctAsst;
    }

    public Map<Long, List<Long>> getDimValueMap_biz() {
        return dimValueMap_biz;
    }

    public void setDimValueMap_biz(Map<Long, List<Long>> dimValueMap_biz) {
        this.dimValueMap_biz = dimValueMap_biz;
    }

    public Map<Long, List<Long>> getDimValueMap_desc() {
        return dimValueMap_desc;
    }

    public void setDimValueMap_desc(Map<Long, List<Long>> dimValueMap_desc) {
        this.dimValueMap_desc = dimValueMap_desc;
    }

    public Map<Long, List<Long>> getDimValueMap_mcflowAsst() {
        return dimValueMap_mcflowAsst;
    }

    public void setDimValueMap_mcflowAsst(Map<Long, List<Long>> dimValueMap_mcflowAsst) {
        this.dimValueMap_mcflowAsst = dimValueMap_mcflowAsst;
    }

    public Map<Long, List<Long>> getDimValueMap_extField() {
        return dimValueMap_extField;
    }

    public void setDimValueMap_extField(Map<Long, List<Long>> dimValueMap_extField) {
        this.dimValueMap_extField = dimValueMap_extField;
    }

    public Map<String, List<Long>> getBizSimpleValueMap() {
        return bizSimpleValueMap;
    }

    /**
     * Keys in this map are field names rather than the dimension ids used as keys by the other six
     * maps.
     */
    public void setBizSimpleValueMap(Map<String, List<Long>> bizSimpleValueMap) {
        this.bizSimpleValueMap = bizSimpleValueMap;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }
}
