/*
 * Builds the flexible main auxiliary dimension data for one voucher row from a main-asst template.
 * The constructor runs Compile once. Compile turns each item class map into a
 * CashFlowItemCompiler, keeps it by item class and collects its selected fields into vars.
 * GetVchFldValue then builds a FlexEntireData per source row in one of two ways: for manual tally
 * bill entries it reads the task context's precomputed map; otherwise it asks every compiler's
 * value handle, swaps the value for its master id and checks the organization's function type.
 * Each failure is reported as a warning and that dimension is left out, and setBookDate should be
 * called before GetVchFldValue so flex mapping handles receive the date.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.flex.FlexEntireData;
import kd.bos.entity.flex.FlexEntityMetaUtils;
import kd.bos.entity.flex.FlexProperty;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.AbstractVchTplItemMap;
import kd.fi.ai.AccountMapTypeFieldMapEntry;
import kd.fi.ai.AsstDimMapType;
import kd.fi.ai.AsstactType;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.VchTplMainAsst;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.compiler.CashFlowItemCompiler;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.mservice.dao.OrgBizTypeDao;
import kd.fi.v2.fah.utils.StringUtils;

public class MainAsstGetHandle extends AbstractGetValueHandle<FlexEntireData> {
	/**
	 * Variables of the selected fields of every compiler, appended in Compile so that callers know
	 * which source fields the rows must carry.
	 */
	private List<IVariableMode> vars = new ArrayList<IVariableMode>();
	/**
	 * One compiler per item class; a later map with the same item class replaces the earlier
	 * compiler in this map, while the earlier compiler's fields remain in vars.
	 */
	private Map<String, CashFlowItemCompiler> acctItemCompilers = new HashMap<String, CashFlowItemCompiler>();
	private VchTplMainAsst vchTplMainAsst;
	/**
	 * Passed only to VchFlexMappingGetHandle values and stays null until setBookDate is called.
	 */
	private Date bookDate;

	public MainAsstGetHandle(ISingleTaskContext taskContext, VchTplMainAsst vchTplMainAsst) {
		super(taskContext);
		this.vchTplMainAsst = vchTplMainAsst;
		// Runs after vchTplMainAsst is assigned, because Compile reads the template's item maps
		// and factors.
		preCompile();
	}

	@Override
	public void Compile() {
		List<AbstractVchTplItemMap> itemList = vchTplMainAsst.getItemClassMaps();
		for (AbstractVchTplItemMap itemMap : itemList) {
			long assDimMapID = itemMap.getAsstDimMapID();
			// 筛选出核算指标配置中配置的核算维度，其中的因子选择过滤数据会用到
			List<VchTplAsstDimFactorSource> assSourceList = new ArrayList<>();
			// A zero map id means no dimension map is configured, so the compiler receives an
			// empty factor list.
			if (0L != assDimMapID) {
				// Resolves the map's master id to the ai_asstdimmaptype record used under the
				// book's accounting org, then loads that dimension map to read its field entries.
				Long qFilterId = BaseDataLoader.getBaseDataByMasterId("ai_asstdimmaptype", assDimMapID,
						taskContext.getBookInfo().getAcctOrgId());
				AsstDimMapType asstDimMap = BaseDataLoader.loadAsstdimmaptype(taskContext.getBuildVchContext(),
						qFilterId);
				List<AccountMapTypeFieldMapEntry> mapentry = asstDimMap.fieldMapEntrys;
				// 过滤数据的核算指标配置
				Set<String> asstKeySet = new HashSet<>(mapentry.size());
				for (AccountMapTypeFieldMapEntry assMap : mapentry) {
					// 核算指标的对应过滤字段
					asstKeySet.add(assMap.getEntityid());
				}
				// 核算维度设置的因子
				for (VchTplAsstDimFactorSource source : vchTplMainAsst.getAsstFactors()) {
					// Keeps only the template factors whose key matches an entity id from the map
					// entries; for example, entries {a, b} and factors {a, c} keep just a.
					if (asstKeySet.contains(source.getFactorKey())) {
						assSourceList.add(source);
					}
				}
			}

			CashFlowItemCompiler itemComplier = new CashFlowItemCompiler(taskContext, itemMap, assSourceList,
					vchTplMainAsst.getFlexMappingItem());
			// The compiler is registered before Compolier runs, and its selected fields are read
			// only afterwards, so vars reflects the compiled state.
			acctItemCompilers.put(itemMap.getItemClass(), itemComplier);
			itemComplier.Compolier();
			vars.addAll(itemComplier.getSelectedFields().values());
		}
	}

	public Map<String, CashFlowItemCompiler> getAcctItemCompilers() {
		return acctItemCompilers;
	}

	@Override
	public List<IVariableMode> getVars() {
		return vars;
	}

	@Override
    public FlexEntireData GetVchFldValue(Map<String, DynamicProperty> fldProperties,
                                         DynamicObject sourceRow, DynamicObject extRow) {
        List<FlexEntireData.FlexData> flexDatas = new ArrayList<FlexEntireData.FlexData>();
        FlexEntireData flexEntireData = new FlexEntireData();

        // 现金流量核算维度-财务手工作账处理
        boolean fr_manualtallybillEntry = false;
        // The row id is used only to tag organization-type warnings.
        long billId = sourceRow.getLong("id");
        // The precomputed path applies only when the source entity name equals fr_manualtallybill,
        // ignoring case, and the context's map from entry id to flex values is non-empty.
        if ("fr_manualtallybill".equalsIgnoreCase(taskContext.getSrcEntityType().getName())
                && taskContext.getCfMainAssMap() != null && taskContext.getCfMainAssMap().size() > 0) {
            Map<Long, Map<String, Object>> accAssMap = taskContext.getCfMainAssMap();
            DynamicProperty entryPkProp = fldProperties.get("tallyentryentity.id");
            if (entryPkProp != null) {
                Long entryPK = (Long) entryPkProp.getValueFast(sourceRow);
                // A non-null, non-zero entry id commits the row to this path: the compiler loop
                // below is skipped even when the map holds nothing for this entry, and the result
                // is then empty.
                if (entryPK != null && entryPK != 0L) {
                    fr_manualtallybillEntry = true;
                    Map<String, Object> fdata = accAssMap.get(entryPK);
                    if (fdata != null) {
                        for (Map.Entry<String, Object> me : fdata.entrySet()) {
                            String flexField = me.getKey();
                            // Entries without a flex field name cannot be mapped to a property and
                            // are skipped.
                            if (StringUtils.isEmpty(flexField)) {
                                continue;
                            }
                            Object acctItem = me.getValue();
                            FlexProperty fp;
                            // Flex properties are cached in the task context and shared across
                            // rows; a miss loads the metadata once and stores it for later rows.
                            if (taskContext.getFlexProps().containsKey(flexField)) {
                                fp = taskContext.getFlexProps().get(flexField);
                            } else {
                                fp = FlexEntityMetaUtils.getFlexProperty(flexField);
                                taskContext.getFlexProps().put(flexField, fp);
                            }
                            // 校验组织
                            boolean checkResult = OrgBizTypeDao.checkOrgType(taskContext.getOrgTypeCache(), acctItem, fp.getOrgFuncNumber(), fp.getValueSource());
                            // A value whose organization lacks the function type the flex property
                            // requires is reported as a warning and that dimension is dropped; the
                            // remaining entries are still processed.
                            if (!checkResult) { //不通过则跳过
                                writeOrgTypeErrorReport(billId, (Long) acctItem, fp.getOrgFunc(), fp.getValueSource());
                                continue;
                            }
                            FlexEntireData.FlexData flexData = flexEntireData.new FlexData(fp, acctItem);
                            // The stored data type follows the value's runtime class; a value that
                            // is neither Long nor String leaves it unset.
                            if (acctItem instanceof Long)
                                flexData.setDbType(FlexEntireData.FlexFieldDataType.LONG);
                            else if (acctItem instanceof String)
                                flexData.setDbType(FlexEntireData.FlexFieldDataType.STRING);
                            // A null value is not added, so that dimension is simply absent from
                            // the result.
                            if (acctItem != null) {
                                flexDatas.add(flexData);
                            }
                        }
                    }
                }
            }
        }

        // Dimensions are processed in HashMap iteration order, which is not fixed.
        if (!fr_manualtallybillEntry) {
            for (Map.Entry<String, CashFlowItemCompiler> itemEntrySet : acctItemCompilers.entrySet()) {
                String itemKey = itemEntrySet.getKey();
                CashFlowItemCompiler itemComp = itemEntrySet.getValue();

                // Loads the dimension type for the item key; the supplier formats a message naming
                // the key only if it is invoked.
                AsstactType asstacttype = BaseDataLoader.loadAsstactType(taskContext.getBuildVchContext(), itemKey,
                        () -> String.format(ResManager.loadKDString(
                                                                    "ID为“%1$s”的主表核算维度不存在，请检查现金流量或主表核算维度是否存在修改。",
                                                                    "MainAsstGetHandle_2", "fi-ai-mservice", new Object[0]),
                                                                         itemKey));
                // 获取核算类型基础资料实体
                String baseEntityKey = asstacttype.getValuesourceID();
                DynamicProperty masteridProp = null;
                // The masterid property is looked up only when the dimension type has a value
                // source entity; entity types are cached in the context after the first load.
                if (baseEntityKey != null) {
                    MainEntityType entityType = taskContext.getBaseDateEntityTypeCache().get(baseEntityKey);
                    if (entityType == null) {
                        entityType = EntityMetadataCache.getDataEntityType(baseEntityKey);
                        // 添加基础资料实体缓存
                        taskContext.getBaseDateEntityTypeCache().put(baseEntityKey, entityType);
                    }
                    masteridProp = entityType.getProperty("masterid");
                }
                Object acctItem = null;
                // Flex mapping handles get the book date as an extra argument; every other handle
                // uses the three-argument call.
                if (itemComp.getGetItemHandle() instanceof VchFlexMappingGetHandle) {
                    VchFlexMappingGetHandle handle = (VchFlexMappingGetHandle) itemComp.getGetItemHandle();
                    acctItem = handle.GetVchFldValue(fldProperties, sourceRow, extRow, this.bookDate);
                } else {
                    acctItem = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, extRow);
                }
                String valueType = itemComp.getValueType();
                if ("1".equals(valueType)) {
                }
                // When the base entity has a masterid, the raw value is replaced by its master id.
                // A zero Long, an empty String, any other type or a loading exception produces a
                // warning and a null value; for example, a master id of 0L gives a warning and no
                // dimension.
                if (masteridProp != null) {
                    try {
                        Object masterid = BaseDataLoader.loadAcctItemMasterID(taskContext.getBuildVchContext(), acctItem,
                                baseEntityKey, taskContext.getBookInfo().getAcctOrgId(),
                                asstacttype.getAssistanttypeID());
                        if ((masterid instanceof Long && (Long) masterid != 0L)
                                || (masterid instanceof String && StringUtils.isNotEmpty((String) masterid))) {
                            acctItem = masterid;
                        } else {
                            this.writeReport(sourceRow, itemKey, acctItem);
                            acctItem = null;
                        }
                    } catch (Exception e) {
                        // 核算维度错误，找不到跳过
                        this.writeReport(sourceRow, itemKey, acctItem);
                        acctItem = null;
                    }
                }

                // Flex property for the compiler's flex field, taken from the same shared cache as
                // the manual tally path.
                String flexField = itemComp.getFlexName();
                FlexProperty fp;
                if (taskContext.getFlexProps().containsKey(flexField)) {
                    fp = taskContext.getFlexProps().get(flexField);
                } else {
                    fp = FlexEntityMetaUtils.getFlexProperty(flexField);
                    taskContext.getFlexProps().put(flexField, fp);
                }
                // 校验组织
                boolean checkResult = OrgBizTypeDao.checkOrgType(taskContext.getOrgTypeCache(), acctItem, fp.getOrgFuncNumber(), fp.getValueSource());
                // On a failed organization function-type check the warning is written and the loop
                // moves on to the next dimension.
                if (!checkResult) {
                    writeOrgTypeErrorReport(billId, (Long) acctItem, fp.getOrgFunc(), fp.getValueSource());
                    continue;
                }
                FlexEntireData.FlexData flexData = flexEntireData.new FlexData(fp, acctItem);
                if (acctItem instanceof Long)
                    flexData.setDbType(FlexEntireData.FlexFieldDataType.LONG);
                else if (acctItem instanceof String)
                    flexData.setDbType(FlexEntireData.FlexFieldDataType.STRING);
                // Null values, including those cleared after a master id failure, are left out of
                // the result.
                if (acctItem != null) {
                    flexDatas.add(flexData);
                }
            }
        }

        // The list may be empty when no compiler produced a value or every value was dropped.
        flexEntireData.setFlexDatas(flexDatas);
        return flexEntireData;
    }

    /**
     * Adds a warning under the AcctItem check that names the value and the dimension type's name;
     * itemKey must parse as a long for the bd_asstacttype lookup.
     */
    private void writeReport(DynamicObject sourceRow, String itemKey, Object acctItem) {
        DynamicObject asstactType = BusinessDataServiceHelper.loadSingleFromCache(Long.valueOf(itemKey),
                "bd_asstacttype", "id,name");
        ((kd.fi.ai.mservice.builder.context.BuildVchContext) taskContext.getBuildVchContext()).getReporter().AddErrorReport(taskContext.getBookInfo(),
                taskContext.getSourceBill(), sourceRow.getLong("id"), "",
                taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(),
                VoucherCheckItem.AcctItem, VoucherErrLevel.Warning,
                String.format(ResManager.loadKDString("获取核算维度“%1$s”，ID“%2$s”出错，请检查凭证模板配置。",
                        "MainAsstGetHandle_0", "fi-ai-mservice", new Object[0]), acctItem,
                        asstactType.getString("name")),
                taskContext.getBuildType(), taskContext.getBookInfo().getBuildVoucherType().getValue() + "");
    }

    /**
     * Adds an organization-type warning whose message comes from a supplier, so the organization
     * and function type names are loaded only if the reporter evaluates it; an organization that
     * is not found yields an empty name.
     */
    private void writeOrgTypeErrorReport(long billId, Long orgId, Long orgTypeId, String billType) {
        ((kd.fi.ai.mservice.builder.context.BuildVchContext) taskContext.getBuildVchContext()).getReporter().AddErrorReport(taskContext.getBookInfo(),
                taskContext.getSourceBill(), billId, "",
                taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(),
                VoucherCheckItem.AcctItem, VoucherErrLevel.Warning,
                () -> {
                    // 懒加载组织名称和职能类型名称
                    DynamicObject orgDyo = BaseDataLoader.loadOrg(taskContext, orgId);
                    String orgName = orgDyo == null ? "" : orgDyo.getString("name");
                    String orgType = OrgBizTypeDao.getOryTypeNameById(orgTypeId, billType);
                    return String.format(ResManager.loadKDString("“%1$s”组织不具备“%2$s”职能类型。",
                            "MainAsstGetHandle_1", "fi-ai-mservice", new Object[0]), orgName, orgType);
                },
                taskContext.getBuildType(), taskContext.getBookInfo().getBuildVoucherType().getValue() + "");
    }

    private void preCompile() {
		Compile();
	}

	/**
	 * Must be set before GetVchFldValue for flex mapping handles to see the date.
	 */
	public void setBookDate(Date bookDate) {
		this.bookDate = bookDate;
	}
}
