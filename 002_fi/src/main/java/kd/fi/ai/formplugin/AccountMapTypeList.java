/*
 * Shows the account-matching method mapping list through a custom data provider and reshapes rows
 * on export. The provider stays on this plugin, so afterBindData can show any error it recorded
 * while loading. On export, each entry's "bdinfoimport" text, a comma-separated list of
 * "type:value" pairs, is spread into numbered factor columns on a new factorimport row, and the
 * raw text is then cleared. Names for those values are fetched in batch beforehand by
 * queryNameData. Types prefixed "[2]" are looked up as assistant data by group number, and other
 * types as base data by number.
 */
package kd.fi.ai.formplugin;

import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.AfterQueryOfExportEvent;
import kd.bos.form.events.BeforeCreateListDataProviderArgs;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.formplugin.service.TemplateConnectUtil;
import kd.fi.v2.fah.dao.sys.SysBasePropDataDaoImpl;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 科目匹配methodid映射 列表表单插件
 *
 */
public class AccountMapTypeList extends AbstractListPlugin {

    private final static Log logger = LogFactory.getLog(AccountMapTypeList.class);

    /**
     * 科目匹配methodid映射表单，数据源改为自定义方式
     */
    private MapTypeListDataProvider provider = new MapTypeListDataProvider();

