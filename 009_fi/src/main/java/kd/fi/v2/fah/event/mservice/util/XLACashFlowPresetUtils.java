/*
 * Fills in and normalizes the cash flow fields of generated entry lines before they are inserted,
 * working directly on the parameter rows of a header insert builder and a line insert builder. A
 * line is tied to its header through the line's FID column, which holds the header's FID; each
 * line's own key is the line builder's primary-key column. processCashFlowAsstPreSet runs three
 * passes in a fixed order. The first remaps existing main and supplementary item ids per
 * organization and period. The second fills empty item ids from preset rules for organizations
 * whose "autosetcashflow" parameter is true. The third fills main-item assist values for
 * organizations whose "autosetcfassgrp" parameter is true. Lookups are reused through maps held by
 * the event context, the context's book cache and a map kept in ThreadCache.
 */
package kd.fi.v2.fah.event.mservice.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.entity.param.AppParam;
import kd.fi.ai.util.PresetCashItemUtil;
import kd.bos.ext.fi.ai.presetcf.PresetCashFlowItemParam;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.fi.bd.business.vo.CashFlowItemVO;
import kd.fi.bd.helper.CashFlowItemHelper;
import kd.fi.v2.fah.constant.enums.xla.AutoSetFlagEnum;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineField;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahCheckXLADataDao;
import kd.fi.v2.fah.dao.FahGenerateXLADataDao;
import kd.fi.v2.fah.event.mservice.context.XLADataContext;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.tables.common.MultiDimValueKey;
import kd.fi.v2.fah.util.NewEventCashFlowClearUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * xla现金流量设置规则工具类
 */
public class XLACashFlowPresetUtils extends NewEventCashFlowClearUtil {

    /**
     * 处理现金流量预设逻辑
     *
     * @param xlaContext 事件上下文
     * @param xlaHeadData 凭证头入库sql构建器
     * @param xlaLineData 分录入库sql构建器
     */
    public static void processCashFlowAsstPreSet(XLADataContext xlaContext,
                                                 BaseInsertSqlBuilder xlaHeadData,
                                                 BaseInsertSqlBuilder xlaLineData) {
        List<Object[]> sqlParamsHead = xlaHeadData.getSqlParams();
        // All three passes write into the row arrays held by these two lists, and each later pass
        // reads those same arrays. This means main item ids filled by processCashFlowPreSet are
        // already present when processCFPreSet picks its candidate lines.
        List<Object[]> sqlParamsLine = xlaLineData.getSqlParams();

        // 处理现金流量版本
        processCashFlowVersion(sqlParamsHead, sqlParamsLine);

        // 预设现金流量
        processCashFlowPreSet(xlaContext, xlaLineData, sqlParamsHead, sqlParamsLine);

        // 预设现金流量项目辅助核算
        processCFPreSet(xlaContext, xlaLineData, sqlParamsHead, sqlParamsLine);
    }

