/*
 * Holds one group-and-merge rule: the merge type, the dimension bit set, the head extension field
 * list, the four recalculation configs and the entry merge settings. FahVoucherGroupKey reads the
 * merge type, bits and head field list to compare vouchers, and RebuildFieldHandle takes the param
 * array. getBillMergeField and the three isIgnore checks derive values from stored strings on each
 * call; the other methods get or set fields.
 */
package kd.fi.v2.fah.models.groupmerge;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;
import kd.fi.v2.fah.models.modeling.base.BasePropModelCfg;
import kd.fi.v2.fah.serializer.BitSetJsonDeserializer;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 分组合并的规则数据模型
 *
 */
public class GroupAndMergeRuleModel extends BasePropModelCfg {
	
	private static final long serialVersionUID = -6690025203447112720L;

	/**
	 * 会计目的id
	 */
	private long acctPurposeId;
	
	/**
	 * 是否清理0金额
	 */
	private boolean isClearZeroAmount;
	
	/**
	 * 合并方式
	 */
	private VchSummaryTypeEnum mergeType;

	/**
	 * 自定义源单合并字段配置
	 */
	private List<CustomMergeFieldConfig> customMergeFields = new ArrayList<>(8);
	
	/**
	 * 分录扩展字段
	 */
	private List<String> entryExtendField = new ArrayList<>(8);
	
	/**
	 * 表头扩展字段
	 */
	private List<String> headNeedSameExtField = new ArrayList<>(8);

	/**
	 * 分组维度和重算字段
	 */
	@JSONField(serializeUsing = BitSetJsonDeserializer.class, deserializeUsing = BitSetJsonDeserializer.class)
	private BitSet groupDimensionAndReCalField = new BitSet(9);

	private List<String> extBillMergeField_XLA = new ArrayList<>();
	
	/**
	 * 分录合并条件字段
	 */
	private String entryMergeField;
	
	/**
	 * Slots are read by position in RebuildFieldHandle: 0 creator, 1 attachment count, 2 booked
	 * date, 3 business date. Elements start null and that constructor calls isEnabled on each, so
	 * all four must be filled before the array is passed there.
	 */
	private ReBuildFieldConfig[] param = new ReBuildFieldConfig[4];
	
	public Long getAcctPurposeId() {
		return acctPurposeId;
	}

	/**
	 * Unboxes into the primitive field, so a null argument throws NullPointerException; the same
	 * holds for setIsClearZeroAmount.
	 */
	public void setAcctPurposeId(Long acctPurposeId) {
		this.acctPurposeId = acctPurposeId;
	}

	public Boolean getIsClearZeroAmount() {
		return isClearZeroAmount;
	}

	public void setIsClearZeroAmount(Boolean isClearZeroAmount) {
		this.isClearZeroAmount = isClearZeroAmount;
	}

	public VchSummaryTypeEnum getMergeType() {
		return mergeType;
	}

	public void setMergeType(VchSummaryTypeEnum mergeType) {
		this.mergeType = mergeType;
	}

	/**
	 * Builds a new map from source bill type to field names on every call. The custom field text
	 * is split on '}' and the first character of each piece dropped, so {a}{b} yields [a, b];
	 * pieces of one character or less are skipped. Blank texts are skipped, and a later config
	 * with the same bill type replaces an earlier one.
	 */
	public Map<String, List<String>> getBillMergeField() {
		Map<String, List<String>> billMergeField = new HashMap<>(8);

		if (!customMergeFields.isEmpty()) {
			for (CustomMergeFieldConfig mergeField : customMergeFields) {
				String billType = mergeField.getSrcBillType();
				String fieldCol = mergeField.getCustomField();
				if(StringUtils.isBlank(fieldCol)) {
					continue;
				}
				List<String> fieldSet = new ArrayList<>();
				for(String field: fieldCol.split("}")) {
					if(field.length() > 1) {
						fieldSet.add(field.substring(1, field.length()));
					}
				}
				billMergeField.put(billType, fieldSet);
			}
		}
		return billMergeField;
	}

	public List<String> getExtBillMergeField_XLA() {
		return extBillMergeField_XLA;
	}

	public void setExtBillMergeField_XLA(List<String> extBillMergeField_XLA) {
		this.extBillMergeField_XLA = extBillMergeField_XLA;
	}

	public ReBuildFieldConfig[] getParam() {
		return param;
	}

	public void setParam(ReBuildFieldConfig[] param) {
		this.param = param;
	}

	/**
	 * Returns the stored set itself, so changes made through it show in every key built on this
	 * model; FahVoucherGroupKey reads bits 0 to 3 and 9.
	 */
	public BitSet getGroupDimensionAndReCalField() {
		return groupDimensionAndReCalField;
	}

	public void setAcctPurposeId(long acctPurposeId) {
		this.acctPurposeId = acctPurposeId;
	}

	public void setClearZeroAmount(boolean clearZeroAmount) {
		isClearZeroAmount = clearZeroAmount;
	}

	public void setCustomMergeFields(List<CustomMergeFieldConfig> customMergeFields) {
		this.customMergeFields = customMergeFields;
	}

	public void setGroupDimensionAndReCalField(BitSet groupDimensionAndReCalField) {
		this.groupDimensionAndReCalField = groupDimensionAndReCalField;
	}

	public String getEntryMergeField() {
		return entryMergeField;
	}

	/**
	 * Each check is a plain substring test, so the value 1,3 turns on this check and
	 * isIgnoreBusinessNum but not isIgnoreExpireDate; a blank value turns all three off.
	 */
	public boolean isIgnoreDesc() {
		if(StringUtils.isNotBlank(entryMergeField)) {
			return entryMergeField.contains("1");
		}else {
			return false;
		}
	}

	public boolean isIgnoreExpireDate() {
		if(StringUtils.isNotBlank(entryMergeField)) {
			return entryMergeField.contains("2");
		}else {
			return false;
		}
	}

	public boolean isIgnoreBusinessNum() {
		if(StringUtils.isNotBlank(entryMergeField)) {
			return entryMergeField.contains("3");
		}else {
			return false;
		}
	}

	public void setEntryMergeField(String entryMergeField) {
		this.entryMergeField = entryMergeField;
	}

	public List<CustomMergeFieldConfig> getCustomMergeFields() {
		return customMergeFields;
	}

	public List<String> getEntryExtendField() {
		return entryExtendField;
	}

	public void setEntryExtendField(List<String> entryExtendField) {
		this.entryExtendField = entryExtendField;
	}

	public List<String> getHeadNeedSameExtField() {
		return headNeedSameExtField;
	}

	public void setHeadNeedSameExtField(List<String> headNeedSameExtField) {
		this.headNeedSameExtField = headNeedSameExtField;
	}
	
}
