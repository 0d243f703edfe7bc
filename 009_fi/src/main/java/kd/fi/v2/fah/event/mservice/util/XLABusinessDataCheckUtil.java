/*
 * Validates and rewrites buffered accounting-entry head and line rows before insert; each row is
 * an Object[] addressed through FahXLAHeadField and FahXLALineField indexes. XLADataProcessing and
 * checkAndUpdateXLAData run private passes in a fixed order, changing the arrays in place and
 * marking bad rows with flag "1" and a message. The passes share caches held by XLADataContext,
 * and later passes read values that earlier ones wrote, so their order matters. The public check
 * methods test single head values while a row is built. genBuildXLAResult turns the final flags
 * into success and failure event id sets.
 */
package kd.fi.v2.fah.event.mservice.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.flex.FlexEntireData;
import kd.bos.entity.flex.FlexEntityMetaUtils;
import kd.bos.entity.flex.FlexProperty;
import kd.bos.ext.fi.accountref.AccountRefUtils;
import kd.bos.ext.fi.accountref.AccountVersionReplaceParam;
import kd.bos.flex.FlexService;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.AssistantDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.ai.util.DapUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.CashflowLocalSetUtil;
import kd.fi.v2.fah.constant.enums.xla.FahXLAHeadField;
import kd.fi.v2.fah.constant.enums.xla.FahXLALineField;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.FahCheckXLADataDao;
import kd.fi.v2.fah.event.mservice.context.SingleXLATaskContext;
import kd.fi.v2.fah.event.mservice.context.XLADataContext;
import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackContext;
import kd.fi.v2.fah.models.mapping.context.DataMappingWritebackSubContext;
import kd.fi.v2.fah.models.mapping.context.MappingWritebackDataRowCollection;
import kd.fi.v2.fah.models.mapping.context.MappingWritebackFieldInfo;
import kd.fi.v2.fah.models.mapping.context.MappingWritebackInfo;
import kd.fi.v2.fah.models.xla.GenerateXLAErrorCode;
import kd.fi.v2.fah.models.xla.XLAAccount;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.models.xla.XLACashFlowItem;
import kd.fi.v2.fah.models.xla.XLAPeriod;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.storage.IReadWritableMulValue;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.task.context.BuildVoucherReportInfoContext;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * XLA业务数据校验与更新
 */
public class XLABusinessDataCheckUtil {
  
  /**
   * Field list for the cached bd_accountview load in getParam. The whole loaded object, not only
   * its id, is handed to AccountVersionReplaceParam.
   */
  private static final String AccountSelector =
      "id,number,accounttable.id,org.id,iscash,isbank,iscashequivalent,checkitementry.id,checkitementry.asstactitem,isqty,accheck,acctcurrency,currencyentry.currency,longnumber,enable,isleaf,accounttype,startdate,enddate";
  
  /**
   * Written to only by procecssReGetFiledData, which logs the requery field lists and rows that
   * have no writeback target.
   */
  private static final Log logger = LogFactory.getLog(XLABusinessDataCheckUtil.class);
  
  /**
   * 校验与更新科目
   */
  public static Map<Object, Long> checkAndUpdateAccountData(Set<Object> acctountIds, Long orgId, Long acctTableId,
      Date bookedDate, Map<Object, String> errorMap, Long periodTypeId, Long bookTypeId) {
    // Created before the guard so that callers always get a map, even when the input is
    // incomplete. Found accounts are stored twice: under the incoming id and under the matching
    // string key of the DAO result.
    Map<Object, Long> result = new HashMap<>(acctountIds.size());
    // Any missing org, account table or booked date yields an empty result without touching
    // errorMap. The caller then treats every account of the group as unresolved and gives those
    // lines the rule error.
    if (acctountIds.isEmpty() || orgId == null || acctTableId == null || bookedDate == null) {
      return result;
    }
    
    // The DAO call fills result_cache and also returns a string-keyed map of Long ids. An input id
    // counts as found when it is a key of either map; only the keys of result_cache go on to the
    // version lookup below.
    Map<Object, Long> result_cache = new HashMap<>(acctountIds.size());
    Map<String, Long> stringLongMap =
        FahCheckXLADataDao.loadAccountByOrgId(acctountIds, orgId, acctTableId, result_cache);
    // Marks each requested id that neither map knows with the not-in-org error. Ids found only in
    // the string-keyed map get this error, but they are not version-checked below.
    for (Object acctountId : acctountIds) {
      if (!result_cache.containsKey(acctountId) && !stringLongMap.containsKey(acctountId.toString())) {
        errorMap.put(acctountId, GenerateXLAErrorCode.XLA_LINE_ACCOUNT_NOTORG.getErrorMessage());
      }
    }
    // Reverses the DAO map so that an id leads back to its string key. If two keys share one id,
    // the entry put last wins.
    Map<Long, String> idAndNumberMap = new HashMap<>(stringLongMap.size());
    stringLongMap.entrySet().forEach(f -> idAndNumberMap.put(f.getValue(), f.getKey()));
    // 期间结束日
    Date endDateForPeriod = FahCheckXLADataDao.getEndDateForPeriod(bookedDate, periodTypeId);
    // 更新科目
    for (Object acctId : result_cache.keySet()) {
      // One cached account load and one version-replacement call per found account. The period is
      // the one that contains the end date of the booking period, not the booked date itself.
      DynamicObject newAccount =
          AccountRefUtils.getCurAccountForDap(getParam(orgId, Long.parseLong(acctId.toString()), endDateForPeriod, periodTypeId, bookTypeId));
      // A failed version lookup is stored as 0 rather than left out. The caller can then overwrite
      // the line's account with 0 while errorMap still carries the version message.
      if (newAccount == null) {
        result.put(acctId, 0L);
        result.put(idAndNumberMap.get(acctId), 0L);
        errorMap.put(acctId, GenerateXLAErrorCode.XLA_LINE_ACCOUNT_VERSION.getErrorMessage());
        continue;
      }
      // Both the original id and its string key map to the same current-version id, so later
      // lookups by either form succeed.
      result.put(acctId, newAccount.getLong("id"));
      result.put(idAndNumberMap.get(acctId), newAccount.getLong("id"));
    }
    return result;
  }
  
  /**
   * Loads the account view by id and builds the replace parameter from its masterid and the period
   * derived from endDateForPeriod and periodTypeId. The zero and empty-string arguments fill the
   * remaining slots as given.
   */
  private static AccountVersionReplaceParam getParam(Long orgId, Long accountId, Date endDateForPeriod,
      Long periodTypeId, Long bookTypeId) {
    DynamicObject accountview =
        BusinessDataServiceHelper.loadSingleFromCache("bd_accountview", AccountSelector, new QFilter("id", "=", accountId).toArray());
    
    return new AccountVersionReplaceParam(orgId, accountview.getLong("masterid"), 0L, 0L, "", FahCheckXLADataDao.getPeriod(endDateForPeriod, periodTypeId), bookTypeId, accountview, 0L);
  }
  
