/*
 * Checks general-ledger voucher rows against closed accounting periods, and strips the time part
 * from business and booked dates. Both check methods walk every row through a view DTO. They group
 * row indexes by an (org id, book type id) pair and collect the account book ids, then load open
 * periods and account books from the cache in one batch each. A group passes if its key has an
 * open-period entry. A row in any other group is rejected when its account book is missing or the
 * book begins after the row's booked date. checkValidGLPeriod marks rejected rows in place, while
 * checkValidGLPeriodEx copies the accepted rows into a new DTO.
 */
package kd.fi.v2.fah.services.vch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.autogen.dtos.voucher.FahVoucherIfDTOs;
import kd.fi.v2.fah.autogen.dtos.voucher.GlVoucherDTOs;
import kd.fi.v2.fah.autogen.enums.voucher.GlVoucherEnum;
import kd.fi.v2.fah.cache.TaskShareCacheFactory;
import kd.fi.v2.fah.cache.fi.IFiCommonBasePropCacheService;
import kd.fi.v2.fah.cache.fi.SingleTenantFiCommonBasePropCacheService;
import kd.fi.v2.fah.cache.task.FahTaskShareCacheFactory;
import kd.fi.v2.fah.models.xla.XLAAccountBook;
import kd.fi.v2.fah.services.IFahService;
import kd.fi.v2.fah.sqlbuilder.ISqlParamBuffer;
import kd.fi.v2.fah.sqlbuilder.impl.BaseInsertSqlBuilder;
import kd.fi.v2.fah.utils.DateValueUtils;

public class FahVoucherValidateServiceImpl implements IFahService {

    /**
     * The class holds no other fields, so this one eagerly built instance carries no per-call
     * state.
     */
    private final static FahVoucherValidateServiceImpl instance = new FahVoucherValidateServiceImpl();
    public static FahVoucherValidateServiceImpl getInstance() {
        return instance;
    }

    /**
     * 校验凭证是否属于已结账期间,不合法的凭证标记为错误
     *
     * @param voucherIfDTOs 通用凭证DTOs
     * @param shareCacheService 基础资料缓存服务
     * @return 通用凭证DTOs
     */
    public FahVoucherIfDTOs checkValidGLPeriod(
            FahVoucherIfDTOs voucherIfDTOs,
            IFiCommonBasePropCacheService shareCacheService) {

        if (voucherIfDTOs == null || voucherIfDTOs.getTotalRowCnt() < 0) return voucherIfDTOs;

        // Maps each (org id, book type id) key to the indexes of its rows, in visit order.
        Map<PairTuple<Long, Long>, List<Integer>> checkPeriodGrps = new HashMap<>(voucherIfDTOs.getTotalRowCnt());
        Set<Long> acctBookIds = new HashSet<>(16);

        FahVoucherIfDTOs viewDto = voucherIfDTOs.createViewDTO();
        // moveToNextParamRow returns a negative value once no row remains, which ends the scan.
        while (viewDto.moveToNextParamRow() >= 0) {
            checkPeriodGrps.computeIfAbsent(new PairTuple<>(viewDto.getOrgId(), viewDto.getBookTypeId()), v -> new LinkedList<>())
                    .add(viewDto.getCurrentRowIndex());
            acctBookIds.add(viewDto.getBookId());
        }
        // Only the presence of a key in this map is used; the period id sets it holds are not
        // read.
        Map<PairTuple<Long, Long>, Set<Long>> openPeriods = shareCacheService.getOpenPeriods(checkPeriodGrps.keySet());
        Map<Long, XLAAccountBook> acctBooks = shareCacheService.getAccountBooks(acctBookIds);

        // 凭证中有不合法的单据
        String msg = ResManager.loadKDString("不能生成已结账期间的凭证。", "FahVoucherValidateServiceImpl_0",
                "fi-ai-business", new Object[0]);

        // Works on a copy, because removing entries from the map's own key set would also delete
        // the groups from checkPeriodGrps.
        Set<PairTuple<Long, Long>> checkKeys = new HashSet<>(checkPeriodGrps.keySet());
        checkKeys.removeAll(openPeriods.keySet());

        // When every key has open periods, the DTO is returned with no row marked.
        if (!checkKeys.isEmpty()) {
            BaseInsertSqlBuilder srcSqlBuilder = viewDto.getInnerSqlBuilder();
            for (PairTuple<Long, Long> key : checkKeys) {
                for (Integer rowIndex : checkPeriodGrps.get(key)) {
                    srcSqlBuilder.setCurrentRow(rowIndex);
                    // setCurrentRow positions the builder, and the following getters read book id
                    // and booked date from that row.
                    XLAAccountBook accountBook = acctBooks.get(voucherIfDTOs.getBookId());

                    if (accountBook == null || accountBook.getBeginDate().after(voucherIfDTOs.getBookedDate())) {
                        // A rejected row gets the push flag "0", the message, and the error flag
                        // "1". Example: a booked date earlier than the book's begin date marks the
                        // row.
                        voucherIfDTOs.setNeedToPushGL("0"); // 标识凭证非法，不能推送
                        voucherIfDTOs.setErrorMessage(msg);
                        voucherIfDTOs.setIsError("1");
                    }
                }
            }
        }

        return voucherIfDTOs;
    }

