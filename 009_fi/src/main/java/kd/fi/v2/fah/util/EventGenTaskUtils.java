/*
 * Thin layer over FahRegBillDao and FahRequestTaskDaoImpl for event-generation tasks. It finds a
 * request's event headers with status "4", reads bill registration settings (org and date fields,
 * enabled statuses, write-back plugin) and updates request-task error state.
 * getFahRegBillInfoCached memoizes per thread and per bill type the info that
 * getBillEvtStatusFieldNum and getWriteBackPlugin read.
 */
package kd.fi.v2.fah.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.cache.ThreadCache;
import kd.bos.db.DB;
import kd.bos.db.SqlBuilder;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.dao.event.FahRegBillDao;
import kd.fi.v2.fah.dao.task.FahRequestTaskDaoImpl;
import kd.fi.v2.fah.dto.FahRegBillDTO;
import kd.fi.v2.fah.dto.FahRegBillEntryDTO;
import kd.fi.v2.fah.dto.FahRegBillInfo;
import kd.fi.v2.fah.models.register.RegisterBillType;
import kd.fi.v2.fah.models.register.RegisterBillTypeCollection;
import kd.fi.v2.fah.utils.StringUtils;

public class EventGenTaskUtils {

    /**
     * Returns the ids of event headers for the request whose status is "4". If none match, the set
     * is empty, and the dataset is closed by try-with-resources.
     */
    public static Set<Long> queryEventPksByRequestId(Long requestId){
        SqlBuilder sqlBuilder = new SqlBuilder();
        sqlBuilder.append("select fid from t_fah_event_header where frequestid = ?", requestId)
                .append("and fstatus = ?", "4");
        try (DataSet dataSet = DB.queryDataSet("queryEventPksByRequestId", FAHCommonConstant.AI, sqlBuilder)) {
            Set<Long> result = new HashSet<>(16);
            while (dataSet.hasNext()){
                result.add(dataSet.next().getLong("fid"));
            }
           return result;
        }
    }

    public static Set<String> getRegisteredBillNums() {
        return FahRegBillDao.getRegBillNumbers();
    }

    public static Map<String, PairTuple<String, String>> getDateOrgFiledByBillTypes(Collection<String> billTypes) {
        return FahRegBillDao.batchQuerySrcDateAndSrcOrg(billTypes);
    }

    /**
     * Builds one RegisterBillType per enabled registration. The field numbers are [org field, date
     * field], and the date field comes only from the first entry. A registration with no entries
     * gets an empty status set and "" as its date field.
     */
    public static RegisterBillTypeCollection getRegisterDateOrgField() {
        List<FahRegBillDTO > fahRegBillDTOS = FahRegBillDao.queryAllEnableInfo();
        RegisterBillTypeCollection registerBillTypeCollection = new RegisterBillTypeCollection();
        fahRegBillDTOS.forEach(
                dto -> {
                    RegisterBillType registerBillType = new RegisterBillType();
                    registerBillType.setBillType(dto.getSrcBillType());
                    List<FahRegBillEntryDTO> entry = dto.getEntry();
                    if(entry == null || entry.isEmpty()) {
                        registerBillType.setEnabledBillStatus(new HashSet<>(2));
                        registerBillType.setRegisterFieldNumbers(new String[]{dto.getSrcBillOrgField(), ""});
                    } else {
                        // Statuses are gathered from every entry into a set, so repeated values
                        // collapse.
                        registerBillType.setEnabledBillStatus(entry.stream().map(FahRegBillEntryDTO::getSrcBillStatusVal).collect(Collectors.toSet()));
                        registerBillType.setRegisterFieldNumbers(new String[]{dto.getSrcBillOrgField(), entry.get(0).getSrcBillDateFieldNum()});
                    }
                    registerBillTypeCollection.addRegisterBillType(registerBillType);
                }
        );
        return registerBillTypeCollection;
    }

    public static void updateFahRequestTask(Long requestId, final String errorMsgJson){
        // Passes false as the DAO's last flag; the business-data-error variant below passes true.
        FahRequestTaskDaoImpl.updateFahRequestTask(requestId, errorMsgJson, false);
    }

    public static void updateFahRequestTaskWithBizDataErr(Long requestId, final String errorMsgJson){
        FahRequestTaskDaoImpl.updateFahRequestTask(requestId, errorMsgJson, true);
    }

    public static Map<String, List<String>> genBillTypeStatusMap(Collection<String> billTypes) {
        return FahRegBillDao.getBillType2Status(billTypes);
    }

    /**
     * Splits a comma list and drops empty pieces. For example, ",A,,B" gives [A, B].
     */
    private static List<String> generateStatusList(String srcbillstatus) {
        String[] split = srcbillstatus.split(",");
        LinkedList<String> list = new LinkedList<>();
        for (String s : split) {
            if (StringUtils.isNotEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }


    public static String getBillEvtStatusFieldNum(String billType) {
        FahRegBillInfo regBillInfo = getFahRegBillInfoCached(billType);
        return regBillInfo.getEvtStatusFieldNum();
    }

    public static String getWriteBackPlugin(String billType){
        FahRegBillInfo regBillInfo = getFahRegBillInfoCached(billType);
        return regBillInfo.getWriteBackPlugin();
    }

    /**
     * The map lives in ThreadCache under a fixed key. The first call for a bill type in a thread
     * loads it through getFahRegBillInfo, and later calls reuse it. Empty-string results are
     * cached too, because getFahRegBillInfo does not return null.
     */
    public static FahRegBillInfo getFahRegBillInfoCached(String billType) {
        HashMap<String, FahRegBillInfo> regBillInfoCache = ThreadCache.get("EventGenTaskUtils.getFahRegBillInfoCached", HashMap::new);
        return regBillInfoCache.computeIfAbsent(billType, EventGenTaskUtils::getFahRegBillInfo);
    }

    /**
     * Uses only the first DTO and its first entry. When there is no DTO or no entry, it returns an
     * info with all eight values as empty strings.
     */
    public static FahRegBillInfo getFahRegBillInfo(String billType) {
        List<FahRegBillDTO> fahRegBillDTOS = FahRegBillDao.batchQueryRegBillByBillType(Collections.singletonList(billType));
        if(fahRegBillDTOS.isEmpty() || fahRegBillDTOS.get(0).getEntry() == null|| fahRegBillDTOS.get(0).getEntry().isEmpty()){
            return new FahRegBillInfo("", "", "", "", "", "", "", "");
        }
        FahRegBillDTO regBillDTO = fahRegBillDTOS.get(0);
        FahRegBillEntryDTO entryDTO = regBillDTO.getEntry().get(0);
        return new FahRegBillInfo(regBillDTO.getSrcAppId(), regBillDTO.getSrcBillType(), regBillDTO.getWriteBackPlugin(),
                regBillDTO.getSrcBillStatusField(), regBillDTO.getSrcBillOrgField(),
                entryDTO.getSrcBillStatusVal(), entryDTO.getSrcBillDateFieldNum(), entryDTO.getEvtStatusFieldNum());
    }
}
