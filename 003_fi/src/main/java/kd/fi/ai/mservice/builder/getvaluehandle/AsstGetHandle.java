/*
 * Builds the flex-field value that holds every accounting dimension of a voucher entry. Compile
 * runs from the constructor; it makes one AcctItemCompiler per dimension item of the template and
 * gathers the source fields those compilers select. GetVchFldValue reads each compiler's handle
 * and turns the value into its master id when the dimension type has a value source. If that
 * fails, it reports a warning and drops the value. Each remaining value is wrapped in a FlexData
 * under the dimension's flex property. Flex-mapping dimensions read the date set by
 * SetFlexMappingData, which is null until it is called.
 */
package kd.fi.ai.mservice.builder.getvaluehandle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.cache.ThreadCache;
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
import kd.fi.ai.AsstactType;
import kd.fi.ai.VchTplAsst;
import kd.fi.ai.VchTplAsstDimFactorSource;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.mservice.builder.compiler.AcctItemCompiler;
import kd.fi.ai.mservice.builder.getvaluemode.IVariableMode;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Builds the flex-field value of the dimensions (核算维度) of a template entry, one AcctItemCompiler
 * per dimension type. Values configured as base data are turned into their master ids; a flex
 * mapping is read with the voucher's booked date (SetFlexMappingData).
 */
public class AsstGetHandle extends AbstractGetValueHandle<FlexEntireData> {
    /**
     * Source fields selected by every compiler, filled at compile time and returned by getVars.
     */
    private final List<IVariableMode> vars = new ArrayList<>();
    /**
     * Maps each dimension type id to its compiler. It is a HashMap, so dimensions are visited in
     * no fixed order when values are built.
     */
    private final Map<String, AcctItemCompiler> acctItemCompilers = new HashMap<>();

    public Map<String, AcctItemCompiler> getAcctItemCompilers() {
        return acctItemCompilers;
    }

    // 存储了所有的辅助项
    private final VchTplAsst vchTplAsst;

    /**
     * Null until SetFlexMappingData is called. It is passed to flex-mapping handles on every read.
     */
    private Date bookDate;

    public AsstGetHandle(ISingleTaskContext taskContext, VchTplAsst vchTplAsst) {
        super(taskContext);
        this.vchTplAsst = vchTplAsst;
        // vchTplAsst is assigned before this call, so Compile can read the template's items and
        // factors.
        preCompile();
    }

    @Override
    public void Compile() {
        // 遍历所有的item编译
        List<AbstractVchTplItemMap> itemList = vchTplAsst.getItemClassMaps();
        for (AbstractVchTplItemMap itemMap : itemList) {
            // The template's factors that the item's dimension mapping filters on.
            List<VchTplAsstDimFactorSource> assSourceList = new ArrayList<>();
            // Factors are passed only when the item has a non-zero dimension mapping id and the
            // template has factors. Otherwise the compiler gets an empty list, never null.
            if (itemMap.getAsstDimMapID() != 0L && vchTplAsst.getAsstFactors() != null) {
                assSourceList.addAll(vchTplAsst.getAsstFactors());
            }
            AcctItemCompiler itemComplier =
                    new AcctItemCompiler(taskContext, itemMap, assSourceList, vchTplAsst.getFlexMappingItem());
            // The map is keyed by item class, so a repeated item class replaces the earlier
            // compiler, while that compiler's fields stay in vars.
            acctItemCompilers.put(itemMap.getItemClass(), itemComplier);
            itemComplier.Compolier();
            vars.addAll(itemComplier.getSelectedFields().values());
        }
    }

    @Override
    public List<IVariableMode> getVars() {
        return vars;
    }

