/*
 * Builds the query filters that choose which source bills one voucher template reads, and appends
 * them to the template result. DoAction first resolves the source bill's main entity type, which
 * the ID and audit steps rely on, then BuildFilter collects, in order, a hand-picked ID filter, an
 * audit-status filter, a business-organization filter, a date filter and plugin filters. The
 * audit, organization and date steps also push a localized explanation into the shared filterInfo
 * list. These explanations are joined into the result's filter alias, which the plugin step may
 * then wrap or replace.
 */
package kd.fi.ai.mservice.builder.singletplaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.ai.Period;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.builder.plugin.events.BuildBillFilterEventArgs;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.ai.mservice.builder.helper.SourceBillHelper;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * <p>
 * SourceBillFilter构建类，构建取源单数据要应用的过滤条件
 */
public class BuildFilterAction extends AbstractSingleTemplateAction {
    /**
     * Assigned at the start of DoAction. BuildIdsFilter reads its primary key name and
     * BuildAuditFilter reads its name and properties, so BuildFilter must run only after it is
     * set.
     */
    private MainEntityType mainEntityType;
    /**
     * Explanations of why a bill would be left out. The build methods fill it in call order, and
     * BuildFilter joins it into the alias.
     */
    private List<String> filterInfo = new ArrayList<>(8);
    private static final Log log = LogFactory.getLog(BuildFilterAction.class);

    @Override
    protected void DoAction() {
        super.DoAction();
        WriteInfoLog(ResManager.loadKDString("开始构建源单取数条件", "BuildFilterAction_0", "fi-ai-mservice",
            new Object[] {}));
        mainEntityType = SourceBillHelper.getMainEntityType(templateContext.getSourceBill().getEntityNumber());
        List<QFilter> qFilters = BuildFilter();
        // Appends rather than replaces, so filters already placed in the result stay in force.
        templateResult.getQFilters().addAll(qFilters);
    }

    /**
     * <p>
     * 构建KD源单QFilter，此处会用多种情况构建不同的Filter
     * 1、手选源单ID
     * 2、审核状态，模板设置判断单据审核的状态字段
     * 3、业务组织，模板设置的业务组织字段
     * 4、日期，模板凭证日期设置的字段
     * 5、用户自定义QFilter，由插件提供
     * </p>
     */
    private List<QFilter> BuildFilter() {
        List<QFilter> qFilters = new ArrayList<QFilter>();
        // 手选源单ID过滤
        QFilter idsFilter = BuildIdsFilter(templateContext.getSourceBill().getBillIds());
        if (idsFilter != null) {
            qFilters.add(idsFilter);
        }
        BuildVchContext bc = (BuildVchContext) context;
        // 如果用户选择忽略状态跳过审核状态过滤，未审单也可以生成凭证
        if (!templateContext.getSourceBill().isIgnorebillstatus()) {
            QFilter auditFilter = BuildAuditFilter();
            // The audit filter is kept only when the scheme names no page.
            if (auditFilter != null && StringUtils.isBlank(bc.getScheme().getPageId())) {
                qFilters.add(auditFilter);
            }
        }
        QFilter acctOrgFilter = BuildAcctOrgFilter();
        if (acctOrgFilter != null) {
            qFilters.add(acctOrgFilter);
        }
        QFilter dateFilter = BuildDateFilter();
        if (dateFilter != null) {
            qFilters.add(dateFilter);
        }
        // 各过滤条件的说明用"或"拼接
        templateResult.setqFiltersAlias(
            StringUtils.join(filterInfo.toArray(), ResManager.loadKDString("或", "BuildFilterAction_10", "fi-ai-mservice",
                    new Object[] {})));
        // Plugin filters come after the alias is set, because GetPlugFilters reads and rewrites
        // that alias.
        qFilters.addAll(GetPlugFilters());
        if (!qFilters.isEmpty()) {
            log.info("--DAP--Filter" + qFilters.toString());
            log.info("--DAP--FilterSize" + qFilters.size());
        }
        return qFilters;
    }

