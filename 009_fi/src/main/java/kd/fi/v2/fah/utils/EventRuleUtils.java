/*
 * Turns stored event rule records into EventRuleModelCfg models and prepares them for extraction.
 * Each rule line is loaded with its amount, currency, condition and dimension value sets; lines
 * are then grouped by the bill entity their amount field sits on, and each group gets an ordered
 * list of field aliases and an order-by clause. initEventRuleRuntimeInfo must run grouping before
 * alias generation, since aliases are built per group. Line configs and the list from
 * collectDynFieldCfgList hold the same value-set objects, so a change made through either is seen
 * by both. Copying and saving turn a fresh model copy, with new numbers, audit fields and line
 * ids, back into a DynamicObject and write it with its value sets, and optionally one accounting
 * rule, in one new transaction.
 */
package kd.fi.v2.fah.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Supplier;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.SubEntryType;
import kd.bos.entity.property.AmountProp;
import kd.bos.entity.property.AssistantProp;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.DateProp;
import kd.bos.entity.property.DateTimeProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.IntegerProp;
import kd.bos.entity.property.TextProp;
import kd.bos.exception.KDBizException;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.field.ComboItem;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.ExtractModeEnum;
import kd.fi.v2.fah.constant.enums.ExtractTypeEnum;
import kd.fi.v2.fah.constant.enums.event.FahEventLineConditionTypeEnum;
import kd.fi.v2.fah.constant.enums.revisionlog.ChangeRuleType;
import kd.fi.v2.fah.dao.config.rulechange.RuleChangeHisDaoImpl;
import kd.fi.v2.fah.dao.event.FahAcctRuleDaoImpl;
import kd.fi.v2.fah.dao.event.FahEventRuleCfgDAO;
import kd.fi.v2.fah.getvaluehandle.datainterface.IGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.factory.GetValueHandleFactory;
import kd.fi.v2.fah.models.event.acctrule.AcctInfo;
import kd.fi.v2.fah.models.event.acctrule.AcctPurposeCollection;
import kd.fi.v2.fah.models.event.acctrule.AcctRuleCfg;
import kd.fi.v2.fah.models.event.eventrule.BizDimGetValueCfgDTO;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldCfg;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleLineGroup;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfg;
import kd.fi.v2.fah.models.event.eventrule.EventRuleModelCfgForPage;
import kd.fi.v2.fah.models.event.eventrule.EvtLineDimGrpGetValueCfgCollection;
import kd.fi.v2.fah.models.event.eventrule.EvtRuleRelationDetailsDto;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.optimizor.FahOptimizeControlPanel;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.serialize.FastJsonUtils;

/**
 * Stateless static helpers; the only static state is the logger and the alias constants below.
 */
public class EventRuleUtils {
	/**
	 * Aliases under which the source bill's key, number, org, dates and entry keys are selected;
	 * generateFieldAliasInfo and addPkFieldAliasInfo place them ahead of every other extracted
	 * field.
	 */
	public static final String SOURCEBILL_PK_ALIAS = "srcbill_pk";

	public static final String SOURCEBILL_NUMBER_ALIAS = "srcbill_num";

	public static final String SOURCEBILL_ORG_NUMBER_ALIAS = "srcbill_orgnum";

	public static final String SOURCEBILL_BIZDATE_NUMBER_ALIAS = "srcbill_bizdate";

	public static final String SOURCEBILL_ACCTDATE_NUMBER_ALIAS = "srcbill_acctdate";

	public static final String SOURCEBILL_ENTRY_PK_ALIAS = "srcbill_entrypk";

	public static final String SOURCEBILL_SUBENTRY_PK_ALIAS = "srcbill_subentrypk";

	/**
	 * Used only to record the field groups before and after merging in groupingRuleLineV2.
	 */
	private static final Log logger = LogFactory.getLog(EventRuleUtils.class);

	/**
	 * 创建实体（含分录）字段的 ComboItems
	 *
	 * @return 字段下拉项列表
	 */
	public static List<ComboItem> createComboItems(MainEntityType mainEntityType,
			Map<String, DataValueTypeEnum> fieldDataTypeMap) {
		// Walks the head entity and then, recursively, every entry and subentry, filling items in
		// declaration order and recording each field's value type in fieldDataTypeMap under the
		// same dotted value the combo item carries.
		List<ComboItem> items = new LinkedList<>();
		buildComboItemList(mainEntityType, items, fieldDataTypeMap);
		return items;
	}

	private static void buildComboItemList(EntityType mainEntityType, List<ComboItem> items,
			Map<String, DataValueTypeEnum> fieldDataTypeMap) {
		// Prefixes are computed once per entity: a field qty on subentry s of entry e gets value
		// e.s.qty and a caption built the same way from display names, while head fields get no
		// prefix.
		StringBuilder parentValue = new StringBuilder();
		EventRuleUtils.generateParentValue(parentValue, mainEntityType);
		StringBuilder parentCaption = new StringBuilder();
		EventRuleUtils.generateParentCaption(parentCaption, mainEntityType);
		for (IDataEntityProperty property : mainEntityType.getProperties()) {
			// Entry properties get no item of their own; their item type is recursed into at this
			// point, so nested fields appear right after the parent fields declared before the
			// entry.
			if (property instanceof EntryProp) {
				EntityType subEntityType = (EntityType) ((EntryProp) property).getItemType();
				buildComboItemList(subEntityType, items, fieldDataTypeMap);
				continue;
			}
			// Fields without a display name are skipped, so they get neither a combo item nor a
			// type entry.
			if (StringUtils.isEmpty(property.getDisplayName())) {
				continue;
			}
			String caption = parentCaption + property.getDisplayName().toString();
			String value = parentValue + property.getName();
			ComboItem comboItem = new ComboItem(new LocaleString(caption), value);
			items.add(comboItem);
			fillFieldDataTypeMap(fieldDataTypeMap, property, value);
		}
	}

	public static void generateParentCaption(StringBuilder sb, IDataEntityType entityType) {
		// Prepends the display name and a dot for each level up to, but not including, the head
		// entity, whose parent is null; for subentry s under entry e the builder ends as the
		// display names of e and s, each followed by a dot.
		if (entityType.getParent() != null) {
			sb.insert(0, '.');
			sb.insert(0, entityType.getDisplayName().toString());
			generateParentCaption(sb, entityType.getParent());
		}
	}

	public static void generateParentValue(StringBuilder sb, IDataEntityType entityType) {
		// Same upward walk as generateParentCaption but with entity names, giving the value
		// prefix, e.g. e.s. for subentry s of entry e.
		if (entityType.getParent() != null) {
			sb.insert(0, '.');
			sb.insert(0, entityType.getName());
			generateParentValue(sb, entityType.getParent());
		}
	}

