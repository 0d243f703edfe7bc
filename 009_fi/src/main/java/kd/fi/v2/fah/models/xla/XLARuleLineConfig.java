/*
 * Configuration of a single rule line: its sequence, ids, accounting purpose, amount id, the dc
 * value, its sub-entry template, the purpose group it belongs to, its base-data field handles and
 * three merge/reverse flags. Data is only stored and returned; nothing here computes a value.
 */
package kd.fi.v2.fah.models.xla;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;

import kd.fi.v2.fah.serializer.LongJsonDeserializer;

public class XLARuleLineConfig implements Serializable {

	private static final long serialVersionUID = -508094328908649783L;

	/**
	 * The protected fields can be read directly by subclasses and by classes in the same package;
	 * seq starts at 0.
	 */
	protected int seq;
	// 分组信息
	@JSONField(deserializeUsing = LongJsonDeserializer.class)
	protected Long id;
	@JSONField(deserializeUsing = LongJsonDeserializer.class)
	protected Long eventLineId;
	// 会计用途
	@JSONField(deserializeUsing = LongJsonDeserializer.class)
	private Long acctPurposeId;

	/**
	 * Defaults to 0L rather than null, so an unset amount id reads as 0.
	 */
	@JSONField(deserializeUsing = LongJsonDeserializer.class)
	private Long amountId = 0L;

	protected String dc;
	// 子分录模板
	protected XLARuleModelConfig xlaRuleModel;
	// 分录分组
	protected XLARuleAcctPurpGroup xlaRuleAcctPurpGroup;

	// 基础资料设值
	private Collection<AutoSetValueHandle> fieldHandle;
	// 该分录行是否需要合并凭证
	private Boolean isNeedMerge = false;

	/**
	 * Both reverse flags default to false, as isNeedMerge does. They are Boolean wrappers, so a
	 * setter can store null and the getter will then return null.
	 */
	private Boolean amountReverse = false;

	private Boolean entrydcReverse = false;

	/**
	 * A LinkedList keeps handles in the order they were added and keeps duplicates, unlike the
	 * HashSet used by XLARuleAcctPurpGroup.
	 */
	public XLARuleLineConfig() {
		this.fieldHandle = new LinkedList<>();
	}

	public Collection<AutoSetValueHandle> getFieldHandle() {
		return this.fieldHandle;
	}

	public void setFieldHandle(Collection<AutoSetValueHandle> fieldHandle) {
		this.fieldHandle = fieldHandle;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public XLARuleModelConfig getXlaRuleModel() {
		return xlaRuleModel;
	}

	public void setXlaRuleModel(XLARuleModelConfig xlaRuleModel) {
		this.xlaRuleModel = xlaRuleModel;
	}

	public XLARuleAcctPurpGroup getXlaRuleAcctPurpGroup() {
		return xlaRuleAcctPurpGroup;
	}

	/**
	 * Only stores the reference; nothing in these classes keeps it matched with that group's
	 * xlaRuleLineCol.
	 */
	public void setXlaRuleAcctPurpGroup(XLARuleAcctPurpGroup xlaRuleAcctPurpGroup) {
		this.xlaRuleAcctPurpGroup = xlaRuleAcctPurpGroup;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getEventLineId() {
		return eventLineId;
	}

	public void setEventLineId(Long eventLineId) {
		this.eventLineId = eventLineId;
	}

	public String getDc() {
		return dc;
	}

	public void setDc(String dc) {
		this.dc = dc;
	}

	public void addFieldHandle(AutoSetValueHandle fieldHandle) {
		this.fieldHandle.add(fieldHandle);
	}

	public Long getAcctPurposeId() {
		return acctPurposeId;
	}

	public void setAcctPurposeId(Long acctPurposeId) {
		this.acctPurposeId = acctPurposeId;
	}

	public Long getAmountId() {
		return amountId;
	}

	public void setAmountId(Long amountId) {
		this.amountId = amountId;
	}

	public Boolean getIsNeedMerge() {
		return isNeedMerge;
	}

	public void setIsNeedMerge(Boolean needMerge) {
		isNeedMerge = needMerge;
	}

	public Boolean getAmountReverse() {
		return amountReverse;
	}

	public void setAmountReverse(Boolean amountReverse) {
		this.amountReverse = amountReverse;
	}

	public Boolean getEntrydcReverse() {
		return entrydcReverse;
	}

	public void setEntrydcReverse(Boolean entrydcReverse) {
		this.entrydcReverse = entrydcReverse;
	}
}
