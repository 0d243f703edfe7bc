/*
 * Drives the GL voucher push for one context in two phases, and all services share state only
 * through that context. Phase one runs a fixed chain over and over until the context's next batch
 * ids are empty: load, validate, reverse validation (for reverse events only), then save through
 * one of two services chosen by a system parameter. Phase two runs the push and result services
 * once over what the first phase built. Each service call is timed and logged through
 * addLogDetail.
 */
package kd.fi.v2.fah.voucherprocess.service.impl;

import java.util.LinkedList;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.constant.enums.event.EventReverseStatusEnum;
import kd.fi.v2.fah.dao.engine.rules.FahGroupMergeDataDao;
import kd.fi.v2.fah.models.context.GLTaskVoucherPushContext;
import kd.fi.v2.fah.voucherprocess.service.AbstractVoucherDataPushService;
import kd.fi.v2.fah.voucherprocess.service.IVoucherDataPushService;

/**
 * 业务事件生成凭证数据接口实现
 */
public class GLVoucherDataPushServiceImpl implements IVoucherDataPushService {

    private final static Log log = LogFactory.getLog(GLVoucherDataPushServiceImpl.class);

    private final GLTaskVoucherPushContext context;

    public GLVoucherDataPushServiceImpl(GLTaskVoucherPushContext context) {
        this.context = context;
    }

    /**
     * 业务事件推单模型类的凭证数据生成和推送生成凭证
     */
    @Override
    public void pushVoucher() {
        addLogDetail(this.getClass().getName() + ": pushVoucher start");
        // When the check fails, the method returns before any service runs and logs no end
        // message.
        if (!FahGroupMergeDataDao.checkContext(context)) {
            return;
        }

        int totalServiceCnt = 0;
        if (context.getNextBatchIds().size() > 10000) {
        }
        long totalTime = System.currentTimeMillis();
        //总账 - 生成凭证数据
        LinkedList<AbstractVoucherDataPushService> genDataExcuteChain = new LinkedList<>();
        genDataExcuteChain.add(new VoucherDataLoadService());
        genDataExcuteChain.add(new GLValidateVoucherDataService());
        // Reverse validation sits between validation and saving, because the saver reads the
        // new-to-old map that this service writes.
        if (context.getReverseStatusEnum() == EventReverseStatusEnum.REVERSE_EVENT) {
            genDataExcuteChain.add(new GLValidateReverseVchService());
        }

        // The parameter defaults to "false", which selects GLTransVoucherDataService.
        if (Boolean.parseBoolean(SysParamConfig.get("fah.evt.GLTransVoucherDataService.version.new", "false"))) {
            genDataExcuteChain.add(new GLTransVoucherDataService2());
        } else {
            genDataExcuteChain.add(new GLTransVoucherDataService());
        }
        //轮询执行
        while (true) {
            // The loop ends only when passes shrink nextBatchIds;
            // VoucherDataLoadService.pollingTask removes the ids it loaded.
            if (context.getNextBatchIds().isEmpty()) {
                break;
            }
            // The whole chain runs on every pass, even after a service has emptied the batch;
            // GLTransVoucherDataService2 returns at once on an empty batch.
            for (AbstractVoucherDataPushService service : genDataExcuteChain) {
                long serviceTime = System.currentTimeMillis();
                service.doPushData(context);
                // The counter spans passes and both phases; for example, two passes of four
                // services plus the two push services give 10.
                totalServiceCnt++;
                String GenDataMsg = String.format("[GenData] Execute Service %s : timecost=%dms, ServiceCnt: %d",
                        service.getClass().getSimpleName(),
                        System.currentTimeMillis() - serviceTime,
                        totalServiceCnt);
                addLogDetail(GenDataMsg);
            }
        }

        LinkedList<AbstractVoucherDataPushService> pushDataExcuteChain = new LinkedList<>();

        //总账 - 推送凭证并处理结果
        pushDataExcuteChain.add(new GLPushVoucherDataService());
        pushDataExcuteChain.add(new GLResultDealService());
        //推送保存
        for (AbstractVoucherDataPushService service : pushDataExcuteChain) {
            long serviceTime = System.currentTimeMillis();
            service.doPushData(context);
            totalServiceCnt++;
            String PushDataMsg = String.format("[PushData] Execute Service %s : timecost=%dms, ServiceCnt: %d",
                    service.getClass().getSimpleName(),
                    System.currentTimeMillis() - serviceTime,
                    totalServiceCnt);
            addLogDetail(PushDataMsg);
        }

        String endMsg = String.format("Execute Service [%d]: Total TimeCost=%dms", totalServiceCnt,
                System.currentTimeMillis() - totalTime);
        addLogDetail(endMsg);
    }

    private void addLogDetail(String msg) {
        log.info(msg);
        // Without a job context, messages go only to the class logger.
        if (null != context.getFahJobContext()) {
            context.getFahJobContext().getFahBgTaskLogger().addDetailEntry(msg);
        }
    }


}
