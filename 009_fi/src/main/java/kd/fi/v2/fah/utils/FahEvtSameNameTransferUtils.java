/*
 * Reads the system parameter fah.rebill.line, which names one bill type, a bill-type number within
 * it, an entry and a booking-date field, and uses it to pick out the bills and entries that need
 * the special handling. getSameNameTransferParams parses and checks the parameter and is called
 * again by the other methods, so each call reads the current value. checkSameNameTransfer narrows
 * a set of bill ids to those whose bill type has the configured number.
 * queryEntryIds_SameNameTransfer turns bill ids into entry ids by way of xla ids and event ids
 * from FahAiTrackerDao. getSameNameTransfer_bookedDateField gives the date field for a matching
 * bill type and entry.
 */
package kd.fi.v2.fah.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityType;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.BillTypeProp;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.util.CollectionUtils;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.bd.util.DebugTrace;
import kd.fi.v2.fah.dao.FahAiTrackerDao;

public class FahEvtSameNameTransferUtils {
    private static final Log logger = LogFactory.getLog(FahEvtSameNameTransferUtils.class);



    /**
     * 同名单据需要进行特殊处理
     *  fah.rebill.line FAH参数，以;分隔
     *  key1:单据类型编码
     *  key2:整单同名单据类型编码
     *  key3:明细同名分录编码
     *  key4:记账日期字段编码
     */
    public static String[] getSameNameTransferParams(){
        // The value is logged only when DebugTrace is enabled.
        String params = SysParamConfig.get("fah.rebill.line");
        if(DebugTrace.enable()){
            logger.info("getSameNameTransferParams, params: {}",params);
        }
        if(null == params){
            return null;
        }
        // String.split drops trailing empty parts, so "A;B;E;" yields three parts and the method
        // returns null, while "A;B;E;;X" yields five parts with an empty fourth.
        String[] paramArray = params.split(";");
        if(paramArray.length < 4){
            return null;
        }
        String param_billType = paramArray[0];
        String param_billType_BD = paramArray[1];
        String param_billType_entry = paramArray[2];

        // Only the first three parts must be non-empty; an empty fourth part still returns the
        // array.
        if(StringUtils.isEmpty(param_billType)){
            return null;
        }
        if(StringUtils.isEmpty(param_billType_BD)){
            return null;
        }
        if(StringUtils.isEmpty(param_billType_entry)){
            return null;
        }
        return paramArray;
    }

    /**
     * 获取同名单据需要特殊处理的分录编码及单据ids
     */
    public static PairTuple<String,Collection<Long>> checkSameNameTransfer(String billType, Collection<Long> billIds){
        // Returns null unless the bill type equals the first parameter, the bill ids are
        // non-empty, the bill has a bill-type property and the third parameter names an entry of
        // the bill.
        String[] paramArray = getSameNameTransferParams();

        if(StringUtils.isEmpty(billType)) {
            return null;
        }
        if(CollectionUtils.isEmpty(billIds)){
            return null;
        }
        if(null == paramArray){
            return null;
        }

        String param_billType = paramArray[0];
        String param_billType_BD = paramArray[1];
        String param_billType_entry = paramArray[2];

        if(!Objects.equals(billType,param_billType)){
            return null;
        }
        if(StringUtils.isEmpty(param_billType_BD)){
            return null;
        }
        if(StringUtils.isEmpty(param_billType_entry)){
            return null;
        }
        String billTypePropNum = null;
        // The first property of type BillTypeProp gives the field whose number is compared with
        // the second parameter.
        MainEntityType mainEntityType = MetadataServiceHelper.getDataEntityType(billType);
        for (IDataEntityProperty property : mainEntityType.getProperties()) {
            if(property instanceof BillTypeProp){
                billTypePropNum = property.getName();
                break;
            }
        }
        if(StringUtils.isEmpty(billTypePropNum)){
            return null;
        }
        Map<String, EntityType> allEntities = mainEntityType.getAllEntities();
        EntityType entityType = allEntities.get(param_billType_entry);
        if(!(entityType instanceof EntryType)){
            return null;
        }
        String PkNum = mainEntityType.getPrimaryKey().getName();
        // Selects bills among the given ids whose bill-type field's number equals the second
        // parameter.
        QFilter qFilter = new QFilter(mainEntityType.getPrimaryKey().getName(),"in",billIds).and(billTypePropNum + ".number", "=",param_billType_BD);

        Set<Long> billIds_SameNameTransfer = new HashSet<>(8);

        // try-with-resources closes the DataSet after the rows are read.
        try(DataSet dataSet = QueryServiceHelper.queryDataSet("checkSameNameTransfer",billType,PkNum,qFilter.toArray(),null)){
            for (Row row : dataSet) {
                Long billPk = row.getLong(PkNum);
                billIds_SameNameTransfer.add(billPk);
            }
        }
        // The set may be empty when no bill matches, but the pair itself is returned; its two
        // parts are the inputs queryEntryIds_SameNameTransfer expects.
        return new PairTuple<>(param_billType_entry,billIds_SameNameTransfer);
    }