    public void truncateVoucher_BizAndBookDate(GlVoucherDTOs voucherDTOs) {
        if(voucherDTOs == null || voucherDTOs.getTotalRowCnt() <= 0){
            return;
        }
        // The check is on unless the parameter is set. parseBoolean yields false for any text
        // other than "true" in any case, so any such value turns truncation off.
        boolean needTruncateTime = Boolean.parseBoolean(
                SysParamConfig.get("fah.evt.GLTransVoucherDataService.needTruncateTime", "true"));
        if (!needTruncateTime) return;

        // One Calendar is reused for every row, so each call avoids building a new one.
        Calendar calendar = GregorianCalendar.getInstance();
        voucherDTOs.getInnerSqlBuilder()._forEachRow((row) -> {
                // Writes the truncated dates back into the raw row array at each enum field's
                // index. A non-Date value in that slot fails the cast.
                row[GlVoucherEnum.BizDate.getDBFieldIndex()] = DateValueUtils.truncateDate(calendar, (Date) row[GlVoucherEnum.BizDate.getDBFieldIndex()]);
                row[GlVoucherEnum.BookedDate.getDBFieldIndex()] = DateValueUtils.truncateDate(calendar, (Date) row[GlVoucherEnum.BookedDate.getDBFieldIndex()]);
        });
    }