    /**
     * 手工生成上下文中手选源单IDs生成QFilter
     */
    private QFilter BuildIdsFilter(Set<Object> billIds) {
        // A null or empty ID set means nothing was hand-picked, so no ID filter is built.
        if(billIds != null && billIds.size()!=0){
            BuildVchContext b = (BuildVchContext)context;
            // 方案中源单与模板的映射
            Map<Object, Object> sourceAndTmp = b.getScheme().getSourceAndTmp();
            List<Object> list = new ArrayList<Object>();
            // 只保留映射到当前模板的源单
            for(Map.Entry<Object,Object> entry : sourceAndTmp.entrySet()){
                // The mapping value is turned into a string before the compare, so a numeric value
                // matches a string id. For example, mapping {1001→55, 1002→77} with template id
                // "55" puts only 1001 in the list.
                if(templateContext.getVchTemplate().getId().equals(entry.getValue() + "")){
                    list.add(entry.getKey());
                }
            }
            templateContext.getVchTemplate().getId();
            String pkPropName = mainEntityType.getPrimaryKey().getName();
            // 映射为空时直接按手选源单ID过滤
            QFilter qFilter = new QFilter(pkPropName, "in", sourceAndTmp.isEmpty() ? billIds : list);
            return qFilter;
        }else{
            return null;
        }

    }