    /**
     * 根据单据ids,查询对应的单据分录ids
     * @param billType             单据类型编码
     * @param sameNameTransferEntryNum   分录编码
     * @param sameNameTransferBillIds       单据ids
     */
    public static Set<Long> queryEntryIds_SameNameTransfer(String billType, String sameNameTransferEntryNum, Collection<Long> sameNameTransferBillIds){
        if(DebugTrace.enable()){
            logger.info("queryEntryIds_SameNameTransfer, billType: {}, entry: {}, billIds: {}",billType,sameNameTransferEntryNum,sameNameTransferBillIds);
        }

        if(StringUtils.isEmpty(billType)){
            return Collections.emptySet();
        }
        if(StringUtils.isEmpty(sameNameTransferEntryNum)){
            return Collections.emptySet();
        }
        if(CollectionUtils.isEmpty(sameNameTransferBillIds)){
            return Collections.emptySet();
        }
        // Bill ids lead to xla ids, xla ids to event ids, and event ids to entry ids in the named
        // entry; an empty result at any step ends with an empty set.
        Set<Long> xlaIds = FahAiTrackerDao.queryXlaIds(billType, sameNameTransferBillIds);
        if(CollectionUtils.isEmpty(xlaIds)){
            return Collections.emptySet();
        }
        Set<Long> evtIds = FahAiTrackerDao.queryEvtIds(xlaIds);
        if(CollectionUtils.isEmpty(evtIds)){
            return Collections.emptySet();
        }
        // The early returns give Collections.emptySet(), which cannot be modified.
        return FahAiTrackerDao.queryBillEntryIds(evtIds,sameNameTransferEntryNum);

    }

    /**
     *  是需要特殊处理的单据分录时返回记账日期字段编码，否则返回null
     */

    public static String getSameNameTransfer_bookedDateField(String billType, String srcEntryEntity){

        String[] sameNameTransferParams = FahEvtSameNameTransferUtils.getSameNameTransferParams();
        String bookedDateField = null;
        if(null == sameNameTransferParams || sameNameTransferParams.length < 4){
            return null;
        }
        //key1:单据类型编码
        //key2:整单同名单据类型编码
        //key3:明细同名分录编码
        //key4:记账日期字段编码
        if(Objects.equals(billType,sameNameTransferParams[0])
                && Objects.equals(srcEntryEntity,sameNameTransferParams[2])
                && StringUtils.isNotEmpty(sameNameTransferParams[3])){

            // Example: with parameters "A;B;E;bookdate", bill type A and entry E give "bookdate";
            // any other bill type or entry, or a null entry, gives null.
            bookedDateField = sameNameTransferParams[3];

        }
        return bookedDateField;
    }
}
