/*
 * Turns 'OnTimeGenerateVoucher' operation rules from the sys.meta rule tables into business events
 * and subscriptions in the wfs route, then deletes the old rules. upgrade reads one row per rule
 * entry and builds the number objecttypeId.operationKey. It skips entries with no enabled
 * real-time voucher template. For the rest it gathers the creator, time, app id, entity name and
 * operation name, and adds one parameter array per target table. insertEvent writes the four event
 * tables in one transaction and only then deletes the old rules in a second one.
 */
package kd.fi.ai.upgradeservice;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.servicehelper.DBServiceHelper;

/**
 * 凭证模板删除实时生成凭证功能时，原实时生成凭证的数据需自动生成业务事件
 */
public class VchTemplateBuildWayUpgradeService implements IUpgradeService {

    private static final Log log = LogFactory.getLog(VchTemplateBuildWayUpgradeService.class);
    /**
     * Separator used in the event number, the event and subscription names, and the subscription
     * code.
     */
    private static final char DEMOT = '.';

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, final String dbKey, String sqlFileName) {
        log.info("class VchTemplateBuildWayUpgradeService Execute starting...");
        UpgradeResult result = new UpgradeResult();
        try {
            upgrade();
            // Success is set only when upgrade returns normally; any exception's message becomes
            // the error info.
            result.setSuccess(true);
        } catch (Exception e) {
            result.setErrorInfo(e.getMessage());
            result.setSuccess(false);
        }
        log.info("class VchTemplateBuildWayUpgradeService Execute end...");
        return result;
    }

    public void upgrade() throws Exception {
        DBRoute meta = DBRoute.of("sys.meta");
        //对原建立事件升级是:t_meta_opbizruleset、t_meta_opbizrulesetentry两张表数据，先查询出来，插入到t_evt_event、t_evt_event_L等4张表中，再删除这两张表中对应的数据
        String sql = "select a.fid,a.fobjecttypeid,t.foperationkey from t_meta_opbizruleset a, t_meta_opbizrulesetentry t where a.fid = t.fid and a.fopbizrule = 'OnTimeGenerateVoucher'";
        // The join yields one row per rule entry, so a ruleset with several operations gives
        // several rows with the same fid.
        DataSet rulesets = DB.queryDataSet(VchTemplateBuildWayUpgradeService.class.getName(), meta, sql);
        //用于记录删除操作的id，保证插入和删除操作对应
        List<Object[]> paramsList = new ArrayList<Object[]>();
        //用于记录插入到t_evt_event表的insert参数
        List<Object[]> eventparams = new ArrayList<Object[]>();
        //用于记录插入到t_evt_event_L表的insert参数
        List<Object[]> eventZhparams = new ArrayList<Object[]>();
        //用于记录插入到t_evt_subscription表的insert参数
        List<Object[]> eventSubparams = new ArrayList<Object[]>();
        //用于记录插入到t_evt_subscription_L表的insert参数
        List<Object[]> eventSubZhparams = new ArrayList<Object[]>();
        for (Row row : rulesets) {
            //用于记录删除操作的id，保证插入和删除操作对应
            paramsList.add(new Object[]{row.getLong("fid")});
            //单据id
            String objecttypeId = row.getString("fobjecttypeid");
            //操作id
            String operationKey = row.getString("foperationkey");
            //拼接number：objecttypeId.operationKey
            StringBuilder numberSb = new StringBuilder();
            numberSb.append(objecttypeId).append(DEMOT).append(operationKey);
            //唯一事件标识，如果fnumber一致，不新增t_evt_event表数据
            boolean uniqueFlag = true;
            //业务事件id
            Long uniqueFid = 0L;
            //查询业务事件number是否已存在
            DataSet uniqueEventData = getUniqueEventData(numberSb.toString());
            try {
                // The check only sees events already stored in t_evt_event; events gathered
                // earlier in this loop are not inserted until insertEvent.
                if (!uniqueEventData.isEmpty()) {
                    uniqueFlag = false;
                    for (Row uniquelate : uniqueEventData) {
                        // If several events share the number, the last row read supplies the id.
                        uniqueFid = uniquelate.getLong("fid");
                    }
                }
            } finally {
                if (uniqueEventData != null) {
                    uniqueEventData.close();
                }
            }
            //创建人id
            Object creatoid = 0L;
            //修改时间
            Object modifyTime = new Date();
            //查询判断是否有启用且实时生成的凭证模板
            DataSet vchTemplateData = getVchTemplateData(objecttypeId, operationKey);
            try {
                // The emptiness test runs on a copy, which leaves vchTemplateData itself free to
                // be iterated below.
                DataSet vchTemplateDataCopy = vchTemplateData.copy();
                if (vchTemplateDataCopy != null && !vchTemplateDataCopy.isEmpty()) {
                    for (Row rowTemplate : vchTemplateData) {
                        // The first template with both a creator and a modify time supplies them;
                        // if none has both, the defaults 0L and the current time stay.
                        if (rowTemplate.get("fcreatorid") != null && rowTemplate.get("fmodifytime") != null) {
                            creatoid = rowTemplate.get("fcreatorid");
                            modifyTime = rowTemplate.get("fmodifytime");
                            break;
                        }
                    }
                } else {
                    // With no enabled real-time template for this bill and operation, no event or
                    // subscription is built for the entry.
                    continue;
                }
            } finally {
                if (vchTemplateData != null) {
                    vchTemplateData.close();
                }
            }
            //数据中心id
            Object bizappid = "";
            //存储数据中心说表单、基础资料或后台适配插件类型的名字
            Object billName = "";
            //查询数据中心表单、基础资料或后台适配插件类型的名字
            DataSet entitySourceData = getEntitSourceData(objecttypeId);
            try {
                // The lookup is limited to the zh_CN locale; if more than one row came back, the
                // last one would win, and null values become empty strings.
                for (Row rowentitySource : entitySourceData) {
                    //有数据中心id就赋值上
                    bizappid = rowentitySource.get("fbizappid")==null ? "":rowentitySource.get("fbizappid");
                    //把名字找出来
                    billName = rowentitySource.get("fname")==null ?"":rowentitySource.get("fname");
                }
            } finally {
                if (entitySourceData != null) {
                    entitySourceData.close();
                }
            }
            //获取操作名称
            Object operationName = getOperationName(objecttypeId, operationKey);
            //生成业务事件id
            if (uniqueFlag) {
                // A new event id is made only when no event with this number exists; otherwise the
                // subscription points to the existing event's fid.
                uniqueFid = DBServiceHelper.genLongIds("wfs", "t_evt_event", 1)[0];
            }
            //订阅事件id
            Long eventSubId = DBServiceHelper.genLongIds("wfs", "t_evt_subscription", 1)[0];
            //开始往sql中添加数据，准备插入
            if (uniqueFlag) {
                //去重存放t_evt_event表数据
                eventparams.add(getEventObject(objecttypeId, operationKey, numberSb, creatoid, modifyTime, bizappid, operationName, uniqueFid));
                //去重存放t_evt_event_L表数据
                eventZhparams.add(getEventLObject(uniqueFid, billName, operationName));
            }
            //订阅事件与业务事件可能产生一对多，故每条规则都生成订阅数据
            //存放t_evt_subscription表数据
            eventSubparams.add(getEventSubObject(objecttypeId, operationKey, numberSb, creatoid, modifyTime, bizappid, operationName, uniqueFid, billName, eventSubId));
            //存放t_evt_subscription_L表数据
            eventSubZhparams.add(getEventLSubObject(eventSubId, billName, operationName));
        }
        log.info("delete t_meta_opbizruleset param:{}", paramsList);
        log.info("insert t_evt_event param:{}", eventparams);
        log.info("insert t_evt_event_L param:{}", eventZhparams);
        log.info("insert t_evt_subscription param:{}", eventSubparams);
        log.info("insert t_evt_subscription_L param:{}", eventSubZhparams);
        //往新表T_EVT_EVENT以及相关表里插入事件和订阅数据,并删除旧表T_META_OPBIZRULESETENTRY、T_META_OPBIZRULESET数据
        insertEvent(paramsList, eventparams, eventZhparams, eventSubparams, eventSubZhparams);
    }

    /**
     * 获取数据中心表单、基础资料或后台适配插件类型的名字
     */
    private DataSet getEntitSourceData(String objecttypeId) {
        Object[] sourceBill = new Object[]{objecttypeId};
        DBRoute meta = DBRoute.of("sys.meta");
        String entitySourceSql = "select A.fbizappid,B.fname from t_meta_mainentityinfo A JOIN t_meta_mainentityinfo_L B ON B.FId=A.FId AND B.FLocaleId='zh_CN' and A.fid = ?";
        DataSet entitySourceData = DB.queryDataSet(VchTemplateBuildWayUpgradeService.class.getName(), meta, entitySourceSql,
                sourceBill);
        return entitySourceData;

    }

    /**
     * 查询判断是否有启用且实时生成的凭证模板
     */
    private DataSet getVchTemplateData(String objecttypeId, String operationKey) {
        String vchTemplateSql = "select fcreatorid,fmodifytime,fname from t_ai_vchtemplate where fsourcebill = ? and foper = ? and fenable = '1' and fbuildvchgen = '1' ";
        Object[] sourceBills = new Object[]{objecttypeId, operationKey};
        DBRoute ai = DBRoute.of("ai");
        DataSet vchTemplateData = DB.queryDataSet(VchTemplateBuildWayUpgradeService.class.getName(), ai, vchTemplateSql,sourceBills);
        return vchTemplateData;
    }

    /**
     * 查询业务事件fnumber是否已经存在
     */
    private DataSet getUniqueEventData(String fnumber) {
        DBRoute eventwfs = DBRoute.of("wfs");
        String uniqueEventSql = "SELECT fid FROM t_evt_event t where fnumber = ? ";
        DataSet vchTemplateData = DB.queryDataSet(VchTemplateBuildWayUpgradeService.class.getName(), eventwfs, uniqueEventSql,
                new Object[]{fnumber});
        return vchTemplateData;
    }

    /**
     * 往新表T_EVT_EVENT以及相关表里插入事件和订阅数据,并删除旧表T_META_OPBIZRULESETENTRY、T_META_OPBIZRULESET数据
     */
    private void insertEvent(List<Object[]> paramsList, List<Object[]> eventparams, List<Object[]> eventZhparams,
                             List<Object[]> eventSubparams, List<Object[]> eventSubZhparams) throws Exception {
        // The inserts commit together. On failure the transaction is marked for rollback and the
        // exception is rethrown, so the delete block below never runs.
        try (TXHandle txHandle = TX.requiresNew()) {
            try {
                DBRoute eventwfs = DBRoute.of("wfs");
                //往事件表t_evt_event里面增加对应数据
                if (!eventparams.isEmpty()) {
                    String insertEvent = "INSERT INTO t_evt_event(fcreater,fmodifier,fsource,fentity,fispreinsdata,fismodified,fstatus,fnumber,fscene,fcreatedate,fmodifydate,fopernumber,foperation,ftype,FId,fdescription) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    DB.executeBatch(eventwfs, insertEvent, eventparams);
                }
                if (!eventZhparams.isEmpty()) {
                    //往事件表t_evt_event_L对应中文字段里面增加数据
                    String insertEventL = "INSERT INTO t_evt_event_L(FId,fdescription,fname,FLocaleId,Fpkid) VALUES (?,?,?,?,?)";
                    DB.executeBatch(eventwfs, insertEventL, eventZhparams);
                }
                if (!eventSubparams.isEmpty()) {
                    //往订阅表t_evt_subscription里面增加订阅数据
                    String insertEventSub = "INSERT INTO t_evt_subscription(fmodifier,fcreater,fservice,fevent,fismodified,fispreinsdata,fexecutor,fexecutorvalue,fstatus,ferrornotify,fnotifytext,fservicenumber,feventnumber,ftimingstrategy,fsequence,fmodifydate,fcreatedate,ferrorstrategy,fcondition,fexpression,fisconcurrent,fname,fnumber,fserviceconfig,FId) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    DB.executeBatch(eventwfs, insertEventSub, eventSubparams);
                }
                if (!eventSubZhparams.isEmpty()) {
                    //往订阅表t_evt_subscription_L对应中文字段里面增加数据
                    String insertEventSubL = "INSERT INTO t_evt_subscription_L(FId,fname,FLocaleId,Fpkid) VALUES (?,?,?,?)";
                    DB.executeBatch(eventwfs, insertEventSubL, eventSubZhparams);
                }
            } catch (Exception e) {
                txHandle.markRollback();
                log.error(e);
                throw e;
            }
        }
        // The deletes run in their own new transaction after the inserts have committed. For each
        // fid the entry rows are removed before the ruleset row.
        try (TXHandle txHandle = TX.requiresNew()) {
            DBRoute meta = DBRoute.of("sys.meta");
            //删除旧表t_meta_opbizruleset、t_meta_opbizrulesetentry对应数据
            if (!paramsList.isEmpty()) {
                String rulesetentrySql = "DELETE FROM t_meta_opbizrulesetentry WHERE fid = ? ";
                String rulesetSql = "DELETE FROM t_meta_opbizruleset WHERE fid = ? ";
                DB.executeBatch(meta, rulesetentrySql, paramsList);
                DB.executeBatch(meta, rulesetSql, paramsList);
            }
        }
    }

    /**
     * 获取操作名称
     */
    private Object getOperationName(String objecttypeId, String operationKey) {
        DBRoute meta = DBRoute.of("sys.meta");
        Object[] metaMntityParam = new Object[]{objecttypeId, operationKey};
        // Looks up the operation's metadata row (ftype 13) for this entity number and operation
        // key.
        String metaMntitySql = "select fdata from T_META_ENTITY where fnumber=? and fkey=? and ftype=13 ";
        DataSet metaMntityData = DB.queryDataSet(VchTemplateBuildWayUpgradeService.class.getName(), meta, metaMntitySql,
                metaMntityParam);
        //操作名称
        Object operationName = operationKey;
        for (Row metaMntitySource : metaMntityData) {
            //为空跳过本次循环
            if (null == metaMntitySource.get("fdata")) {
                continue;
            }
            String fdata = (String) metaMntitySource.get("fdata");
            // fdata is parsed as JSON; the first row with a "name" map decides the result, taking
            // its zh_CN value or else the key.
            Map<String, Object> fromJsonMap = SerializationUtils.fromJsonString(fdata, Map.class);
            if (null != fromJsonMap.get("name")) {
                Map<String, Object> nameMap = (Map<String, Object>) fromJsonMap.get("name");
                //有就用对应的name，没有就拿key
                operationName = nameMap.get("zh_CN") == null ? operationKey : nameMap.get("zh_CN");
                break;
            }
        }
        return operationName;
    }

    /**
     * 获取拼插入到t_evt_subscription_L的参数数组
     */
    private Object[] getEventLSubObject(Long eventSubId,Object billName, Object operationName) {
        // Positions follow the insert column order FId, fname, FLocaleId, Fpkid.
        Object[] eventSubZh = new Object[4];
        //订阅id
        eventSubZh[0] = eventSubId;
        //主键id
        String fpkSubId = DBServiceHelper.genStringId();
        //订阅名称 单据名称.操作名称.执行操作
        StringBuilder nameSubSb = new StringBuilder();
        // For example, bill name B and operation name O give the name B.O. followed by the
        // localized "执行操作" text.
        nameSubSb.append(billName).append(DEMOT).append(operationName).append(DEMOT).append(ResManager.loadKDString("执行操作", "VchTemplateBuildWayUpgradeService_0", "fi-ai-upgradeservice"));
        eventSubZh[1] = nameSubSb.toString();
        //环境
        eventSubZh[2] = "zh_CN";
        //主键
        eventSubZh[3] = fpkSubId;
        return eventSubZh;
    }

    /**
     * 获取拼插入到t_evt_subscription的参数数组
     */
    private Object[] getEventSubObject(String objecttypeId, String operationKey, StringBuilder numberSb, Object creatoid,Object modifyTime,
                                       Object bizappid, Object operationName, Long eventId, Object billName, Long eventSubId) {
        // Index i fills the i-th column of the t_evt_subscription insert: 0 fmodifier, 1 fcreater,
        // 2 fservice, 3 fevent, and so on up to 24 FId.
        Object[] eventSub = new Object[25];
        eventSub[0] = creatoid;
        eventSub[1] = creatoid;
        //服务id
        eventSub[2] = 915117758415374336L;
        // fevent links the subscription to either the new event id or the existing one.
        eventSub[3] = eventId;
        // Indexes 4 and 5 fill fismodified and fispreinsdata.
        eventSub[4] = 1;
        eventSub[5] = 1;
        // fexecutor and fexecutorvalue are left empty.
        eventSub[6] = "";
        eventSub[7] = "";
        // fstatus.
        eventSub[8] = 1;
        //错误通知
        eventSub[9] = "";
        //通知内容
        eventSub[10] = "";
        // fservicenumber.
        eventSub[11] = "executeOperation";
        //事件编码
        StringBuilder eventNumber = new StringBuilder();
        // This rebuilds the same objecttypeId.operationKey string as numberSb.
        eventNumber.append(objecttypeId).append(DEMOT).append(operationKey);
        eventSub[12] = eventNumber.toString();
        //定时策略 为空
        eventSub[13] = "";
        //顺序号
        eventSub[14] = 0;
        //修改时间 创建时间
        eventSub[15] = modifyTime;
        eventSub[16] = modifyTime;
        //错误策略 重试
        eventSub[17] = "retry";
        // fcondition and fexpression are empty, and fisconcurrent is set to 1.
        eventSub[18] = "";
        eventSub[19] = "";
        eventSub[20] = 1;
        //订阅名称 单据名称.操作名称.执行操作
        StringBuilder nameSubSb = new StringBuilder();
        nameSubSb.append(billName).append(DEMOT).append(operationName).append(DEMOT).append(ResManager.loadKDString("执行操作", "VchTemplateBuildWayUpgradeService_0", "fi-ai-upgradeservice"));
        eventSub[21] = nameSubSb.toString();
        //订阅编码
        StringBuilder fNumber = new StringBuilder();
        // The fixed parts "voucher." and ".executeOperation" take 25 characters. An event number
        // longer than 25 characters therefore pushes the code past 50: a 30-character number gives
        // 55 characters, cut to the first 50.
        fNumber.append("voucher").append(DEMOT).append(eventNumber).append(DEMOT).append("executeOperation");
        //如果订阅编码长度超过50,截取前50位
        String fnumber = "";
        if (fNumber.length() > 50) {
            fnumber = fNumber.substring(0, 50);
        } else {
            fnumber = fNumber.toString();
        }
        eventSub[22] = fnumber;
        //服务配置
        String relationDescText = ResManager.loadKDString("执行当前实体的操作", "VchTemplateBuildWayUpgradeService_1", "fi-ai-upgradeservice");
        String genVoucherText = ResManager.loadKDString("生成凭证", "VchTemplateBuildWayUpgradeService_2", "fi-ai-upgradeservice");
        // The service config JSON names the current object type as evententity. Its filtergridap
        // value is itself a JSON string, so its quotes are escaped twice in the Java literal.
        String explainStr = "{" +
                "\"relationdesc\":\"" + relationDescText + "。\"," +
                "\"optype\":\"cosmic\"," +
                "\"entityrange\":\"currententity\"," +
                "\"operationname\":\"" + genVoucherText + "\"," +
                "\"filtergridap\":\"{\\\"filterRow\\\":[],\\\"forList\\\":false}\"," +
                "\"evententity\":\"" + objecttypeId + "\"," +
                "\"operation\":\"generatevoucher\"" +
                "}";
        eventSub[23] = explainStr;
        //订阅id
        eventSub[24] = eventSubId;
        return eventSub;
    }

    /**
     * 获取拼插入到t_evt_event_L的参数数组
     */
    private Object[] getEventLObject(Long eventId, Object billName, Object operationName) {
        // Positions follow the insert column order FId, fdescription, fname, FLocaleId, Fpkid;
        // they are filled out of order below.
        Object[] objectZh = new Object[5];
        //事件id
        objectZh[0] = eventId;
        //主键id
        String fpkId = DBServiceHelper.genStringId();
        objectZh[4] = fpkId;
        //环境
        objectZh[3] = "zh_CN";
        //事件名称 单据名称.操作名称
        StringBuilder nameSb = new StringBuilder();
        nameSb.append(billName).append(DEMOT).append(operationName);
        objectZh[2] = nameSb.toString();
        //事件说明
        objectZh[1] = ResManager.loadKDString("凭证模板删除实时生成凭证功能时，原实时生成凭证的数据将自动生成业务事件", "VchTemplateBuildWayUpgradeService_3", "fi-ai-upgradeservice");
        return objectZh;
    }

    /**
     * 获取拼插入到t_evt_event的参数数组
     */
    private Object[] getEventObject(String objecttypeId, String operationKey, StringBuilder numberSb,
                                    Object creatoid,Object modifyTime, Object bizappid, Object operationName, Long eventId) {
        // Index i fills the i-th column of the t_evt_event insert: fcreater, fmodifier, fsource,
        // fentity, fispreinsdata, fismodified, fstatus, fnumber, fscene, fcreatedate, fmodifydate,
        // fopernumber, foperation, ftype, FId, fdescription.
        Object[] object = new Object[16];
        //创建人id
        object[0] = creatoid;
        //修改人id
        object[1] = creatoid;
        //创建时间 修改时间
        object[9] = modifyTime;
        object[10] = modifyTime;
        //数据中心id
        object[2] = bizappid;
        //单据id
        object[3] = objecttypeId;
        // fispreinsdata, fismodified and fstatus are all set to 1.
        object[4] = 1;
        object[5] = 1;
        object[6] = 1;
        //number 单据id.operationKey
        object[7] = numberSb.toString();
        // fscene.
        object[8] = "operate";
        //操作id
        object[11] = operationKey;
        //操作名称
        object[12] = operationName;
        // ftype, the same "cosmic" value used as optype in the subscription's service config.
        object[13] = "cosmic";
        //业务事件id
        object[14] = eventId;
        //说明：凭证模板自动升级
        object[15] = ResManager.loadKDString("凭证模板自动升级", "VchTemplateBuildWayUpgradeService_4", "fi-ai-upgradeservice");
        return object;
    }
}
