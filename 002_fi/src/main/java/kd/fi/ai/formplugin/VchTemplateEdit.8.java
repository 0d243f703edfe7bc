package kd.fi.ai.formplugin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.MainEntityType;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplCreator;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.VchTplEntryMergeOption;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplVoucherTypes;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.builder.VCHEntryOrder;
import kd.fi.ai.util.BuildTree;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Form plugin for editing voucher templates.
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

	private Set<String> extTplHeadFieldKey;

	/**
	 * Builds a VCHTemplate from the current form model, including all business groups and their
	 * voucher entries.
	 */
	private VCHTemplate getVchTemplate() {
		VCHTemplate vchTemplate = new VCHTemplate();

		vchTemplate.setBillNo((String) this.getModel().getValue("number"));

		MainEntityType mainEntityType = readSrcMainET();

		ILocaleValue<String> desc = (ILocaleValue<String>) this.getModel().getValue("fdescription");
		copyLocaleValue(desc, vchTemplate.getDescription());

		PairTuple<Boolean, DynamicObject> sourceTuple = getSourceTuple();
		DynamicObject srcBill = (DynamicObject) sourceTuple.getValue();
		// A true key marks an event-based source: the id and entity name of the event object are
		// stored. Otherwise only the source bill's primary key is kept, and nothing is set when
		// there is none.
		if (sourceTuple.getKey()) {
			vchTemplate.setEvent(true);
			vchTemplate.setEventClassId(srcBill.getLong("id"));
			vchTemplate.setSourceBill(srcBill.getDataEntityType().getName());
		} else {
			if (srcBill != null) {
				vchTemplate.setSourceBill((String) srcBill.getPkValue());
			}
		}
		DynamicObject acctTable = (DynamicObject) this.getModel().getValue("faccttableid");
		if (acctTable != null) {
			vchTemplate.setAcctTableId((Long) acctTable.getPkValue());
		}
		DynamicObjectCollection bookTypes = (DynamicObjectCollection) this.getModel().getValue("booktype");
		if (bookTypes != null) {
			List<Long> bookTypeIds = new ArrayList<>(bookTypes.size());
			for (DynamicObject bookType : bookTypes) {
				bookTypeIds.add(bookType.getLong("fbasedataid_id"));
			}
			vchTemplate.setBookTypeIds(bookTypeIds);
		}
		vchTemplate.setBuildbizvoucher((Boolean) this.getModel().getValue("buildbizvoucher"));
		String vchGroup = (String) this.getModel().getValue("fvchtype");
		// The JSON-backed settings are parsed only when the field is not blank. A blank field
		// leaves the template's own default in place.
		if (!StringUtils.isBlank(vchGroup)) {
			VchTplVoucherTypes vchGroupSet = SerializationUtils.fromJsonString(vchGroup, VchTplVoucherTypes.class);
			vchTemplate.setVchTypesSet(vchGroupSet);
		}
		String acctOrg = (String) this.getModel().getValue("facctorgid");
		vchTemplate.setAcctOrgSet(acctOrg);
		String vchDate2 = (String) this.getModel().getValue("fvoucherdate2");
		if (StringUtils.isNotBlank(vchDate2)) {
			VchExpireDate ed = SerializationUtils.fromJsonString(vchDate2, VchExpireDate.class);
			vchTemplate.setVchDateSet2(ed);
		}

		String creator = (String) this.getModel().getValue("fcreator");
		if (StringUtils.isNotBlank(creator)) {
			VchTplCreator vchTplCreator = SerializationUtils.fromJsonString(creator, VchTplCreator.class);
			vchTemplate.setCreatorSet(vchTplCreator);
		}

		String bizDate2 = (String) this.getModel().getValue("fbizDate2");
		if (StringUtils.isNotBlank(bizDate2)) {
			VchExpireDate ed = SerializationUtils.fromJsonString(bizDate2, VchExpireDate.class);
			vchTemplate.setBizDateSet2(ed);
		}

		String vchDate = (String) this.getModel().getValue("fvoucherdate");
		vchTemplate.setVchDateSet(vchDate);

		String bizDate = (String) this.getModel().getValue("fbizDate");
		vchTemplate.setBizDateSet(bizDate);

		Object value = this.getModel().getValue("voucherperiod");
		// A missing or non-string period is stored as an empty string.
		vchTemplate.setVchPeriod(value instanceof String ? (String) value : "");

		String reference = (String) this.getModel().getValue("freference");
		vchTemplate.setReferenceSet(reference);

		String referenceDesc = (String) this.getModel().getValue("freferencedesc");
		vchTemplate.setReferencedescSet(referenceDesc);

		String paymentstatus = (String) this.getModel().getValue("paymentstatus");
		vchTemplate.setPaymentstatus(paymentstatus);

		String payer = (String) this.getModel().getValue("payer");
		vchTemplate.setPayer(payer);

		vchTemplate.setAttachment((String) this.getModel().getValue("attachment"));

		String conditionStr = (String) this.getModel().getValue("condition");
		if (StringUtils.isNotBlank(conditionStr)) {
			VchTplExpression filterSet = SerializationUtils.fromJsonString(conditionStr, VchTplExpression.class);
			vchTemplate.setFilterSet(filterSet);
		}

		// Concatenating with "" turns null into "null", so any value other than "1" or "2" falls
		// back to Single.
		String type = this.getModel().getValue("funiontype") + "";
		if ("1".equals(type)) {
			vchTemplate.setUnionType(GLVoucherUnionType.UnionAll);
		} else if ("2".equals(type)) {
			vchTemplate.setUnionType(GLVoucherUnionType.UnionByFields);
		} else {
			vchTemplate.setUnionType(GLVoucherUnionType.Single);
		}

		String field = this.getModel().getValue("fmatchfieldkey") + "";
		vchTemplate.setUnionFieldKeys(field);
		String fieldValu = this.getModel().getValue("fmatchfieldname") + "";
		fieldValu = BuildTree.multiLangDesc(fieldValu, field, mainEntityType);
		vchTemplate.setUnionFieldValue(fieldValu);

		// 设置分录顺序
		String entryOrder = this.getModel().getValue("fentryorder") + "";
		// Compared case-insensitively with the numeric value of each order. Any other value,
		// including null, gives OriginalOrder.
		if (entryOrder.equalsIgnoreCase(VCHEntryOrder.FirstDebit.getValue() + "")) {
			vchTemplate.setEntryOrder(VCHEntryOrder.FirstDebit);
		} else if (entryOrder.equalsIgnoreCase(VCHEntryOrder.TemplateOrder.getValue() + "")) {
			vchTemplate.setEntryOrder(VCHEntryOrder.TemplateOrder);
		} else {
			vchTemplate.setEntryOrder(VCHEntryOrder.OriginalOrder);
		}
		// 设置分录合并选项
		String entryMerge = (String) this.getModel().getValue("entrymergeoption");
		if (StringUtils.isNotBlank(entryMerge)) {
			VchTplEntryMergeOption entryMergeOption = SerializationUtils.fromJsonString(entryMerge, VchTplEntryMergeOption.class);
			vchTemplate.setEntryMergeOption(entryMergeOption);
		}
		// 设置模板fielld相关信息
		loadExtFieldInfo();
		Set<String> fieldSet = extTplHeadFieldKey;
		MainEntityType entityType = (MainEntityType) this.getModel().getDataEntity().getDataEntityType();
		JSONObject extObj = new JSONObject();
		DataEntityPropertyCollection propColl = entityType.getProperties();
		for (IDataEntityProperty prop : propColl) {
			String propName = prop.getName();
			String nodescPropName = trimKey(propName); // 截掉最后一部分
			// A property is copied if its own name, or its name trimmed by trimKey, is among the
			// configured head fields.
			if (fieldSet.contains(propName) || fieldSet.contains(nodescPropName)) {
				String extValue = String.valueOf(this.getModel().getValue(propName));
				// For a "...desc" property whose base key is configured, the stored text is
				// replaced by its multi-language description, using the expression held in the
				// trimmed property.
				if (propName.endsWith("desc")) {
					int descIdx = propName.length() - "desc".length();
					String valueKey = propName.substring(0, descIdx);
					if (fieldSet.contains(valueKey)) {
						String propExpression = String.valueOf(this.getModel().getValue(nodescPropName));
						extValue = BuildTree.multiLangDesc(extValue, propExpression, mainEntityType);
					}
				}
				extObj.put(propName, extValue);
			}
		}
		vchTemplate.setExtVchTplFieldJson(extObj.toJSONString());

		int rowCount = this.getModel().getEntryRowCount("bizgroupentry");
		// Remember both current rows, because building each group moves them; they are put back
		// after the loop so the user's selection is unchanged.
		int currBizEntryRowIndex = this.getModel().getEntryCurrentRowIndex("bizgroupentry");
		int currVchEntryRowIndex = this.getModel().getEntryCurrentRowIndex("vchentry");
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			VchTplBizGroup bizGroup = getVchTempBizGroup(rowIndex);
			if (bizGroup != null) {
				// Seq is 1-based and counts only groups that were kept. Example: with three rows
				// where row 1 is empty, the groups get seq 1 and 2 with no gap.
				bizGroup.setSeq(vchTemplate.getBizGroups().size() + 1);
				vchTemplate.getBizGroups().add(bizGroup);
			}
		}
		this.getModel().setEntryCurrentRowIndex("bizgroupentry", currBizEntryRowIndex);
		this.getModel().setEntryCurrentRowIndex("vchentry", currVchEntryRowIndex);

		// Only status "2" marks the template as submitted.
		boolean siSub = "2".equals(this.getModel().getValue("voucherstatus"));
		vchTemplate.setSubmit(siSub);

		vchTemplate.setRelationshipSourcebill((this.getModel().getValue("relationsource_id") + ""));
		Object commonInfo = this.getModel().getValue("commonfielddesc");
		if (StringUtils.isNotBlank(commonInfo)) {
			Map<String, String> map1 = SerializationUtils.fromJsonString(commonInfo.toString(), Map.class);
			vchTemplate.setTargetField(map1.get("targetfield"));
			vchTemplate.setSourceField(map1.get("sourcefield"));
		}
		Object relationbills = this.getModel().getValue("relationbills");
		if (relationbills != null) {
			DynamicObjectCollection relationbillscol =(DynamicObjectCollection) relationbills;
			vchTemplate.setRelationshipSourcebillcol(relationbillscol.stream().map(v -> v.get("fbasedataid_id").toString()).collect(Collectors.toList()));

			// Field mappings are read only when related bills are set.
			Object info = this.getModel().getValue("recommoninfo");
			if (info != null && !"".equals(info)) {
				Map<String,String> infoMap = SerializationUtils.fromJsonString(info.toString(),Map.class);
				vchTemplate.setSourceAndTargetFieldcol(infoMap);
			}
		}
		return vchTemplate;
	}

	/**
	 * "newdate" and "lastdate" (any case) map to fixed aliases. Any other name is shown by its
	 * display name in the source entity, or with no name when that entity cannot be read.
	 */
	private VchExpireDate convertToNewDateBox(String dateFieldName) {
		String fieldAlias = null;
		if (dateFieldName.equalsIgnoreCase("newdate")) {
			fieldAlias = VchExpireDate.newDateAlias();
		} else if (dateFieldName.equalsIgnoreCase("lastdate")) {
			fieldAlias = VchExpireDate.lastDateAlias();
		} else {
			MainEntityType srcMainET = readSrcMainET();
			if (srcMainET != null) {
				fieldAlias = srcMainET.getProperty(dateFieldName).getDisplayName().getLocaleValue();
			}
		}
		VchExpireDate box = new VchExpireDate();
		box.setSourcetype("exp");
		box.setDateName(fieldAlias);
		box.setExp(dateFieldName);
		return box;
	}

	private VchTplBizGroup getVchTempBizGroup(int rowIndex) {
		// Makes this row current before the vchentry rows are counted and read below, so those
		// rows are read with this group row selected. The caller restores both current rows
		// afterwards.
		this.getModel().setEntryCurrentRowIndex("bizgroupentry", rowIndex);
		DynamicObject row = this.getModel().getEntryRowEntity("bizgroupentry", rowIndex);
		VchTplBizGroup bizGroup = new VchTplBizGroup();
		String id = row.getString("fbizgroupid");
		// A row without a stored group id gets a fresh random UUID, so the id changes on every
		// build until one is saved.
		if (StringUtils.isBlank(id)) {
			id = UUID.randomUUID().toString();
		}
		bizGroup.setId(id);

		String str = row.getString("fbillfiltercontext");
		if (!StringUtils.isBlank(str)) {
			VchTplExpression filterSet = SerializationUtils.fromJsonString(str, VchTplExpression.class);
			bizGroup.setFilterSet(filterSet);
		}

		int entryRowCount = this.getModel().getEntryRowCount("vchentry");
		for (int entryRowIndex = 0; entryRowIndex < entryRowCount; entryRowIndex++) {
			VchTplEntry vchTempEntry = getVchTempEntry(entryRowIndex);
			if (vchTempEntry != null) {
				// Entry seq restarts at 1 in each group and skips rows for which no entry was
				// built.
				vchTempEntry.setSeq(bizGroup.getVchEntrys().size() + 1);
				bizGroup.getVchEntrys().add(vchTempEntry);
			}
			rowIndex++;
		}
		// A group with a blank filter and no entries is dropped; the caller then leaves it out of
		// the template.
		if (bizGroup.getFilterSet().isBlank() && bizGroup.getVchEntrys().size() == 0)
			return null;
		return bizGroup;
	}

}