  /**
   * 校验与更新核算维度
   */
  public static Map<Long, Long> checkAndUpdateAsstData(List<Object[]> asstInfoDatas,
                                                       Map<Long, XLAAccount> idAndAccountMap, Map<Long, XLACashFlowItem> idAndCashFlowItemMap,
                                                       Map<String, FlexProperty> asstAndFlexProperty, Boolean isaccount, Map<Long, String> errorMap) {
    // Keyed by line id, which callers place at index 3 of each element. Index 0 holds the account
    // or cash-flow item id, index 1 the raw dimension value, and index 2 is an output slot.
    Map<Long, Long> result = new HashMap<>(asstInfoDatas.size());
    
    // Only ids not yet present in the chosen map are queried, so the maps passed in serve as
    // caches across calls. With isaccount true the cash-flow map is never read; with false the
    // account map is never read.
    if (isaccount) {
      Set<Long> query_accountIds =
          asstInfoDatas.stream().filter(f -> !idAndAccountMap.containsKey(f[0])).map(m -> Long.parseLong(m[0].toString())).collect(Collectors.toSet());
      FahCheckXLADataDao.queryAccountInfo(query_accountIds, idAndAccountMap);
    } else {
      Set<Long> query_mainItemIds = asstInfoDatas.stream().filter(f -> !idAndCashFlowItemMap.containsKey(f[0])).map(m -> Long.parseLong(m[0].toString()))
          .collect(Collectors.toSet());
      FahCheckXLADataDao.queryMainItemInfo(query_mainItemIds, idAndCashFlowItemMap);
    }
    
    List<FlexEntireData> flexDataList = new ArrayList<>(asstInfoDatas.size());
    // Works on the caller's arrays. Index 2 of each element is overwritten below and read again
    // after the batch save.
    for (Object[] param : asstInfoDatas) {
      Object accountId = param[0];
      Object asst = param[1];
      FlexEntireData flexEntireData = null;
      // 核算维度名称
      Set<String> flexNumber = new HashSet<>();
      // 必填核算维度名称
      Set<String> mustFlexNumber = new HashSet<>();
      // A row whose item is still unknown after the query is skipped completely. It gets no
      // dimension id and no required-field error, and its index 2 is left as the caller set it.
      if (isaccount) {
        XLAAccount xlaAccount = idAndAccountMap.get(accountId);
        if (xlaAccount == null) {
          continue;
        }
        flexNumber = xlaAccount.getAssgrpFlexNumber();
        // Copied because names are removed from this set as they are filled. Removing them from
        // the item's own set would change the cached item for later rows.
        mustFlexNumber = new HashSet<>(xlaAccount.getMustNumber());
      } else {
        XLACashFlowItem xlaCashFlowItem = idAndCashFlowItemMap.get(accountId);
        if (xlaCashFlowItem == null) {
          continue;
        }
        flexNumber = xlaCashFlowItem.getAssgrpFlexNumber();
        mustFlexNumber = new HashSet<>(xlaCashFlowItem.getMustNumber());
      }
      // 核算维度为map 处理
      if (asst instanceof Map) {
        flexEntireData = new FlexEntireData();
        Map<String, Object> asstMap = (Map<String, Object>) asst;
        List<FlexEntireData.FlexData> flexDatas = new ArrayList<>(asstMap.size());
        for (Entry<String, Object> entry : asstMap.entrySet()) {
          String flexName = entry.getKey();
          Object value = entry.getValue();
          // 1.跳过空值
          if (value == null || ((value instanceof Long && (long) value == 0)) || StringUtils.isBlank(value)) {
            continue;
          }
          // 2.只处理科目或现金流量项目上的核算维度
          if (!flexNumber.contains(flexName)) {
            continue;
          }
          // 3.处理核算维度值
          FlexProperty fp = null;
          // The property cache comes from the shared context, so each dimension name's metadata is
          // fetched once for all rows and calls.
          if (asstAndFlexProperty.containsKey(flexName)) {
            // 缓存处理
            fp = asstAndFlexProperty.get(flexName);
          } else {
            fp = FlexEntityMetaUtils.getFlexProperty(flexName);
            asstAndFlexProperty.put(flexName, fp);
          }
          // A required name counts as filled only after its value has passed both the blank check
          // and the configured-name check.
          mustFlexNumber.remove(flexName);
          FlexEntireData.FlexData flexData = null;
          // Value type "3" is stored as text. Any other type must parse as a long, so a
          // non-numeric value such as "abc" throws NumberFormatException here.
          Boolean isTextValue = "3".equals(fp.getValueType());
          if (isTextValue) {
            flexData = flexEntireData.new FlexData(fp, String.valueOf(value));
            flexData.setDbType(FlexEntireData.FlexFieldDataType.STRING);
          } else {
            flexData = flexEntireData.new FlexData(fp, Long.parseLong(value.toString()));
            flexData.setDbType(FlexEntireData.FlexFieldDataType.LONG);
          }
          flexDatas.add(flexData);
        }
        // A map whose entries were all skipped still produces a FlexEntireData with an empty list.
        // It is saved with the others, and its line receives the resulting id.
        flexEntireData.setFlexDatas(flexDatas);
        flexDataList.add(flexEntireData);
      } else if (asst != null && DapUtil.isNumeric(asst.toString())) {
        // flex 核算维度为long类型时，直接保存核算维度id
        result.put(Long.parseLong(param[3].toString()), ObjectConverterFactory.getLong(asst));
      }
      // Map values leave their FlexEntireData here for the id pass below; every other value leaves
      // null. Numeric values got their id straight from the value just above.
      param[2] = flexEntireData;
      // 处理必填核算维度
      if (!mustFlexNumber.isEmpty()) {
        // The line is flagged through its id in errorMap, but its data is still saved. The caller
        // decides how this message is applied.
        errorMap.put(Long.parseLong(param[3].toString()), GenerateXLAErrorCode.XLA_LINE_ASSGRP_ISMUST.getErrorMessage());
      }
    }
    // 4.保存核算维度返回核算维度id ,加锁处理
    synchronized (XLABusinessDataCheckUtil.class) {
      try {
        FlexService.batchSaveFlexData(2, flexDataList);
      } catch (Exception e) {
        // 重试一次
        FlexService.batchSaveFlexData(2, flexDataList);
      }
    }
    
    // Reads ids from the same FlexEntireData objects that were passed to the save. Map-valued rows
    // enter result here; numeric rows entered it before the save.
    for (Object[] param : asstInfoDatas) {
      Object flexData = param[2];
      Long lineId = Long.parseLong(param[3].toString());
      // 5.处理核算维度结果
      if (flexData != null) {
        FlexEntireData flexEntireData = (FlexEntireData) flexData;
        result.put(lineId, flexEntireData.getId());
      }
    }
    return result;
  }
  