	private static void fillFieldDataTypeMap(Map<String, DataValueTypeEnum> fieldDataTypeMap, IDataEntityProperty property, String value) {
		// The first matching branch wins, so order matters: date kinds first, assistant before
		// base data, amount before decimal, then boolean, text and entry, and finally the raw Java
		// property type; a property matching no branch gets no map entry.
		if (property instanceof DateProp || property instanceof DateTimeProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Date);
		} else if (property instanceof AssistantProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.AssistProp);
		} else if (property instanceof BasedataProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.BaseProp);
		} else if (property instanceof IntegerProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Int);
		} else if (property instanceof AmountProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Amount);
		} else if (property instanceof DecimalProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Decimal);
		} else if (property instanceof BooleanProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Bool);
		} else if (property instanceof TextProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.String);
		} else if (property instanceof EntryProp) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Entry);
		} else if (property.getPropertyType() == String.class) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.String);
		} else if (property.getPropertyType() == Integer.class) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Int);
		} else if (property.getPropertyType() == Boolean.class) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Bool);
		} else if (property.getPropertyType() == Date.class) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Date);
		} else if (property.getPropertyType() == BigDecimal.class) {
			fieldDataTypeMap.put(value, DataValueTypeEnum.Decimal);
		}
	}

	public static EventRuleModelCfg loadEventRuleModel(Long evtRuleId) {
		// Marks the model for runtime use; returns null when no rule exists for the id.
		return loadEventRuleModelPub(evtRuleId, true);
	}

	/**
	 * 事件规则设置时，加载事件规则
	 * 与上面方法的区别是，不初始化运行时信息
	 */
	public static EventRuleModelCfg loadEventRuleModelForSetting(Long evtRuleId) {
		return loadEventRuleModelPub(evtRuleId, false);
	}

	private static EventRuleModelCfg loadEventRuleModelPub(Long evtRuleId, boolean initRuntimeInfo) {
		// Returns null when the DAO finds no rule; otherwise every column is mapped one by one
		// into a new model.
		DynamicObject obj = FahEventRuleCfgDAO.loadEventRuleDyn(evtRuleId);
		if (obj == null) {
			return null;
		}
		return generateEventRuleModelByDyn(obj, initRuntimeInfo);
	}

	private static EventRuleModelCfg generateEventRuleModelByDyn(final DynamicObject obj, final boolean initRuntimeInfo) {
		EventRuleModelCfg model = new EventRuleModelCfg();
		model.setInitRuntimeInfo(initRuntimeInfo);
		model.setId(obj.getLong("id"));
		model.setNumber(obj.getString("number"));
		model.setName(obj.getString("name"));
		// The localized name is kept as JSON so copy and save can rebuild an OrmLocaleValue from
		// it with FastJsonUtils.parseOrmLocaleValue.
		String multiLangName = FastJsonUtils.toJSONString((OrmLocaleValue) obj.get("name"));
		model.setMultiLangName(multiLangName);
		model.setSourcePage(obj.getString("group.number"));
		model.setSourceEntry(obj.getString("sourceentry"));
		model.setBizOrgNum(obj.getString("bizorg"));
		model.setBizDateNum(obj.getString("bizdate"));
		model.setNeedAcct(obj.getBoolean("needacct"));
		model.setAcctDateNum(obj.getString("bookeddate"));
		model.setEventClassId(obj.getLong("eventclass.id"));
		model.setEventTypeId(obj.getLong("eventtype.id"));
		model.setMasterId(obj.getLong("masterid"));
		model.setStatus(obj.getString("status"));
		model.setEnable(obj.getBoolean("enable"));
		model.setCreator(obj.getLong("creator.id"));
		model.setModifier(obj.getLong("modifier.id"));
		model.setEnabledBy(obj.getLong("enabledby.id"));
		model.setDisabledBy(obj.getLong("disabledby.id"));
		model.setCreateTime(obj.getDate("createtime"));
		model.setModifyTime(obj.getDate("modifytime"));
		model.setEnabledTime(obj.getDate("enabledtime"));
		model.setDisabledTime(obj.getDate("disabledtime"));
		DynamicObjectCollection evtruleLines = obj.getDynamicObjectCollection("evtrule_line");
		// A rule without lines leaves the model's line collection untouched but still gets its
		// version set below.
		if (!evtruleLines.isEmpty()) {
			List<EventRuleLineCfg> lines = new ArrayList<>(evtruleLines.size());
			for (DynamicObject evtruleLine : evtruleLines) {
				EventRuleLineCfg line = new EventRuleLineCfg();
				line.setId(evtruleLine.getLong("id"));
				line.setSeq(evtruleLine.getInt("seq"));
				line.setEventLineTypeId(evtruleLine.getLong("entry_linetype.id"));
				line.setEnable(evtruleLine.getBoolean("entry_enable"));
				line.setNeedSkipZeroAmt(evtruleLine.getBoolean("needskipzeroamt"));
				// Each value-set id is resolved into its full configuration; a null result leaves
				// that config unset on the line, and later code skips unset configs.
				DynamicExtractFieldValueSetData amount = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(evtruleLine.getLong("entry_amountid"));
				if (amount != null) {
					line.setAmountCfg(amount);
				}
				DynamicExtractFieldValueSetData currency = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(evtruleLine.getLong("entry_currencyid"));
				if (currency != null) {
					line.setCurrencyCfg(currency);
				}
				DynamicExtractFieldValueSetData entry_conditionCfg = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(evtruleLine.getLong("entry_conditionid"));
				// A condition is kept only when its first value set's extraction type matches the
				// condition mode chosen by FahOptimizeControlPanel; otherwise the line loads
				// without a condition.
				if (entry_conditionCfg!=null && checkCfgMatchConditionParam(entry_conditionCfg)) {
					line.setConditionCfg(entry_conditionCfg);
				}

				//多单据关联事件
				DynamicObjectCollection relationEntity = evtruleLine.getDynamicObjectCollection("relationentity");
				// Each multi-bill relation row keeps its own id, the related rule, the related
				// bill type, and the relation type and details as raw strings.
				if (null != relationEntity) {
					List<EvtRuleRelationDetailsDto> relationDetailsDtoList = new ArrayList<>(relationEntity.size());
					for (DynamicObject relation : relationEntity) {
						EvtRuleRelationDetailsDto relationDetailsDto = new EvtRuleRelationDetailsDto();
						relationDetailsDto.setSubEntryId(relation.getLong("id"));
						relationDetailsDto.setEventRule(relation.getLong("evtrule_rel_id"));
						relationDetailsDto.setBillType(relation.getString("billtype_rel_id"));
						relationDetailsDto.setRelationType(relation.getString("relationtype"));
						relationDetailsDto.setRelationVal(relation.getString("relationdetails"));
						relationDetailsDtoList.add(relationDetailsDto);
					}
					line.setRelationDetailsDtoList(relationDetailsDtoList);
				}

				DynamicObjectCollection bizdims = evtruleLine.getDynamicObjectCollection("dimextract");
				// A line with a dimension collection gets a dimension group tied to its own line
				// id and, when set, to the dimension group type.
				if (bizdims != null) {
					EvtLineDimGrpGetValueCfgCollection bizDimGrpGetValueCfgs = new EvtLineDimGrpGetValueCfgCollection();
					bizDimGrpGetValueCfgs.setEvtLineRuleId(evtruleLine.getLong("id"));
					DynamicObject dynamicObject = (DynamicObject) evtruleLine.get("bizdim");
					if (null != dynamicObject) {
						bizDimGrpGetValueCfgs.setDimGrpTypeId(dynamicObject.getLong("id"));
					}
					// dimIndex numbers the dimension rows 0, 1, 2 in load order;
					// transEventRuleModelCfg writes this index back as seq.
					int dimIndex = 0;
					for (DynamicObject bizdim : bizdims) {
						BizDimGetValueCfgDTO valueCfgDTO = new BizDimGetValueCfgDTO();
						valueCfgDTO.setId(bizdim.getLong("id"));
						valueCfgDTO.setIndex(dimIndex);
						valueCfgDTO.setDimInnerId(bizdim.getLong("diminnerid"));
						// The raw ids stay on the DTO even when the referenced value set cannot be
						// loaded, while the loaded objects are set only when present.
						long presetValueId = bizdim.getLong("sub_presetvalueid");
						long subCustomValueId = bizdim.getLong("sub_customvalueid");
						valueCfgDTO.setSysPresetCfgGrpId(presetValueId);
						valueCfgDTO.setCustomCfgGrpId(subCustomValueId);
						DynamicExtractFieldValueSetData sub_presetvalue = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(presetValueId);
						if (sub_presetvalue != null) {
							valueCfgDTO.setSysPresetCfgGrp(sub_presetvalue);
						}
						DynamicExtractFieldValueSetData sub_customvalue = ExtractFieldUtils.loadDynamicExtractFieldValueSetData(subCustomValueId);
						if (sub_customvalue != null) {
							valueCfgDTO.setCustomCfgGrp(sub_customvalue);
						}
						bizDimGrpGetValueCfgs.add(valueCfgDTO);
						dimIndex++;
					}
					line.setBizDimGrpGetValueCfgs(bizDimGrpGetValueCfgs);
				}
				lines.add(line);
			}
			model.addAll(lines);
		}
		// The version is one more than the latest backup sequence number recorded for this rule,
		// e.g. a backup number of 3 gives version 4.
		model.setVersion(RuleChangeHisDaoImpl.getRuleBackupSeqNo(ChangeRuleType.FAH_EVT_GEN_RULE, model.getId()) + 1);
		return model;
	}

	public static boolean checkCfgMatchConditionParam(DynamicExtractFieldValueSetData entryConditionCfg) {
		// Returns true only when the first value set is EXPRESSION while the configured mode is
		// FAH_EXP, or MAPPING while it is FAH_MAPPING; a null config, an empty list or a null
		// first entry give false, and later value sets are never examined.
		if(null==entryConditionCfg){
			return  false;
		}
		if (CollectionUtils.isEmpty(entryConditionCfg.getFieldValueSetList())) {
			return false;
		}
		DynamicExtractFieldValueSet fieldValueSet = entryConditionCfg.getFieldValueSetList().get(0);
		if (null == fieldValueSet) {
			return false;
		}
		FahEventLineConditionTypeEnum eventConditionType = FahOptimizeControlPanel.getEventConditionType();
		if (fieldValueSet.getGetValueType() == ExtractTypeEnum.EXPRESSION &&
				eventConditionType == FahEventLineConditionTypeEnum.FAH_EXP) {
			return true;
		}
		if (fieldValueSet.getGetValueType() == ExtractTypeEnum.MAPPING &&
				eventConditionType == FahEventLineConditionTypeEnum.FAH_MAPPING) {
			return true;
		}
		return false;
	}

	public static void initEventRuleRuntimeInfo(EventRuleModelCfg model) {

		// Picks the grouping algorithm from a system parameter, falling back to groupingRuleLine
		// when it is absent or not true. Grouping must come first because generateFieldAliasInfo
		// iterates the groups it produces and does nothing when there are none.
		if (Boolean.parseBoolean(SysParamConfig.get("fah.evt.groupingRuleLine.version.new", "false"))) {
			groupingRuleLineV2(model);
		} else {
			groupingRuleLine(model);
		}

		generateFieldAliasInfo(model);
		// Runs last and stamps the rule's source bill type on every value set of every line.
		setFieldCfgBillType(model);
	}

	private static void setFieldCfgBillType(EventRuleModelCfg model) {
		// Null entries and empty value-set lists are skipped; each remaining value set receives
		// the model's source page as its bill type.
		Collection<DynamicExtractFieldValueSetData> dataList = collectDynFieldCfgList(model);
		for (DynamicExtractFieldValueSetData data : dataList) {
			if (null == data) {
				continue;
			}
			List<DynamicExtractFieldValueSet> fieldValueSetList = data.getFieldValueSetList();
			if (CollectionUtils.isEmpty(fieldValueSetList)) {
				continue;
			}
			for (DynamicExtractFieldValueSet valueSet : fieldValueSetList) {
				valueSet.setBillType(model.getSourcePage());
			}
		}
	}

	public static void collectDynFieldCfgs(EventRuleModelCfg model, EventRuleModelCfgForPage pageModel) {
		// Adds every value set of the model's lines to the page model's storage through batchAdd;
		// how duplicate keys are handled is up to that storage.
		BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> dynamicExtractFieldCfgs = pageModel.getCollections();
		Collection<DynamicExtractFieldValueSetData> dataList = collectDynFieldCfgList(model);
		dynamicExtractFieldCfgs.batchAdd(dataList);
	}

	public static List<DynamicExtractFieldValueSetData> collectDynFieldCfgList(EventRuleModelCfg model) {
		// Per line the order is amount, currency, condition, then for each dimension its preset
		// and custom value sets, with nulls skipped. The list holds the lines' own objects, so
		// callers that modify entries modify the model.
		List<DynamicExtractFieldValueSetData> dataList = new ArrayList<>(8);
		for (EventRuleLineCfg lineCfg : model.getCollections()) {
			DynamicExtractFieldValueSetData amountCfg = lineCfg.getAmountCfg();
			DynamicExtractFieldValueSetData currencyCfg = lineCfg.getCurrencyCfg();
			DynamicExtractFieldValueSetData conditionCfg = lineCfg.getConditionCfg();
			if (null != amountCfg) {
				dataList.add(amountCfg);
			}
			if (null != currencyCfg) {
				dataList.add(currencyCfg);
			}
			if (null != conditionCfg) {
				dataList.add(conditionCfg);
			}
			EvtLineDimGrpGetValueCfgCollection bizDimGrpGetValueCfgs = lineCfg.getBizDimGrpGetValueCfgs();
			if (null != bizDimGrpGetValueCfgs) {
				for (BizDimGetValueCfgDTO valueCfgDTO : bizDimGrpGetValueCfgs) {
					DynamicExtractFieldValueSetData sysPresetCfgGrp = valueCfgDTO.getSysPresetCfgGrp();
					DynamicExtractFieldValueSetData customCfgGrp = valueCfgDTO.getCustomCfgGrp();
					if(null != sysPresetCfgGrp) {
						dataList.add(sysPresetCfgGrp);
					}
					if(null != customCfgGrp) {
						dataList.add(customCfgGrp);
					}
				}
			}
		}
		return dataList;
	}

	private static void generateFieldAliasInfo(EventRuleModelCfg model) {
		// Nothing is produced when grouping yielded no groups.
		if (model.getEventRuleLineGroups().size() > 0) {
			MainEntityType mainEntityType = EntityMetadataCache.getDataEntityType(model.getSourcePage());
			// 添加单据头查询字段 id,billno,orgUnit
			List<FieldAliasInfo> headInfos = new LinkedList<>();
			FieldAliasInfo billPK = new FieldAliasInfo(mainEntityType.getPrimaryKey().getName(), SOURCEBILL_PK_ALIAS, mainEntityType.getPrimaryKey().getName());
			headInfos.add(billPK);
			// The bill number field is resolved for the source bill type through
			// DapBuildVoucherCommonUtil.
			String billNoFormBill = DapBuildVoucherCommonUtil.getBillNoFormBill(model.getSourcePage());
			FieldAliasInfo billNO = new FieldAliasInfo(billNoFormBill, SOURCEBILL_NUMBER_ALIAS, billNoFormBill);
			headInfos.add(billNO);
			FieldAliasInfo billORG = new FieldAliasInfo(model.getBizOrgNum(), SOURCEBILL_ORG_NUMBER_ALIAS, model.getBizOrgNum());
			headInfos.add(billORG);
			// 业务日期
			FieldAliasInfo bizDate = new FieldAliasInfo(model.getBizDateNum(), SOURCEBILL_BIZDATE_NUMBER_ALIAS, model.getBizDateNum());
			headInfos.add(bizDate);
			// 记账日期
			if (StringUtils.isNotEmpty(model.getAcctDateNum())) {
				FieldAliasInfo acctDate = new FieldAliasInfo(model.getAcctDateNum(), SOURCEBILL_ACCTDATE_NUMBER_ALIAS, model.getAcctDateNum());
				headInfos.add(acctDate);
			}
			String sourceEntry = model.getSourceEntry();
			// The source entry is looked up among all entities of the bill; for a head entity
			// addPkFieldAliasInfo adds no key alias.
			EntityType entityType = mainEntityType.getAllEntities().get(sourceEntry);
			addPkFieldAliasInfo(entityType, headInfos::add);
			//添加默认的 排序方式
			String headOrderBy = getOrderBy(entityType);
			model.setOrderBy(headOrderBy);

			for (FieldAliasInfo headinfo : headInfos) {
				model.getFieldAliasInfos().add(headinfo);
			}
			// Positions run from 0 across the model's whole alias list, so read and write slots
			// match the order in which aliases were added.
			int headIndex = 0;
			for (FieldAliasInfo headinfo : model.getFieldAliasInfos()) {
				headinfo.setWritePos(headIndex);
				headinfo.setReadPos(headIndex);
				headIndex++;
			}

			for (EventRuleLineGroup group : model.getEventRuleLineGroups()) {
				// key：全字段名，value：短字段名
				Map<String, String> longAndShortFieldMap = new TreeMap<>();
				// The group's driving entity starts at the head, moves to an entry when an amount
				// field lives on one, and to a subentry whenever one appears; a chosen subentry is
				// kept, and among several entries or subentries the first seen wins. Amounts on
				// head, e, then e.s give e.s.
				IDataEntityType dataEntityType = mainEntityType;
				for (EventRuleLineCfg lineCfg : group.getEventRuleLineCfgs()) {
					generateDynamicExtractFieldCfg(lineCfg.getAmountCfg(), model.getSourcePage(), longAndShortFieldMap);
					IDataEntityType amountFieldDataEntityType = lineCfg.fetchAmountFieldEntryType();
					if (amountFieldDataEntityType instanceof SubEntryType) {
						if (!(dataEntityType instanceof SubEntryType)) {
							dataEntityType = amountFieldDataEntityType;
						}
					} else if (amountFieldDataEntityType instanceof EntryType) {
						if (!(dataEntityType instanceof EntryType)) {
							dataEntityType = amountFieldDataEntityType;
						}
					}
					// Each line records the key alias for the entity its own amount field lives
					// on.
					lineCfg.initAmountPKAlias(amountFieldDataEntityType);
					generateDynamicExtractFieldCfg(lineCfg.getCurrencyCfg(), model.getSourcePage(), longAndShortFieldMap);
					generateDynamicExtractFieldCfg(lineCfg.getConditionCfg(), model.getSourcePage(), longAndShortFieldMap);
				}
				// The header aliases are the same objects in every group; their query fields are
				// removed from the extra-field map so they are not selected twice.
				for (FieldAliasInfo headinfo : headInfos) {
					longAndShortFieldMap.remove(headinfo.getQueryFieldNumber());
					group.getFieldAliasInfos().add(headinfo);
				}
				// Key aliases for the driving entity follow the header aliases in this group.
				addPkFieldAliasInfo(dataEntityType, group.getFieldAliasInfos()::add);
				// Positions restart at 0 for every group, and this loop also rewrites the
				// positions of the shared header aliases.
				int index = 0;
				for (FieldAliasInfo fieldAliasInfo : group.getFieldAliasInfos()) {
					fieldAliasInfo.setWritePos(index);
					fieldAliasInfo.setReadPos(index);
					index++;
				}
				// 其他字段
				for (Map.Entry<String, String> fieldEntry : longAndShortFieldMap.entrySet()) {
					FieldAliasInfo info = new FieldAliasInfo(fieldEntry.getValue(), "f" + index, fieldEntry.getKey());
					info.setReadPos(index);
					info.setWritePos(index);
					group.getFieldAliasInfos().add(info);
					index++;
				}
				//添加默认的 排序方式
				String orderBy = getOrderBy(dataEntityType);
				group.setOrderBy(orderBy);
			}
		}
	}

	private static void addPkFieldAliasInfo(IDataEntityType entityType, Consumer<FieldAliasInfo> addMethod) {
		// For subentry s under entry e whose keys are named id, adds e.id as the entry key alias
		// and e.s.id as the subentry key alias; an entry e gets e.id only and a head entity adds
		// nothing. The consumer decides which list receives them.
		if (entityType instanceof SubEntryType) {
			String entryPkNum = entityType.getParent().getName() + '.' + entityType.getParent().getPrimaryKey().getName();
			FieldAliasInfo entryPk = new FieldAliasInfo(entryPkNum, SOURCEBILL_ENTRY_PK_ALIAS, entryPkNum);
			addMethod.accept(entryPk);
			String subEntryPKNum = entityType.getParent().getName() + '.' + entityType.getName() + '.' + entityType.getPrimaryKey().getName();
			FieldAliasInfo subEntryPK = new FieldAliasInfo(subEntryPKNum, SOURCEBILL_SUBENTRY_PK_ALIAS, subEntryPKNum);
			addMethod.accept(subEntryPK);
		} else if (entityType instanceof EntryType) {
			String entryPkNum = entityType.getName() + '.' + entityType.getPrimaryKey().getName();
			FieldAliasInfo entryPk = new FieldAliasInfo(entryPkNum, SOURCEBILL_ENTRY_PK_ALIAS, entryPkNum);
			addMethod.accept(entryPk);
		}
	}

	private static String getOrderBy(IDataEntityType dataEntityType) {
		// With the same names, a subentry yields id,e.id,e.s.id (bill, entry and subentry keys),
		// an entry yields id,e.id and the head just its own key, so rows come out ordered by bill
		// and then by entry.
		if (dataEntityType instanceof SubEntryType) {
			String pkNum = dataEntityType.getParent().getParent().getPrimaryKey().getName();
			String entryPkNum = dataEntityType.getParent().getName() + "." + dataEntityType.getParent().getPrimaryKey().getName();
			String subEntryPkNum = dataEntityType.getParent().getName() + "." + dataEntityType.getName() + "." + dataEntityType.getPrimaryKey().getName();
			return pkNum + "," + entryPkNum + "," + subEntryPkNum;
		} else if (dataEntityType instanceof EntryType) {
			String pkNum = dataEntityType.getParent().getPrimaryKey().getName();
			String entryPkNum = dataEntityType.getName() + "." + dataEntityType.getPrimaryKey().getName();
			return pkNum + "," + entryPkNum;
		} else {
			return dataEntityType.getPrimaryKey().getName();
		}
	}

	private static void groupingRuleLine(EventRuleModelCfg model) {
		// Head lines go into one separate group, while entry lines are grouped by entity prefix; a
		// line joins an existing group whose prefix lies on the same chain as its own, such as e
		// and e.s, choosing the smallest such group.
		EventRuleLineGroup headLineGroup = new EventRuleLineGroup();
		// A model without lines gets no group at all, and the head group created above is dropped.
		if (model.getCollections().isEmpty()) {
			return;
		}
		Map<String, EventRuleLineGroup> map = new HashMap<>(16);
		for (EventRuleLineCfg lineCfg : model.getCollections()) {
			String amountShortNumber = lineCfg.fetchAmountNumber();
			// Lines without an amount field, or whose full amount name is empty, stay out of every
			// group.
			if (StringUtils.isEmpty(amountShortNumber)) {
				continue;
			}
			IDataEntityType entityType = getFieldEntityTypeByField(model.getSourcePage(), amountShortNumber);
			String amountFullNumber = getFieldFullNumByBillType(model.getSourcePage(), amountShortNumber);
			if (StringUtils.isEmpty(amountFullNumber)) {
				continue;
			}
			if (isHeadEntity(entityType)) {
				headLineGroup.addEventRuleLineCfg(lineCfg);
			} else {
				List<String> matchedKeys = findMatchingKeys(map, getPrefix(entityType));
				// No group on the same chain yet, so the line starts a new group under its own
				// prefix.
				if (matchedKeys.size() == 0) {
					EventRuleLineGroup group = new EventRuleLineGroup();
					group.addEventRuleLineCfg(lineCfg);
					map.put(getPrefix(entityType), group);
				} else {
					// Among matching groups the one with fewest lines is chosen, ties keeping the
					// earlier key in the matched list.
					String key = findMinGroupMemberKey(map, matchedKeys);
					EventRuleLineGroup lineGroup = map.get(key);
					lineGroup.addEventRuleLineCfg(lineCfg);
					String newKey = getPrefix(entityType);
					// When the new line is deeper than the group key, the group is re-keyed to the
					// deeper prefix: a group under e that receives a line on e.s moves to key e.s,
					// and later matches compare against that level.
					if (key != null && newKey.length() > key.length()) {
						map.put(newKey, lineGroup);
						map.remove(key);
					}
				}
			}
		}
		// After all lines, the head group is folded into the entry group with the fewest lines;
		// when no entry group exists it becomes a group of its own, even if it holds no lines.
		String minGroupMemberKey = findMinGroupMemberKey(map, null);
		if (StringUtils.isEmpty(minGroupMemberKey)) {
			model.getEventRuleLineGroups().add(headLineGroup);
		} else {
			map.get(minGroupMemberKey).addCfgGroup(headLineGroup);
		}
		model.getEventRuleLineGroups().addAll(map.values());
	}

	private static void groupingRuleLineV2(EventRuleModelCfg model) {
		// Amounts are bucketed by the prefix of their entity, nested buckets are merged by
		// mergeFieldGroup, and each merged bucket becomes one group holding every line whose
		// amount field it contains.
		if (model.getCollections().isEmpty()) {
			return;
		}

		// 字段分组， key 为字段分组 （即实体），value 为 该组内的字段
		Map<String, Set<String>> fieldGroupMap = new HashMap<>(16);
		// 返回结果，key 为合并后的字段分组，value 为对应的分录规则组
		Map<String, EventRuleLineGroup> eventRuleLineGroupMap = new HashMap<>(16);
		// 金额字段与对应的分录规则
		Map<String, List<EventRuleLineCfg>> amountShortNumberLineCfgMap = new HashMap<>(model.getCollections().size());
		for (EventRuleLineCfg lineCfg : model.getCollections()) {
			String amountShortNumber = lineCfg.fetchAmountNumber();
			if (StringUtils.isEmpty(amountShortNumber)) {
				continue;
			}
			// Several lines may share an amount field, so each amount maps to a list and all of
			// those lines land in the same group.
			amountShortNumberLineCfgMap.computeIfAbsent(amountShortNumber, k -> new LinkedList<>()).add(lineCfg);
			IDataEntityType entityType = getFieldEntityTypeByField(model.getSourcePage(), amountShortNumber);
			// The TreeSet keeps each prefix's amount names unique and sorted; head amounts fall
			// under the empty prefix.
			fieldGroupMap.computeIfAbsent(getPrefix(entityType), k -> new TreeSet<>()).add(amountShortNumber);
		}

		//  1、包含者吸收，消灭碎片
		Map<String, Set<String>> mergedFieldGroupMap = mergeFieldGroup(fieldGroupMap);
		logger.info("beforeMerge: {}, afterMerge: {}", fieldGroupMap, mergedFieldGroupMap);

		// 2、按合并后的分组生成分录规则组
		for (Map.Entry<String, Set<String>> mergedFieldGroupEntry : mergedFieldGroupMap.entrySet()) {
			EventRuleLineGroup eventRuleLineGroup = eventRuleLineGroupMap.computeIfAbsent(mergedFieldGroupEntry.getKey(), k -> new EventRuleLineGroup());
			for (String amountShortNumber : mergedFieldGroupEntry.getValue()) {
				// Every amount name in a merged set was also put into amountShortNumberLineCfgMap
				// above, so this lookup finds its lines.
				for (EventRuleLineCfg lineCfg : amountShortNumberLineCfgMap.get(amountShortNumber)) {
					eventRuleLineGroup.addEventRuleLineCfg(lineCfg);
				}
			}
		}
		model.getEventRuleLineGroups().addAll(eventRuleLineGroupMap.values());
	}

	/**
	 * 字段包含者吸收
	 */
	public static Map<String, Set<String>> mergeFieldGroup(Map<String, Set<String>> fieldGroupMap) {
		// First records, for each prefix, the other prefixes nested under it: the empty head
		// prefix contains all others, and a prefix contains those that start with it plus a dot,
		// so e contains e.s but not ex.
		Map<String, Set<String>> groupMap = new HashMap<>(8);
		for (String fieldGroupA : fieldGroupMap.keySet()) {
			for (String fieldGroupB : fieldGroupMap.keySet()) {
				if (Objects.equals(fieldGroupA, fieldGroupB)) {
					continue;
				}
				if (fieldGroupA.isEmpty() || fieldGroupB.startsWith(fieldGroupA + ".")) {
					groupMap.computeIfAbsent(fieldGroupA, k -> new TreeSet<>()).add(fieldGroupB);
				}
			}
		}
		Map<String, Set<String>> mergedFieldGroupMap = new HashMap<>(fieldGroupMap.size());
		for (Map.Entry<String, Set<String>> fieldGroupEntry : fieldGroupMap.entrySet()) {
			String group = fieldGroupEntry.getKey();
			Set<String> subLevelGroups = groupMap.get(group);
			// A prefix with nothing beneath it keeps its own set; the merged map stores that very
			// set object, so fields added to it later still show up in the result.
			if (CollectionUtils.isEmpty(subLevelGroups)) {
				//并入自身
				mergedFieldGroupMap.put(group, fieldGroupEntry.getValue());
				continue;
			}
			//并入最小下级
			String minFieldsCntGroup = null;
			int minFieldsCnt = Integer.MAX_VALUE;
			for (String subLevelGroup : subLevelGroups) {
				int fieldsCnt = fieldGroupMap.get(subLevelGroup).size();
				if (minFieldsCnt > fieldsCnt) {
					minFieldsCnt = fieldsCnt;
					minFieldsCntGroup = subLevelGroup;
				}
			}
			fieldGroupMap.get(minFieldsCntGroup).addAll(fieldGroupEntry.getValue());
		}

		return mergedFieldGroupMap;
	}

	/**
	 * 判断是头实体还是分录实体
	 * true 头实体，false 分录实体
	 *
	 * @param entityType 实体
	 */
	private static boolean isHeadEntity(IDataEntityType entityType) {
		// The head entity is the only one without a parent.
		return entityType.getParent() == null;
	}

	/**
	 * 根据单据类型和短字段获取单据模型的全字段
	 */
	public static String getFieldFullNumByBillType(String billType, String shortFieldNumber) {
		// 获取字段父数据实体, parent为null是头实体，否则为单据下的某个分录
		IDataEntityType entityType = getFieldEntityTypeByField(billType, shortFieldNumber);
		// key转换为单据相关的数据结构，数据结构参考数据模型相关信息
		return getFieldFullNum(entityType, shortFieldNumber);
	}

	/**
	 * Only the segment before the first dot names a property of the bill, so a reference such as
	 * customer.name is resolved by customer; the returned parent is the head entity, an entry or a
	 * subentry type.
	 */
	public static IDataEntityType getFieldEntityTypeByField(String billType, String shortFieldNumber) {
		// 1. 获取单据的数据实体
		MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
		// 2. 获取单据上字段 id -> kd.bos.entity.property.BasedataProp  or  项目.阶段
		String currBillTypeFieldNum = shortFieldNumber.contains(".") ? shortFieldNumber.substring(0, shortFieldNumber.indexOf(".")) : shortFieldNumber;
		// The leading segment is expected to be a property of the bill type.
		IDataEntityProperty property = mainEntityType.findProperty(currBillTypeFieldNum);
		// 3. 获取字段父数据实体, parent为null是头实体，否则为单据下的某个分录
		return property.getParent();
	}

	/**
	 * 获取实体的分组key：子分录为 分录.子分录，分录为 分录，头实体为空串
	 *
	 * @param entityType 处理来的entity
	 */
	private static String getPrefix(IDataEntityType entityType) {
		if (entityType instanceof SubEntryType) {
			return entityType.getParent().getName() + "." + entityType.getName();
		} else if (entityType instanceof EntryType) {
			return entityType.getName();
		} else {
			return "";
		}
	}

	/**
	 * 获取当前的最小组成员的Key
	 */
	private static String findMinGroupMemberKey(Map<String, EventRuleLineGroup> map, List<String> matchedKeys) {
		// With a non-empty matchedKeys only those keys compete, otherwise every map key does; the
		// group with the fewest members wins, ties keep the earlier key in iteration order, and an
		// empty map with no matched keys gives null.
		String key = null;
		if (matchedKeys != null && matchedKeys.size() > 0) {
			for (String matchedKey : matchedKeys) {
				if (key == null) {
					key = matchedKey;
					continue;
				}
				if (map.get(matchedKey).size() < map.get(key).size()) {
					key = matchedKey;
				}
			}
		} else {
			for (Map.Entry<String, EventRuleLineGroup> entrySet : map.entrySet()) {
				if (key == null) {
					key = entrySet.getKey();
					continue;
				}
				if (entrySet.getValue().size() < map.get(key).size()) {
					key = entrySet.getKey();
				}
			}
		}
		return key;
	}

	/**
	 * 找到与key处于同一层级链路上的已分组key。
	 * 即 找到已经存在的属于key的组，或key属于已经存在的组及其子组
	 *
	 * @param map 已分组的数据
	 * @param key 当前处理的key（即数据所在的分组key）
	 * @return 已经存在的属于key的组，或key属于已经存在的组及其子组
	 */
	private static List<String> findMatchingKeys(Map<String, EventRuleLineGroup> map, String key) {
		// 结果集合
		List<String> result = new ArrayList<>(3);
		// 拆分key
		List<String> split = getLayerInfo(key);
		for (String mapKey : map.keySet()) {
			List<String> keySplit = getLayerInfo(mapKey);
			// 如果两个key相同
			if (mapKey.equals(key)) {
				result.add(mapKey);
			}
			// 如果map 中key 的分组层级数大于当前key的分组层级数
			// 并且 map 中key 的所有分组层级包括当前key
			else if (keySplit.size() > split.size() && keySplit.contains(key)) {
				result.add(mapKey);
			}
			// 如果当前key的分组层级数大于 map 中key 的分组层级数
			// 并且 当前key 的所有分组层级包括已经存在的key，
			else if (split.size() > keySplit.size() && split.contains(mapKey)) {
				result.add(mapKey);
			}
		}
		return result;
	}

	/**
	 * 获取key的所有分组信息
	 */
	private static List<String> getLayerInfo(String key) {
		// Splits on dots and rebuilds every leading path: e.s.t gives e, e.s and e.s.t, and the
		// empty head prefix gives a single empty element.
		String[] split = key.split("\\.");
		List<String> result = new ArrayList<>(split.length - 1);
		for (int i = 0; i < split.length; i++) {
			StringBuilder sb = new StringBuilder();
			for (int j = 0; j <= i; j++) {
				sb.append(split[j]).append(".");
			}
			sb.deleteCharAt(sb.lastIndexOf("."));
			result.add(sb.toString());
		}
		return result;
	}

	public static void generateDynamicExtractFieldCfg(DynamicExtractFieldValueSetData fieldCfgData, String billType,
			Map<String, String> longAndShortFieldMap) {
		// Does nothing for a null config or when the factory has no handler for it; otherwise the
		// handler's dataCompiler yields the short field names the config reads, each stored under
		// its full name, so a field read by several configs is kept once.
		if (fieldCfgData == null) {
			return;
		}
		IGetValueHandle getValueHandle = GetValueHandleFactory.getGetValueHandle(fieldCfgData);
		if (null == getValueHandle) {
			return;
		}
		Set<String> compiledFieldNums = getValueHandle.dataCompiler();
		for (String fieldNum : compiledFieldNums) {
			String fieldFullNum = getFieldFullNumByBillType(billType, fieldNum);
			longAndShortFieldMap.put(fieldFullNum, fieldNum);
		}
	}

	public static void showDynamicExtractFieldForm(IFormView view,
			Long id, IFormPlugin plugin, final String sourcePage, final String sourceField, String sourceBill, String entryNumber,
			final DynamicExtractFieldValueSetData model) {
		showDynamicExtractFieldForm(view,id,plugin,sourcePage,sourceField,sourceBill,entryNumber,model,false);
	}

	public static void showDynamicExtractFieldForm(IFormView view,
			Long id, IFormPlugin plugin, final String sourcePage, final String sourceField, String sourceBill, String entryNumber,
			final DynamicExtractFieldValueSetData model,boolean isOpenDirectFrom) {
		// Without a field config, or when no extraction mode is left after FILTER_CONDITION is
		// dropped, a tip is shown and no form opens.
		DynamicExtractFieldCfg fieldCfg = ExtractFieldUtils.loadDynamicExtractFieldCfg(sourcePage, sourceField);
		if (null == fieldCfg) {
			view.showTipNotification(ResManager.loadKDString("%1$s.%2$s字段未配置动态字段取值配置。", "EventRuleUtils_0", "fi-ai-business", new Object[]{sourcePage, sourceField}));
			return;
		}
		List<ExtractModeEnum> functions = fieldCfg.getEnableFunctions();
		final String formId = "fah_dyn_extfld_setdetail";
		if (null != functions) {
			// removeIf works on the list returned by getEnableFunctions itself.
			functions.removeIf(f -> ExtractModeEnum.FILTER_CONDITION == f);
		}
		if (null == functions || functions.isEmpty()) {
			view.showTipNotification(ResManager.loadKDString("字段未配置取值方式。", "EventRuleUtils_1", "fi-ai-business"));
			return;
		}
		// Extra modes passed in function_ext are Base64-serialized and placed in front of the
		// configured ones; they are added only after the emptiness check, so they cannot stand in
		// for a missing configured mode.
		String functionExt = (String) view.getFormShowParameter().getCustomParam("function_ext");
		if (StringUtils.isNotEmpty(functionExt)) {
			functions.addAll(0, (Collection<ExtractModeEnum>) SerializationUtils.deSerializeFromBase64(functionExt));
		}
		// 只有一种取值方式时直接进入
		if(isOpenDirectFrom && functions.size() == 1){
			view.getFormShowParameter().setCustomParam("sourcePage", sourcePage);
			view.getFormShowParameter().setCustomParam("sourcePageField", sourceField);
			view.getFormShowParameter().setCustomParam("sourcePageId", id);
			view.getFormShowParameter().setCustomParam("entryNumber", entryNumber);
			if (StringUtils.isNotEmpty(sourceBill)) {
				view.getFormShowParameter().setCustomParam("sourceBill", sourceBill);
			}
			if (model != null) {
				view.getFormShowParameter().setCustomParam("SOURCE_MODEL", SerializationUtils.serializeToBase64(model));
			}
			ExtractModeEnum modeEnum = functions.get(0);
			String actionId = sourceField + "#";
			switch (modeEnum) {
				case CONSTANT:
					DynFieldValueSetUtil.showConstantForm(view, plugin, actionId, fieldCfg, model);
					break;
				case EXPRESSION:
					DynFieldValueSetUtil.showExpressionForm(view, plugin, actionId, model);
					break;
				case MAPPING:
					DynFieldValueSetUtil.showMappingForm(view, plugin, actionId, model);
					break;
				case BILL_FIELD:
					DynFieldValueSetUtil.showBillFieldTreeForm(view, plugin, actionId);
					break;
			}
		}else {
			// Otherwise the detail page opens modally; its close callback takes the key from the
			// caller's CloseCallBack parameter when present and the source field otherwise, which
			// tells the plugin which field the result belongs to.
			final FormShowParameter parameter = new FormShowParameter();
			parameter.setFormId(formId);
			parameter.getOpenStyle().setShowType(ShowType.Modal);

			String closeCallBackKey = (String) view.getFormShowParameter().getCustomParam("CloseCallBack");
			if(!StringUtils.isEmpty(closeCallBackKey)){
				parameter.setCloseCallBack(new CloseCallBack(plugin, closeCallBackKey));
			}else {
				parameter.setCloseCallBack(new CloseCallBack(plugin, sourceField));
			}

			// Caller parameters are passed on as read, even when absent, while sourceBill,
			// SOURCE_MODEL, param and the data-type pair are set only when present.
			parameter.setCustomParam("sourcePage", sourcePage);
			parameter.setCustomParam("sourcePageField", sourceField);
			parameter.setCustomParam("sourcePageId", id);
			parameter.setCustomParam("entryNumber", entryNumber);
			parameter.setCustomParam("function_ext", functionExt);
			parameter.setCustomParam("asstactId", view.getFormShowParameter().getCustomParam("asstactId"));
			parameter.setCustomParam("isCashFlow", view.getFormShowParameter().getCustomParam("isCashFlow"));
			parameter.setCustomParam("dyn_param", view.getFormShowParameter().getCustomParam("dyn_param"));
			parameter.setCustomParam("conditionusage", view.getFormShowParameter().getCustomParam("conditionusage"));
			parameter.setCustomParam("dyn_param_target_field", view.getFormShowParameter().getCustomParam("dyn_param_target_field"));
			parameter.setCustomParam("dyn_param_target_field_asst_id", view.getFormShowParameter().getCustomParam("dyn_param_target_field_asst_id"));
			// 常量取值过滤，这里拿到自定义参数
			parameter.setCustomParam("CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID", view.getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_ACCOUNT_TABLE_ID"));
			parameter.setCustomParam("CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID", view.getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_VAL_SET_TYPE_ID"));
			parameter.setCustomParam("CONSTANT_VALUE_FILTER_ORG", view.getFormShowParameter().getCustomParam("CONSTANT_VALUE_FILTER_ORG"));

			if (StringUtils.isNotEmpty(sourceBill)) {
				parameter.setCustomParam("sourceBill", sourceBill);
			}
			if (model != null) {
				// The current value set travels to the page Base64-serialized.
				parameter.setCustomParam("SOURCE_MODEL", SerializationUtils.serializeToBase64(model));
			}
			// 加入data 进form
			String param = (String) view.getFormShowParameter().getCustomParam("param");
			if (StringUtils.isNotEmpty(param)) {
				parameter.setCustomParam("param", param);
			}
			String dataTypeString = (String) view.getFormShowParameter().getCustomParam("dataType");
			if (!StringUtils.isEmpty(dataTypeString)) {
				parameter.setCustomParam("dataType", dataTypeString);
				parameter.setCustomParam("baseDataType", view.getFormShowParameter().getCustomParam("baseDataType"));
			}

			view.showForm(parameter);
		}
	}

	public static String getFieldFullNum(IDataEntityType entityType, String fieldNum) {
		// A field qty on entry e becomes e.qty, on subentry s of e it becomes e.s.qty, and a head
		// field stays as it is.
		String fieldFullNum;
		if (entityType instanceof SubEntryType) {
			fieldFullNum = entityType.getParent().getName() + "." + entityType.getName() + "." + fieldNum;
		} else if (entityType instanceof EntryType) {
			fieldFullNum = entityType.getName() + "." + fieldNum;
		} else {
			fieldFullNum = fieldNum;
		}
		return fieldFullNum;
	}

	/**
	 * 复制事件规则
	 *
	 * @param rulePk          要复制的事件规则id
	 * @param copyWithAcctRule 是否一起复制核算规则
	 * @return 复制后的事件规则id
	 */
	public static Long copyRule(Long rulePk, boolean copyWithAcctRule) {
		// The setting variant is used so no runtime info is built; a missing rule returns null and
		// nothing is written.
		EventRuleModelCfg ruleModelCfg = loadEventRuleModelForSetting(rulePk);
		if (null == ruleModelCfg) {
			return null;
		}
		EventRuleModelCfg newRuleModelCfg = ruleModelCfg.copy();

		// 生成新的编码和名称
		resetCopyRuleNumberAndName("t_fah_evt_gen_rule",
				newRuleModelCfg::getNumber, newRuleModelCfg::getName, newRuleModelCfg::getMultiLangName,
				newRuleModelCfg::setNumber, newRuleModelCfg::setName, newRuleModelCfg::setMultiLangName);
		// The copy gets the current user as creator and enabler before it is converted.
		resetCopyRuleAuditFields(newRuleModelCfg);

		// Line ids are regenerated before conversion, so the saved lines and a copied accounting
		// rule both use the new ids through the returned old-to-new map.
		Map<Long, Long> oldAndNewEvtLineRuleIdMap = resetEvtLineRuleId(newRuleModelCfg);

		Map<Long, Long> oldAndNewValSetIdMap = null;
		// The value sets collected here are the copy's own objects, so the reference replacement
		// below changes what is saved.
		List<DynamicExtractFieldValueSetData> fldCfgDataList = collectDynFieldCfgList(newRuleModelCfg);
		for (DynamicExtractFieldValueSetData data : fldCfgDataList) {
			data.replaceReferenceFieldCfgId(oldAndNewValSetIdMap);
		}

		DynamicObject evtRule = transEventRuleModelCfg(newRuleModelCfg);
		Long newRuleId = newRuleModelCfg.getId();

		// 复制核算规则
		AcctRuleCfg newAcctRuleCfg;
		// The accounting rule is copied before the transaction opens, so a rule linked to several
		// accounting rules fails with KDBizException before anything is saved.
		if (copyWithAcctRule) {
			newAcctRuleCfg = copyAcctRule(rulePk, newRuleId, ruleModelCfg,
					oldAndNewEvtLineRuleIdMap, oldAndNewValSetIdMap);
		} else {
			newAcctRuleCfg = null;
		}

		// 保存新的事件规则及取值配置
		try(TXHandle txHandle = TX.requiresNew()) {
			try {
				SaveServiceHelper.save(new DynamicObject[] { evtRule });
				FahEventRuleCfgDAO.deleteDynExtFieldValueSet(newRuleId);
				ExtractFieldUtils.saveExtractFieldValueSet(fldCfgDataList);
				if (null != newAcctRuleCfg) {
					FahAcctRuleDaoImpl.saveNewAcctRuleCfg(newAcctRuleCfg);
				}
			} catch (Exception e) {
				txHandle.markRollback();
				throw e;
			}
		}
		return newRuleId;
	}

	/** 复制时，传入相应的参数，生成新的编码和名称 */
	private static void resetCopyRuleNumberAndName(String tableName,
			Supplier<String> numGetter, Supplier<String> nameGetter, Supplier<String> multiLangNameGetter,
			Consumer<String> numSetter, Consumer<String> nameSetter, Consumer<String> multiLangNameSetter) {

		// Values are read through the suppliers and written through the consumers, so the same
		// logic serves event and accounting rules stored in different tables.
		String number = numGetter.get();
		String name = nameGetter.get();
		String multiLangName = multiLangNameGetter.get();
		OrmLocaleValue ormLocaleValue = FastJsonUtils.parseOrmLocaleValue(multiLangName);

		// 截取原编码和名称
		String number_prefix = StringUtils.getLimitString(number, 24);
		String name_prefix = StringUtils.getLimitString(name, 44);

		// 查询已存在的编码，再生成不重复的新编码、名称
		SqlBuilder sqlBuilder = new SqlBuilder();
		sqlBuilder.append("select fnumber from ").append(tableName);
		sqlBuilder.append(" where fnumber like ?", number_prefix + "%");
		sqlBuilder.append(" order by fnumber");
		Set<String> numberSet = new HashSet<>(8);
		try (DataSet dataSet = DB.queryDataSet("EventRuleUtils.resetCopyRuleNumberAndName", FAHCommonConstant.AI, sqlBuilder)) {
			while (dataSet.hasNext()) {
				Row row = dataSet.next();
				numberSet.add(row.getString("fnumber"));
			}
		}

		// The smallest i from 1 whose prefix_i is not taken is used: with R01_1 and R01_2
		// existing, the copy becomes R01_3. If every i below 100000 were taken, nothing would be
		// set.
		int i = 1;
		while(i < 100000) {
			String copyNumber = number_prefix + "_" + i;
			if (numberSet.contains(copyNumber)) {
				i++;continue;
			}
			numSetter.accept(copyNumber);

			// 名称不进行查重
			String copyName = name_prefix + "_" + i;
			// The same i is appended to the name without checking whether that name already
			// exists.
			nameSetter.accept(copyName);

			// Each language value is limited to 44, suffixed in place and the map written back as
			// JSON; when the localized name JSON parses to null it stays unchanged.
			if (null != ormLocaleValue) {
				for (Map.Entry<String, String> entry : ormLocaleValue.entrySet()) {
					String lang = entry.getKey();
					String nameValue = entry.getValue();

					String nameValue_prefix = StringUtils.getLimitString(nameValue, 44);
					String copyNameValue = nameValue_prefix + "_" + i;
					ormLocaleValue.put(lang, copyNameValue);
				}
				String multiLangName_copy = FastJsonUtils.toJSONString(ormLocaleValue);
				multiLangNameSetter.accept(multiLangName_copy);
			}

			break;
		}
	}

	/** 分录规则需要生成新的id，返回新旧id的对应关系 */
	private static Map<Long, Long> resetEvtLineRuleId(EventRuleModelCfg newRuleModelCfg) {
		// A null line collection yields an empty map and changes nothing.
		Map<Long, Long> oldAndNewEvtLineRuleIdMap = new HashMap<>(8);
		if (null != newRuleModelCfg.getCollections()) {
			// Ids come in one batch sized to the line count and are handed out in iteration order;
			// each old id maps to its new one, and a line's dimension collection is repointed to
			// it too.
			long[] newLineRuleIds = DB.genLongIds("t_fah_evtline_gen_rule", newRuleModelCfg.getCollections().size());
			int index = 0;
			for (EventRuleLineCfg newLineCfg : newRuleModelCfg.getCollections()) {
				long newLineRuleId = newLineRuleIds[index++];
				oldAndNewEvtLineRuleIdMap.put(newLineCfg.getId(), newLineRuleId);
				newLineCfg.setId(newLineRuleId);
				if (null != newLineCfg.getBizDimGrpGetValueCfgs()) {
					newLineCfg.getBizDimGrpGetValueCfgs().setEvtLineRuleId(newLineRuleId);
				}
			}
		}
		return oldAndNewEvtLineRuleIdMap;
	}

	/** 复制核算规则，同时替换事件规则分录id */
	private static AcctRuleCfg copyAcctRule(Long rulePk, Long newEvtRuleId, EventRuleModelCfg ruleModelCfg,
			Map<Long, Long> oldAndNewEvtLineRuleIdMap, Map<Long, Long> oldAndNewValSetIdMap) {
		// Exactly one linked accounting rule is copied; none returns null, and more than one
		// throws with every linked rule listed.
		List<Long> acctRuleIdList = FahAcctRuleUtils.queryAcctRuleIdByEventRuleId(rulePk);
		AcctRuleCfg newAcctRuleCfg;
		if(CollectionUtils.isEmpty(acctRuleIdList)){
			return null;
		}else if(acctRuleIdList.size() > 1){
			Map<Object, DynamicObject> acctRuleDoMap = BusinessDataServiceHelper.loadFromCache(acctRuleIdList.toArray(), "fah_acctrule");
			StringBuilder stringBuilder = new StringBuilder();
			for(DynamicObject acctRuleDo : acctRuleDoMap.values()){
				String name = acctRuleDo.getString("name");
				String number = acctRuleDo.getString("number");
				// Each linked rule appears as name-number followed by a comma.
				stringBuilder.append(name).append("-").append(number).append(",");
			}
			// Drops the trailing comma.
			if(stringBuilder.length() > 0){
				stringBuilder.deleteCharAt(stringBuilder.length() - 1);
			}
			String msg = String.format(ResManager.loadKDString("事件规则“%1$s（%2$s）”关联多个核算规则“%3$s”，请先删除核算规则。", "EventRuleUtils_2", "fi-ai-business"), ruleModelCfg.getName(), ruleModelCfg.getNumber(), stringBuilder);
			throw new KDBizException(msg);
		}
		// The single rule is loaded, copied, renumbered in its own table, pointed at the new event
		// rule and its new line ids, and given fresh value-set copies.
		AcctRuleCfg acctRuleCfg = FahAcctRuleDaoImpl.loadFromDBById(acctRuleIdList.get(0));
		newAcctRuleCfg = acctRuleCfg.copy();
		// 生成新的编码和名称
		resetCopyRuleNumberAndName("t_fah_evt_acctrule",
				newAcctRuleCfg::getNumber, newAcctRuleCfg::getName, newAcctRuleCfg::getMultiLangName,
				newAcctRuleCfg::setNumber, newAcctRuleCfg::setName, newAcctRuleCfg::setMultiLangName);
		newAcctRuleCfg.setEventRuleId(newEvtRuleId);
		newAcctRuleCfg.replaceEvtLineRuleIds(oldAndNewEvtLineRuleIdMap);
		copyAcctRuleDynFldCfg(newAcctRuleCfg);
		if (null != newAcctRuleCfg.getDynamicExtractFieldCfgs()) {
			for (DynamicExtractFieldValueSetData data : newAcctRuleCfg.getDynamicExtractFieldCfgs()) {
				data.replaceReferenceFieldCfgId(oldAndNewValSetIdMap);
			}
		}
		return newAcctRuleCfg;
	}

	/** 迁移时，复制核算规则配置，与界面发起的复制不同，不重置编码和名称 */
	public static AcctRuleCfg copyAcctRuleOfMigration(AcctRuleCfg acctRuleCfg) {
		// Same value-set copying as the interactive copy, but number, name and event rule link are
		// left as they are.
		AcctRuleCfg newAcctRuleCfg = acctRuleCfg.copy();
		copyAcctRuleDynFldCfg(newAcctRuleCfg);
		return newAcctRuleCfg;
	}

	private static void copyAcctRuleDynFldCfg(AcctRuleCfg newAcctRuleCfg) {
		// Returns without change if the rule, its purposes or its value-set storage is null.
		// Otherwise every referencing field of every AcctInfo gets its own copy of its value set,
		// and value sets that no field references are not carried over.
		if (null == newAcctRuleCfg) {
			return;
		}
		if (null == newAcctRuleCfg.getValues()) {
			return;
		}
		if (null == newAcctRuleCfg.getDynamicExtractFieldCfgs()) {
			return;
		}
		BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> dynFldCfgMap = newAcctRuleCfg.getDynamicExtractFieldCfgs();
		BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> newDynFldCfgMap = new BaseMutableArrayMapStorage<>();
		for (AcctPurposeCollection acctPurposeCollection : newAcctRuleCfg.getValues()) {
			if (null != acctPurposeCollection.getValues()) {
				for (AcctInfo acctInfo : acctPurposeCollection.getValues()) {
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getVoucherType, acctInfo::setVoucherType);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getCreator, acctInfo::setCreator);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getAttachment, acctInfo::setAttachment);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getReferenceInformation, acctInfo::setReferenceInformation);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getExtendField, acctInfo::setExtendField);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getAccount, acctInfo::setAccount);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getCashFlowItem, acctInfo::setCashFlowItem);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getCashFlowsupItem, acctInfo::setCashFlowsupItem);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getCashFlowItemAssgrp, acctInfo::setCashFlowItemAssgrp);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getAmount, acctInfo::setAmount);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getCurrency, acctInfo::setCurrency);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getExchangeRate, acctInfo::setExchangeRate);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getAssGrp, acctInfo::setAssGrp);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getLineExtendField, acctInfo::setLineExtendField);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getComAssist, acctInfo::setComAssist);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getQuantity, acctInfo::setQuantity);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getMeasurement, acctInfo::setMeasurement);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getUnitprice, acctInfo::setUnitprice);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getBiznumber, acctInfo::setBiznumber);
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getExpiredate, acctInfo::setExpiredate);
					// 复制摘要
					copyAcctDynFldCfg(dynFldCfgMap, newDynFldCfgMap, newAcctRuleCfg.getId(),
							acctInfo::getSummary, acctInfo::setSummary);
				}
			}
		}
		// The storage is swapped only after every field was rewritten, because the lookups above
		// still read old ids from the original storage.
		newAcctRuleCfg.setDynamicExtractFieldCfgs(newDynFldCfgMap);
	}

	private static void copyAcctDynFldCfg(BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> dynFldCfgMap,
			BaseMutableArrayMapStorage<Long, DynamicExtractFieldValueSetData> newDynFldCfgMap, Long newAcctRuleId,
			Supplier<Long> getter, Consumer<Long> setter) {
		// If a value set exists for the old id, it is copied under a newly generated id and the
		// new accounting rule id; otherwise the field becomes 0. A field pointing at id 501 ends
		// up at a fresh id whose copy sits in the new storage. Two fields sharing one old id get
		// two separate copies.
		Long oldBranchId = getter.get();
		DynamicExtractFieldValueSetData oldData = dynFldCfgMap.get(oldBranchId);
		long newBranchId;
		if (null == oldData) {
			newBranchId = 0L;
		} else {
			newBranchId = DB.genLongId("t_fah_dynextfld_valset");
			DynamicExtractFieldValueSetData copy = oldData.copy(newBranchId, newAcctRuleId);
			newDynFldCfgMap.add(copy);
		}
		setter.accept(newBranchId);
	}

	/** 设置新的审计信息 */
	private static void resetCopyRuleAuditFields(EventRuleModelCfg newRuleModelCfg) {
		// The current user becomes creator and enabler with one shared timestamp; modifier and
		// disabler are cleared to 0 and their times to null.
		Long currUser = RequestContext.get().getCurrUserId();
		Date now = new Date();
		// 设置新的创建人、创建时间
		newRuleModelCfg.setCreator(currUser);
		newRuleModelCfg.setCreateTime(now);
		// 设置空的修改人、修改时间
		newRuleModelCfg.setModifier(0L);
		newRuleModelCfg.setModifyTime(null);
		// 设置启用
		newRuleModelCfg.setEnabledBy(currUser);
		newRuleModelCfg.setEnabledTime(now);
		// 设置空的禁用人、禁用时间
		newRuleModelCfg.setDisabledBy(0L);
		newRuleModelCfg.setDisabledTime(null);
	}

	private static DynamicObject transEventRuleModelCfg(EventRuleModelCfg newRuleModelCfg) {
		// Builds a fresh fah_evt_gen_rule object; references are written through their _id keys
		// and the enable flag as the string 1 or 0.
		DynamicObject evtRule = BusinessDataServiceHelper.newDynamicObject("fah_evt_gen_rule");
		evtRule.set("id", newRuleModelCfg.getId());
		evtRule.set("masterid", newRuleModelCfg.getMasterId());
		evtRule.set("number", newRuleModelCfg.getNumber());
		// The localized name is rebuilt from the JSON kept on the model.
		OrmLocaleValue multiLangName = FastJsonUtils.parseOrmLocaleValue(newRuleModelCfg.getMultiLangName());
		evtRule.set("name", multiLangName);
		evtRule.set("group", newRuleModelCfg.getSourcePage());
		evtRule.set("sourceentry", newRuleModelCfg.getSourceEntry());
		evtRule.set("bizorg", newRuleModelCfg.getBizOrgNum());
		evtRule.set("bizdate", newRuleModelCfg.getBizDateNum());
		evtRule.set("needacct", newRuleModelCfg.getNeedAcct());
		evtRule.set("bookeddate", newRuleModelCfg.getAcctDateNum());
		evtRule.set("eventclass_id", newRuleModelCfg.getEventClassId());
		evtRule.set("eventtype_id", newRuleModelCfg.getEventTypeId());
		evtRule.set("status", newRuleModelCfg.getStatus());
		evtRule.set("enable", newRuleModelCfg.getEnable() ? "1" : "0");
		evtRule.set("creator_id", newRuleModelCfg.getCreator());
		evtRule.set("modifier_id", newRuleModelCfg.getModifier());
		evtRule.set("enabledby_id", newRuleModelCfg.getEnabledBy());
		evtRule.set("disabledby_id", newRuleModelCfg.getDisabledBy());
		evtRule.set("createtime", newRuleModelCfg.getCreateTime());
		evtRule.set("modifytime", newRuleModelCfg.getModifyTime());
		evtRule.set("enabledtime", newRuleModelCfg.getEnabledTime());
		evtRule.set("disabledtime", newRuleModelCfg.getDisabledTime());
		// 分录实体
		DynamicObjectCollection lineColl = evtRule.getDynamicObjectCollection("evtrule_line");
		// Each line becomes a new row carrying the line's id, sequence, type and skip-zero flag.
		for (EventRuleLineCfg lineCfg : newRuleModelCfg.getCollections()) {
			DynamicObject lineRule = lineColl.addNew();
			lineRule.set("id", lineCfg.getId());
			lineRule.set("seq", lineCfg.getSeq());
			lineRule.set("entry_enable", lineCfg.getEnable());
			lineRule.set("entry_linetype_id", lineCfg.getEventLineTypeId());
			// 是否过滤0金额分录
			lineRule.set("needskipzeroamt", lineCfg.isNeedSkipZeroAmt());
			// 取值配置id
			if (null != lineCfg.getAmountCfg()) {
				lineRule.set("entry_amountid", lineCfg.getAmountCfg().getBranchId());
			}
			if (null != lineCfg.getCurrencyCfg()) {
				lineRule.set("entry_currencyid", lineCfg.getCurrencyCfg().getBranchId());
			}
			if (null != lineCfg.getConditionCfg()) {
				lineRule.set("entry_conditionid", lineCfg.getConditionCfg().getBranchId());
			}
			// 分录是否可用
			lineRule.set("entry_enable", lineCfg.getEnable());

			if (null != lineCfg.getRelationDetailsDtoList()) {
				DynamicObjectCollection relationCfgColl = lineRule.getDynamicObjectCollection("relationentity");
				// Relation rows are renumbered from 0 in list order, while their ids are copied
				// unchanged.
				int seq = 0;
				for (EvtRuleRelationDetailsDto relationDetailsDto : lineCfg.getRelationDetailsDtoList()) {
					DynamicObject relationSubRule = relationCfgColl.addNew();
					relationSubRule.set("id", relationDetailsDto.getSubEntryId());
					relationSubRule.set("seq", seq++);
					relationSubRule.set("evtrule_rel_id", relationDetailsDto.getEventRule());
					relationSubRule.set("billtype_rel_id", relationDetailsDto.getBillType());
					relationSubRule.set("relationtype", relationDetailsDto.getRelationType());
					relationSubRule.set("relationdetails", relationDetailsDto.getRelationVal());
				}
			}

			if (null != lineCfg.getBizDimGrpGetValueCfgs()) {
				// The dimension group type and each dimension row are written, the row's index as
				// seq plus the branch ids of whichever preset and custom value sets are loaded.
				lineRule.set("bizdim_id", lineCfg.getBizDimGrpGetValueCfgs().getDimGrpTypeId());
				DynamicObjectCollection dimCfgColl = lineRule.getDynamicObjectCollection("dimextract");
				for (BizDimGetValueCfgDTO dimCfg : lineCfg.getBizDimGrpGetValueCfgs()) {
					DynamicObject dimSubRule = dimCfgColl.addNew();
					dimSubRule.set("id", dimCfg.getId());
					dimSubRule.set("seq", dimCfg.getIndex());
					dimSubRule.set("diminnerid", dimCfg.getDimInnerId());
					if (null != dimCfg.getSysPresetCfgGrp()) {
						dimSubRule.set("sub_presetvalueid", dimCfg.getSysPresetCfgGrp().getBranchId());
					}
					if (null != dimCfg.getCustomCfgGrp()) {
						dimSubRule.set("sub_customvalueid", dimCfg.getCustomCfgGrp().getBranchId());
					}
				}
			} // 维度取值配置
		} // 分录实体赋值完毕
		return evtRule;
	}

	/**
	 * 保存事件规则及取值配置
	 *
	 * @param ruleModelCfg    事件规则
	 */
	public static Long saveEvtRule(EventRuleModelCfg ruleModelCfg) {
		// Saves a copy of the given model as a new rule, keeping its number and name but resetting
		// audit fields and line ids; null input returns null without writing.
		if (null == ruleModelCfg) {
			return null;
		}
		EventRuleModelCfg newRuleModelCfg = ruleModelCfg.copy();
		resetCopyRuleAuditFields(newRuleModelCfg);

		resetEvtLineRuleId(newRuleModelCfg);

		// Value sets are collected after the id reset so they are saved with the copy's lines.
		List<DynamicExtractFieldValueSetData> fldCfgDataList = collectDynFieldCfgList(newRuleModelCfg);

		DynamicObject evtRule = transEventRuleModelCfg(newRuleModelCfg);
		Long newRuleId = newRuleModelCfg.getId();

		// Rule and value sets are written in one new transaction and rolled back together on any
		// exception, which is rethrown; no accounting rule is written and no stored value sets are
		// deleted first.
		try (TXHandle txHandle = TX.requiresNew()) {
			try {
				// 创建新事件规则
				SaveServiceHelper.save(new DynamicObject[] { evtRule });
				// 保存事件规则取值配置
				ExtractFieldUtils.saveExtractFieldValueSet(fldCfgDataList);
			} catch (Exception e) {
				txHandle.markRollback();
				throw e;
			}
		}
		return newRuleId;
	}

}
