package kd.fi.ai.builder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 定义一个凭证构造任务需要的基本信息，这些信息将在几个构件之间传递
 */
public class SingleTaskInfo {

    private String taskId;

    /**
     * Primitive long, so an unset book id reads as 0 rather than null.
     */
    private long bookId;

    private String entityNumber;

    private String templateId;

    /**
     * HashSet drops duplicate bill ids, and iteration order is not insertion order.
     */
    private HashSet<Object> srcBillIds = new HashSet<>();

    /**
     * Each historical voucher id is kept once.
     */
    private HashSet<Long> histBizVoucherIds = new HashSet<>();

    //汇总分录Key
    private String groupEntryName = null;

    //是否只生成汇总分录
    private boolean onlyGenGroupEntry = false;

    //构建时涉及的分录ID列表
    private List<Long> entryIds = new ArrayList<>();
    /**
     * 附件
     */
    private Map<Object, Integer> attachs = new HashMap<>();
    /**
     * 构建的业务事件信息。
     */
    private Object eventInfo;

    /**
     * Untyped, so callers must cast to the event type they stored.
     */
    public Object getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(Object eventInfo) {
        this.eventInfo = eventInfo;
    }

    /**
     * Gets task id.
     *
     * @return the task id
     */
    public String getTaskId() {
        return this.taskId;
    }

    /**
     * Sets task id.
     *
     * @param taskId the task id
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Gets book id.
     *
     * @return the book id
     */
    public long getBookId() {
        return this.bookId;
    }

    /**
     * Sets book id.
     *
     * @param bookId the book id
     */
    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    /**
     * Gets entity number.
     *
     * @return the entity number
     */
    public String getEntityNumber() {
        return this.entityNumber;
    }

    /**
     * Sets entity number.
     *
     * @param entityNumber the entity number
     */
    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    /**
     * Gets template id.
     *
     * @return the template id
     */
    public String getTemplateId() {
        return this.templateId;
    }

    /**
     * Sets template id.
     *
     * @param templateId the template id
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getGroupEntryName() {
        return this.groupEntryName;
    }

    public void setGroupEntryName(String groupEntryName) {
        this.groupEntryName = groupEntryName;
    }

    public boolean isOnlyGenGroupEntry() {
        return this.onlyGenGroupEntry;
    }

    public void setOnlyGenGroupEntry(boolean onlyGenGroupEntry) {
        this.onlyGenGroupEntry = onlyGenGroupEntry;
    }

    /**
     * Returns the live map, so changes through it update this task directly.
     */
    public Map<Object, Integer> getAttachs() {
        return attachs;
    }

    public void setAttachs(Map<Object, Integer> attachs) {
        this.attachs = attachs;
    }

    /**
     * Gets src bill ids.
     *
     * @return the src bill ids
     */
    public HashSet<Object> getSrcBillIds() {
        return srcBillIds;
    }

    /**
     * Sets src bill ids.
     *
     * @param srcBillIds the src bill ids
     */
    public void setSrcBillIds(HashSet<Object> srcBillIds) {
        // Replaces the set wholesale. A null argument is stored as is, and getSrcBillIds then
        // returns null.
        this.srcBillIds = srcBillIds;
    }

    /**
     * Gets hist biz voucher ids.
     *
     * @return the hist biz voucher ids
     */
    public HashSet<Long> getHistBizVoucherIds() {
        return histBizVoucherIds;
    }

    /**
     * Sets hist biz voucher ids.
     *
     * @param histBizVoucherIds the hist biz voucher ids
     */
    public void setHistBizVoucherIds(HashSet<Long> histBizVoucherIds) {
        this.histBizVoucherIds = histBizVoucherIds;
    }

    /**
     * Unlike the id sets above, this is a List, so it keeps order and duplicates.
     */
    public List<Long> getEntryIds() {
        return entryIds;
    }

    public void setEntryIds(List<Long> entryIds) {
        this.entryIds = entryIds;
    }
}
