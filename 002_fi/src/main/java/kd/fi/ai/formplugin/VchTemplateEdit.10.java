package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleValue;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.exception.KDBizException;
import kd.bos.ext.fi.ai.builder.plugin.field.VchTplField;
import kd.bos.form.IConfirmCallBack;
import kd.bos.form.field.events.BeforeF7SelectListener;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.VchTplBizGroup;
import kd.fi.ai.VchTplCreator;
import kd.fi.ai.VchTplEntry;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.VchTplVoucherType;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.BuildTree;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 凭证模板编辑插件
 */
public class VchTemplateEdit extends AbstractFormPlugin implements BeforeF7SelectListener, IConfirmCallBack {

	private static final Log logger = LogFactory.getLog(VchTemplateEdit.class);
	
	/*自定义字段map*/
	private Map<String, List<VchTplField>> extFieldMap;
	
	/**
	 * Copies a stored template object into the form model. Header fields are always set.
	 * Everything from the template body onward is skipped when fxml is blank or no source entity
	 * key was found.
	 */
	private void setTemplateObj(DynamicObject vchTemplateObj) {
		getModel().setValue("buildbizvoucher", vchTemplateObj.get("buildbizvoucher"));
		getModel().setValue("fissyspreset", vchTemplateObj.get("fissyspreset"));
		getModel().setValue("number", vchTemplateObj.get("number"));
		getModel().setValue("fdescription", vchTemplateObj.get("name"));
		getModel().setValue("reoper", vchTemplateObj.get("reoper"));
		DynamicObject dataEventObj = (DynamicObject)vchTemplateObj.get("eventclass");
		boolean isEvent;
		String srcEntityNumber;
		
		// A template built on an event class keys its source by the event class pk as a string.
		// Later, AiEventMetaUtil gets that key back through Long.valueOf, so the pk must be
		// numeric.
		if (dataEventObj != null) {
			getModel().setValue("isevent", true);              // 此模板在事件类上自建
			isEvent = true;
			srcEntityNumber = String.valueOf(dataEventObj.getPkValue());
			getModel().setValue("eventclass",String.valueOf(dataEventObj.getPkValue()));
			getModel().setValue("fsourcebill",  "ai_eventclass");
		} else {
			dataEventObj = (DynamicObject)vchTemplateObj.get("fsourcebill");
			if (dataEventObj != null) {
				srcEntityNumber = (String)dataEventObj.getPkValue();
				getModel().setValue("fsourcebill",  srcEntityNumber);
			} else {
				srcEntityNumber = "";
			}
			isEvent = false;
		}

		// The local org takes the template's createorg and falls back to its org. The form's org
		// is filled only when it is still empty, so an org already on the form is kept.
		Object org = vchTemplateObj.get("createorg");
		Object createorg = vchTemplateObj.get("org");
		if (org == null) {
			org = createorg;
		}
		getModel().setValue("createorg", org);
		if (getModel().getValue("org") == null) {
			getModel().setValue("org", createorg);
		}
		// The control strategy comes from the template, then from the lookup for the creating org,
		// then from the fixed "7" when both are blank.
		String cstg = vchTemplateObj.getString("ctrlstrategy");
		if(cstg == null || cstg.trim().equals("")) {
			cstg = BaseDataServiceHelper.getBdCtrlStrgy("ai_vchtemplate", ((DynamicObject)org).getPkValue().toString());
			if(cstg == null || cstg.trim().equals("")) {
				cstg = "7";
			}
		}
		getModel().setValue("ctrlstrategy", cstg);
		DynamicObjectCollection dos = vchTemplateObj.getDynamicObjectCollection("booktype");
		// Booktype is copied only when its first row holds a base data value. Otherwise the field
		// is cleared.
		Object borkkTyp = dos != null && dos.isEmpty() == false ? dos.get(0).getDynamicObject("fbasedataid") : null;
		if(borkkTyp != null) {
			getModel().setValue("booktype", vchTemplateObj.get("booktype"));
		}else {
			getModel().setValue("booktype", null);
		}
		dataEventObj = (DynamicObject)vchTemplateObj.get("faccttableid");
		if (dataEventObj != null) {
			getModel().setValue("faccttableid", dataEventObj.getPkValue());
			visableComassistField(Long.parseLong(dataEventObj.getPkValue().toString()));
		}
		getModel().setValue("oper", vchTemplateObj.get("oper"));
		getModel().setValue("unoper", vchTemplateObj.get("unoper"));
		getModel().setValue("buildvchgen", "2");

		String toJson = vchTemplateObj.getString("fxml");
		ILocaleValue<String> langJsons = (ILocaleValue<String>)vchTemplateObj.get("fxmllang");

		if(StringUtils.isBlank(toJson) || !StringUtils.isNotEmptyEx(srcEntityNumber)){
			return;
		}
		VCHTemplate vchTemplate;
		MainEntityType mainType;
		// Any failure in metadata lookup or deserialization becomes one KDBizException. The cause
		// is only logged.
		try {
			if (isEvent) {
				mainType = AiEventMetaUtil.getEntityType(Long.valueOf(srcEntityNumber));
			} else {
				mainType = EntityMetadataCache.getDataEntityType(srcEntityNumber);
			}
			vchTemplate = VCHTemplate.deserializeFromString(toJson, langJsons);
		} catch (Exception ee) {
			logger.error("######## 业务单据生成凭证控制, 凭证模板有误,不能读取,序列化出错， ", ee);
			throw new KDBizException(ResManager.loadKDString("凭证模板有误，不能读取。", "VchTemplateEdit_18", "fi-ai-formplugin", new Object[0]));
		}

		if (vchTemplate.getUnionType() != null) {
			getModel().setValue("funiontype", vchTemplate.getUnionType().getValue());
		}
		String unionFieldKeys = vchTemplate.getUnionFieldKeys();
		String unionFieldValue = BuildTree.multiLangDesc(vchTemplate.getUnionFieldValue(), () -> BuildTree.tranExpression(unionFieldKeys, mainType));
		getModel().setValue("fmatchfieldname", unionFieldValue);
		getModel().setValue("fmatchfieldkey", unionFieldKeys);
		    
		if (vchTemplate.getEntryOrder() != null) {
			getModel().setValue("fentryorder", vchTemplate.getEntryOrder().getValue());
		}
		getModel().setValue("voucherstatus", vchTemplate.isSubmit() == true ? 2 : 1);
		setRelationVoucher(vchTemplate.getRelationshipSourcebill());
		// Duplicate voucher type ids collapse into one name. Ids not returned by the cache load
		// add nothing to the "/"-joined description, whose order follows the returned map.
		List<Long> vchGrpIds = new ArrayList<Long>(vchTemplate.getVchTypesSet().getItems().size());
		for(VchTplVoucherType vchTempGrp : vchTemplate.getVchTypesSet().getItems()){
			vchGrpIds.add(Long.valueOf(vchTempGrp.getVchGrpId()));
		}
		Map<Object, DynamicObject> vchTypes = BusinessDataServiceHelper.loadFromCache("gl_vouchertype", "name",  new QFilter[] { new QFilter("id", "in", vchGrpIds) });
		String grpDesc = vchTypes.values().stream().map(vt->vt.getString("name")).collect(Collectors.joining("/"));
		getModel().setValue("fvchtypedesc", grpDesc);
		String vchGrpToJson = SerializationUtils.toJsonString(vchTemplate.getVchTypesSet());
		getModel().setValue("fvchtype", vchGrpToJson);
		getModel().setValue("facctorgid", vchTemplate.getAcctOrgSet());
		// The newer date set is preferred. A template without it has its plain field name turned
		// into a date box by convertToNewDateBox, and that box is described by its date name.
		VchExpireDate vchDate = vchTemplate.getVchDateSet2();
		if (vchDate != null) {
			getModel().setValue("fvoucherdate2", SerializationUtils.toJsonString(vchDate));
			getModel().setValue("fvoucherdatedesc", vchDate.getDescriptionString(srcEntityNumber, isEvent));
		} else {
			String dateFieldName = vchTemplate.getVchDateSet();
			vchDate = convertToNewDateBox(dateFieldName);
			getModel().setValue("fvoucherdate2", SerializationUtils.toJsonString(vchDate));
			getModel().setValue("fvoucherdatedesc", vchDate.getDateName());
		}
		VchExpireDate bizDate = vchTemplate.getBizDateSet2();
		if (bizDate != null) {
			getModel().setValue("fbizDate2", SerializationUtils.toJsonString(bizDate));
			getModel().setValue("fbizDatedesc", bizDate.getDescriptionString(srcEntityNumber, isEvent));
		} else {
			String dateFieldName = vchTemplate.getBizDateSet();
			vchDate = convertToNewDateBox(dateFieldName);
			getModel().setValue("fbizDate2", SerializationUtils.toJsonString(vchDate));
			getModel().setValue("fbizDatedesc", vchDate.getDateName());
		}
		getModel().setValue("voucherperiod", vchTemplate.getVchPeriod());
		// The plain date field names are written as well, alongside the date boxes.
		getModel().setValue("fvoucherdate", vchTemplate.getVchDateSet());
		getModel().setValue("fbizDate", vchTemplate.getBizDateSet());
		String referSet = BuildTree.tranExpression(vchTemplate.getReferenceSet(), mainType);
		getModel().setValue("freferencedesc", referSet);
		// The translated reference text is also stored back on the template object.
		vchTemplate.setReferencedescSet(referSet);
		getModel().setValue("freference", vchTemplate.getReferenceSet());
		getModel().setValue("attachment", vchTemplate.getAttachment());
		if (vchTemplate.getEntryMergeOption() == null) {
			getModel().setValue("entrymergeoption", "");
			getModel().setValue("entrymergeoptiondesc", "");
		} else {
			String entryMergeJson = SerializationUtils.toJsonString(vchTemplate.getEntryMergeOption());
			getModel().setValue("entrymergeoption", entryMergeJson);
			getModel().setValue("entrymergeoptiondesc", vchTemplate.getEntryMergeOption().toString());
		}
		VchTplCreator creator = vchTemplate.getCreatorSet();
		String creatorDesc;
		if(creator == null){
			getModel().setValue("fcreator", "");
			getModel().setValue("fcreatordesc", "");
		} else {
			String creatorJson = SerializationUtils.toJsonString(creator);
			getModel().setValue("fcreator", creatorJson);
			// For "fix", constid 0 means no user, and a user missing from the cache also gives an
			// empty description. Any other source type describes the creator from its field
			// expression.
			if("fix".equals(creator.getSourcetype())){
				if(creator.getConstid() != 0){
					DynamicObject creatorDO = BusinessDataServiceHelper.loadSingleFromCache(creator.getConstid(), "bos_user", "number,name");
					creatorDesc = Optional.ofNullable(creatorDO)
							.map(obj -> obj.getString("number") + " " + obj.getString("name"))
							.orElse("");
				} else {
					creatorDesc = "";
				}
			} else {
				VchTplExpression fieldExp = creator.getFieldExp();
				creatorDesc = BuildTree.multiLangDesc(fieldExp.getDescription().toString(), fieldExp.getExprTran(), () -> BuildTree.tranVchTplFormula(fieldExp, srcEntityNumber, isEvent));
			}
			// fcreator was serialized before this call, so its JSON holds the description as
			// loaded, not this one.
			creator.setDescription(creatorDesc);
			getModel().setValue("fcreatordesc", creatorDesc);
		}
		if (vchTemplate.getFilterSet() != null) {
			VchTplExpression filterSet = vchTemplate.getFilterSet();
			String exprDesc = BuildTree.multiLangDesc(filterSet.getDescription().toString(), filterSet.getExprTran(), () -> BuildTree.tranVchTplFormula(filterSet, srcEntityNumber, isEvent));
			getModel().setValue("conditiondesc", exprDesc);
			String filterToJson = SerializationUtils.toJsonString(vchTemplate.getFilterSet());
			getModel().setValue("condition", filterToJson);
		}
		String extFieldJson = vchTemplate.getExtVchTplFieldJson();
		IDataEntityType type = getModel().getDataEntity().getDataEntityType();
		DataEntityPropertyCollection properties = type.getProperties();
		if(StringUtils.isNotEmptyEx(extFieldJson)){
			// This local map shadows the extFieldMap field, which is left unset. Keys the form
			// lacks are ignored.
			Map<String,String> extFieldMap = SerializationUtils.fromJsonString(extFieldJson, Map.class);
			for(Map.Entry<String,String> fieldValue:extFieldMap.entrySet()){
				String key = fieldValue.getKey();
				if(properties.containsKey(key)) {
					String extValue = fieldValue.getValue();
					// A key ending in "desc" whose base key exists gets its text rebuilt from the
					// base key's value. For example, "fxdesc" is rebuilt from the value stored
					// under "fx".
					if(key.endsWith("desc")){
						String valueKey = key.substring(0,key.length() - "desc".length());
						if(properties.containsKey(valueKey)) {
							extValue = BuildTree.multiLangDesc(extValue, () ->BuildTree.tranExpression(extFieldMap.get(valueKey), mainType));
						}
					}
					getModel().setValue(key, extValue);
				}
			}
		}
		if(vchTemplate.getBizGroups().size() > 0) {
			int rowCount = getModel().getEntryRowCount("bizgroupentry");
			// Rows are added until there is one per business group. Surplus existing rows are not
			// removed.
			if (rowCount < vchTemplate.getBizGroups().size()) {
				getModel().batchCreateNewEntryRow("bizgroupentry", vchTemplate.getBizGroups().size() - rowCount);
			}
			int row = 0;
			for (VchTplBizGroup bizGroup : vchTemplate.getBizGroups()) {
				this.setVchTempBizGroup(bizGroup, row);
				row++;
			}
		}

		// 关联单据
		getModel().setValue("relationsource", vchTemplate.getRelationshipSourcebill());
		getModel().setValue("relationbills", vchTemplate.getRelationshipSourcebillcol().toArray());

		afterCreateCommon(vchTemplate);
		afterCreateCommonCol(vchTemplate);
	}
	
	/**
	 * The current bizgroupentry row is set first because vchentry counts and new rows follow that
	 * row. Each group therefore fills its own entries starting at index 0.
	 */
	private void setVchTempBizGroup(VchTplBizGroup bizGroup,int row){
		this.getModel().setEntryCurrentRowIndex("bizgroupentry", row);
		getModel().setValue("fbizgroupid", bizGroup.getId(), row);
		
		getModel().setValue("fbillfilterdesc", bizGroup.getFilterSet().getExprDesc(), row);
		
		
		String filterToJson = SerializationUtils.toJsonString( bizGroup.getFilterSet());
		getModel().setValue("fbillfiltercontext", filterToJson, row);
	
		if(bizGroup.getVchEntrys().size() > 0) {
			int rowCount = getModel().getEntryRowCount("vchentry");
			if (rowCount < bizGroup.getVchEntrys().size()) {
				getModel().batchCreateNewEntryRow("vchentry", bizGroup.getVchEntrys().size() - rowCount);
			}
			int entryRowIndex = 0;
			for (VchTplEntry vchTempEntry : bizGroup.getVchEntrys()) {
				this.setVchTempEntry(vchTempEntry, entryRowIndex);
				entryRowIndex++;
			}
		}
	}
}