    /**
     * @description 获取核算维度的弹性域值
     */
    @Override
    public FlexEntireData GetVchFldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
            DynamicObject vchFld) {
        List<FlexEntireData.FlexData> flexDatas = new ArrayList<>();
        FlexEntireData flexEntireData = new FlexEntireData();

        // 源单ID
        long billId = sourceRow.getLong("id");

        for (Map.Entry<String, AcctItemCompiler> itemEntrySet : acctItemCompilers.entrySet()) {
            // The dimension type id is used for the type lookup, the warning report and the name
            // lookup in writeReport.
            String itemKey = itemEntrySet.getKey(); // 核算维度id
            AcctItemCompiler itemComp = itemEntrySet.getValue();

            // 核算维度的类型对象
            AsstactType asstacttype = BaseDataLoader.loadAsstactType(taskContext.getBuildVchContext(),
                itemKey, () -> String.format(ResManager
                        .loadKDString("ID为“%1$s”的核算维度不存在，请检查科目或核算维度是否存在修改。", "AsstGetHandle_01", "fi-ai-mservice"),
                    itemKey));

            // 获取物理维度映射的值来源
            String baseEntityKey = asstacttype.getValuesourceID();

            // Stays null when the dimension type has no value source. That skips the master id
            // step below, and the value is kept as read.
            DynamicProperty masteridProp = null;

            // Master ID resolution happens only when the dimension type has a value source. The
            // entity type is cached per task context and the masterid property per thread, keyed
            // by entity key.
            if (baseEntityKey != null) {
                MainEntityType entityType = taskContext.getBaseDateEntityTypeCache()
                    .computeIfAbsent(baseEntityKey, EntityMetadataCache::getDataEntityType);
                masteridProp = (DynamicProperty)ThreadCache.get(baseEntityKey + "masteridProperty",
                    () -> entityType.getProperty("masterid"));
            }

            // 取到值
            Object acctItem;
            // Flex-mapping handles are read with the booked date as a fourth argument. All other
            // handles use the usual three-argument read.
            if (itemComp.getGetItemHandle() instanceof VchFlexMappingGetHandle) {
                acctItem = ((VchFlexMappingGetHandle) itemComp.getGetItemHandle()).GetVchFldValue(fldProperties,
                    sourceRow, vchFld, this.bookDate);
            } else {
                acctItem = itemComp.getGetItemHandle().GetVchFldValue(fldProperties, sourceRow, vchFld);
            }

            // 如果存在物理维度，先取到物理维度的ID，配置的可能是物理维度
            if (masteridProp != null) {
                // A non-zero Long or non-empty String master ID replaces the configured value. A
                // null, 0 or empty master ID, or any exception, logs a warning and drops the
                // value. A master ID of any other type leaves the value unchanged without a
                // warning.
                try {
                    Object masterId = BaseDataLoader.loadAcctItemMasterID(taskContext.getBuildVchContext(), acctItem,
                        baseEntityKey, taskContext.getBookInfo().getAcctOrgId(), asstacttype.getAssistanttypeID());
                    // For example, a master id of 1001L replaces the value and the next test is
                    // false. A master id of 0L leaves the value in place for the next test, which
                    // reports it and clears it.
                    if ((masterId instanceof Long && (Long)masterId != 0)
                            || (masterId instanceof String && StringUtils.isNotEmpty((String)masterId))) {// 找到对应基础资料，取到物理维度id，配置的不是物理维度
                        acctItem = masterId;
                    }
                    if (null == masterId || (masterId instanceof Long && (Long)masterId == 0)
                            || (masterId instanceof String && !StringUtils.isNotEmpty((String)masterId))) {
                        // 基础资料没有找到对应的数据，记录告警
                        writeReport(billId, itemKey, acctItem);
                        // A null value is left out of the result below.
                        acctItem = null;
                    }
                } catch (Exception e) {
                    // 基础资料没有找到对应的数据，记录告警
                    writeReport(billId, itemKey, acctItem);
                    // The catch also covers a failure inside the master id lookup itself, so one
                    // bad dimension never stops the others.
                    acctItem = null;
                }
            }

            // The compiler names the flex field, which is looked up below to get the property the
            // value is stored under.
            String flexField = itemComp.getFlexName();
            FlexProperty fp;
            // Flex properties are cached in the task context by flex field name, so each is looked
            // up once per task.
            if (taskContext.getFlexProps().containsKey(flexField)) {
                fp = taskContext.getFlexProps().get(flexField);
            } else {
                fp = FlexEntityMetaUtils.getFlexProperty(flexField);
                taskContext.getFlexProps().put(flexField, fp);
            }
            // 设置值
            FlexEntireData.FlexData flexData = flexEntireData.new FlexData(fp, acctItem);
            // id为核算维度的id
            flexData.setId(asstacttype.getId());

            // 根据值的类型设置数据在数据库中的类型
            if (acctItem instanceof Long) {
                // Only Long and String values get a database type; any other type keeps the
                // FlexData default.
                flexData.setDbType(FlexEntireData.FlexFieldDataType.LONG);
            } else if (acctItem instanceof String) {
                flexData.setDbType(FlexEntireData.FlexFieldDataType.STRING);
            }

            // Unresolved dimensions are omitted, so the result can hold an empty list but is never
            // null.
            if (acctItem != null) {
                flexDatas.add(flexData);
            }
        }
        // The list is set even when empty, so callers always get a FlexEntireData with a list.
        flexEntireData.setFlexDatas(flexDatas);
        return flexEntireData;
    }

    /**
     * 记录取值出错的告警信息
     * 
     * @param billId
     * @param itemKey
     * @param acctItem
     */
    private void writeReport(long billId, String itemKey, Object acctItem) {
        // The template id is passed as null when the task has no template.
        ((kd.fi.ai.mservice.builder.context.BuildVchContext) taskContext.getBuildVchContext()).getReporter().AddErrorReport(taskContext.getBookInfo(),
            taskContext.getSourceBill(), billId, "", taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(),
            VoucherCheckItem.AcctItem, VoucherErrLevel.Warning, () -> {
                // Dimension names are cached per thread by id. Long.valueOf needs itemKey to be
                // numeric text, or the message lambda throws NumberFormatException.
                Map<String, String> assTypeNames =
                        (Map<String, String>)ThreadCache.get("asstacttype_name", () -> new HashMap<>(4));
                String value = assTypeNames.computeIfAbsent(itemKey,
                    key -> BusinessDataServiceHelper.loadSingleFromCache(Long.valueOf(key), "bd_asstacttype", "id,name").getString("name"));
                // The name lookup sits inside the supplier, so it runs when the message is built,
                // not when writeReport is called. acctItem is captured as passed, so the message
                // shows the value as read even though the caller then sets its own variable to
                // null.
                return String.format(ResManager.loadKDString("获取ID为“%1$s”的核算维度“%2$s”出错，请检查凭证模板配置。",
                    "AsstGetHandle_02", "fi-ai-mservice"), acctItem, value);
            }, taskContext.getBuildType(),
            taskContext.getBookInfo().getBuildVoucherType().getValue() + "");
    }

    /** The booked date of the voucher; flex mappings use the mappings valid on it. */
    public void SetFlexMappingData(Date bookDate) {
        // The date stays on the handle for every later read, so it must be set again before
        // building a voucher with another date.
        this.bookDate = bookDate;
    }

    private void preCompile() {
        // The constructor compiles through this method, which only calls Compile.
        Compile();
    }
}
