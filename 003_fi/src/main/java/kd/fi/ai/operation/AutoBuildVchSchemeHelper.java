/*
 * Turns a set of bill or event ids into a BuildVchScheme that groups them into SelectedAcctBook
 * entries, one per account book and accounting period, for voucher generation, and reports the
 * bills that cannot be placed. The deque overload loops over templates and the books loadBook
 * finds for each one. The single-template overload uses one book looked up by id and book type.
 * Both work through the ids in batches of 500, and within a batch the order is fixed:
 * preCheckBillidsToReoper narrows the ids, the bills are queried, each bill registers its batch
 * functions, batchCallFunction evaluates them together, and only then are period and booking date
 * read per bill while a ThreadCache flag is set. Failures collect in BuildSchemaErrorCode objects
 * at template, book and bill level and are written through the buildErrorReport overloads with
 * BuildVchReporter.
 */
package kd.fi.ai.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.CRExpressionContext;
import kd.bos.entity.function.BatchFuncParser;
import kd.bos.entity.function.BatchFuncRunParam;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.AcctBook;
import kd.fi.ai.BuildSchemaErrorCode;
import kd.fi.ai.SingleSplitAcctBook;
import kd.fi.ai.VCHTemplate;
import kd.fi.ai.VchExpireDate;
import kd.fi.ai.accsys.AccSysUtil;
import kd.fi.ai.builder.AcctBookInfo;
import kd.fi.ai.builder.BuildVoucherType;
import kd.fi.ai.builder.GLVoucherUnionType;
import kd.fi.ai.builder.IBuildVchReporter;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.SourceBillInfo;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.ai.dap.DapCache;
import kd.fi.ai.dap.DapWriteAndBlackOpSetUtil;
import kd.fi.ai.event.DataSourceFactory;
import kd.fi.ai.function.Function;
import kd.fi.ai.function.IBatchFunctionHandler;
import kd.fi.ai.mservice.builder.BuildVchScheme;
import kd.fi.ai.mservice.builder.SelectedAcctBook;
import kd.fi.ai.mservice.builder.SelectedSourceBill;
import kd.fi.ai.mservice.builder.context.BuildVchContext;
import kd.fi.ai.mservice.builder.context.SingleTaskContext;
import kd.fi.ai.mservice.builder.getvaluehandle.VchExpireDateGetHandle;
import kd.fi.ai.mservice.builder.getvaluemode.ConditionMode;
import kd.fi.ai.mservice.builder.getvaluemode.FormulaMode;
import kd.fi.ai.mservice.builder.getvaluemode.IGetValueMode;
import kd.fi.ai.mservice.builder.reporter.BuildVchReporter;
import kd.fi.ai.mservice.dao.BaseDataLoader;
import kd.fi.ai.mservice.service.helper.VchTemplateMainData;
import kd.fi.ai.util.AiEventMetaUtil;
import kd.fi.ai.util.DapBuildVoucherCommonUtil;
import kd.fi.ai.util.DateUtil;
import kd.fi.ai.util.FieldReplaceUtil;
import kd.fi.ai.util.PeriodUtil;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Holds only static methods and no fields; the period cache, template cache and scheme are created
 * inside each buildScheme call, so nothing carries over between calls.
 */
public class AutoBuildVchSchemeHelper{