    /**
     * Maps each header FID to an (org, period) key and gathers the non-zero main and supplementary
     * item ids of the lines under each key. It loads their CashFlowItemVO data once per key
     * through CashFlowItemHelper.loadForVersion, then rewrites the ids on the lines. Lines whose
     * header is not in this batch, or whose key loaded nothing, keep their ids unchanged.
     */
    private static void processCashFlowVersion(List<Object[]> sqlParamsHead,
                                               List<Object[]> sqlParamsLine) {
        // 筛选现金流量非空行
        List<Object[]> cFNotNullLine = filterCashFlowLines(sqlParamsLine);
        if (cFNotNullLine.isEmpty()) {
            return;
        }

        // 构建头信息映射
        Map<Long, MultiDimValueKey> headInfo = new HashMap<>(sqlParamsHead.size());
        for (Object[] head : sqlParamsHead) {
            // Lines reference headers only through the header FID, so this map is how a line finds
            // its organization and period.
            Long id = ObjectConverterFactory.getLong(head[FahXLAHeadField.FID.getIndex()]);
            headInfo.put(id, new MultiDimValueKey(new Long[]{
                    ObjectConverterFactory.getLong(head[FahXLAHeadField.FORGID.getIndex()]),
                    ObjectConverterFactory.getLong(head[FahXLAHeadField.FPERIODID.getIndex()])
            }));
        }

        // 收集现金流量项目ID
        Map<MultiDimValueKey, Set<Long>> params = new HashMap<>(256);
        for (Object[] line : cFNotNullLine) {
            Long id = ObjectConverterFactory.getLong(line[FahXLALineField.FID.getReadIndex()]);
            MultiDimValueKey key = headInfo.get(id);
            // A line whose FID matches no header in this batch is skipped here and again in the
            // update loop below.
            if (null == key) {
                continue;
            }

            // 主现金流量项目
            Long mainFfItemId = ObjectConverterFactory.getLong(line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()]);
            if (null != mainFfItemId && mainFfItemId != 0) {
                // Main and supplementary ids share one set per key, so a single load call covers
                // both. For example, two lines of org 1 and period 5 with items 11 and 12 give the
                // set {11, 12} for that key.
                params.computeIfAbsent(key, t -> new HashSet<>()).add(mainFfItemId);
            }

            // 补充现金流量项目
            Long supCfItemId = ObjectConverterFactory.getLong(line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()]);
            if (null != supCfItemId && supCfItemId != 0) {
                params.computeIfAbsent(key, t -> new HashSet<>()).add(supCfItemId);
            }
        }

        if (params.isEmpty()) {
            return;
        }

        // 加载现金流量项目数据
        Map<MultiDimValueKey, Map<Long, CashFlowItemVO>> cfData = new HashMap<>(params.size());
        params.forEach((key, value) -> {
            Long orgId = (Long) key.getKeyColumnValue(0);
            Long periodId = (Long) key.getKeyColumnValue(1);
            // One query runs per distinct (org, period) key. Keys that return nothing are left out
            // of cfData, so their lines are not touched later.
            Map<Long, CashFlowItemVO> result = CashFlowItemHelper.loadForVersion(value.toArray(new Long[0]),
                    orgId, periodId, CashFlowItemVO::getLeaf);
            if (null != result && !result.isEmpty()) {
                cfData.put(key, result);
            }
        });

        if (cfData.isEmpty()) {
            return;
        }

        // 更新现金流量版本项目
        for (Object[] line : sqlParamsLine) {
            // Re-tests every line, which selects the same row arrays as cFNotNullLine; lines with
            // neither item id are skipped.
            if (isValidCashFlowLine(line)) {
                Long id = ObjectConverterFactory.getLong(line[FahXLALineField.FID.getReadIndex()]);
                MultiDimValueKey key = headInfo.get(id);
                if (null == key) {
                    continue;
                }

                Map<Long, CashFlowItemVO> cfItem = cfData.get(key);
                if (null != cfItem) {
                    // 更新现金流量项目
                    updateCashFlowItem(line, cfItem);
                }
            }
        }
    }

    /**
     * 筛选有效的现金流量行
     */
    private static List<Object[]> filterCashFlowLines(List<Object[]> sqlParamsLine) {
        // The returned list holds references to the same row arrays, not copies, so edits through
        // either list are shared.
        return sqlParamsLine.stream()
                .filter(XLACashFlowPresetUtils::isValidCashFlowLine)
                .collect(Collectors.toList());
    }

    /**
     * 判断是否为有效的现金流量行
     */
    private static boolean isValidCashFlowLine(Object[] line) {
        // Null and 0 both count as an empty item id; a line is valid when at least one of the two
        // ids is set.
        Long mainFfItemId = ObjectConverterFactory.getLong(line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()]);
        Long supCfItemId = ObjectConverterFactory.getLong(line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()]);
        return (mainFfItemId != null && mainFfItemId != 0L) || (supCfItemId != null && supCfItemId != 0L);
    }

    /**
     * 更新现金流量项目
     */
    private static void updateCashFlowItem(Object[] line, Map<Long, CashFlowItemVO> cfItem) {
        // 更新主现金流量项目
        Long mainFfItemId = ObjectConverterFactory.getLong(line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()]);
        Long supCfItemId = ObjectConverterFactory.getLong(line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()]);

        // The main item keeps the loaded VO's id only when that VO is not a schedule item; a
        // missing or schedule VO clears it to 0L. For example, main id 100 mapped to a
        // non-schedule VO with id 200 becomes 200. Fields that are already null or 0 are left as
        // they are.
        if (null != mainFfItemId && mainFfItemId != 0L) {
            CashFlowItemVO cfV = cfItem.get(mainFfItemId);
            if (cfV != null && !cfV.getScheduleItem()) {
                line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()] = cfV.getId();
            } else {
                line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()] = 0L;
            }
        }

        // The supplementary rule is the reverse: the id must map to a schedule item, or it is
        // cleared to 0L.
        if (null != supCfItemId && supCfItemId != 0L) {
            CashFlowItemVO cfV = cfItem.get(supCfItemId);
            if (cfV != null && cfV.getScheduleItem()) {
                line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()] = cfV.getId();
            } else {
                line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()] = 0L;
            }
        }
    }


    /**
     * Candidates are lines under headers of organizations whose "autosetcfassgrp" parameter is
     * true, with a non-zero Long FASSGRPID and a non-zero main item id. Matched lines receive a
     * new FMAINCF_ASSGRPID value map and the auto-set flag; all other lines keep their values.
     */
    private static void processCFPreSet(XLADataContext xlaContext,
                                        BaseInsertSqlBuilder xlaLineData,
                                        List<Object[]> sqlParamsHead,
                                        List<Object[]> sqlParamsLine) {
        // 筛选符合条件的凭证头数据
        Map<Long, Object[]> headData = filterHeadData(sqlParamsHead, "autosetcfassgrp");
        if (headData.isEmpty()) {
            return;
        }

        List<Object[]> mainCFAssGrpNullLine = new ArrayList<>(256);
        // 收集需要处理的数据
        for (Object[] row : sqlParamsLine) {
            if (headData.containsKey(ObjectConverterFactory.getLong(row[FahXLALineField.FID.getReadIndex()]))) {
                Long mainFfItemId = ObjectConverterFactory.getLong(row[FahXLALineField.FMAINCF_ITEMID.getReadIndex()]);
                Object assGrp = row[FahXLALineField.FASSGRPID.getReadIndex()];

                // Only a Long assist group id qualifies, which also lets updateCashFlowGrgFlex
                // cast FASSGRPID to Long on these rows.
                if (assGrp instanceof Long && !Objects.equals(assGrp, 0L)) {
                    if (null != mainFfItemId && !Objects.equals(mainFfItemId, 0L)) {
                        mainCFAssGrpNullLine.add(row);
                    }
                }
            }
        }

        Map<Long, Map<String, Object>> flexDataMap = updateCashFlowGrgFlex(xlaContext, xlaLineData, mainCFAssGrpNullLine);
        if (!flexDataMap.isEmpty()) {
            for (Object[] line : sqlParamsLine) {
                // The result map is keyed by the line's primary key, not by its header FID.
                Long lineId = ObjectConverterFactory.getLong(line[xlaLineData.getPK_Column_Index()]);
                if (flexDataMap.containsKey(lineId) && null != flexDataMap.get(lineId)) {
                    // The column receives the flex-name-to-value map itself, replacing whatever it
                    // held.
                    line[FahXLALineField.FMAINCF_ASSGRPID.getReadIndex()] = flexDataMap.get(lineId);
                    line[FahXLALineField.FAUTOSETCASHFLOW.getReadIndex()] = AutoSetFlagEnum.AUTO_SET.getCode();
                }
            }
        }
    }

    /**
     * 处理现金流量预设逻辑
     */
    private static void processCashFlowPreSet(XLADataContext xlaContext,
                                              BaseInsertSqlBuilder xlaLineData,
                                              List<Object[]> sqlParamsHead,
                                              List<Object[]> sqlParamsLine) {
        // 筛选符合条件的凭证头数据
        Map<Long, Object[]> headData = filterHeadData(sqlParamsHead, "autosetcashflow");
        // Only headers of organizations with "autosetcashflow" set to true take part; if there are
        // none, the pass ends here.
        if (headData.isEmpty()) {
            return;
        }

        // 收集需要处理的数据
        List<Object[]> mainCFNullLine = new ArrayList<>(256);
        List<Object[]> supCFNullLine = new ArrayList<>(256);
        // A line can land in both lists when both of its item ids are empty; null and 0 both count
        // as empty.
        for (Object[] row : sqlParamsLine) {
            if (headData.containsKey(ObjectConverterFactory.getLong(row[FahXLALineField.FID.getReadIndex()]))) {
                // 主现金流量项目为空
                Long mainFfItemId = ObjectConverterFactory.getLong(row[FahXLALineField.FMAINCF_ITEMID.getReadIndex()]);
                if (null == mainFfItemId || mainFfItemId == 0L) {
                    mainCFNullLine.add(row);
                }

                // 补充现金流量项目为空
                Long supCfItemId = ObjectConverterFactory.getLong(row[FahXLALineField.FSUPCF_ITEMID.getReadIndex()]);
                if (null == supCfItemId || supCfItemId == 0L) {
                    supCFNullLine.add(row);
                }
            }
        }

        // The steps are: load account data, build per-header and per-line query params, run the
        // preset lookups header by header, then write the results by line primary key. Item type
        // "1" is used for the main item params and "3" for the supplementary ones.
        if (!mainCFNullLine.isEmpty() || !supCFNullLine.isEmpty()) {
            // 查询科目信息
            Map<Long, XLAAccount> idAndAccountMap = queryAccountData(xlaContext, mainCFNullLine, supCFNullLine);

            // 构建现金流量项目查询参数
            Map<Long, Map<Long, PresetCashFlowItemParam>> mainCFItemQueryParamMap = new HashMap<>(16);
            Map<Long, Map<Long, PresetCashFlowItemParam>> supCFItemQueryParamMap = new HashMap<>(16);

            // 创建主现金流量项目查询参数
            createCFQueryParam(xlaLineData.getPK_Column_Index(), idAndAccountMap, mainCFNullLine,
                    mainCFItemQueryParamMap, "1");

            // 创建补充现金流量项目查询参数
            createCFQueryParam(xlaLineData.getPK_Column_Index(), idAndAccountMap, supCFNullLine,
                    supCFItemQueryParamMap, "3");

            // 查询现金流量项目ID
            Map<Long, Long> mainItemIdMap = new HashMap<>(mainCFNullLine.size());
            Map<Long, Long> supItemIdMap = new HashMap<>(supCFNullLine.size());
            // This is the context's own book cache, and queryCashFlowItems adds every book it has
            // to load.
            Map<Long, XLAAccountBook> bookCache = xlaContext.getBaseDataCacheContext().getBookCache();

            queryCashFlowItems(headData, mainCFItemQueryParamMap, supCFItemQueryParamMap,
                    mainItemIdMap, supItemIdMap, bookCache);

            // 更新数据
            updateCashFlowData(xlaLineData.getPK_Column_Index(), sqlParamsLine, mainItemIdMap, supItemIdMap);
        }
    }


    /**
     * Reads the stored assist values (the assvals column of gl_assist) for the candidate lines'
     * groups. It makes sure each line's main item is in the context's item map, loading missing
     * ids through FahCheckXLADataDao, then builds the per-line value maps. It returns an empty map
     * when there are no candidates or no group rows are found.
     */
    private static Map<Long, Map<String, Object>> updateCashFlowGrgFlex(XLADataContext xlaContext, BaseInsertSqlBuilder xlaLineData, List<Object[]> mainCFAssGrpNullLine) {
        if (mainCFAssGrpNullLine.isEmpty()) {
            return Collections.emptyMap();
        }

        // 查询辅助核算组
        Set<Long> queryAssGrpIds = mainCFAssGrpNullLine.stream().map(m -> (Long) m[FahXLALineField.FASSGRPID.getReadIndex()]).collect(Collectors.toSet());
        Map<Long, String> assgrpIdValueMap = new HashMap<Long, String>(64);
        // One IN query covers all distinct group ids, and try-with-resources closes the DataSet.
        try (DataSet rows = QueryServiceHelper.queryDataSet(XLACashFlowPresetUtils.class.getName(),
                "gl_assist", "id,assvals", new QFilter[]{new QFilter("id", "in", queryAssGrpIds)
                }, null)) {
            for (Row row : rows) {
                assgrpIdValueMap.put(row.getLong("id"), row.getString("assvals"));
            }
        }

        if (assgrpIdValueMap.isEmpty()) {
            return Collections.emptyMap();
        }

        //相应现金流量项目对象查询
        Map<Long, XLACashFlowItem> idAndCashFlowItemMap = xlaContext.getIdAndCashFlowItemMap();

        // 1. 批量收集缺失的现金流量项目
        Set<Long> queryMainItemIds = new HashSet<>(16);
        for (Object[] row : mainCFAssGrpNullLine) {
            // 收集缺失的现金流量项目
            Long mainItemId = ObjectConverterFactory.getLong(row[FahXLALineField.FMAINCF_ITEMID.getReadIndex()]);
            // Only ids missing from the context map are queried. The later lookup reads that same
            // map, so items loaded earlier for this context are reused.
            if (!idAndCashFlowItemMap.containsKey(mainItemId)) {
                queryMainItemIds.add(mainItemId);
            }
        }

        // 2. 批量查询必要的数据
        if (!queryMainItemIds.isEmpty()) {
            FahCheckXLADataDao.queryMainItemInfo(queryMainItemIds, idAndCashFlowItemMap);
        }

        // 3. 辅助核算赋值
        return resetCFGrpFlex(xlaLineData.getPK_Column_Index(), mainCFAssGrpNullLine, assgrpIdValueMap, idAndCashFlowItemMap);
    }

    /**
     * For each line, starts from the entries already in FMAINCF_ASSGRPID, dropping null, 0L and
     * blank values. It then adds every flex number of the main item that the group's assvals JSON
     * holds, without overwriting kept entries. For example, existing {a=0L, b="x"}, item flex
     * numbers [a, c] and assvals {"a":5,"c":7} give {b="x", a=5, c=7}. Lines whose item has no
     * flex numbers, or whose assvals is blank, are skipped.
     */
    private static Map<Long, Map<String, Object>> resetCFGrpFlex(int pkColumIndex, List<Object[]> mainCFAssGrpNullLine, Map<Long, String> assgrpIdValueMap, Map<Long, XLACashFlowItem> idAndCashFlowItemMap) {
        Map<Long, Map<String, Object>> flexDataMap = new HashMap<>(mainCFAssGrpNullLine.size());

        for (Object[] row : mainCFAssGrpNullLine) {
            XLACashFlowItem xlaCashFlow = idAndCashFlowItemMap.get(ObjectConverterFactory.getLong(row[FahXLALineField.FMAINCF_ITEMID.getReadIndex()]));
            String assVal = assgrpIdValueMap.get(ObjectConverterFactory.getLong(row[FahXLALineField.FASSGRPID.getReadIndex()]));
            if (null == xlaCashFlow || null == xlaCashFlow.getAssgrpFlexNumber() || xlaCashFlow.getAssgrpFlexNumber().isEmpty() || StringUtils.isBlank(assVal)) {
                continue;
            }

            Object mainCFAsst = row[FahXLALineField.FMAINCF_ASSGRPID.getReadIndex()];
            Map<String, Object> newAsst = new HashMap<>(8);
            if (mainCFAsst instanceof Map) {
                Map<String, Object> asstMap = (Map<String, Object>) mainCFAsst;
                for (Map.Entry<String, Object> entry : asstMap.entrySet()) {
                    String flexName = entry.getKey();
                    Object value = entry.getValue();
                    if (value == null || ((value instanceof Long) && (long) value == 0L) || StringUtils.isBlank(value)) {
                        continue;
                    }
                    newAsst.put(flexName, value);
                }
            }

            JSONObject valueJson = JSON.parseObject(assVal);
            boolean updateFlag = false;
            for (String flexNumber : xlaCashFlow.getAssgrpFlexNumber()) {
                Object value = valueJson.get(flexNumber);
                if (null != value) {
                    // putIfAbsent keeps a value the line already had, but updateFlag is set
                    // whenever the JSON holds the flex number. So a line enters the result if at
                    // least one of its flex numbers is found in the JSON.
                    newAsst.putIfAbsent(flexNumber, value);
                    updateFlag = true;
                }
            }
            if (updateFlag) {
                flexDataMap.put(ObjectConverterFactory.getLong(row[pkColumIndex]), newAsst);
            }
        }
        return flexDataMap;
    }

    /**
     * Writes the found ids by line primary key, and either write sets the auto-set flag. Lines
     * with no found id keep their empty values.
     */
    private static void updateCashFlowData(int pkColumnIndex, List<Object[]> sqlParamsLine,
                                           Map<Long, Long> mainItemIdMap, Map<Long, Long> supItemIdMap) {
        if (!mainItemIdMap.isEmpty() || !supItemIdMap.isEmpty()) {
            for (Object[] line : sqlParamsLine) {
                Long lineId = ObjectConverterFactory.getLong(line[pkColumnIndex]);
                if (mainItemIdMap.containsKey(lineId)) {
                    line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()] = mainItemIdMap.get(lineId);
                    line[FahXLALineField.FAUTOSETCASHFLOW.getReadIndex()] = AutoSetFlagEnum.AUTO_SET.getCode();
                }
                if (supItemIdMap.containsKey(lineId)) {
                    line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()] = supItemIdMap.get(lineId);
                    line[FahXLALineField.FAUTOSETCASHFLOW.getReadIndex()] = AutoSetFlagEnum.AUTO_SET.getCode();
                }
            }
        }
    }

    /**
     * Runs the preset lookups one header at a time, because organization, period and the book's
     * account table all come from the header. Books are read from bookCache first; otherwise they
     * are loaded through FahGenerateXLADataDao, and the loaded value is put into the cache even
     * when it is null. Headers without a book are skipped, leaving their lines unchanged.
     */
    private static void queryCashFlowItems(Map<Long, Object[]> headData,
                                           Map<Long, Map<Long, PresetCashFlowItemParam>> mainCFItemQueryParamMap,
                                           Map<Long, Map<Long, PresetCashFlowItemParam>> supCFItemQueryParamMap,
                                           Map<Long, Long> mainItemIdMap, Map<Long, Long> supItemIdMap,
                                           Map<Long, XLAAccountBook> bookCache) {
        for (Map.Entry<Long, Object[]> head : headData.entrySet()) {
            Long headId = head.getKey();
            Object[] headRow = head.getValue();

            Long orgId = ObjectConverterFactory.getLong(headRow[FahXLAHeadField.FORGID.getIndex()]);
            Long bookId = ObjectConverterFactory.getLong(headRow[FahXLAHeadField.FBOOKID.getIndex()]);
            Long periodId = ObjectConverterFactory.getLong(headRow[FahXLAHeadField.FPERIODID.getIndex()]);

            // 获取账簿信息
            XLAAccountBook xlaAccountBook = null;
            if (bookCache.containsKey(bookId)) {
                xlaAccountBook = bookCache.get(bookId);
            } else {
                xlaAccountBook = FahGenerateXLADataDao.getAcctBook(bookId);
                bookCache.put(bookId, xlaAccountBook);
            }
            if (null == xlaAccountBook) {
                continue;
            }

            // 处理主现金流量项目
            Map<Long, PresetCashFlowItemParam> mainLineItemMap = mainCFItemQueryParamMap.get(headId);
            if (null != mainLineItemMap) {
                queryCashItem(orgId, periodId, xlaAccountBook.getAccountTableId(),
                        mainLineItemMap, mainItemIdMap);
            }

            // 处理补充现金流量项目
            Map<Long, PresetCashFlowItemParam> supLineItemMap = supCFItemQueryParamMap.get(headId);
            if (null != supLineItemMap) {
                queryCashItem(orgId, periodId, xlaAccountBook.getAccountTableId(),
                        supLineItemMap, supItemIdMap);
            }
        }
    }

    /**
     * Collects the account ids of both line lists, removes those already in the context's account
     * map, and passes the rest together with that map to FahCheckXLADataDao.queryAccountInfo. The
     * return value is the context map itself, so accounts gathered here stay available to later
     * calls that use the same context.
     */
    private static Map<Long, XLAAccount> queryAccountData(XLADataContext xlaContext,
                                                          List<Object[]> mainCFNullLine,
                                                          List<Object[]> supCFNullLine) {
        // 查询科目信息
        Map<Long, XLAAccount> idAndAccountMap = xlaContext.getIdAndAccountMap();

        // 查询科目详细信息
        Set<Long> queryAccountIds = mainCFNullLine.stream()
                .map(m -> (Long) m[FahXLALineField.FACCOUNTID.getReadIndex()]).collect(Collectors.toSet());
        queryAccountIds.addAll(supCFNullLine.stream()
                .map(m -> (Long) m[FahXLALineField.FACCOUNTID.getReadIndex()]).collect(Collectors.toSet()));
        queryAccountIds.removeAll(idAndAccountMap.keySet());

        FahCheckXLADataDao.queryAccountInfo(queryAccountIds, idAndAccountMap);
        return idAndAccountMap;
    }

    /**
     * 过滤符合条件的凭证头数据
     */
    private static Map<Long, Object[]> filterHeadData(List<Object[]> sqlParamsHead, String flagNumber) {
        // Headers are grouped by organization first, so the parameter named by flagNumber is read
        // once per organization instead of once per header.
        Map<Long, Map<Long, Object[]>> headData = new HashMap<>(256);

        for (Object[] headRow : sqlParamsHead) {
            long orgId = ObjectConverterFactory.getLong(headRow[FahXLAHeadField.FORGID.getIndex()]);
            headData.computeIfAbsent(orgId, m -> new HashMap<>())
                    .put(ObjectConverterFactory.getLong(
                                    headRow[FahXLAHeadField.FID.getIndex()]),
                            headRow);
        }

        // An organization stays only when its parameter value equals Boolean.TRUE; a missing or
        // non-Boolean value drops all of its headers. For example, headers h1 and h2 of org 10 and
        // h3 of org 20, with the flag set only for org 10, leave {h1, h2}.
        headData.entrySet().removeIf(m -> !Boolean.TRUE.equals(SystemParamServiceHelper.loadAppParameterFromCache(
                new AppParam("2FMS=8GUFGGN", "10", m.getKey(),
                        0L), flagNumber)));

        // The result is flattened to a map from header FID to row, which is the key that lines
        // match through their FID column.
        Map<Long, Object[]> headMap = new HashMap<>(16);
        for (Map<Long, Object[]> map : headData.values()) {
            headMap.putAll(map);
        }
        return headMap;
    }

    /**
     * 查询预设现金流量项目并按分录记录结果
     */
    private static void queryCashItem(Long orgId, Long periodId, Long accountTableId,
                                      Map<Long, PresetCashFlowItemParam> lineItemMap,
                                      Map<Long, Long> itemIdMap) {
        // A fresh HashSet is passed because batchLoadPresetCfItemID removes already-cached params
        // from the set it receives, so lineItemMap stays as it was. The returned map is the whole
        // cache, so lookups below find both old and new results.
        Map<MultiDimValueKey, Long> cashFlows = batchLoadPresetCfItemID(orgId, accountTableId, periodId,
                new HashSet<>(lineItemMap.values()));

        for (Map.Entry<Long, PresetCashFlowItemParam> entry : lineItemMap.entrySet()) {
            PresetCashFlowItemParam itemParam = entry.getValue();
            // This key must match the one built in batchLoadPresetCfItemID field for field and in
            // the same order (org, period, account, group, direction, item type), or every lookup
            // misses.
            MultiDimValueKey key = new MultiDimValueKey(new Object[]{orgId, periodId,
                    itemParam.getAcctId(), itemParam.getAssgrp(), itemParam.getDc(), itemParam.getItemType()});

            Long newCFItemId = cashFlows.get(key);
            // Misses are cached as 0L, so 0L is treated the same as not found and the line keeps
            // its empty id.
            if (null != newCFItemId && 0L != newCFItemId) {
                itemIdMap.put(entry.getKey(), newCFItemId);
            }
        }
    }

    /**
     * 构建查询参数
     */
    private static void createCFQueryParam(int pkColumnIndex,
                                           Map<Long, XLAAccount> idAndAccountMap,
                                           List<Object[]> cashFlowNullLine,
                                           Map<Long, Map<Long, PresetCashFlowItemParam>> cFItemMap,
                                           String itemType) {
        // Builds one PresetCashFlowItemParam per line, grouped by header FID and then by line
        // primary key, so queryCashFlowItems can take the params of one header at a time. Lines
        // whose account is not in idAndAccountMap get no param and are never auto-filled.
        for (Object[] row : cashFlowNullLine) {
            XLAAccount xlaAccount = idAndAccountMap.get(ObjectConverterFactory.getLong(
                    row[FahXLALineField.FACCOUNTID.getReadIndex()]));

            if (null == xlaAccount) {
                continue;
            }

            PresetCashFlowItemParam item = new PresetCashFlowItemParam();
            item.setAcctLongnumber(xlaAccount.getLongNumber());
            item.setAssgrp(ObjectConverterFactory.getLong(row[FahXLALineField.FASSGRPID.getReadIndex()]));
            item.setDc((String) row[FahXLALineField.FENTRYDC.getReadIndex()]);
            item.setItemType(itemType);
            item.setAcctId(xlaAccount.getId());

            cFItemMap.computeIfAbsent(ObjectConverterFactory.getLong(row[FahXLALineField.FID.getReadIndex()]), v -> new HashMap<>())
                    .put(ObjectConverterFactory.getLong(row[pkColumnIndex]), item);
        }
    }

    /**
     * 带缓存的批量获取现金流量项目ID
     */
    public static Map<MultiDimValueKey, Long> batchLoadPresetCfItemID(
            long orgId, long acctTableId, long periodId, Set<PresetCashFlowItemParam> paramList) {

        // Results live in the map from getPreCfItemCache, keyed by (org, period, account id,
        // group, direction, item type). A request that repeats a key while that map is in use
        // skips the lookup.
        Map<MultiDimValueKey, Long> grpCache = getPreCfItemCache();

        // 剔除已缓存的参数
        Iterator<PresetCashFlowItemParam> iterator = paramList.iterator();
        // This loop removes elements from paramList itself, so callers must pass a set they do not
        // need afterwards.
        while (iterator.hasNext()) {
            PresetCashFlowItemParam item = iterator.next();
            MultiDimValueKey key = new MultiDimValueKey(
                    new Object[]{orgId, periodId, item.getAcctId(),
                            item.getAssgrp(), item.getDc(), item.getItemType()});
            if (grpCache.containsKey(key)) {
                iterator.remove();
            }
        }

        // Only the params that are not cached go to PresetCashItemUtil.batchGetCashFlowItemIds,
        // all in one call.
        if (!paramList.isEmpty()) {
            Map<PresetCashFlowItemParam, Long> cashFlowItems = PresetCashItemUtil.batchGetCashFlowItemIds(
                    new ArrayList<>(paramList), orgId, acctTableId, periodId);

            for (PresetCashFlowItemParam item : paramList) {
                MultiDimValueKey key = new MultiDimValueKey(
                        new Object[]{orgId, periodId, item.getAcctId(),
                                item.getAssgrp(), item.getDc(), item.getItemType()});
                Long v = cashFlowItems.get(item);
                // A param with no result is cached as 0L, so the miss is remembered and not
                // queried again.
                if (v == null) {
                    v = 0L;
                }
                grpCache.put(key, v);
            }
        }

        // Returns the whole cache, not just the entries for this call.
        return grpCache;
    }

    /**
     * 获取现金流量项目缓存
     */
    public static Map<MultiDimValueKey, Long> getPreCfItemCache() {
        // Returns the map stored in ThreadCache under "PreCfItemCache", with HashMap::new as its
        // supplier. Calls that receive the same stored map share every cached preset result.
        return (Map<MultiDimValueKey, Long>)
                ThreadCache.get("PreCfItemCache", HashMap::new);
    }

}
