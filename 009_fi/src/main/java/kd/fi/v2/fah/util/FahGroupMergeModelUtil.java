/*
 * Produces a GroupAndMergeRuleModel, either from a stored group-and-merge rule or as a built-in
 * default. getGroupAndMergeRuleModel reads the rule head, bill merge fields and rebuild fields
 * through FahGroupMergeDataDao, and copies head flags into fixed slots of the model's dimension
 * list. getNullGroupAndMergeRuleModel starts from the private default model, then switches on
 * one-to-one mode and zero-amount clearing.
 */
package kd.fi.v2.fah.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.fi.v2.fah.constant.enums.event.VchSummaryTypeEnum;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.models.groupmerge.CustomMergeFieldConfig;
import kd.fi.v2.fah.models.groupmerge.GroupAndMergeRuleModel;
import kd.fi.v2.fah.utils.StringUtils;

/**
* 分组合并规则模型转换类
*/
public class FahGroupMergeModelUtil {

	/**
	* 通过ruleId获取对象
	*/
	public static GroupAndMergeRuleModel getGroupAndMergeRuleModel(Long id) {
		GroupAndMergeRuleModel result = new GroupAndMergeRuleModel();
		// An id of 0 yields null, while an id with no stored head yields the blank model created
		// above, so callers must handle both outcomes.
		if (id == 0) {
			return null;
		}

		
		DynamicObject ruleObject = FahGroupMergeDataDao.queryGroupMergeHead(id);
		if (null == ruleObject) {
			return result;
		}
		//规则描述
		result.setAcctPurposeId(ruleObject.getLong("group.id"));
		result.setDescription(ruleObject.getString("description"));
		result.setId(id);
		result.setNumber(ruleObject.getString("number"));
		result.setName(ruleObject.getString("name"));
		//是否清理为0金额分录
		result.setIsClearZeroAmount(!ruleObject.getBoolean("passtogl"));
		result.setMergeType(VchSummaryTypeEnum.getEnum(ruleObject.getString("summarytype")));
		// Slots 0 to 9 hold these flags in this order. getNullGroupAndMergeRuleModel writes slots
		// 0 to 3 with the same meaning, so positions must stay aligned across both methods.
		result.getGroupDimensionAndReCalField().set(0, ruleObject.getBoolean("bookdatesummary"));
		result.getGroupDimensionAndReCalField().set(1, ruleObject.getBoolean("bizdatesummary"));
		result.getGroupDimensionAndReCalField().set(2, ruleObject.getBoolean("creatorsummary"));
		result.getGroupDimensionAndReCalField().set(3, ruleObject.getBoolean("billnosummary"));
		result.getGroupDimensionAndReCalField().set(4, ruleObject.getBoolean("exchangerate"));
		result.getGroupDimensionAndReCalField().set(5, ruleObject.getBoolean("unitprice"));
		result.getGroupDimensionAndReCalField().set(6, ruleObject.getBoolean("dc"));
		result.getGroupDimensionAndReCalField().set(7, ruleObject.getBoolean("customfieldsummary"));
		result.getGroupDimensionAndReCalField().set(8, ruleObject.getBoolean("customfieldop"));
		result.getGroupDimensionAndReCalField().set(9, ruleObject.getBoolean("extendedfieldsummary"));

		//表头单据自定义合并开关列表
		List<CustomMergeFieldConfig> billMergeField =
				FahGroupMergeDataDao.queryBillMergeField(id);
		result.getCustomMergeFields().addAll(billMergeField);

		//分录自定义字段合并表达式
		result.setEntryMergeField(ruleObject.getString("customfielden"));
		result.setParam(FahGroupMergeDataDao.queryRebuildField(id));
		//表头需要相同的表头辅助资料编码
		result.setHeadNeedSameExtField(generateHeadNeedSameExtField(ruleObject.getString("extendedfield")));
		//分录辅助资料列表
		if(ruleObject.getBoolean("extfieldop")) {
			result.setEntryExtendField(generateEntryExtField(ruleObject.getDynamicObjectCollection("entryextfields")));
		}
		return result;
	}

	private static List<String> generateEntryExtField(DynamicObjectCollection entryextfields) {
		List<String> result = new ArrayList<>();
		if(entryextfields.isEmpty()){
			return result;
		}
		for(DynamicObject data : entryextfields){
			// Only the number of each referenced base data record is kept.
			String number = data.getString("fbasedataid.number");
			result.add(number);
		}
		return result;
	}

	/***
	 * extendedfield 为由逗号隔开编码
	 * @return java.util.List<java.lang.String>
	 *
	 */
	private static List<String> generateHeadNeedSameExtField(String extendedfield) {
		List<String> result = new ArrayList<>();
		if(StringUtils.isBlank(extendedfield)){
			return result;
		}
		// Blank pieces are dropped. For example, "A, ,B" gives a list holding only A and B, and a
		// blank input gives an empty list.
		String[] splitdata = StringUtils.split(extendedfield, false, new char[]{','});
		for(String data : splitdata){
			if(!StringUtils.isBlank(data)){
				result.add(data);
			}
		}
		return result;
	}

	/**
	* 返回一个空规则模型：清理0金额分录，一对一模式，不需要合并
	*/
	public static GroupAndMergeRuleModel getNullGroupAndMergeRuleModel() {
		GroupAndMergeRuleModel result = getDefaultMergeRuleModel();
		result.setIsClearZeroAmount(true);
		result.setMergeType(VchSummaryTypeEnum.ONE_FOR_ONE);
		// These slots match bookdatesummary, bizdatesummary, creatorsummary and billnosummary in
		// the stored-rule mapping; slots 4 to 9 keep their initial values.
		result.getGroupDimensionAndReCalField().set(0, true);
		result.getGroupDimensionAndReCalField().set(1, true);
		result.getGroupDimensionAndReCalField().set(2, true);
		result.getGroupDimensionAndReCalField().set(3, true);
		return result;
	}

	private static GroupAndMergeRuleModel getDefaultMergeRuleModel() {
		GroupAndMergeRuleModel result = new GroupAndMergeRuleModel();
		//规则描述
		result.setAcctPurposeId(0L);
		result.setDescription("");
		result.setId(0L);
		result.setNumber("nullModel");
		result.setName("nullModel");
		result.getCustomMergeFields().addAll(new ArrayList<>());
		result.setEntryMergeField("");
		// Param stays null here, whereas stored rules receive their rebuild fields from the DAO.
		result.setParam(null);
		return result;
	}
}