    /**
     * 构建方案。
     *
     * @param acctBook           账簿
     * @param billids            单据id
     * @param ignoreTemplateUnique 是否考虑公共模板单据不重复
     * @param mergeCode          标记
     * @param eventClass         事件id
     */
    public static BuildVchScheme buildScheme(Deque<DynamicObject> templates, String entityNumber, AcctBook acctBook,
                                             Set<Long> billids, boolean multiDap, boolean ignoreTemplateUnique, String mergeCode, String cacheKeyId, Long eventClass, String previewpageid,
                                             String buildType, String reoper, String buildVoucherType, boolean isBizGenGlVch, boolean ignorebillstatus) {
        // Each template gets one BuildSchemaErrorCode, whether or not it succeeds. This method
        // returns null in two cases: when no template keeps buildStatus true (after writing the
        // error report), or when no book was selected at all. In the second case only the bills
        // that the remaining templates refused are reported.
        BuildVchScheme scheme = new BuildVchScheme();
        // A new random transaction id per call, so two schemes built from the same input still
        // differ by id.
        scheme.setTransId(UUID.randomUUID().toString());
        scheme.setBatchCacheId(cacheKeyId);
        scheme.setIgnorebillstatus(ignorebillstatus);
        // Period rows keyed by period id, shared by every template and book in this call. The
        // merge check further down only finds an existing SelectedAcctBook if that book's period
        // id is in this map, so each path that creates a book or accepts a bill period puts the
        // period here first.
        Map<Long, DynamicObject> periodCache = new HashMap<>();

        // Maps date expression plus book type id to the error code of the first template that
        // evaluated that pair; later templates with the same pair reuse that result instead of
        // querying the bills again.
        Map<String, BuildSchemaErrorCode> tempCache = new HashMap<>(templates.size());

        // Read once, so every bill using the newdate setting in this call gets the same timestamp.
        Date now = VchExpireDate.getNowByUserTimeZone();
        // One entry per template, in deque order; it is later filtered by buildStatus to decide
        // which entries get reported.
        List<BuildSchemaErrorCode> templateValiError = new ArrayList<>(templates.size());
        for (DynamicObject template : templates) {
            Long temId = template.getLong("id");
            // Each template gets its own copy of the ids, which buildErrorReport walks to emit one
            // row per bill.
            List<Long> billIds = new ArrayList<>(billids);
            BuildSchemaErrorCode bsErrorCode = new BuildSchemaErrorCode(temId, billIds);
            templateValiError.add(bsErrorCode);
            String toJson = template.getString("fxml");
            // A blank template body is a template-level error; the continue skips the book loop,
            // so buildStatus is never changed for this template.
            if (StringUtils.isBlank(toJson)) {
                String msg = ResManager.loadKDString("模板FXML文件数据为空，请检查是否模板异常。","AutoBuildVchSchemeHelper_11",
                        "fi-ai-mservice" , new Object[0]);
                bsErrorCode.setTemplateErrorMessage(msg);
                continue;
            }
            VCHTemplate vchTemplate;
            // DapCache turns the stored text into a VCHTemplate for this template id; any
            // exception becomes a template-level message instead of aborting the remaining
            // templates.
            try {
                // 模板反序列化，取值。
                vchTemplate = DapCache.getTemplate(temId, toJson);
            }catch (Exception e){
                String msg = ResManager.loadKDString("模板反序列化出错，请删除后重建模板。","AutoBuildVchSchemeHelper_1",
                        "fi-ai-mservice" , new Object[0]);
                bsErrorCode.setTemplateErrorMessage(msg);
                continue;
            }
            // When the template was made for another source entity, its accounting-org field name
            // is translated through the common-to-source field map. If the map has the template's
            // field as a key, the mapped name replaces it, so the comparison with the book's biz
            // org field below uses the entity's own field.
            if (!vchTemplate.getSourceBill().equals(entityNumber)) {
                Map<String, String> commonAndSourceFieldcol = FieldReplaceUtil.getCommonAndSourceFieldcol(vchTemplate.getSourceBill(), entityNumber);
                String acctOrg = vchTemplate.getAcctOrgSet();
                if (commonAndSourceFieldcol.containsKey(acctOrg)) {
                    vchTemplate.setAcctOrgSet(commonAndSourceFieldcol.get(acctOrg));
                }
            }

            // A template whose accounting-org field differs from the book's is skipped with a null
            // message and empty bill and book maps, so buildErrorReport finds no message for any
            // of its bills and writes no row for it.
            if (!acctBook.getBizOrgField().equalsIgnoreCase(vchTemplate.getAcctOrgSet())) {
                String msg = null;
                bsErrorCode.setTemplateErrorMessage(msg);
                continue;
            }
            // 取凭证日期
            VchExpireDate vchDateBox = vchTemplate.getVchDateSet2();
            // Without a date setting neither the booking date nor the cache key can be built, so
            // the template is rejected before any books are loaded.
            if (vchDateBox == null) {
                String msg = ResManager.loadKDString("凭证模板设置的凭证日期为空，请检查凭证模板。","AutoBuildVchSchemeHelper_2",
                        "fi-ai-mservice" , new Object[0]);
                bsErrorCode.setTemplateErrorMessage(msg);
                continue;
            }
            // vchDateSet holds the date expression; it forms part of the tempCache key and selects
            // the newdate or lastdate branch below, and it stays empty when the check fails.
            String vchDateSet = "";
            if (StringUtils.isNotBlank(vchDateBox)) {
                vchDateSet = vchDateBox.getExp();
            }
            // 构建上下文环境
            ISingleTaskContext taskContext = new SingleTaskContext();
            // An eventClass of zero means the ids are ordinary bills of entityNumber; any other
            // value takes the entity type and, further down, the rows from the event data source.
            if (eventClass == 0L) {
                taskContext.setSrcEntityType(EntityMetadataCache
                        .getDataEntityType(entityNumber));
            } else {
                taskContext.setSrcEntityType(AiEventMetaUtil.getEntityType(eventClass));
            }
            // A fresh context per template; the date and period handlers built next are tied to
            // it, and batchCallFunction reads its pending batch functions.
            taskContext.setBuildVchContext(new BuildVchContext());
            taskContext.setBookInfo(new AcctBookInfo());
            // 获取凭证日期，会计期间处理器。
            VchDateComplier vchDateComplier = new VchDateComplier(taskContext, vchDateBox, vchTemplate.getVchPeriod());

            // 查询核算主体对应的会计账簿
            DynamicObjectCollection bookFromAccSyss = loadBook(acctBook, vchTemplate);

            //判空，无账簿时，日志提示。
            if (bookFromAccSyss == null || bookFromAccSyss.isEmpty()) {
                // No book for the org is a template-level error, so every bill of this template is
                // reported with this message.
                String msg = ResManager.loadKDString("核算主体未设置核算体系或会计账簿未设置。", "AutoBuildVchSchemeHelper_3", "fi-ai-mservice", new Object[0]);
                bsErrorCode.setTemplateErrorMessage(msg);
                continue;
            }
            // Each returned book is processed separately, but bill errors accumulate in one map
            // for all books, keyed only by bill id.
            for (DynamicObject bookFromAccSys : bookFromAccSyss) {

                //本行记录的账簿id。
                Long bookid = bookFromAccSys.getLong("id");
                bookFromAccSys.getLong("accounttable.id");

                // Key example: expression lastdate and book type 10 give lastdate10. A later
                // template with the same pair only appends its id to the selected books with this
                // book id, and copies the first template's bill errors and this book's book error,
                // skipping the bill queries.
                String tempCacheKey = vchDateSet + bookFromAccSys.getString("bookstypeid");
                if (tempCache.containsKey(tempCacheKey)) {
                    for (SelectedAcctBook book : scheme.getSelectedBooks()) {
                        if (book.getBookId() == bookFromAccSys.getLong("id")) {
                            book.getSelectedSourceBills().get(0).getTemplateIds().add(template.getLong("id"));
                        }
                    }
                    // the template shares the evaluated one's bills, so its errors on this book too
                    BuildSchemaErrorCode evaluated = tempCache.get(tempCacheKey);
                    // All bill errors are copied, not only those for this book, because the map
                    // does not record which book produced them.
                    bsErrorCode.getBillErrorMessage().putAll(evaluated.getBillErrorMessage());
                    if (evaluated.getBookErrorMessage().containsKey(bookid)) {
                        bsErrorCode.getBookErrorMessage().put(bookid, evaluated.getBookErrorMessage().get(bookid));
                    }
                    // Moves on to the next book; the batch loop below is skipped entirely for this
                    // template and book.
                    continue;
                }
                // Registered before the bills are processed. Because the same object is stored,
                // messages added during this book's batches are visible when a later template
                // reads it.
                tempCache.put(tempCacheKey, bsErrorCode);
                long periodTypeID = bookFromAccSys.getLong("periodtype.id");
                // Batch example: with 1200 ids, i runs from 1 to 1200 and a batch is flushed at i
                // = 500, 1000 and 1200, giving 500, 500 and 200 ids. With no ids the loop body
                // never runs.
                Long[] ids = billids.toArray(new Long[billids.size()]);
                Set<Long> idbatch = new HashSet<Long>(ids.length);
                Date begindate = bookFromAccSys.getDate("begindate");
                Date lastDate = bookFromAccSys.getDate("enddate");
                for (int i = 1; i < ids.length + 1; i++) {
                    idbatch.add(ids[i - 1]);
                    if (i % 500 != 0 && i != ids.length) {
                        continue;
                    } else {
                        // 按重复构建参数过滤单据
                        Set<Long> errids = new HashSet<>(idbatch);
                        // preCheckBillidsToReoper narrows idbatch in place according to reoper,
                        // book type and org. The ids it removes remain in errids and each gets the
                        // already-generated message.
                        DapWriteAndBlackOpSetUtil.preCheckBillidsToReoper(idbatch, reoper, entityNumber, bookFromAccSys.getLong("bookstypeid"), bookFromAccSys.getLong("orgid"));
                        errids.removeAll(idbatch);
                        //剩下的全是错误的了。
                        String opermsg = ResManager.loadKDString("对应的单据在全部操作下均已经生成凭证。","AutoBuildVchSchemeHelper_17",
                                "fi-ai-mservice" , new Object[0]);
                        errids.stream().forEach(v -> bsErrorCode.getBillErrorMessage().put(v, opermsg));

                        // 需要查询的字段
                        String selector = null;
                        // The bill number column comes from the bill's own number field for plain
                        // bills and from number, aliased billno, for events; the fields the date
                        // and period handlers need are appended.
                        if (eventClass == 0L) {
                            selector = DapBuildVoucherCommonUtil.getBillNoFormBill(entityNumber);
                        } else {
                            selector = "number billno";
                        }
                        selector = selector + "," + vchDateComplier.getSelectedSourceEntity().getSelectString();

                        DynamicObjectCollection bills = null;
                        // Only ids that passed the check are queried, so rejected bills are never
                        // evaluated.
                        if (eventClass == 0L) {
                            bills = QueryServiceHelper.query(entityNumber, selector,
                                    new QFilter[]{new QFilter("id", "in", idbatch)});
                        } else {
                            bills = DataSourceFactory.getDataSource().getEventObjectCollection(eventClass,
                                    idbatch, selector);
                        }
                        // 获取日期时，用于取字段的属性字典
                        vchDateComplier.buildSourceRowPropsDictory(bills.getDynamicObjectType());
                        // Property map for the queried row type, rebuilt per batch from the
                        // collection's type and passed to every getter below.
                        Map<String, DynamicProperty> fldProperties = vchDateComplier.getSelectedSourceEntity().getFldProperties();

                        // First pass: each bill registers the batch function calls its date
                        // conditions and formulas need, so that they can be evaluated together
                        // instead of once per bill.
                        for (DynamicObject bill : bills) {
                            VchExpireDateGetHandle vchDateGetHandle = vchDateComplier.getDateGetHandler();
                            List<Object> vchDateModes = vchDateGetHandle.getConditionModes();
                            for (Object e : vchDateModes) {
                                IGetValueMode gm = (IGetValueMode) e;
                                if (gm instanceof ConditionMode) {
                                    ((FormulaMode) gm).matchBatchFunction(fldProperties, bill);
                                } else if (gm instanceof FormulaMode) {
                                    ((FormulaMode) gm).matchBatchFunction(fldProperties, bill);
                                }

                            }
                        }
                        // 开始批量调用处理
                        batchCallFunction(taskContext);
                        // batchCallFunction has just filled the context's result maps. The flag is
                        // set only while the second pass reads periods and dates, and the finally
                        // clears it even if a getter throws, so it does not stay on the thread
                        // after this batch.
                        try {
                            ThreadCache.put("batchFunctionAvailable", "batchFunctionAvailable");
                            for (DynamicObject billObj : bills) {
                                Date bookDate = null;

                                Long billid = billObj.getLong("id");


                                boolean isBillPeriod = false;
                                // A positive period id means the template takes the period from
                                // the bill; null or zero falls back to the book's current period.
                                Long periodId = vchDateComplier.getPeriodGetHandle().GetVchFldValue(fldProperties, billObj, null);
                                DynamicObject billPeriod = null;
                                //获取单据上指定的会计期间
                                if (periodId != null && periodId > 0) {
                                    // The loaded period must exist and share the book's period
                                    // type; otherwise the bill gets an error and is skipped.
                                    billPeriod = BaseDataLoader.loadPeriod(taskContext, periodId);
                                    if (null == billPeriod) {
                                        // The message embeds the period id returned by the
                                        // handler.
                                        String msg = String.format(ResManager.loadKDString("根据凭证模板配置获取的会计期间ID“%1$s”未查找出对应会计期间。", "AutoBuildVchSchemeHelper_19",
                                                "fi-ai-mservice", new Object[0]), periodId);
                                        bsErrorCode.getBillErrorMessage().put(billid, msg);
                                        continue;
                                    }
                                    // 检查会计期间的期间类型和账簿是否相同
                                    if (periodTypeID != billPeriod.getLong("periodtype.id")) {
                                        // 会计期间和会计账簿的期间类型不同
                                        String msg = ResManager.loadKDString("会计期间与会计账簿的期间类型不一致。", "AutoBuildVchSchemeHelper_20",
                                                "fi-ai-mservice",
                                                new Object[0]);
                                        bsErrorCode.getBillErrorMessage().put(billid, msg);
                                        continue;
                                    }
                                    // The context period is set before the booking date is
                                    // evaluated below: to the bill's period here, or to the book's
                                    // current period in the else branch.
                                    taskContext.getBookInfo().setCurrentPeriodBeginDate(billPeriod.getDate("begindate"));
                                    taskContext.getBookInfo().setCurrentPeriodEndDate(billPeriod.getDate("enddate"));
                                    // Cached so the merge check can test later bills against this
                                    // period.
                                    periodCache.put(billPeriod.getLong("id"), billPeriod);
                                    isBillPeriod = true;
                                } else {
                                    taskContext.getBookInfo().setCurrentPeriodBeginDate(begindate);
                                    taskContext.getBookInfo().setCurrentPeriodEndDate(lastDate);
                                }


                                // Date choice, first match wins: a fixed constant date when the
                                // box is fixed, holds a date and has no expression; now for
                                // newdate; the period end for lastdate, taken from the bill's
                                // period or else the book's current period; otherwise the date
                                // handler's evaluated value.
                                if (vchDateBox.ifFix() && vchDateBox.getConstDate() != null && StringUtils.isEmptyEx(vchDateBox.getExp())) {
                                    bookDate = vchDateBox.getConstDate();
                                } else if ("newdate".equalsIgnoreCase(vchDateSet)) {
                                    bookDate = now;
                                } else if ("lastdate".equalsIgnoreCase(vchDateSet)) {
                                    bookDate = isBillPeriod ? billPeriod.getDate("enddate") : lastDate;
                                } else {
                                    bookDate = vchDateComplier.getDateGetHandler().GetVchFldValue(fldProperties, billObj, null);
                                }

                                // A missing date fails the bill unless a preview page id is given;
                                // then a current time is used so the preview can still open and
                                // map base data.
                                if (null == bookDate) {
                                    //作为参数传入凭证预览页面，此时依然生成进入凭证预览页面，进行基础资料映射。
                                    if (StringUtils.isEmptyEx(previewpageid)) {
                                        String msg = String.format(ResManager.loadKDString("获取记账日期为空，请检查凭证模板“%s”[记账日期]配置及对应单据数据。", "AutoBuildVchSchemeHelper_5",
                                                "fi-ai-mservice", new Object[0]), template.getString("name"));
                                        bsErrorCode.getBillErrorMessage().put(billid, msg);
                                        continue;
                                    } else {
                                        // Uses new Date() rather than the value held in now.
                                        bookDate = new Date();
                                    }
                                }

                                // With a bill period, the date must fall inside it, both ends
                                // included. Example: period 1 to 31 January and a date of 1
                                // February fails here, while 31 January passes.
                                if(isBillPeriod && (bookDate.before(billPeriod.getDate("begindate")) || bookDate.after(billPeriod.getDate("enddate")))){
                                    String msg = ResManager.loadKDString("记账日期与会计期间不一致。","AutoBuildVchSchemeHelper_21",
                                            "fi-ai-mservice" , new Object[0]);
                                    bsErrorCode.getBillErrorMessage().put(billid, msg);
                                    continue;
                                }
                                    // A bill joins an existing selected book when the book id
                                    // matches and its date lies within that book's cached period,
                                    // ends included; it is appended to the first source bill and
                                    // the template id is added only once.
                                    boolean existBook = false;
                                    for (SelectedAcctBook book : scheme.getSelectedBooks()) {
                                        if (book.getBookId() != bookFromAccSys.getLong("id")) continue;
                                        DynamicObject period = periodCache.get(book.getPeriodId());
                                        if (period != null && bookDate.compareTo(period.getDate("begindate")) >= 0 && bookDate.compareTo(period.getDate("enddate")) <= 0) {
                                            book.getSelectedSourceBills().get(0).getBillIds().add(billObj.getLong("id"));
                                            Deque<Long> templateIds = book.getSelectedSourceBills().get(0).getTemplateIds();
                                            if (!templateIds.contains(template.getLong("id"))) {
                                                templateIds.add(template.getLong("id"));
                                            }
                                            existBook = true;
                                            break;
                                        }
                                    }
                                    // No matching book and period yet: a new SelectedAcctBook is
                                    // created, so the scheme holds one entry per book and period
                                    // that any bill landed in.
                                    if (!existBook) {


                                        // Without a bill period the period is derived from the
                                        // booking date, the book's period type, current period,
                                        // org and book type; a null result fails the bill.
                                        if (!isBillPeriod) {
                                            billPeriod = PeriodUtil.getPeriodByDate(bookDate,
                                                    periodTypeID, bookFromAccSys.getLong("curperiod.id"),
                                                    bookFromAccSys.getLong("orgid"), bookFromAccSys.getLong("bookstypeid"));
                                            if (null == billPeriod) {
                                                // The date is printed in short format inside the
                                                // message.
                                                String msg = String.format(ResManager.loadKDString("根据日期“%s”获取对应期间类型的会计期间出错。", "AutoBuildVchSchemeHelper_8",
                                                        "fi-ai-mservice", new Object[0]),
                                                        DateUtil.getShortFormat().format(bookDate));
                                                bsErrorCode.getBillErrorMessage().put(billid, msg);
                                                continue;
                                            }
                                        }
                                        // Cached before use so the next bill whose date lies in
                                        // this period merges into the new book.
                                        periodCache.put(billPeriod.getLong("id"), billPeriod);

                                        SelectedAcctBook sAcctBook = new SelectedAcctBook();
                                        sAcctBook.setBizOrgId(acctBook.getBizOrgID());
                                        sAcctBook.setBookId(bookFromAccSys.getLong("id"));
                                        sAcctBook.setPeriodId(billPeriod.getLong("id"));
                                        sAcctBook.setPeriodFromBill(isBillPeriod);
                                        sAcctBook.setCoverGLVoucher(false);
                                        // Type order: BizAndGLVoucher by default, OnlyGLVoucher
                                        // when isBizGenGlVch is set, then buildVoucherType
                                        // overrides it, 1 giving OnlyBizVoucher and 4 preVoucher,
                                        // while 2 and other values keep the earlier choice.
                                        sAcctBook.setBuildVoucherType(BuildVoucherType.BizAndGLVoucher);
                                        if (isBizGenGlVch) {
                                            sAcctBook.setBuildVoucherType(BuildVoucherType.OnlyGLVoucher);
                                        }
                                        if ("1".equals(buildVoucherType)) {
                                            sAcctBook.setBuildVoucherType(BuildVoucherType.OnlyBizVoucher);
                                        } else if ("2".equals(buildVoucherType)) {
                                        } else if ("4".equals(buildVoucherType)) {
                                            sAcctBook.setBuildVoucherType(BuildVoucherType.preVoucher);
                                        }
                                        // Whichever type has value 0 becomes BillToBizAndGLVoucher
                                        // when the org's biz-voucher system parameter is on.
                                        if (0 == sAcctBook.getBuildVoucherType().getValue()) {
                                            boolean enable = DapBuildVoucherCommonUtil.getEnableBizVoucherSystemParam(acctBook.getBizOrgID());
                                            if (enable) {
                                                //既生成业务凭证，也生成总账
                                                sAcctBook.setBuildVoucherType(BuildVoucherType.BillToBizAndGLVoucher);
                                            }
                                        }
                                        // Each new book holds a single source bill entry of Single
                                        // union type; merged bills join this same entry, which is
                                        // why the merge code uses index 0.
                                        SelectedSourceBill sourceBill = new SelectedSourceBill();
                                        sourceBill.setEntityNumber(entityNumber);
                                        sourceBill.getBillIds().add(billid);
                                        sourceBill.setUnionType(GLVoucherUnionType.Single);
                                        sourceBill.setUnionFields(null);
                                        sourceBill.setMultiDap(multiDap);
                                        sourceBill.setIgnoreTemplateUnique(ignoreTemplateUnique);
                                        sourceBill.setMergeCode(mergeCode);
                                        sourceBill.getTemplateIds().add(template.getLong("id"));
                                        sAcctBook.getSelectedSourceBills().add(sourceBill);
                                        scheme.getSelectedBooks().add(sAcctBook);
                                    }
                            }
                        } finally {
                            ThreadCache.remove("batchFunctionAvailable");
                        }
                        // Emptied so the next batch of up to 500 starts clean; the same set object
                        // is reused.
                        idbatch.clear();
                    }
                }
                String msg = ResManager.loadKDString("该账簿下的所有模板构造方案均失败。","AutoBuildVchSchemeHelper_14",
                        "fi-ai-mservice",new Object[0]);
                // The book counts as failed when the number of bill errors equals the number of
                // ids. Because the map is shared across this template's books, errors from an
                // earlier book count here too; with no ids, 0 equals 0 and the book is marked
                // failed.
                if(ids.length==bsErrorCode.getBillErrorMessage().size()) {
                    bsErrorCode.getBookErrorMessage().put(bookid,msg);
                }
            }
            // The template fails only when every loaded book has a book error; for example, two
            // books with only one book error leave buildStatus unchanged.
            if(bookFromAccSyss.size()==bsErrorCode.getBookErrorMessage().size()) {
                bsErrorCode.setBuildStatus(false);
            }

        }
        // Only templates whose buildStatus stayed true count as successes. When none succeeded
        // all errors are reported; otherwise the bills that those templates refused.
        List<BuildSchemaErrorCode> notfails = templateValiError.stream().filter(v -> v.getBuildStatus()).collect(Collectors.toList());
        // When nothing succeeded, all templates' errors are reported and no scheme is returned.
        if (notfails.isEmpty()) {
            // Tells buildErrorReport whether the ids are event ids, which chooses the bill number
            // column.
            Boolean ec = eventClass != 0L;
            buildErrorReport(templateValiError, entityNumber, ec, buildType, buildVoucherType);
            return null;
        } else {
            // With at least one success only the successful templates' entries are reported, so
            // failed templates' errors are not written in this case.
            buildErrorReport(notfails, entityNumber, eventClass != 0L, buildType, buildVoucherType);
            // A successful template does not guarantee a selected book, so an empty scheme still
            // returns null.
            if (scheme.getSelectedBooks().size() == 0){
                return null;
            }
            return scheme;
        }
    }
    /**
     * Writes one error row per template and bill. Bill numbers are looked up once using the first
     * entry's ids, which matches every entry in the deque overload because all were built from the
     * same billids. An empty list writes and saves nothing.
     */
    private static void buildErrorReport(List<BuildSchemaErrorCode> templateValiError,String billtype,Boolean eventClass,String buildType,String buildVoucherType) {
        if(templateValiError.isEmpty()) {
            return;
        }
        IBuildVchReporter reporter = new BuildVchReporter();
        SourceBillInfo billInfo = new SourceBillInfo();
        billInfo.setEntityNumber(billtype);
        List<Long> sids = templateValiError.get(0).getBillIds();
        // Events use number as the bill number column, plain bills their own number field; the
        // query selects id plus that column.
        String billno = eventClass==true?"number":DapBuildVoucherCommonUtil.getBillNoFormBill(billtype);
        String selectcol = "id,"+billno;
        Map<Object, String> idAndNo = new HashMap<Object,String>(sids.size());
        // try-with-resources closes the DataSet after the id-to-number pairs are copied into
        // idAndNo; a bill missing from the query is reported with a null number.
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.bos.ext.fi.ai.DapVoucherUtil", billtype, selectcol, new QFilter("id", "in", sids).toArray(),null)){
            for (Iterator<Row> iterator = queryDataSet.iterator(); iterator.hasNext();) {
                Row row = iterator.next();
                Object id = row.get("id");
                String no = row.getString(billno);
                idAndNo.put(id, no);
            }
        }
        for(BuildSchemaErrorCode tve:templateValiError) {
            List<Long> billIds = tve.getBillIds();
            Long templateid = tve.getTemplateid();
            // The message is read again for each bill; the document type follows its source.
            VoucherOnlineDocument onlineDoc = VoucherOnlineDocument.ACCOUNT_BOOK_OR_ACCT_SYS_ERROR;
            for(Long billid:billIds) {
                // Message precedence: template message, then this bill's message, then all book
                // messages joined. Example: no template or bill message and book errors x and y
                // give x;y with document NONE. A bill with no message at all is skipped.
                String msg = tve.getTemplateErrorMessage();
                if(msg==null) {
                    msg = tve.getBillErrorMessage().get(billid)!=null?tve.getBillErrorMessage().get(billid).toString():msg;
                    // Set whenever the template message is null, even when no bill message
                    // follows; the book branch may then override it.
                    onlineDoc = VoucherOnlineDocument.CAN_NOT_GEN_BOOKED_PERIOD_VCH;
                }
                if(msg==null) {
                    Map<Long, Object> bookErrorMessage = tve.getBookErrorMessage();
                    if(!bookErrorMessage.isEmpty()) {
                        List<String> messagecol = bookErrorMessage.entrySet().stream().map(v->v.getValue()!=null?v.getValue().toString():"").collect(Collectors.toList());
                        msg = String.join(";",messagecol);
                        onlineDoc = VoucherOnlineDocument.NONE;
                    }
                }
                if(msg==null) {
                    continue;
                }
                // Book info is passed as null because each row describes one bill; the template id
                // is passed as text.
                reporter.AddErrorReport((AcctBookInfo)null, billInfo, billid, idAndNo.get(billid),String.valueOf(templateid), VoucherCheckItem.Bill, VoucherErrLevel.Error, msg,buildType,buildVoucherType,onlineDoc);
            }
        }
        // Saved once, after all rows are added.
        reporter.SaveReoprt("gl");
    }
    /**
     * Always throws: a positive count selects the fixed missing-booking-date message, zero or less
     * throws with expMsg as the text.
     */
    private static void throwException(int templateDateInValid, String expMsg)
            throws Exception {
        if (templateDateInValid > 0) {
            throw new Exception(
                    ResManager.loadKDString("获取记账日期为空，请检查凭证模板[记账日期]配置及对应单据数据。","AutoBuildVchSchemeHelper_10",
                            "fi-ai-mservice" , new Object[0]));
        } else {
            throw new Exception(expMsg);
        }
    }

    /**
     * 加载会计账簿
     */
    private static DynamicObjectCollection loadBook(AcctBook book, VCHTemplate vchTemplate) {
        // Permitted book types are checked for the book's accounting org only; a null list means
        // no permission filter is added.
        List<Long> orgIds = Collections.singletonList(book.getAcctOrgID());
        List<Long> bookTypeList = AccSysUtil.getBookTypeDataPermission(orgIds);
        QFilter bookTypeFilter = null;
        if (bookTypeList != null) {
            bookTypeFilter = new QFilter("bookstype", "in", bookTypeList);
        }
        // A nonzero book id loads just that book, subject to the permission filter, without the
        // template's book types or the enable flag.
        if (book.getBookID() != 0) {
            List<QFilter> qFilters = new ArrayList<>();
            qFilters.add(new QFilter("id", QCP.equals, book.getBookID()));
            if (bookTypeFilter != null) {
                qFilters.add(bookTypeFilter);
            }
            DynamicObjectCollection bookFromAccSys = QueryServiceHelper.query("gl_accountbook", "id,number,org.id orgid,periodtype.id,curperiod.id,accounttable.id,bookstype.id bookstypeid,curperiod.enddate enddate,curperiod.begindate begindate", qFilters.toArray(new QFilter[0]));
            return bookFromAccSys;
        }
        // Otherwise all enabled books of the org are loaded, narrowed to the template's book types
        // when it lists any.
        List<QFilter> qFilters = new ArrayList<>();
        qFilters.add(new QFilter("org", QCP.equals, book.getAcctOrgID()));
        if (!vchTemplate.getBookTypeIds().isEmpty()) {
            qFilters.add(new QFilter("bookstype", "in", vchTemplate.getBookTypeIds()));
        }
        if (bookTypeFilter != null) {
            qFilters.add(bookTypeFilter);
        }
        qFilters.add(new QFilter("enable", QCP.equals, "1"));
        // The aliases orgid, bookstypeid, begindate and enddate, the last two from the current
        // period, are the names buildScheme reads from each row.
        DynamicObjectCollection bookFromAccSys = QueryServiceHelper.query("gl_accountbook", "id,number,org.id orgid,periodtype.id,curperiod.id,accounttable.id,bookstype.id bookstypeid,curperiod.enddate enddate,curperiod.begindate begindate", qFilters.toArray(new QFilter[0]));
        return bookFromAccSys;
    }

    /**
     * Single-code variant used by the second buildScheme: same bill number lookup and message
     * precedence, but over this code's own ids and without an online document argument.
     */
    private static void buildErrorReport(BuildSchemaErrorCode templateValiError,String billtype,Boolean eventClass,String buildType,String buildVoucherType) {
        IBuildVchReporter reporter = new BuildVchReporter();
        SourceBillInfo billInfo = new SourceBillInfo();
        billInfo.setEntityNumber(billtype);
        List<Long> sids = templateValiError.getBillIds();
        String billno = eventClass==true?"number":DapBuildVoucherCommonUtil.getBillNoFormBill(billtype);
        String selectcol = "id,"+billno;
        Map<Object, String> idAndNo = new HashMap<Object,String>(sids.size());
        try (DataSet queryDataSet = QueryServiceHelper.queryDataSet("kd.bos.ext.fi.ai.DapVoucherUtil", billtype, selectcol, new QFilter("id", "in", sids).toArray(),null)){
            for (Iterator<Row> iterator = queryDataSet.iterator(); iterator.hasNext();) {
                Row row = iterator.next();
                Object id = row.get("id");
                String no = row.getString(billno);
                idAndNo.put(id, no);
            }
        }
        Long templateid = templateValiError.getTemplateid();
        for(Long billid:sids) {
            String msg = templateValiError.getTemplateErrorMessage();
            if(msg==null) {
                msg = templateValiError.getBillErrorMessage().get(billid)!=null?templateValiError.getBillErrorMessage().get(billid).toString():msg;
            }
            if(msg==null) {
                Map<Long, Object> bookErrorMessage = templateValiError.getBookErrorMessage();
                if(!bookErrorMessage.isEmpty()) {
                    List<String> messagecol = bookErrorMessage.entrySet().stream().map(v->v.getValue()!=null?v.getValue().toString():"").collect(Collectors.toList());
                    msg = String.join(";",messagecol);
                }
            }
            if(msg==null) {
                continue;
            }
            reporter.AddErrorReport((AcctBookInfo)null, billInfo, billid, idAndNo.get(billid),String.valueOf(templateid), VoucherCheckItem.Bill, VoucherErrLevel.Error, msg,buildType,buildVoucherType);
        }
        reporter.SaveReoprt("gl");
    }


    /**
     * 构建方案。
     *
     * @param vchTemplate           凭证模板
     * @param billtype           单据类型
     * @param acctBook           账簿
     * @param billids            单据id
     * @param ignoreTemplateUnique 是否考虑公共模板单据不重复
     * @param mergeCode          标记
     * @param eventClass         事件id
     */
    public static BuildVchScheme buildScheme(VCHTemplate vchTemplate,String billtype, SingleSplitAcctBook acctBook,
                                             Set<Long> billids, boolean multiDap, boolean ignoreTemplateUnique, String mergeCode, Long eventClass, String previewpageid,
                                             String buildType,String reoper,String buildVoucherType,boolean isBizGenGlVch,VchTemplateMainData vchtemplateDataCache) {
        // Single-template path: the date setting comes from vchtemplateDataCache, one book is
        // looked up by id and book type, and errors are reported here rather than returned.
        BuildVchScheme scheme = new BuildVchScheme();
        scheme.setTransId(UUID.randomUUID().toString());
        Map<Long, DynamicObject> periodCache = new HashMap<>();

        VchExpireDate.getNowByUserTimeZone();
        Boolean ec = eventClass != 0L;
        // The template id is parsed from the VCHTemplate's string id; it is used for the error
        // code and added to the template ids of each selected book.
        Long temId = Long.parseLong(vchTemplate.getId());
        BuildSchemaErrorCode bsErrorCode = new BuildSchemaErrorCode(temId, new ArrayList<>(billids));

        // 取凭证日期
        VchExpireDate vchDateBox = vchtemplateDataCache.getVchDateBox();
        // A missing date setting is reported for every bill at once and the method returns null.
        if (vchDateBox == null) {
            String msg = ResManager.loadKDString("凭证模板设置的凭证日期为空，请检查凭证模板。","AutoBuildVchSchemeHelper_2",
                    "fi-ai-mservice" , new Object[0]);
            bsErrorCode.setTemplateErrorMessage(msg);
            buildErrorReport(bsErrorCode,billtype, ec, buildType, buildVoucherType);
            return null;
        }
        String vchDateSet = "";
        if (StringUtils.isNotBlank(vchDateBox)) {
            vchDateSet = vchDateBox.getExp();
        }
        // 构建上下文环境
        ISingleTaskContext taskContext = new SingleTaskContext();
        if (eventClass == 0L) {
            taskContext.setSrcEntityType(EntityMetadataCache
                    .getDataEntityType(billtype));
        } else {
            taskContext.setSrcEntityType(AiEventMetaUtil.getEntityType(eventClass));
        }
        taskContext.setBuildVchContext(new BuildVchContext());
        taskContext.setBookInfo(new AcctBookInfo());
        // 获取凭证日期，会计期间处理器。
        VchDateComplier vchDateComplier = new VchDateComplier(taskContext, vchDateBox, vchTemplate.getVchPeriod());

        // Both the book id and the book type must match; a null result is reported as a template
        // error for all bills.
        List<QFilter> qFilters = new ArrayList<>();
        qFilters.add(new QFilter("id", QCP.equals, acctBook.getBookID()));
        qFilters.add(new QFilter("bookstype", QCP.equals, acctBook.getBookTypeID()));
        DynamicObject bookData = QueryServiceHelper.queryOne("gl_accountbook",
                "id,number,periodtype.id,org.id orgid,curperiod.id,accounttable.id,bookstype.id bookstypeid,curperiod.enddate enddate,curperiod.begindate begindate",
                qFilters.toArray(new QFilter[0]));

        //判空，无账簿时，日志提示。
            if (bookData == null) {
                String msg = ResManager.loadKDString("核算主体未设置核算体系。", "AutoBuildVchSchemeHelper_18", "fi-ai-mservice", new Object[0]);
                bsErrorCode.setTemplateErrorMessage(msg);
                //日志记录保存提示。
                buildErrorReport(bsErrorCode, billtype, ec, buildType, buildVoucherType);
            return null;
        }

        // Period type and the current period's dates are read once and used for every batch.
        long periodTypeID = bookData.getLong("periodtype.id");
        Date begindate = bookData.getDate("begindate");
        Date lastDate = bookData.getDate("enddate");

        // 需要查询的字段
        String billno = eventClass!=0L?"number billno":DapBuildVoucherCommonUtil.getBillNoFormBill(billtype);
        String selector = billno + "," + vchDateComplier.getSelectedSourceEntity().getSelectString();
        // The ids are split into batches of 500; each batch is checked, queried and evaluated on
        // its own.
        List<List<Long>> splitbatch = kd.bos.ext.fi.ai.DapBuildVoucherCommonUtil.splitbatch(new ArrayList<>(billids), 500);
        for(List<Long> midids:splitbatch){
            DynamicObjectCollection bills = null;
            Set<Long> errids = new HashSet<>(midids);
            Set<Long> ids = new HashSet<>(midids);
            // Same narrowing as in the deque overload: ids keeps the accepted bills and errids
            // ends up with the rejected ones.
            DapWriteAndBlackOpSetUtil.preCheckBillidsToReoper(ids,reoper,billtype,bookData.getLong("bookstypeid"),bookData.getLong("orgid"));
            errids.removeAll(ids);
            //剩下的全是错误的了。
            String opermsg = ResManager.loadKDString("对应的单据在全部操作下均已经生成凭证。","AutoBuildVchSchemeHelper_17",
                    "fi-ai-mservice" , new Object[0]);
            // Rejected ids get the already-generated message and are not queried.
            errids.stream().forEach(v->bsErrorCode.getBillErrorMessage().put(v,opermsg));

            if (eventClass == 0L) {
                bills = QueryServiceHelper.query(billtype, selector,
                        new QFilter[]{new QFilter("id", "in", ids)});
            } else {
                // Event rows come from the data source for this event class, limited to the
                // accepted ids.
                bills = DataSourceFactory.getDataSource().getEventObjectCollection(eventClass,
                        ids, selector);
            }
            // 获取日期时，用于取字段的属性字典
            vchDateComplier.buildSourceRowPropsDictory(bills.getDynamicObjectType());
            Map<String, DynamicProperty> fldProperties = vchDateComplier.getSelectedSourceEntity().getFldProperties();

            // First pass registers batch function calls for all bills before batchCallFunction
            // runs them together.
            for (DynamicObject bill : bills) {
                VchExpireDateGetHandle vchDateGetHandle = vchDateComplier.getDateGetHandler();
                List<Object> vchDateModes = vchDateGetHandle.getConditionModes();
                for (Object e : vchDateModes) {
                    IGetValueMode gm = (IGetValueMode) e;
                    if (gm instanceof ConditionMode) {
                        ((FormulaMode) gm).matchBatchFunction(fldProperties, bill);
                    } else if (gm instanceof FormulaMode) {
                        ((FormulaMode) gm).matchBatchFunction(fldProperties, bill);
                    }

                }
            }
            // 开始批量调用处理
            batchCallFunction(taskContext);
            // The flag is set only for the second pass and always cleared in finally.
            try {
                ThreadCache.put("batchFunctionAvailable", "batchFunctionAvailable");

                for (DynamicObject bill : bills) {

                    Date bookDate = null;
                    Long billid = bill.getLong("id");
                    boolean isBillPeriod = false;
                    Long periodId = vchDateComplier.getPeriodGetHandle().GetVchFldValue(fldProperties, bill, null);
                    DynamicObject billPeriod = null;
                    //获取单据上指定的会计期间
                    if (periodId != null && periodId > 0) {
                        billPeriod = BaseDataLoader.loadPeriod(taskContext, periodId);
                        if (null == billPeriod) {
                            String msg = String.format(ResManager.loadKDString("根据凭证模板配置获取的会计期间ID“%1$s”未查找出对应会计期间。", "AutoBuildVchSchemeHelper_19",
                                    "fi-ai-mservice", new Object[0]), periodId);
                            bsErrorCode.getBillErrorMessage().put(billid, msg);
                            continue;
                        }
                        // 检查会计期间的期间类型和账簿是否相同
                        if (periodTypeID != billPeriod.getLong("periodtype.id")) {
                            // 会计期间和会计账簿的期间类型不同
                            String msg = ResManager.loadKDString("会计期间与会计账簿的期间类型不一致。", "AutoBuildVchSchemeHelper_20",
                                    "fi-ai-mservice",
                                    new Object[0]);
                            bsErrorCode.getBillErrorMessage().put(billid, msg);
                            continue;
                        }
                        taskContext.getBookInfo().setCurrentPeriodBeginDate(billPeriod.getDate("begindate"));
                        taskContext.getBookInfo().setCurrentPeriodEndDate(billPeriod.getDate("enddate"));
                        periodCache.put(billPeriod.getLong("id"), billPeriod);
                        isBillPeriod = true;
                    } else {
                        taskContext.getBookInfo().setCurrentPeriodBeginDate(begindate);
                        taskContext.getBookInfo().setCurrentPeriodEndDate(lastDate);
                    }

                    // Unlike the deque overload there is no fixed, newdate or lastdate branch: the
                    // date always comes from the date handler.
                    bookDate = vchDateComplier.getDateGetHandler().GetVchFldValue(fldProperties, bill, null);

                    if (null == bookDate) {
                        //作为参数传入凭证预览页面，此时依然生成进入凭证预览页面，进行基础资料映射。
                        if (StringUtils.isEmptyEx(previewpageid)) {
                            String msg = String.format(ResManager.loadKDString("获取记账日期为空，请检查凭证模板“%s”[记账日期]配置及对应单据数据。", "AutoBuildVchSchemeHelper_5",
                                    "fi-ai-mservice", new Object[0]), vchTemplate.getName());
                            bsErrorCode.getBillErrorMessage().put(billid, msg);
                            continue;
                        } else {
                            bookDate = new Date();
                        }
                    }

                    // Bill period range check, ends included, as in the deque overload.
                    if(isBillPeriod && (bookDate.before(billPeriod.getDate("begindate")) || bookDate.after(billPeriod.getDate("enddate")))){
                        String msg = ResManager.loadKDString("记账日期与会计期间不一致。","AutoBuildVchSchemeHelper_21",
                                "fi-ai-mservice" , new Object[0]);
                        bsErrorCode.getBillErrorMessage().put(billid, msg);
                        continue;
                    }
                    // Merge into a selected book with the same book id whose cached period
                    // contains the date.
                    boolean existBook = false;
                    for (SelectedAcctBook book : scheme.getSelectedBooks()) {
                        if (book.getBookId() != bookData.getLong("id")) continue;
                        DynamicObject period = periodCache.get(book.getPeriodId());
                        if (period != null && bookDate.compareTo(period.getDate("begindate")) >= 0 && bookDate.compareTo(period.getDate("enddate")) <= 0) {
                            book.getSelectedSourceBills().get(0).getBillIds().add(bill.getLong("id"));
                            Deque<Long> templateIds = book.getSelectedSourceBills().get(0).getTemplateIds();
                            if (!templateIds.contains( temId)) {
                                templateIds.add( temId);
                            }
                            existBook = true;
                            break;
                        }
                    }
                    if (!existBook) {


                        // The period is derived from the date when the bill supplies none; a null
                        // result fails the bill.
                        if (!isBillPeriod) {
                            billPeriod = PeriodUtil.getPeriodByDate(bookDate,
                                    periodTypeID, bookData.getLong("curperiod.id"),
                                    bookData.getLong("orgid"), bookData.getLong("bookstypeid"));
                            if (null == billPeriod) {
                                String msg = String.format(ResManager.loadKDString("根据日期“%s”获取对应期间类型的会计期间出错。", "AutoBuildVchSchemeHelper_8",
                                        "fi-ai-mservice", new Object[0]),
                                        DateUtil.getShortFormat().format(bookDate));
                                bsErrorCode.getBillErrorMessage().put(billid, msg);
                                continue;
                            }
                        }
                        periodCache.put(billPeriod.getLong("id"), billPeriod);

                        // One new book per book and period, as in the deque overload.
                        SelectedAcctBook sAcctBook = new SelectedAcctBook();
                        sAcctBook.setBizOrgId(acctBook.getBizOrgID());
                        sAcctBook.setBookId(bookData.getLong("id"));
                        sAcctBook.setPeriodId(billPeriod.getLong("id"));
                        sAcctBook.setPeriodFromBill(isBillPeriod);
                        sAcctBook.setCoverGLVoucher(false);
                        sAcctBook.setBuildVoucherType(BuildVoucherType.BizAndGLVoucher);
                        if (isBizGenGlVch) {
                            sAcctBook.setBuildVoucherType(BuildVoucherType.OnlyGLVoucher);
                        }
                        // Same type rules: the default, then isBizGenGlVch, then buildVoucherType
                        // 1 or 4, then the value-0 system parameter upgrade.
                        if ("1".equals(buildVoucherType)) {
                            sAcctBook.setBuildVoucherType(BuildVoucherType.OnlyBizVoucher);
                        }else if ("2".equals(buildVoucherType)) {
                        }else if ("4".equals(buildVoucherType)) {
                            sAcctBook.setBuildVoucherType(BuildVoucherType.preVoucher);
                        }
                        if(0==sAcctBook.getBuildVoucherType().getValue()){
                            boolean enable = DapBuildVoucherCommonUtil.getEnableBizVoucherSystemParam(acctBook.getBizOrgID());
                            if(enable){
                                //既生成业务凭证，也生成总账
                                sAcctBook.setBuildVoucherType(BuildVoucherType.BillToBizAndGLVoucher);
                            }

                        }
                        SelectedSourceBill sourceBill = new SelectedSourceBill();
                        sourceBill.setEntityNumber(billtype);
                        sourceBill.getBillIds().add(bill.getLong("id"));
                        sourceBill.setUnionType(GLVoucherUnionType.Single);
                        sourceBill.setUnionFields(null);
                        sourceBill.setMultiDap(multiDap);
                        sourceBill.setIgnoreTemplateUnique(ignoreTemplateUnique);
                        sourceBill.setMergeCode(mergeCode);
                        sourceBill.getTemplateIds().add(temId);
                        // This overload also records the event class id on the source bill.
                        sourceBill.setEventClassID(eventClass);
                        sAcctBook.getSelectedSourceBills().add(sourceBill);
                        scheme.getSelectedBooks().add(sAcctBook);
                    }
                }
            } finally {
                ThreadCache.remove("batchFunctionAvailable");
            }
        }
        // Errors are written only when some bill failed; the report covers bills from every batch.
        if(!bsErrorCode.getBillErrorMessage().isEmpty()){
            buildErrorReport(bsErrorCode,billtype, ec, buildType, buildVoucherType);
        }

        // No placed bill means no scheme, even when errors were already reported.
        if (scheme.getSelectedBooks().size() == 0){
            return null;
        }
        return scheme;
    }

    /**
     * Evaluates the batch functions registered in the context. Functions are grouped by name: f1
     * and f2 named A and f3 named B give two handler calls, A with f1 and f2 and B with f3. Each
     * handler's results are written back into the same map; then the platform batch functions are
     * run by BatchFuncParser and their results stored in the platform map.
     */
    private static void batchCallFunction(ISingleTaskContext taskContext) {
        Map<Function, Object> batchFunValues = taskContext.getBatchFunValues();
        // Grouping first means batchFunValues is only written after its key set has been fully
        // iterated.
        Map<String, Set<Function>> batchFunMap = new HashMap<>();
        for (Function fc : batchFunValues.keySet()) {
            Set<Function> fcSet = batchFunMap.computeIfAbsent(fc.getName(), key -> new HashSet<>());
            fcSet.add(fc);
        }
        for (Map.Entry<String, Set<Function>> entry : batchFunMap.entrySet()) {
            IBatchFunctionHandler handler = Function.getBatchFunctionHandler(entry.getKey());
            // A null result adds nothing, so those functions keep the values they already had.
            Map<Function, Object> vals = handler.execute(entry.getValue());
            if (vals != null) {
                batchFunValues.putAll(vals);
            }
        }
        //平台批量函数调用
        Map<BatchFuncRunParam, Object> bosBatchFunValues = taskContext.getBosBatchFunValues();
        BatchFuncParser batchFuncParser = new BatchFuncParser();
        // The expression context is built with null arguments; the function library comes from the
        // task context.
        Map<BatchFuncRunParam, Object> batchRunResult = batchFuncParser.batchCall(bosBatchFunValues.keySet(),
                new CRExpressionContext(null, null, null), taskContext.getFuncLib());
        bosBatchFunValues.putAll(batchRunResult);
    }
}