  /**
   * 更新与校验科目和核算维度
   */
  private static void processAccountAndAsstData(XLADataContext xlaContext, BaseInsertSqlBuilder xlaHeadData,
      BaseInsertSqlBuilder xlaLineData) {
    // 获取核算账簿与科目表id对照关系
    Map<Long, Long> bam = xlaContext.getBookIdAndAcctTableIdMap();
    // Period type and book type per book are passed through to the account version lookup together
    // with the head's org, date and account table.
    Map<Long, Long> bpm = xlaContext.getBookIdAndPeriodTypeIdMap();
    Map<Long, Long> bbm = xlaContext.getBookIdAndBookTypeIdMap();
    List<Object[]> sqlParams_head = xlaHeadData.getSqlParams();
    List<Object[]> sqlParams_line = xlaLineData.getSqlParams();
    // Head ids are compared as raw objects, so a head row and its lines must hold the id in the
    // same type (for example both Long) for the head to be cached.
    Set<Object> headIds =
        sqlParams_line.stream().map(m -> m[FahXLALineField.FID.getReadIndex()]).filter(f -> f != null).collect(Collectors.toSet());
    // Keyed by the parsed Long head id. Lines look it up with their raw FID object, which matches
    // only when that object is a Long.
    Map<Long, SupplementaryField> cache_info = new HashMap<>(sqlParams_head.size());
    
    for (Object[] param_head : sqlParams_head) {
      // 缓存分录单关联单据头信息
      if (headIds.contains(param_head[FahXLAHeadField.FID.getIndex()])) {
        // acctTableId is null when the book is missing from the book-to-table map. The whole group
        // then comes back empty from checkAndUpdateAccountData, and its lines fall into the
        // rule-error branch below.
        long orgId = Long.parseLong(param_head[FahXLAHeadField.FORGID.getIndex()].toString());
        Date bookedDate = (Date) param_head[FahXLAHeadField.FBOOKEDDATE.getIndex()];
        Long book = ObjectConverterFactory.getLong(param_head[FahXLAHeadField.FBOOKID.getIndex()]);
        Long acctTableId = bam.get(book);
        cache_info.put(Long.parseLong(param_head[FahXLAHeadField.FID.getIndex()].toString()),
            new SupplementaryField(orgId, bookedDate, acctTableId, book));
      }
    }
    // 1.校验与更新科目
    Map<SupplementaryField, Set<Object>> accountCacheMap = new HashMap<>(cache_info.size());
    // Collects the distinct account ids per head context, so each group needs one DAO load and one
    // version lookup per account instead of one per line.
    for (Object[] param_line : sqlParams_line) {
      SupplementaryField supplementaryField = cache_info.get(param_line[FahXLALineField.FID.getReadIndex()]);
      // 按核算主体与业务日期汇总 后续调用
      Object acctount = param_line[FahXLALineField.FACCOUNTID.getReadIndex()];
      if (acctount != null) {
        accountCacheMap.computeIfAbsent(supplementaryField, m -> new HashSet<>()).add(acctount);
      } else {
        // A line without an account is flagged at once. Its account is set to 0 in the second pass
        // below, and its dimension value is never sent for saving.
        param_line[FahXLALineField.FISERROR.getReadIndex()] = "1";
        param_line[FahXLALineField.FERRORMESSAGE.getReadIndex()] = GenerateXLAErrorCode.XLA_LINE_ACCOUNT_RULE.getErrorMessage();
      }
    }
    // 更新科目版本
    Map<SupplementaryField, Map<Object, Long>> account_repMap = new HashMap<>(accountCacheMap.size());
    Map<SupplementaryField, Map<Object, String>> account_errorMap = new HashMap<>(accountCacheMap.size());
    // Each group gets its own errorMap, so the same account id may fail in one org or date context
    // and pass in another.
    for (Entry<SupplementaryField, Set<Object>> actMap : accountCacheMap.entrySet()) {
      SupplementaryField sf = actMap.getKey();
      Map<Object, String> errorMap = new HashMap<>();
      Map<Object, Long> newAccountMap =
          checkAndUpdateAccountData(actMap.getValue(), sf.getOrgId(), sf.getAccountTableId(), sf.getBookDate(), errorMap, bpm.get(sf.getBookId()), bbm.get(sf.getBookId()));
      account_repMap.put(sf, newAccountMap);
      account_errorMap.put(sf, errorMap);
    }
    
    // Dimension work is grouped by org id only, unlike the account lookups, which also depend on
    // date, table and book.
    Map<Long, List<Object[]>> asstCacheMap = new HashMap<>(cache_info.size());
    for (Object[] param_line : sqlParams_line) {
      Object headId = param_line[FahXLALineField.FID.getReadIndex()];
      SupplementaryField supplementaryField = cache_info.get(headId);
      // 按核算主体汇总核算维度类型信息，后续调用
      Map<Object, Long> actMap = account_repMap.computeIfAbsent(supplementaryField, m -> new HashMap<>());
      Map<Object, String> errorMap = account_errorMap.computeIfAbsent(supplementaryField, m -> new HashMap<>());
      Object acctount = param_line[FahXLALineField.FACCOUNTID.getReadIndex()];
      // 多账簿多核算主体
      if (acctount != null) {
        // Any non-null result, including the 0 stored for a failed version lookup, replaces the
        // line's account. The message in errorMap is applied only when no result exists at all.
        Long newAccountId = actMap.get(acctount);
        String errorMessage = errorMap.get(acctount);
        if (newAccountId != null) {
          param_line[FahXLALineField.FACCOUNTID.getReadIndex()] = newAccountId;
          // 不为空，并且是数字
          Object curr_assgrp_value = param_line[FahXLALineField.FASSGRPID.getReadIndex()];
          // A numeric dimension value is taken as an existing id and left as is. Anything else,
          // such as a map of dimension name to value, is queued as [accountId, value, null,
          // lineId] for saving.
          if (curr_assgrp_value != null && DapUtil.isNumeric(curr_assgrp_value.toString())) {
            // 不操作
          } else {
            // 核算维度不是Long类型时处理
            Object[] asstInfo = new Object[]{newAccountId, param_line[FahXLALineField.FASSGRPID.getReadIndex()], null, param_line[xlaLineData.getPK_Column_Index()]};
            asstCacheMap.computeIfAbsent(supplementaryField.getOrgId(), m -> new LinkedList<>()).add(asstInfo);
          }
        } else {
          // The line keeps account 0 with the error flag. The message comes from the account check
          // when one was recorded, otherwise the generic rule message is used.
          param_line[FahXLALineField.FACCOUNTID.getReadIndex()] = 0L;
          param_line[FahXLALineField.FISERROR.getReadIndex()] = "1";
          param_line[FahXLALineField.FERRORMESSAGE.getReadIndex()] =
              errorMessage == null ? GenerateXLAErrorCode.XLA_LINE_ACCOUNT_RULE.getErrorMessage() : errorMessage;
        }
      } else {
        // Lines without an account end with 0 so the insert never receives null. Their flag was
        // already set in the first pass.
        param_line[FahXLALineField.FACCOUNTID.getReadIndex()] = 0L;
      }
    }
    // 非Long类型核算维度处理结果
    Map<Long, Map<Long, Long>> asst_repMap = new HashMap<>(asstCacheMap.size());
    Map<Long, Map<Long, String>> asst_errorMap = new HashMap<>(asstCacheMap.size());
    // 2.更新核算维度
    for (Entry<Long, List<Object[]>> asstMap : asstCacheMap.entrySet()) {
      Long orgId = asstMap.getKey();
      // An empty cash-flow map is passed because isaccount is true. The context account map is
      // shared, so accounts queried here are also available to the leaf check below and to the
      // cash-flow pass.
      Map<Long, String> errorMap = new HashMap<>(asstCacheMap.size());
      Map<Long, Long> checkAndUpdateAsstData =
          checkAndUpdateAsstData(asstMap.getValue(), xlaContext.getIdAndAccountMap(), new HashMap<>(), xlaContext.getAsstAndFlexProperty(), true, errorMap);
      asst_repMap.put(orgId, checkAndUpdateAsstData);
      asst_errorMap.put(orgId, errorMap);
    }
    for (Object[] param_line : sqlParams_line) {
      Object headId = param_line[FahXLALineField.FID.getReadIndex()];
      SupplementaryField supplementaryField = cache_info.get(headId);
      // Falls back to empty maps when the head is unknown or the org queued no dimension rows. The
      // line then keeps a numeric value or gets 0.
      Map<Long, Long> asstMap = supplementaryField != null ? asst_repMap.get(supplementaryField.getOrgId()) != null ? asst_repMap.get(supplementaryField.getOrgId()) : new HashMap<>() : new HashMap<>();
      Map<Long, String> errorMap = supplementaryField != null ? asst_errorMap.get(supplementaryField.getOrgId()) != null ? asst_errorMap.get(supplementaryField.getOrgId()) : new HashMap<>() : new HashMap<>();
      
      Object lineId = param_line[xlaLineData.getPK_Column_Index()];
      // 更新核算维度
      Long assgrpId = asstMap.get(lineId);
      String errorMessage = errorMap.get(lineId);
      if (assgrpId != null) {
        param_line[FahXLALineField.FASSGRPID.getReadIndex()] = assgrpId;
      } else {
        // 对非long类型核算维度单独处理
        Object curr_assgrp_value = param_line[FahXLALineField.FASSGRPID.getReadIndex()];
        // A value that was not saved and is not numeric becomes 0. Example: a map whose item was
        // unknown, or null, is written as 0.
        if (curr_assgrp_value != null && DapUtil.isNumeric(curr_assgrp_value.toString())) {
          // 不操作
        } else {
          param_line[FahXLALineField.FASSGRPID.getReadIndex()] = 0L;
        }
      }
      // A dimension error overwrites any earlier message on the line, including an account error.
      if (StringUtils.isNotBlank(errorMessage)) {
        param_line[FahXLALineField.FISERROR.getReadIndex()] = "1";
        param_line[FahXLALineField.FERRORMESSAGE.getReadIndex()] = errorMessage;
      }
      // 根据科目数据设置是否错误信息
      Object acctount = param_line[FahXLALineField.FACCOUNTID.getReadIndex()];
      // 多账簿多核算主体
      if (acctount != null && Long.parseLong(acctount.toString()) != 0) {
        XLAAccount xlaAccount = xlaContext.getIdAndAccountMap().get(acctount);
        if (xlaAccount != null) {
          if (!xlaAccount.getIsleaf()) {
            param_line[FahXLALineField.FISERROR.getReadIndex()] = "1";
            param_line[FahXLALineField.FERRORMESSAGE.getReadIndex()] = GenerateXLAErrorCode.XLA_LINE_ACCOUNT_NOTLEAF.getErrorMessage();
          }
          if (!xlaAccount.getEnable()) {
            param_line[FahXLALineField.FISERROR.getReadIndex()] = "1";
            param_line[FahXLALineField.FERRORMESSAGE.getReadIndex()] = GenerateXLAErrorCode.XLA_LINE_ACCOUNT_STATUS.getErrorMessage();
          }
        }
      }
    }
  }
  
  /**
   * 仅通用校验结果与更新业务数据（不含单据时的数据等获取）
   */
  public static void checkAndUpdateXLAData(SingleXLATaskContext context) {
    // 1.校验与更新科目和核算维度
    processAccountAndAsstData(context.getXlaContext(), context.getXLAHeadData(), context.getXLALineData());
    // 2.处理通用辅助项信息
    processCommonAssistData(context.getXlaContext(), context.getXLAHeadData(), context.getXLALineData());
    // 3.校验主表金额等于分录表金额
    processSumAmountData(context.getXLAHeadData(), context.getXLALineData());
    // 4.处理现金流量核算预置信息
    XLACashFlowPresetUtils.processCashFlowAsstPreSet(context.getXlaContext(), context.getXLAHeadData(),
        context.getXLALineData());
  }
  
