/*
 * Holds the input for the reversal sub-task that generates reversal XLA records, bound to
 * ReverseXLASubTask and the Reverse_XLA group. On top of the shared reverse fields it carries a
 * bill type, a set of entry ids and an array of Long-to-Long maps. It also holds the same four
 * lookup maps for dimension versions and flags that the root parameter holds. No constructor is
 * declared, so every field starts null and is filled only through setters.
 */
package kd.fi.v2.fah.task.params.input.reverse;

import java.util.Map;
import java.util.Set;

import kd.bos.util.Pair;
import kd.fi.v2.fah.constant.enums.task.BackgroundTaskTypeEnum;
import kd.fi.v2.fah.models.common.ThreeValueTuple;
import kd.fi.v2.fah.task.enums.FahTaskGrpTypeEnum;
import kd.fi.v2.fah.task.subtask.ReverseXLASubTask;

/**
 * 逐笔冲销-生成冲销XLA子任务输入参数
 */
public class ReverseXLASubTaskInputParam extends AbstractReverseTaskInputParam {
    /**
     *  单据编码
     */
    private String billType;
    /**
     * 单据分录id
     */
    private Set<Long> ids;
    /**
     * Stored and returned as the same array reference. The code here assigns no meaning to the
     * array's positions or its length.
     */
    private Map<Long, Long>[] maps;
            /**
             * 工作簿科目辅助账核算维度版本
             */
            protected Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accAsstVersionMap;
    /**
     * 工作簿科目主辅核算维度版本
     */
    protected Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accMainAsstVersionMap;
    /**
     * 核算项目开启提醒
     */
    protected Map<Long, Boolean> noticeMap;
    /**
     * 币别开启数量
     */
    protected Map<Long, Boolean> isQtyMap;


    /**
     * Returns the stored array itself, so changes made through it are seen by every holder of this
     * parameter.
     */
    public Map<Long, Long>[] getMaps() {
        return maps;
    }

    public void setMaps(Map<Long, Long>[] maps) {
        this.maps = maps;
    }

    public Class getBindTaskClassType() {
        return ReverseXLASubTask.class;
    }

    /**
     * 返回任务组编码,用于校验父sub任务入参传入的任务组与此处属于同一个组
     */
    @Override
    public FahTaskGrpTypeEnum getTaskGrpType() {
        return FahTaskGrpTypeEnum.Reverse_XLA_TaskGrp;
    }

    public BackgroundTaskTypeEnum getOwnerTaskType() {
        throw new IllegalArgumentException("Not Implement Yet!");
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public Set<Long> getIds() {
        return ids;
    }

    public void setIds(Set<Long> ids) {
        this.ids = ids;
    }


    /**
     * These four maps have the same types as those on the root parameter but are separate fields,
     * so each must be set here on its own.
     */
    public Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> getAccAsstVersionMap() {
        return accAsstVersionMap;
    }

    public void setAccAsstVersionMap(Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accAsstVersionMap) {
        this.accAsstVersionMap = accAsstVersionMap;
    }

    public Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> getAccMainAsstVersionMap() {
        return accMainAsstVersionMap;
    }

    public void setAccMainAsstVersionMap(Map<Pair<Long, Long>, ThreeValueTuple<Long, Long, Boolean>> accMainAsstVersionMap) {
        this.accMainAsstVersionMap = accMainAsstVersionMap;
    }

    public Map<Long, Boolean> getNoticeMap() {
        return noticeMap;
    }

    public void setNoticeMap(Map<Long, Boolean> noticeMap) {
        this.noticeMap = noticeMap;
    }

    public Map<Long, Boolean> getIsQtyMap() {
        return isQtyMap;
    }

    public void setIsQtyMap(Map<Long, Boolean> isQtyMap) {
        this.isQtyMap = isQtyMap;
    }
}