    /**
     * Passing this same provider instance is what lets afterBindData read its error message later.
     */
    @Override
    public void beforeCreateListDataProvider(BeforeCreateListDataProviderArgs args) {
        super.beforeCreateListDataProvider(args);

        // 使用自定义数据源
        args.setListDataProvider(provider);
    }

    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);

        String errMsg = provider.getErrMsg();
        if (StringUtils.isNotEmpty(errMsg)) {
            getView().showErrorNotification(errMsg);
        }
    }

    @Override
    public void afterQueryOfExport(AfterQueryOfExportEvent e) {
        super.afterQueryOfExport(e);
        DynamicObject[] queryVals = e.getQueryValues();
        for (DynamicObject queryVal : queryVals) {
            DynamicObjectCollection entryEntity = queryVal.getDynamicObjectCollection("entryentity");
            //bdinfoimport字段需要拆成多列
            DynamicObjectCollection factorImportEntity = queryVal.getDynamicObjectCollection("factorimport");
            // The name maps are rebuilt for each exported record, keyed by entity number and then
            // code, and are queried under that record's createorg.
            Map<String, Map<String, String>> baseNames = new HashMap<>(4);
            Map<String, Map<String, String>> asstNames = new HashMap<>(4);
            long orgId = queryVal.getLong("createorg_id");
            //查询辅助字段编码对应的名称
            queryNameData(entryEntity, baseNames, asstNames, orgId);
            for (DynamicObject entryRow : entryEntity) {
                DynamicObject accField = entryRow.getDynamicObject("accfield");
                if (accField != null) {
                    //科目属性转换成所在科目表
                    entryRow.set("accfieldtable", accField.getDynamicObject("accounttable"));
                }
                String bdInfoImport = entryRow.getString("bdinfoimport");
                if (!StringUtils.isEmpty(bdInfoImport)) {
                    //创建辅助属性行
                    DynamicObject factorRow = factorImportEntity.addNew();
                    //每个辅助属性占三个字段(编号+值+名称)
                    int size = factorRow.getDynamicObjectType().getProperties().size() / 3;
                    String[] bdInfoImportRow = bdInfoImport.split(",");
                    int count = Math.min(size, bdInfoImportRow.length);
                    for (int i = 0; i < count; i++) {
                        // Example: "T1:V1,[2]G:A" fills factornumber1 "T1" and factorvalue1 "V1",
                        // then factornumber2 "[2]G" and factorvalue2 "A". A pair without ':' sets
                        // only its number.
                        String[] factor = bdInfoImportRow[i].split(":");
                        int index = i + 1;
                        factorRow.set("factornumber" + index, factor[0]);
                        if (factor.length > 1) {
                            factorRow.set("factorvalue" + index, factor[1]);
                            setActorName(baseNames, asstNames, factorRow, factor, index);
                        }
                    }
                }
                //清空辅助核算项信息
                entryRow.set("bdinfoimport", null);
            }
        }
    }

    /**
     * 查询基础资料及辅助资料编码对应的名称，两类数据分开查询
     *
     * @param entity    分录行数据
     * @param baseNames
     * @param asstNames
     * @param orgId     核算组织
     */
    private static void queryNameData(DynamicObjectCollection entity, Map<String, Map<String, String>> baseNames, Map<String, Map<String, String>> asstNames, long orgId) {
        // Values are gathered into a set per type, so each type is queried once per record. A pair
        // is used only if it has exactly two parts and both are non-blank.
        Map<String, Set<String>> baseData = new HashMap<>(4);
        Map<String, Set<String>> asstData = new HashMap<>(4);
        for (DynamicObject row : entity) {
            String data = row.getString("bdinfoimport");
            if (StringUtils.isBlank(data)) {
                continue;
            }
            String[] dataArr = data.split(",");
            for (String act : dataArr) {
                String[] valInfo = act.split(":");
                if (valInfo.length != 2) {
                    continue;
                }
                String dataType = valInfo[0];
                String dataVal = valInfo[1];
                if (StringUtils.isBlank(dataType) || StringUtils.isBlank(dataVal)) {
                    continue;
                }
                //辅助属性以'[2]'开头
                if (dataType.startsWith("[2]")) {
                    // substring(3) drops the three-character "[2]" prefix, so "[2]G" is grouped
                    // under "G".
                    dataType = dataType.substring(3);
                    asstData.computeIfAbsent(dataType, k -> new HashSet<>()).add(dataVal);
                } else {
                    baseData.computeIfAbsent(dataType, k -> new HashSet<>()).add(dataVal);
                }
            }
        }

        //查询编号对应的名称
        for (Map.Entry<String, Set<String>> entry : baseData.entrySet()) {
            //查询条件
            String entityNum = entry.getKey();
            QFilter filter = new QFilter("number", "in", entry.getValue());
            // A failing base data query is logged and skipped, so other types still get names. The
            // assistant data query below has no catch, so its exception leaves the export.
            try {
                DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData(entityNum, orgId, "number,name", new QFilter[]{filter});
                for (DynamicObject obj : dynamicObjects) {
                    baseNames.computeIfAbsent(entityNum, t -> new HashMap<>()).put(obj.getString("number"), obj.getString("name"));
                }
            } catch (Exception e) {
                logger.error(e);
            }
        }
        for (Map.Entry<String, Set<String>> entry : asstData.entrySet()) {
            //查询条件
            String entityNum = entry.getKey();
            QFilter groupFilter = new QFilter("group.number", "=", entityNum);
            QFilter numberFilter = new QFilter("number", "in", entry.getValue());
            // Only enabled assistant entries in the named group are matched.
            QFilter statusFilter = new QFilter("enable", "=", "1");
            DynamicObjectCollection dynamicObjects = SysBasePropDataDaoImpl.queryBaseData("bos_assistantdata_detail", orgId, "number,name", new QFilter[]{groupFilter, numberFilter, statusFilter});
            for (DynamicObject obj : dynamicObjects) {
                asstNames.computeIfAbsent(entityNum, t -> new HashMap<>()).put(obj.getString("number"), obj.getString("name"));
            }
        }
    }


    /**
     * 设置辅助属性名称
     */
    private static void setActorName(Map<String, Map<String, String>> baseNames, Map<String, Map<String, String>> asstNames, DynamicObject factorRow, String[] factor, int index) {
        // The value is looked up under the same prefix rule as in queryNameData. A known type with
        // an unknown code sets the name to null, and an unknown type leaves it unset.
        String dataType = factor[0];
        if (StringUtils.isEmpty(dataType) || StringUtils.isEmpty(factor[1])) {
            return;
        }
        //辅助核算项
        if (dataType.startsWith("[2]")) {
            Map<String, String> asstInfo = asstNames.get(dataType.substring(3));
            if (null != asstInfo) {
                factorRow.set("factorname" + index, asstInfo.get(factor[1]));
            }
        } else {
            Map<String, String> baseInfo = baseNames.get(dataType);
            if (null != baseInfo) {
                factorRow.set("factorname" + index, baseInfo.get(factor[1]));
            }
        }
    }


    @Override
    public void itemClick(ItemClickEvent evt) {
        // Other toolbar items are ignored here, and the base itemClick is not called.
        if ("tbltemplateconnect".equals(evt.getItemKey())){
            //跳转模板关联页面
            TemplateConnectUtil templateUtil = new TemplateConnectUtil();
            templateUtil.showTemplateConnectEditView(this.getView(),this.getModel());
        }
    }

}