  // 主表金额等于分录表金额
  private static void processSumAmountData(BaseInsertSqlBuilder xlaHeadData, BaseInsertSqlBuilder xlaLineData) {
    // Adds each head's line amounts into the head's local totals and flags heads whose totals
    // differ. Heads with no usable lines are left unchanged.
    List<Object[]> sqlParams_head = xlaHeadData.getSqlParams();
    List<Object[]> sqlParams_line = xlaLineData.getSqlParams();
    Map<Long, BigDecimal> deMap = new HashMap<>(sqlParams_head.size());
    Map<Long, BigDecimal> crMap = new HashMap<>(sqlParams_head.size());
    // A line counts only when its head id and both local amounts are present, so a line missing
    // either amount adds nothing to either side.
    for (Object[] param_line : sqlParams_line) {
      Object localDebit = param_line[FahXLALineField.FLOCAL_DEBIT.getReadIndex()];
      Object localCredit = param_line[FahXLALineField.FLOCAL_CREDIT.getReadIndex()];
      Object fid = param_line[FahXLALineField.FID.getReadIndex()];
      if (fid != null && localDebit != null && localCredit != null) {
        Long id = Long.parseLong(fid.toString());
        // BigDecimal is immutable, so each sum is read, added to and put back. Example: debits 100
        // and 50 on head 7 leave 150 in deMap for 7.
        BigDecimal de = deMap.computeIfAbsent(id, v -> new BigDecimal(0));
        BigDecimal cr = crMap.computeIfAbsent(id, v -> new BigDecimal(0));
        if (localDebit instanceof BigDecimal) {
          de = de.add((BigDecimal) localDebit);
        } else {
          // Values that are not BigDecimal are converted through their text form, so "12.50"
          // becomes 12.50, and text that is not a number throws.
          de = de.add(new BigDecimal(localDebit.toString()));
        }
        if (localCredit instanceof BigDecimal) {
          cr = cr.add((BigDecimal) localCredit);
        } else {
          cr = cr.add(new BigDecimal(localCredit.toString()));
        }
        deMap.put(id, de);
        crMap.put(id, cr);
      }
    }
    for (Object[] param_head : sqlParams_head) {
      Object fid = param_head[FahXLAHeadField.FID.getIndex()];
      if (fid != null) {
        Long id = Long.parseLong(fid.toString());
        BigDecimal de = deMap.get(id);
        BigDecimal cr = crMap.get(id);
        if (de != null && cr != null) {
          // The line sums are added to the totals already on the head rather than replacing them.
          // Example: head credit 30 plus line credits 70 gives 100, and head debit 0 plus line
          // debits 100 gives 100, so the head balances.
          BigDecimal locCredit = (BigDecimal) param_head[FahXLAHeadField.FLOC_CREDITAMT.getIndex()];
          BigDecimal locDebit = (BigDecimal) param_head[FahXLAHeadField.FLOC_DEBITAMT.getIndex()];
          locCredit = locCredit.add(cr);
          locDebit = locDebit.add(de);
          param_head[FahXLAHeadField.FLOC_CREDITAMT.getIndex()] = locCredit;
          param_head[FahXLAHeadField.FLOC_DEBITAMT.getIndex()] = locDebit;
          // compareTo ignores scale, so 100.0 and 100.00 count as balanced. An unbalanced head
          // gets the sum error whatever message it held before.
          if (locCredit.compareTo(locDebit) != 0) {
            param_head[FahXLAHeadField.FISERROR.getIndex()] = "1";
            param_head[FahXLAHeadField.FERRORMESSAGE.getIndex()] =
                GenerateXLAErrorCode.XLA_HEAD_AMONTSUM_ERROR.getErrorMessage();
          } else if (!"1".equals(param_head[FahXLAHeadField.FISERROR.getIndex()])
              || GenerateXLAErrorCode.XLA_HEAD_AMONTSUM_ERROR.getErrorMessage().equals(param_head[FahXLAHeadField.FERRORMESSAGE.getIndex()])) {
            // A balanced head has its flag set to "0" and its message set to " ", also when an
            // earlier pre-save pass over part of its lines found it unbalanced. Head errors of
            // other steps, such as the balance message from processCommonAssistData, are kept.
            param_head[FahXLAHeadField.FISERROR.getIndex()] = "0";
            param_head[FahXLAHeadField.FERRORMESSAGE.getIndex()] = " ";
          }
        }
      }
    }
  }
  