    /**
     * 构建单据审核状态过滤器
     */
    private QFilter BuildAuditFilter() {
        QFilter qFilter = null;
        BuildVchContext ct = ((BuildVchContext) context);
        // 指定了业务操作或页面时不按审核状态过滤
        if (ct.getScheme().getOnTimeOperateKey() != null && ct.getScheme().getOnTimeOperateKey().trim().length() > 0 || StringUtils.isNotEmptyEx(ct.getScheme().getPageId())) {
            return qFilter;
        }
        // 用户没有选择业务操作按照审核状态过滤：先看审核操作上是否配置属性，再看是否有默认的审核状态属性
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> dataEntityOperate = EntityMetadataCache.getDataEntityOperate(mainEntityType.getName());
        // The first audit operation whose parameter map has both statusProp and value wins. For
        // example, statusProp "billstatus" with value "C" yields billstatus >= "C".
        for (Map<String, Object> map : dataEntityOperate) {
            if (!"audit".equals(map.get("type"))) {
                continue;
            }
            if (!(map.get("parameter") instanceof Map)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Map<String, String> m = (Map<String, String>) map.get("parameter");
            if (!StringUtils.isEmptyEx(m.get("statusProp")) && !StringUtils.isEmptyEx(m.get("value"))) {
                qFilter = new QFilter(m.get("statusProp"), ">=", m.get("value"));
                break;
            }
        }
        String fldKey = "billstatus";
        IDataEntityProperty prop = mainEntityType.findProperty(fldKey);
        // The explanation is added whenever the entity has a billstatus property, even if the
        // filter came from the operation config. If the property is absent and no operation is
        // configured, the method returns null.
        if (prop != null) {
            // 审核操作未配置状态属性时按默认单据状态过滤
            if (qFilter == null) {
                // A string comparison: values sorting at or after "C" pass.
                qFilter = new QFilter(fldKey, ">=", "C");
            }
            filterInfo.add(ResManager.loadKDString("单据未审核", "BuildFilterAction_2", "fi-ai-mservice",
                new Object[] {}));
        }
        return qFilter;
    }

    private QFilter BuildAcctSysFilter() {
        return null;
    }

    private QFilter BuildAcctPolicyFilter() {
        return null;
    }

    /**
     * 构建业务组织过滤器：凭证模板配置的业务组织字段=账簿的业务组织id
     */
    private QFilter BuildAcctOrgFilter() {
        QFilter qFilter = null;
        String acctOrgFldKey = templateContext.getVchTemplate().getAcctOrgSet();
        if (StringUtils.isNotBlank(acctOrgFldKey)) {
            // Keeps only bills whose configured organization field equals the book's business
            // organization id.
            qFilter = new QFilter(acctOrgFldKey, "=", templateContext.getBook().getBizOrgId());
            // The organization record is loaded only to put its name into the explanation.
            DynamicObject org = BusinessDataServiceHelper.loadSingleFromCache(
                templateContext.getBook().getBizOrgId(),
                "bos_org", "name");
            filterInfo.add(String.format(ResManager.loadKDString("业务组织不是“%1$s”", "BuildFilterAction_11", "fi-ai-mservice",
                new Object[] {}), org.getString("name")));
        }
        return qFilter;
    }

    // 根据用户上下文和用户选择的期间构建源单过滤条件
    private QFilter BuildDateFilter() {
        QFilter qFilter = null;
        BuildVchContext ct = ((BuildVchContext) context);
        // 凭证模板构建QFilter时取的凭证规则日期字段
        VchExpireDate vchDateSet2 = templateContext.getVchTemplate().getVchDateSet2();
        String fldKey = vchDateSet2.getSingleField();// 凭证日期字段
        // 未指定页面时按凭证日期字段过滤
        if (StringUtils.isNotEmptyEx(fldKey) && StringUtils.isEmptyEx(ct.getScheme().getPageId())) {
            // Both ends are inclusive and come from the book's selected start and end dates.
            QFilter filter1 = new QFilter(fldKey, ">=", templateContext.getBook().getSelectDateStart());
            QFilter filter2 = new QFilter(fldKey, "<=", templateContext.getBook().getSelectDateEnd());
            qFilter = filter1.and(filter2);

            // The period is loaded only for its name in the explanation. The filter itself uses
            // the book's dates, not the period's own bounds.
            Period period = BaseDataLoader.loadPeriod(context, templateContext.getBook().getSelectPeriodId());

            filterInfo.add(String.format(ResManager.loadKDString("凭证日期不在“%1$s”范围内", "BuildFilterAction_5", "fi-ai-mservice",
                new Object[] {}), period.getName()));
        }
        return qFilter;
    }

    /**
     * True when the trimmed text is one or more ASCII letters. For example, " abc " gives true,
     * while "a1" and "" give false.
     */
    private boolean is_a_word(String str) {
        str = str.trim();
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * <p>
     * 获取插件构建的用户自定义QFilter，并据此补充过滤条件说明
     * </p>
     */
    private List<QFilter> GetPlugFilters() {
        BuildBillFilterEventArgs eventArgs = new BuildBillFilterEventArgs();
        eventArgs.setTplContext(templateContext);
        // Plugin handlers receive the template context and add their filters to the event args.
        templateContext.getPlugProxy().FireBuildBillFilter(eventArgs);
        List<QFilter> plugFilters = eventArgs.getPlugFilters();
        if (!plugFilters.isEmpty()) {
            String qFiltersAlias = templateResult.getqFiltersAlias();
            // 插件提供了自定义过滤条件时，在说明中追加这些条件
            templateResult.setqFiltersAlias(qFiltersAlias.equals("") ? qFiltersAlias : String.format(ResManager
                .loadKDString("“%1$s”不满足，或不满足自定义插件过滤条件：“%2$s”，请检查。", "BuildFilterAction_12", "fi-ai-mservice", new Object[] {}),
                qFiltersAlias,
                plugFilters.toString()));
        }

        // 财务卡片：根据插件是否提供originaldata过滤给出相应说明
        if ("fa_card_fin".equalsIgnoreCase(templateContext.getSourceBill().getEntityNumber())) {
            String qFiltersAlias = templateResult.getqFiltersAlias();
            // Nothing changes when the alias is empty. Otherwise the text depends on whether any
            // plugin filter targets the originaldata property, matched case-insensitively.
            if (!qFiltersAlias.equals("")) {
                QFilter originalFilter = plugFilters.stream().filter(t -> "originaldata".equalsIgnoreCase(t.getProperty())).findFirst().orElse(null);
                String msg;
                if (originalFilter == null) {
                    msg = String.format(ResManager.loadKDString("“%1$s”或财务卡片是历史备份卡片。", "BuildFilterAction_13",
                        "fi-ai-mservice", new Object[] {}), qFiltersAlias);
                } else {
                    msg = String.format(ResManager.loadKDString("“%1$s”或财务卡片不是原始数据。", "BuildFilterAction_14",
                        "fi-ai-mservice", new Object[] {}), qFiltersAlias);
                }
                // Replaces the whole alias, including any plugin wording set above.
                templateResult.setqFiltersAlias(msg);
            }
        }
        // BuildFilter appends the same list to the filters it returns.
        return plugFilters;
    }
}