    /**
     * 校验凭证是否属于已结账期间,并拆分出合法的凭证
     *
     * @param requestId 请求ID
     * @param voucherIfDTOs 通用凭证DTOs
     * @return 校验结果
     */
    public CheckValidGLVoucherResult checkValidGLPeriodEx(long requestId, FahVoucherIfDTOs voucherIfDTOs) {

        // A null input is wrapped with no message and an empty error list.
        if (voucherIfDTOs == null || voucherIfDTOs.getTotalRowCnt() < 0) return new CheckValidGLVoucherResult(voucherIfDTOs, null, Collections.emptyList());

        // The cache service comes from the task-share pack for this request id, not from a
        // parameter.
        TaskShareCacheFactory.TaskShareComponentPack taskShareComponentPack = FahTaskShareCacheFactory.getInstance().getTaskShareComponentPack(requestId);
        SingleTenantFiCommonBasePropCacheService shareCacheService = taskShareComponentPack.cacheService;

        Map<PairTuple<Long, Long>, List<Integer>> checkPeriodGrps = new HashMap<>(voucherIfDTOs.getTotalRowCnt());
        Set<Long> acctBookIds = new HashSet<>(16);

        FahVoucherIfDTOs viewDto = voucherIfDTOs.createViewDTO();
        while (viewDto.moveToNextParamRow() >= 0) {
            checkPeriodGrps.computeIfAbsent(new PairTuple<>(viewDto.getOrgId(), viewDto.getBookTypeId()), v -> new LinkedList<>())
                    .add(viewDto.getCurrentRowIndex());
            acctBookIds.add(viewDto.getBookId());
        }
        Map<PairTuple<Long, Long>, Set<Long>> openPeriods = shareCacheService.getOpenPeriods(checkPeriodGrps.keySet());
        Map<Long, XLAAccountBook> acctBooks = shareCacheService.getAccountBooks(acctBookIds);


        List<Integer> validRowIndexes = new ArrayList<>(voucherIfDTOs.getTotalRowCnt());
        List<Long> errorVchIds = new LinkedList<>();
        BaseInsertSqlBuilder srcSqlBuilder = viewDto.getInnerSqlBuilder();
        ISqlParamBuffer srcSqlParam = srcSqlBuilder.getSqlParamBuffer();
        int successCnt = 0, errorCnt = 0;
        // Groups come out in HashMap order, so indexes land in validRowIndexes out of their
        // original order.
        for (Map.Entry<PairTuple<Long, Long>, List<Integer>> en : checkPeriodGrps.entrySet()) {


            // 期间已开启的分组直接视为合法
            if (openPeriods.containsKey(en.getKey())) {
                en.getValue().forEach(validRowIndexes::add);
                successCnt += en.getValue().size();
                continue;
            }
            for (Integer rowIndex : en.getValue()) {
                srcSqlBuilder.setCurrentRow(rowIndex);
                XLAAccountBook accountBook = acctBooks.get(voucherIfDTOs.getBookId());
                // Rows use the same rejection test as checkValidGLPeriod, but a rejected row is
                // left unchanged and only its voucher id is recorded, one id per rejected row.
                if (accountBook == null || accountBook.getBeginDate().after(voucherIfDTOs.getBookedDate())) {
                    errorVchIds.add(voucherIfDTOs.getId());
                    errorCnt++;
                } else {
                    validRowIndexes.add(rowIndex);
                    successCnt++;
                }
            }
        }

        // 没有错误，直接返回本身
        if (errorCnt <= 0) {
            return new CheckValidGLVoucherResult(voucherIfDTOs, null, Collections.emptyList());
        }

        // Sorting restores source row order in the copy. For example, collected indexes 4, 0, 2
        // are copied as 0, 2, 4.
        Collections.sort(validRowIndexes);
        // 凭证中有不合法的单据
        String msg = ResManager.loadKDString("不能生成已结账期间的凭证。", "GLValidateVoucherDataService_0",
                "fi-ai-mservice", new Object[0]);

        // The new DTO is sized to the count of accepted rows.
        FahVoucherIfDTOs validDto = new FahVoucherIfDTOs(successCnt);
        validDto.setAutoPKFunction(Boolean.FALSE);
        ISqlParamBuffer validResult = validDto.getInnerSqlBuilder().getSqlParamBuffer();
        for (Integer rowIndex : validRowIndexes) {
            srcSqlBuilder.setCurrentRow(rowIndex);
            Object[] srcRow = srcSqlParam.getCurrentRow();
            // Advances the target to a fresh row first; the whole source row array is then copied
            // into it in one call.
            validDto.moveToNextParamRow();
            validResult.directBatchSetValue(srcRow);
        }

        return new CheckValidGLVoucherResult(validDto, msg, errorVchIds);

    }

    public void processCashFlowAsstClear() {

    }

    /**
     * Holds either the original DTO with a null message and an empty id list, or a new DTO of
     * accepted rows plus the message and the rejected voucher ids.
     */
    public static class CheckValidGLVoucherResult {
        FahVoucherIfDTOs validResult;
        String errorMsg;
        List<Long> errorVchIds;

        public CheckValidGLVoucherResult(FahVoucherIfDTOs validResult, String errorMsg, List<Long> errorVchIds) {
            this.validResult = validResult;
            this.errorMsg = errorMsg;
            this.errorVchIds = errorVchIds;
        }

        public FahVoucherIfDTOs getValidResult() {
            return validResult;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public List<Long> getErrorVchIds() {
            return errorVchIds;
        }

        /**
         * True only when at least one voucher id was rejected.
         */
        public boolean hasError() {
            return errorVchIds != null && !errorVchIds.isEmpty();
        }

        /**
         * Returns 0 when no DTO is held.
         */
        public int getValidResultSize() {
            return validResult == null ? 0 : validResult.getTotalRowCnt();
        }
    }
}