  /**
   * 更板后更新与校验业务数据
   */
  public static void XLADataProcessing(XLADataContext xlaContext) {
    //0. 从业务单据中回写核算维度核算项
    procecssReGetFiledData(xlaContext, xlaContext.getXlaLineData());
    // 1.校验与更新科目和核算维度
    processAccountAndAsstData(xlaContext, xlaContext.getXlaHeadData(), xlaContext.getXlaLineData());
    // 2.处理通用辅助项信息
    processCommonAssistData(xlaContext, xlaContext.getXlaHeadData(), xlaContext.getXlaLineData());
    // 3.处理金额信息
    processAmountData(xlaContext.getXlaHeadData(), xlaContext.getXlaLineData());
    // 4.处理现金流量核算预置信息
    XLACashFlowPresetUtils.processCashFlowAsstPreSet(xlaContext, xlaContext.getXlaHeadData(),
        xlaContext.getXlaLineData());
    // 5.处理核算组织权限
    procecssOrgPermission(xlaContext.getXlaHeadData(), xlaContext.getXlaLineData());
    // 6.更新与校验现金流量核算维度和金额
    processCashFlowAsstAndAmountData(xlaContext, xlaContext.getXlaLineData());
    // 7.校验主表金额等于分录表金额
    processSumAmountData(xlaContext.getXlaHeadData(), xlaContext.getXlaLineData());
    // 8.处理字段必填情况
    procecssFieldMustCheck(xlaContext.getXlaLineData());
  }
  /*
    构建分录指定字段的集合，支持多字段场景
   */
  private static void procecssReGetFiledData(XLADataContext xlaContext, BaseInsertSqlBuilder xlaLineData) {
    // completeAndPack is called before the sub-contexts are read, so their query fields, filters
    // and writeback groups are assumed to be ready after it.
    DataMappingWritebackContext mappingWriteContext = xlaContext.getMappingWritebackContext();
    mappingWriteContext.completeAndPack();
    // 构建分录指定字段的集合，支持多字段场景
    for (DataMappingWritebackSubContext mappingWritebackContext : mappingWriteContext.getSubContexts()) {
      // Sub-contexts with no bill fields to requery issue no query.
      if (mappingWritebackContext == null) {
        continue;
      }
      if (mappingWritebackContext.getQueryBillFields()==null||mappingWritebackContext.getQueryBillFields().isEmpty()) {
        continue;
      }
      // Positions in the writeback groups are relative; the buffer's current write position is
      // added to each of them to address the line slot to change.
      int writeOffset = xlaLineData.getSqlParamBuffer().getParamWritePos();
      logger.info("--FAH--procecssReGetFiledData--getQueryBillFields:{},getQueryBillSelectFieldString:{}", mappingWritebackContext.getQueryBillFields(), mappingWritebackContext.getQueryBillSelectFieldString());
      // One query per sub-context against the requery bill type, using that sub-context's select
      // string and filters. The try-with-resources block closes the DataSet even when a row
      // throws.
      try(DataSet queryDataSet = QueryServiceHelper.queryDataSet(XLABusinessDataCheckUtil.class.getName(), mappingWriteContext.getRequeryBillType(),
              mappingWritebackContext.getQueryBillSelectFieldString(), mappingWritebackContext.getQueryBillFilters(), null)){
        Row row;
        while (queryDataSet.hasNext()) {
          row = queryDataSet.next();
          // Resolves the lines that this source row feeds; a null result means the row has no
          // target, and it is skipped.
          MappingWritebackDataRowCollection fieldWriteBackInfo = mappingWritebackContext.getFieldWriteBackInfo(row, true);
          if (fieldWriteBackInfo == null) {
            logger.info("--FAH--procecssReGetFiledData--null[fieldWriteBackInfo]Value");
            continue;
          }
          // Cached values of the current row, read by the fetch position that each writeback field
          // records.
          Object[] rowBuf = mappingWritebackContext.get_fetchQueryRowData_cache();
          for (MappingWritebackInfo writebackField: fieldWriteBackInfo.getWritebackDataRowRef().values()) {
            IReadWritableMulValue<Object> writebackDataRowRef = writebackField.getWritebackDataRowRef();
            Iterator<Entry<Integer, LinkedList<MappingWritebackFieldInfo>>> iterator = writebackField.getWritebackFieldGrps().entrySet().iterator();
            while (iterator.hasNext()) {
              Entry<Integer, LinkedList<MappingWritebackFieldInfo>> next_data = iterator.next();
              // A slot that holds a Map, such as a dimension map, gets one key per output field.
              // Any other slot is overwritten, so in a group of several fields the last value
              // written stays.
              Object currData = writebackDataRowRef.get(next_data.getKey().intValue() + writeOffset);
              if(currData instanceof Map){
                Map<String,Object> asstMap=(Map<String,Object>)currData;
                next_data.getValue().forEach(data->asstMap.put(data.getOutputFieldKey().toString(),rowBuf[data.getFetchQueryRowPos()]));
              }else {
                next_data.getValue().forEach(data->writebackDataRowRef.set(next_data.getKey().intValue() + writeOffset,rowBuf[data.getFetchQueryRowPos()]));
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * 处理通用辅助项信息。包括：
   * 1.处理通用辅助数据有效性，无权限或不存在时设置为默认值0。
   * 2.必填控制
   * 3.平衡控制
   */
  private static void processCommonAssistData(XLADataContext xlaContext, BaseInsertSqlBuilder xlaHeadData,
      BaseInsertSqlBuilder xlaLineData) {
    // 通用辅助项
    Map<Long, Long> bam = xlaContext.getBookIdAndAcctTableIdMap();
    // Common assist items per book id, built from the book-to-account-table map of the context.
    Map<Long, List<CommonAssistItem>> comAssistMap = AiCommonFieldUtils.getComAssistMap(bam);
    List<Object[]> sqlParams_head = xlaHeadData.getSqlParams();
    List<Object[]> sqlParams_line = xlaLineData.getSqlParams();
    // Head lookup as in processAccountAndAsstData: only heads that have lines are cached, keyed by
    // parsed Long id.
    Set<Object> headIds =
        sqlParams_line.stream().map(m -> m[FahXLALineField.FID.getReadIndex()]).filter(f -> f != null).collect(Collectors.toSet());
    Map<Long, SupplementaryField> cache_info = new HashMap<>(sqlParams_head.size());
    
    for (Object[] param_head : sqlParams_head) {
      // 缓存分录单关联单据头信息
      if (headIds.contains(param_head[FahXLAHeadField.FID.getIndex()])) {
        long orgId = Long.parseLong(param_head[FahXLAHeadField.FORGID.getIndex()].toString());
        Date bookedDate = (Date) param_head[FahXLAHeadField.FBOOKEDDATE.getIndex()];
        Long book = ObjectConverterFactory.getLong(param_head[FahXLAHeadField.FBOOKID.getIndex()]);
        Long acctTableId = bam.get(book);
        cache_info.put(Long.parseLong(param_head[FahXLAHeadField.FID.getIndex()].toString()),
            new SupplementaryField(orgId, bookedDate, acctTableId, book));
      }
    }
    /*
     * 平衡控制，定义：
     * 凭证所在组织下存在有权限的平衡公司辅助项档案
     * 并且此平衡控制辅助项在凭证分录中存在
     * 并且允许为空。
     */
    Map<Long, List<Object[]>> lineMap = new HashMap<>(2);
    // <headId,<comassistid1, comassistid2>>
    Map<Long, PairTuple<Set<Long>, Set<Long>>> comAssistData = new HashMap<>(2);
    // Groups lines by head and collects per head the assist ids of slot 1 in the pair's key set
    // and slot 2 in its value set. The existence check runs over these sets once instead of once
    // per line.
    for (Object[] param_line : sqlParams_line) {
      Long headId = ObjectConverterFactory.getLong(param_line[FahXLALineField.FID.getReadIndex()]);
      lineMap.computeIfAbsent(headId, o -> new LinkedList<>()).add(param_line);
      comAssistData.computeIfAbsent(headId, o -> new PairTuple<Set<Long>, Set<Long>>(new HashSet<>(8), new HashSet<>(8))).getKey()
          .add(ObjectConverterFactory.getLong(param_line[FahXLALineField.FCOMASSIST1ID.getReadIndex()]));
      comAssistData.get(headId).getValue().add(ObjectConverterFactory.getLong(param_line[FahXLALineField.FCOMASSIST2ID.getReadIndex()]));
    }
    // 权限和存在性校验
    Map<String, Set<Long>> validComAssistData = checkComAssistData(cache_info, comAssistMap, comAssistData);
    for (Entry<Long, List<Object[]>> entry : lineMap.entrySet()) {
      Long headId = entry.getKey();
      SupplementaryField sf = cache_info.get(headId);
      Long bookId = sf.getBookId();
      // Heads whose book has no common assist items are left unchecked.
      List<CommonAssistItem> commonAssists = comAssistMap.get(bookId);
      // 不存在通用辅助项信息，不处理
      if (commonAssists == null || commonAssists.isEmpty()) {
        continue;
      }
      // Seq numbers of the items flagged as required and as balancing. If several items balance,
      // sourceName keeps the value source of the last one, which is the source used to look up the
      // name in the error message.
      Set<Integer> isrequire = new HashSet<>(2);
      Set<Integer> isbalance = new HashSet<>(1);
      String sourceName = "";
      for (CommonAssistItem cai : commonAssists) {
        if (cai.isIsrequire()) {
          isrequire.add(cai.getSeq());
        }
        if (cai.isIsbalance()) {
          isbalance.add(cai.getSeq());
          sourceName = cai.getValuesource() != null ? cai.getValuesource().toString() : "";
        }
      }
      Map<Long, BigDecimal> balanceMoney = new HashMap<>(1);
      lineLoop:
      for (Object[] param_line : entry.getValue()) {
        // 权限和存在性校验
        for (CommonAssistItem cai : commonAssists) {
          // Built the same way as the result keys of checkComAssistData, so each item is checked
          // against the ids found for its own source and the head's org.
          String key = cai.getValuesource() + "|" + sf.getOrgId();
          Set<Long> validData = validComAssistData.get(key);
          Long comAssistId = (Long) param_line[getComAssistIndex(cai.getSeq())];
          // Ids that were not found or not permitted become 0 on the line instead of raising an
          // error; the required check below is what catches them.
          if (validData != null && validData.contains(comAssistId)) {
            continue;
          }
          param_line[getComAssistIndex(cai.getSeq())] = 0L;
        }
        // 处理必填
        for (Integer seq : isrequire) {
          // A required slot that is empty or zeroed flags the line and skips its balance step, so
          // that line adds nothing to the balance sums.
          Long comAssistId = (Long) param_line[getComAssistIndex(seq)];
          if (comAssistId == null || comAssistId == 0) {
            param_line[FahXLALineField.FISERROR.getReadIndex()] = "1";
            param_line[FahXLALineField.FERRORMESSAGE.getReadIndex()] =
                GenerateXLAErrorCode.XLA_COMMON_ASSIST_EMPTY.getErrorMessage();
            continue lineLoop;
          }
        }
        // 处理平衡
        for (Integer seq : isbalance) {
          // Keeps per assist id the sum of local debit minus credit. Example: for assist 7, a
          // debit of 100 on one line and a credit of 60 on another leave 40, so the head is
          // unbalanced.
          Long comAssistId = (Long) param_line[getComAssistIndex(seq)];
          if (comAssistId != null && comAssistId != 0) {
            BigDecimal money =
                balanceMoney.computeIfAbsent(comAssistId, v -> new BigDecimal(0)).add((BigDecimal) param_line[FahXLALineField.FLOCAL_DEBIT.getReadIndex()])
                    .subtract((BigDecimal) param_line[FahXLALineField.FLOCAL_CREDIT.getReadIndex()]);
            balanceMoney.put(comAssistId, money);
          }
        }
      }
      // Only ids whose sum is not zero are reported. Sums are compared with compareTo, so 0.00
      // counts as balanced.
      Set<Long> collect =
          balanceMoney.entrySet().stream().filter(f -> f.getValue().compareTo(new BigDecimal(0)) != 0).map(m -> m.getKey()).collect(Collectors.toSet());
      if (!collect.isEmpty()) {
        // A single name is loaded even when several ids are unbalanced; which one is returned is
        // up to the query.
        DynamicObject queryOne = QueryServiceHelper.queryOne(sourceName, "name", new QFilter("id", "in", collect).toArray());
        String name = queryOne != null ? queryOne.getString("name") : "";
        String message = String.format(ResManager.loadKDString("“%1$s”属于平衡公共维度，但是存在借贷不平。",
            "GLValidateVoucherDataService_02", "fi-ai-mservice", new Object[0]), name);
        // The balance error goes on the head, not on the lines, and replaces any earlier head
        // message.
        setHeadErrorData(headId, xlaHeadData, message);
      }
    }
  }
  
  private static Map<String, Set<Long>> checkComAssistData(Map<Long, SupplementaryField> cache_info,
      Map<Long, List<CommonAssistItem>> comAssistMap,
      Map<Long, PairTuple<Set<Long>, Set<Long>>> comAssistData) {
    // Maps "source|orgId" to the ids that the existence and permission query returned. The query
    // input is built per entity and org in data.
    Map<String, Set<Long>> result = new HashMap<>(comAssistMap.size());
    Map<String, Map<Long, Set<Long>>> data = new HashMap<>(2);
    for (Entry<Long, PairTuple<Set<Long>, Set<Long>>> entry : comAssistData.entrySet()) {
      Long headId = entry.getKey();
      SupplementaryField sf = cache_info.get(headId);
      List<CommonAssistItem> commonAssistItems = comAssistMap.get(sf.getBookId());
      if (commonAssistItems == null) {
        continue;
      }
      for (CommonAssistItem cai : commonAssistItems) {
        // Value source type "1" names the base-data entity directly. Any other type is keyed under
        // the assistant-data entity with the source appended after '|', so one map holds both
        // kinds.
        String entityname = cai.getValuesourcetype().equals("1") ? (String) cai.getValuesource()
            : "bos_assistantdata_detail|" + cai.getValuesource();
        // 必须获取不为null的值
        Set<Long> comAssPks = cai.getSeq() == 1 ? entry.getValue().getKey() : entry.getValue().getValue();
        // Heads with org 0 or no ids add nothing. Later every assist id on their lines finds no
        // key and is set to 0.
        if (comAssPks != null && !comAssPks.isEmpty() && !Objects.equals(sf.getOrgId(), 0L)) {
          data.computeIfAbsent(entityname, o -> new HashMap<>(2)).computeIfAbsent(sf.getOrgId(), v -> new HashSet<>()).addAll(comAssPks);
        }
      }
    }
    for (Entry<String, Map<Long, Set<Long>>> entry : data.entrySet()) {
      String entityname = entry.getKey();
      String resultKey;
      for (Entry<Long, Set<Long>> subEntry : entry.getValue().entrySet()) {
        Long orgId = subEntry.getKey();
        Set<Long> comAssPks = subEntry.getValue();
        // Base-data sources are queried with the id list plus the org's base-data filter, so ids
        // outside the org's scope drop out of the result.
        if (!entityname.startsWith("bos_assistantdata_detail|")) {
          resultKey = entityname + "|" + orgId;
          QFilter[] filters = new QFilter[]{new QFilter("id", "in", comAssPks), BaseDataServiceHelper.getBaseDataFilter(entityname, orgId)};
          DynamicObjectCollection query = QueryServiceHelper.query(entityname, "id", filters);
          // 存在性校验
          for (DynamicObject obj : query) {
            result.computeIfAbsent(resultKey, v -> new HashSet<>(comAssPks.size())).add(obj.getLong("id"));
          }
        } else {
          // 获取辅助资料类别
          String[] split = entityname.split("\\|");
          QFilter[] filters = new QFilter[]{new QFilter("id", "in", comAssPks),
              AssistantDataServiceHelper.getAssistantDataFilter(ObjectConverterFactory.getLong(split[1]), orgId)};
          // The key uses the bare source, so it matches the key processCommonAssistData builds
          // from getValuesource() for either source type.
          resultKey = split[1] + "|" + orgId;
          DynamicObjectCollection query = QueryServiceHelper.query(split[0], "id", filters);
          for (DynamicObject obj : query) {
            result.computeIfAbsent(resultKey, v -> new HashSet<>(comAssPks.size())).add(obj.getLong("id"));
          }
        }
      }
    }
    
    return result;
  }
  
  /**
   * Every head row whose id matches gets the flag and the message, which overwrites any earlier
   * head message.
   */
  private static void setHeadErrorData(Long errHeadId, BaseInsertSqlBuilder xlaHeadData, String message) {
    List<Object[]> sqlParams_head = xlaHeadData.getSqlParams();
    for (Object[] param_head : sqlParams_head) {
      Long headId = ObjectConverterFactory.getLong(param_head[FahXLAHeadField.FID.getIndex()]);
      if(Objects.equals(headId, errHeadId)){
        param_head[FahXLAHeadField.FISERROR.getIndex()] = "1";
        param_head[FahXLAHeadField.FERRORMESSAGE.getIndex()] = message;
      }
    }
  }
  
  /**
   * Only seq 1 maps to the first assist column; every other seq, including values above 2, maps to
   * the second.
   */
  private static int getComAssistIndex(Integer seq) {
    if (seq == 1) {
      return FahXLALineField.FCOMASSIST1ID.getReadIndex();
    } else {
      return FahXLALineField.FCOMASSIST2ID.getReadIndex();
    }
  }
  
  /**
   * 字段必填的校验和处理
   */
  private static void procecssFieldMustCheck(BaseInsertSqlBuilder xlaLineData) {
    // Runs last in XLADataProcessing, so its message overwrites any earlier line message when the
    // description is blank.
    List<Object[]> sqlParams_line = xlaLineData.getSqlParams();
    for (Object[] param_line : sqlParams_line) {
      // 会计分录摘要描述不能为空
      Object desc = param_line[FahXLALineField.FDESCRIPTION.getReadIndex()];
      if (StringUtils.isBlank(desc)) {
        // A blank description is written as an empty string so the insert does not receive null.
        param_line[FahXLALineField.FDESCRIPTION.getReadIndex()] = "";
        param_line[FahXLALineField.FISERROR.getReadIndex()] = "1";
        param_line[FahXLALineField.FERRORMESSAGE.getReadIndex()] =
            GenerateXLAErrorCode.XLA_LINE_DESC_NULL.getErrorMessage();
      }
    }
  }
  
  /**
   * 处理核算组织权限控制。包括：
   * 1.主项所在核算组织是否存在有权限的现金流量主项。
   * 2.辅项所在核算组织是否存在有权限的现金流量项目。
   * 3.不满足时将对应项目置为0。
   */
  private static void procecssOrgPermission(BaseInsertSqlBuilder xlaHeadData, BaseInsertSqlBuilder xlaLineData) {
    List<Object[]> sqlParams_head = xlaHeadData.getSqlParams();
    List<Object[]> sqlParams_line = xlaLineData.getSqlParams();
    Set<Object> headIds =
        sqlParams_line.stream().map(m -> m[FahXLALineField.FID.getReadIndex()]).filter(f -> f != null).collect(Collectors.toSet());
    // Maps each head that has lines to its org id. A line whose head is missing looks up a null
    // org, and its items are still grouped under that null key.
    Map<Long, Long> cache_info = new HashMap<>(sqlParams_head.size());
    for (Object[] param_head : sqlParams_head) {
      // 缓存分录单关联单据头信息
      if (headIds.contains(param_head[FahXLAHeadField.FID.getIndex()])) {
        long orgId = Long.parseLong(param_head[FahXLAHeadField.FORGID.getIndex()].toString());
        cache_info.put(Long.parseLong(param_head[FahXLAHeadField.FID.getIndex()].toString()), orgId);
      }
    }
    // Main and supplementary item ids share one set per org, so each org needs a single permission
    // lookup for both kinds.
    Map<Long, Set<Long>> orgAndItemMap = new HashMap<>(sqlParams_line.size());
    for (Object[] param_line : sqlParams_line) {
      Long orgId = cache_info.get(param_line[FahXLALineField.FID.getReadIndex()]);
      Object mainItem = param_line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()];
      Object supItem = param_line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()];
      if (mainItem != null) {
        orgAndItemMap.computeIfAbsent(orgId, m -> new HashSet<>()).add(Long.parseLong(mainItem.toString()));
      }
      if (supItem != null) {
        orgAndItemMap.computeIfAbsent(orgId, m -> new HashSet<>()).add(Long.parseLong(supItem.toString()));
      }
    }
    
    // 按组织获取有控制的权限的基础资料
    Map<Long, Map<Long, Long>> item_repMap = new HashMap<>(orgAndItemMap.size());
    for (Entry<Long, Set<Long>> actMap : orgAndItemMap.entrySet()) {
      Long orgId = actMap.getKey();
      Map<Long, Long> newItemMap = new HashMap<>(actMap.getValue().size());
      // The DAO fills newItemMap from each requested item id to the id permitted for the org. Ids
      // that are absent fail the check below.
      FahCheckXLADataDao.loadItemByOrgId(actMap.getValue(), orgId, newItemMap);
      item_repMap.put(orgId, newItemMap);
    }
    // 处理主项与辅项所在组织有权限控制的现金流量项目
    for (Object[] param_line : sqlParams_line) {
      Object headId = param_line[FahXLALineField.FID.getReadIndex()];
      Long orgId = cache_info.get(headId);
      // An org with no items gets an empty map, so every item on its lines becomes 0.
      Map<Long, Long> itemMap = item_repMap.computeIfAbsent(orgId, m -> new HashMap<>());
      
      Object mainItem = param_line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()];
      Object supItem = param_line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()];
      
      // Looked up with the raw line value, so only Long values can match. After this pass both
      // item fields hold a Long, either a mapped id or 0, which the (long) casts in the cash-flow
      // pass depend on.
      Long new_mainItem = itemMap.get(mainItem);
      Long new_supItem = itemMap.get(supItem);
      if (new_mainItem != null) {
        param_line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()] = new_mainItem;
      } else {
        // 实现了第一条校验
        param_line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()] = 0L;
      }
      if (new_supItem != null) {
        param_line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()] = new_supItem;
      } else {
        // 实现了第二条校验
        param_line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()] = 0L;
      }
    }
  }
  
  /**
   * 更新与校验现金流量核算维度和金额
   */
  private static void processCashFlowAsstAndAmountData(XLADataContext xlaContext, BaseInsertSqlBuilder xlaLineData) {
    List<Object[]> sqlParams_line = xlaLineData.getSqlParams();
    List<Object[]> sqlParams_head = xlaContext.getXlaHeadData().getSqlParams();
    Map<Long, XLACashFlowItem> idAndCashFlowItemMap = xlaContext.getIdAndCashFlowItemMap();
    Map<Long, XLAAccount> idAndAccountMap = xlaContext.getIdAndAccountMap();
    
    // A per-head flag from CashflowLocalSetUtil for the head's org and booked date. When it is
    // true, the main cash-flow amount computed below has its sign reversed.
    Map<Long, Boolean> isLocalSet = new HashMap<>();
    for (Object[] param_head : sqlParams_head) {
      if (param_head[FahXLAHeadField.FID.getIndex()] == null) {
        continue;
      }
      Long headId = Long.parseLong(param_head[FahXLAHeadField.FID.getIndex()].toString());
      Long orgId = Long.parseLong(param_head[FahXLAHeadField.FORGID.getIndex()].toString());
      Date bookedDate = (Date) param_head[FahXLAHeadField.FBOOKEDDATE.getIndex()];
      // A head id that occurs twice keeps the value computed for its first row.
      if (!isLocalSet.containsKey(headId)) {
        boolean val = CashflowLocalSetUtil.isLocalSetThread(orgId, bookedDate);
        isLocalSet.put(headId, val);
      }
      
    }
    
    // Sends every line's main item and its dimension value through checkAndUpdateAsstData with
    // isaccount false. This checks the value against the item's dimension setup and fills the
    // context cash-flow item map used below.
    List<Object[]> AssgrpList = new ArrayList<>(sqlParams_line.size());
    for (Object[] param_line : sqlParams_line) {
      if (param_line[FahXLALineField.FID.getReadIndex()] == null) {
        continue;
      }
      AssgrpList.add(new Object[]{param_line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()],
          param_line[FahXLALineField.FMAINCF_ASSGRPID.getReadIndex()], null,
          param_line[xlaLineData.getPK_Column_Index()]});
      
    }
    Map<Long, String> errorMap = new HashMap<>(AssgrpList.size());
    Map<Long, Long> checkAndUpdateAsstData =
        checkAndUpdateAsstData(AssgrpList, idAndAccountMap, idAndCashFlowItemMap, xlaContext.getAsstAndFlexProperty(), false, errorMap);
    
    for (Object[] param_line : sqlParams_line) {
      if (param_line[FahXLALineField.FID.getReadIndex()] == null) {
        continue;
      }
      Object lineId = param_line[xlaLineData.getPK_Column_Index()];
      Long headId = ObjectConverterFactory.getLong(param_line[FahXLALineField.FID.getReadIndex()]);
      Boolean isLocalSetValue = isLocalSet.get(headId);
      Object accountId = param_line[FahXLALineField.FACCOUNTID.getReadIndex()];
      Object mainItem = param_line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()];
      Object supItem = param_line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()];
      
      // 设置主项金额和核算维度
      if (mainItem != null && (long) mainItem != 0) {
        BigDecimal cr = (BigDecimal) param_line[FahXLALineField.FLOCAL_CREDIT.getReadIndex()];
        BigDecimal de = (BigDecimal) param_line[FahXLALineField.FLOCAL_DEBIT.getReadIndex()];
        String dc = (String) param_line[FahXLALineField.FENTRYDC.getReadIndex()];
        // 获取现金流项目是否已存在，如果存在取现金流方向
        XLACashFlowItem cfi = idAndCashFlowItemMap.get(mainItem);
        // An unknown item zeroes the amount and dimension. The continue also skips the
        // supplementary handling, so that line's supplementary fields stay as
        // procecssOrgPermission left them.
        if (cfi == null) {
          param_line[FahXLALineField.FMAINCF_AMOUNT.getReadIndex()] = new BigDecimal(0);
          param_line[FahXLALineField.FMAINCF_ASSGRPID.getReadIndex()] = 0L;
          continue;
        }
        // Direction "o" gives factor -1 and any other direction gives 1.
        BigDecimal cfDC = "o".equals(cfi.getDirection()) ? BigDecimal.ONE.negate() : BigDecimal.ONE;
        BigDecimal mainfcamount = BigDecimal.ZERO;
        // Direction "1" uses the negated debit, any other uses the credit. Example: "1" with a
        // debit of 100 on an "o" item gives -100 × -1 = 100, and a local-set head stores -100.
        if (dc.equals("1")) {
          mainfcamount = de.negate().multiply(cfDC);
        } else {
          mainfcamount = cr.multiply(cfDC);
        }
        Long assgrpId =
            checkAndUpdateAsstData.get(lineId) != null ? checkAndUpdateAsstData.get(lineId) : 0L;
        param_line[FahXLALineField.FMAINCF_AMOUNT.getReadIndex()] =
            isLocalSetValue ? mainfcamount.negate() : mainfcamount;
        param_line[FahXLALineField.FMAINCF_ASSGRPID.getReadIndex()] = assgrpId;
      } else {
        // No main item means amount, dimension and item are all zeroed, and the supplementary
        // logic below may still run.
        param_line[FahXLALineField.FMAINCF_AMOUNT.getReadIndex()] = new BigDecimal(0);
        param_line[FahXLALineField.FMAINCF_ASSGRPID.getReadIndex()] = 0L;
        param_line[FahXLALineField.FMAINCF_ITEMID.getReadIndex()] = 0L;
      }
      
      // 设置补充现金流
      if (supItem != null && (long) supItem != 0) {
        // 判断科目是否已存在，如果存在取借贷方向，如果不存在，不处理该分录
        XLAAccount xlaAccount = idAndAccountMap.get(accountId);
        // The supplementary amount needs the account's category. Without the account the amount is
        // 0 and the supplementary item id is kept.
        if (xlaAccount == null) {
          param_line[FahXLALineField.FSUPCF_AMOUNT.getReadIndex()] = new BigDecimal(0);
          continue;
        }
        BigDecimal cr = (BigDecimal) param_line[FahXLALineField.FLOCAL_CREDIT.getReadIndex()];
        BigDecimal de = (BigDecimal) param_line[FahXLALineField.FLOCAL_DEBIT.getReadIndex()];
        
        // 如果科目为损益类科目 supCfAmount=de-cr
        if (xlaAccount.isProfitAndLoss()) {
          // Profit-and-loss accounts take debit minus credit regardless of the main item. Example:
          // debit 0 and credit 80 give -80.
          BigDecimal supCfAmount = de.subtract(cr);
          param_line[FahXLALineField.FSUPCF_AMOUNT.getReadIndex()] = supCfAmount;
          continue;
        }
        
        // 根据主项获取现金流量方向，为流出时：supCfAmount=-maincfAmount
        if (mainItem != null && (long) mainItem != 0) {
          XLACashFlowItem cfi = idAndCashFlowItemMap.get(mainItem);
          if (cfi != null) {
            BigDecimal maincfAmount = (BigDecimal) param_line[FahXLALineField.FMAINCF_AMOUNT.getReadIndex()];
            // Follows the main amount already stored on the line, including any local-set sign
            // change. Example: a main amount of 100 on an "o" item gives -100.
            BigDecimal supCfAmount = "o".equals(cfi.getDirection()) ? maincfAmount.negate() : maincfAmount;
            param_line[FahXLALineField.FSUPCF_AMOUNT.getReadIndex()] = supCfAmount;
            continue;
          }
          // 通过科目借贷金额计算为supCfAmount=cr-de
          BigDecimal supCfAmount = cr.subtract(de);
          param_line[FahXLALineField.FSUPCF_AMOUNT.getReadIndex()] = supCfAmount;
        } else {
          // 对于其他科目supCfAmount=cr-de
          BigDecimal supCfAmount = cr.subtract(de);
          param_line[FahXLALineField.FSUPCF_AMOUNT.getReadIndex()] = supCfAmount;
        }
      } else {
        // No supplementary item means the item and the amount are both written as 0.
        param_line[FahXLALineField.FSUPCF_ITEMID.getReadIndex()] = 0L;
        param_line[FahXLALineField.FSUPCF_AMOUNT.getReadIndex()] = new BigDecimal(0);
      }
    }
  }
  
  private static void processAmountData(BaseInsertSqlBuilder xlaHeadData, BaseInsertSqlBuilder xlaLineData) {
    List<Object[]> sqlParams_head = xlaHeadData.getSqlParams();
    List<Object[]> sqlParams_line = xlaLineData.getSqlParams();
    // Only heads that have lines are mapped; each one is keyed by its parsed Long id and paired
    // with its parsed local currency id.
    Set<Object> headIds =
        sqlParams_line.stream().map(m -> m[FahXLALineField.FID.getReadIndex()]).filter(f -> f != null).collect(Collectors.toSet());
    Map<Long, Long> headIdAndCurrencyIdMap = new HashMap<>(sqlParams_head.size());
    for (Object[] param_head : sqlParams_head) {
      if (headIds.contains(param_head[FahXLAHeadField.FID.getIndex()])) {
        headIdAndCurrencyIdMap.put(Long.parseLong(param_head[FahXLAHeadField.FID.getIndex()].toString()),
            Long.parseLong(param_head[FahXLAHeadField.FLOC_CURRENCYID.getIndex()].toString()));
      }
    }
    for (Object[] param_line : sqlParams_line) {
      Object headId = param_line[FahXLALineField.FID.getReadIndex()];
      Long currencyId = headIdAndCurrencyIdMap.get(headId);
    }
  }
  
  public static Boolean checkAcctPurpData(Long accountPurposeId, BuildVoucherReportInfoContext reportContext,
      Set<Long> eventIds) {
    // Id 0 fails without a lookup. Both failures write the same error to every event id in the
    // batch.
    if (accountPurposeId == 0L) {
      reportContext.genBatchErrorMessage(eventIds, GenerateXLAErrorCode.XLA_ACCTPURP_ERROR_STATUS);
      return false;
    }
    // The existence check goes through a thread-level cache kept by the DAO.
    boolean exists = FahCheckXLADataDao.checkAcctPurpDataFromThreadCache(accountPurposeId);
    if (!exists) {
      reportContext.genBatchErrorMessage(eventIds, GenerateXLAErrorCode.XLA_ACCTPURP_ERROR_STATUS);
      return false;
    }
    return true;
  }
  
  public static Boolean checkAcctBook(XLAAccountBook acctBook, ISqlParamBuffer sqlParamBuffer,
      BuildVoucherReportInfoContext reportContext, Long eventId) {
    // Checks run in a fixed order and stop at the first failure. Each failure writes its message
    // and flag "1" into the head buffer and reports under the event id, so a head carries at most
    // one of these errors.
    if (acctBook.getOrgId() == 0L) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_ACCTORG_ERROR_RULE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTORG_ERROR_RULE);
      return false;
    }
    if (acctBook.getCurrencyId() == 0L) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_CURRENCY.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_CURRENCY);
      return false;
    }
    // 币别校验失败
    boolean exists = FahCheckXLADataDao.checkCurrencyFromThreadCache(acctBook.getCurrencyId());
    if (!exists) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_CURRENCY.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_CURRENCY);
      return false;
    }
    if (acctBook.getBookTypeId() == 0L) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_BOOKTYPE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_BOOKTYPE);
      return false;
    }
    if (acctBook.getAccountTableId() == 0L) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_ACCCTTABLE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_ACCCTTABLE);
      return false;
    }
    if (acctBook.getPeriodTypeId() == 0L) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_PERIODTYPE_ERROR_RULE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_PERIODTYPE_ERROR_RULE);
      return false;
    }
    if (acctBook.getRateTableId() == 0L) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_RATETABLE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTBOOK_ERROR_RATETABLE);
      return false;
    }
    return true;
  }
  
  public static boolean checkPeriodAndDate(Date bizDate, Date bookedDate, XLAPeriod period,
      ISqlParamBuffer sqlParamBuffer, BuildVoucherReportInfoContext reportContext, Long eventId) {
    // Business date, booked date and period are checked in that order; the first missing value
    // sets the head error, reports it and returns false.
    if (bizDate == null) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(),
          GenerateXLAErrorCode.XLA_ACCTDATE_ERROR_BIZ_DATE.getErrorMessage());
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTDATE_ERROR_BIZ_DATE);
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      return false;
    }
    if (bookedDate == null) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_ACCTDATE_ERROR_RULE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTDATE_ERROR_RULE);
      return false;
    }
    if (period == null) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(), GenerateXLAErrorCode.XLA_PERIOD_ERROR_RULE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_PERIOD_ERROR_RULE);
      return false;
    }
    return true;
  }
  
  public static boolean checkOrgData(Long bizOrgId, BuildVoucherReportInfoContext reportContext, Long eventId) {
    // Unlike the other checks, this one only reports and leaves the head buffer unchanged. Id 0
    // and an org that is not an accounting org give different codes.
    if (bizOrgId == 0L) {
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTORG_ERROR_RULE);
      return false;
    }
    boolean exists = FahCheckXLADataDao.checkOrgDataFromThreadCache(bizOrgId);
    if (!exists) {
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_ACCTORG_ERROR_NOTACCOUNTORG);
      return false;
    }
    return true;
  }
  
  public static boolean checkVoucherType(Object pre_voucherType, ISqlParamBuffer sqlParamBuffer, Long orgId,
      BuildVoucherReportInfoContext reportContext, Long eventId) {
    // A value that is present but not numeric makes Long.parseLong throw here instead of producing
    // the rule error.
    if (pre_voucherType == null || Long.parseLong(pre_voucherType.toString()) == 0L) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(),
          GenerateXLAErrorCode.XLA_VOUCHERTYPE_ERROR_RULE.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_VOUCHERTYPE_ERROR_RULE);
      return false;
    }
    // Checks that the voucher type is valid for the given org through the DAO's thread cache. A
    // failure here uses the status code, not the rule code.
    boolean checkVoucherTypeByOrgId =
        FahCheckXLADataDao.checkVoucherTypeFromThreadCache(Long.parseLong(pre_voucherType.toString()), orgId);
    if (!checkVoucherTypeByOrgId) {
      sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(),
          GenerateXLAErrorCode.XLA_VOUCHERTYPE_ERROR_STATUS.getErrorMessage());
      sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
      reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_VOUCHERTYPE_ERROR_STATUS);
      return false;
    }
    return true;
  }
  
  public static void genBuildXLAResult(XLADataContext currContext, Set<Long> succIds, Set<Long> failIds,
      Set<Long> xlaHeadSuccIds) {
    List<Object[]> params_head = currContext.getXlaHeadData().getSqlParams();
    List<Object[]> params_line = currContext.getXlaLineData().getSqlParams();
    // <单据头id,事件id>
    Map<Long, Long> headAndEventIdMap = new HashMap<>(params_head.size());
    // Heads without an id or event id are ignored. A flagged head fails its event; any other head
    // records its event as a success and its id for the line pass.
    for (Object[] param_head : params_head) {
      Object headId = param_head[FahXLAHeadField.FID.getIndex()];
      Object eventId = param_head[FahXLAHeadField.FSRCEVENTID.getIndex()];
      if (headId != null && eventId != null) {
        Long eId = ObjectConverterFactory.getLong(eventId);
        if ("1".equals(param_head[FahXLAHeadField.FISERROR.getIndex()])) {
          failIds.add(eId);
        } else {
          succIds.add(eId);
          xlaHeadSuccIds.add(ObjectConverterFactory.getLong(headId));
          headAndEventIdMap.put(ObjectConverterFactory.getLong(headId), eId);
        }
      }
    }
    for (Object[] param_line : params_line) {
      Object headId = param_line[FahXLALineField.FID.getReadIndex()];
      Object eventLineId = param_line[FahXLALineField.FSRC_EVENTLINEID.getReadIndex()];
      // A flagged line on a successful head moves that head's event from succIds to failIds. Only
      // these two sets change in this pass.
      if (headId != null
          && eventLineId != null
          && ("1".equals(param_line[FahXLALineField.FISERROR.getReadIndex()]) && headAndEventIdMap.containsKey(headId))) {
        Long eId = ObjectConverterFactory.getLong(headAndEventIdMap.get(headId));
        succIds.remove(eId);
        failIds.add(eId);
      }
    }
  }
  
  public static boolean checkCreator(ISqlParamBuffer sqlParamBuffer, BuildVoucherReportInfoContext reportContext,
                                     Long eventId) {
    // Only a Number other than 0 passes. Example: the string "5" fails the instanceof check and is
    // treated as a missing creator.
    Object creator = sqlParamBuffer.get(FahXLAHeadField.FCREATORID.getIndex());
    if(creator instanceof Number && Long.parseLong(creator.toString())!=0){
      return true;
    }
    // 如果创建人为空或为0，设置为错误数据
    sqlParamBuffer.set(FahXLAHeadField.FERRORMESSAGE.getIndex(),
            GenerateXLAErrorCode.XLA_CREATOR_ERROR_NULL.getErrorMessage());
    sqlParamBuffer.set(FahXLAHeadField.FISERROR.getIndex(), "1");
    reportContext.genErrorMessage(eventId, GenerateXLAErrorCode.XLA_CREATOR_ERROR_NULL);
    return false;
  }
}
