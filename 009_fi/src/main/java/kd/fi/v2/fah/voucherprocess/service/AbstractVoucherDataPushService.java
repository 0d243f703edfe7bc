/*
 * A chain of steps: each step runs its action and then its polling on the same context, then calls
 * the next step, so the chain recurses once per step. Steps are linked through the constructor or
 * setNext. An exception in any step stops the steps after it.
 */
package kd.fi.v2.fah.voucherprocess.service;

import kd.bos.logging.Log;
import kd.fi.v2.fah.models.context.ITaskVoucherPushContext;

/**
 * 凭证数据处理链上的一个步骤: doAction does the step's work on the current batch, pollingTask then
 * moves the context on (drops what is done, refreshes the batch); the next step, if any, follows.
 */
public abstract class AbstractVoucherDataPushService {

    protected AbstractVoucherDataPushService next;

    protected AbstractVoucherDataPushService() {
    }

    protected AbstractVoucherDataPushService(AbstractVoucherDataPushService next) {
        this.next = next;
    }

    /** Runs this step (work, then polling), then the next step. */
    public void doPushData(ITaskVoucherPushContext context) {
        // Polling runs after the action so that it sees what the action left on the context.
        doAction(context);
        pollingTask(context);
        if (next != null) {
            next.doPushData(context);
        }
    }

    public abstract void doAction(ITaskVoucherPushContext context);

    public abstract void pollingTask(ITaskVoucherPushContext context);

    /** Logs the message, and adds it to the task log of the context's job when there is one. */
    protected void addLogDetail(String msg, Log logger, ITaskVoucherPushContext context) {
        // The message is always logged; it goes to the task log only when a context with a job
        // context is present, and a null context is allowed.
        logger.info(msg);
        if (context != null && context.getFahJobContext() != null) {
            context.getFahJobContext().getFahBgTaskLogger().addDetailEntry(msg);
        }
    }

    public AbstractVoucherDataPushService getNext() {
        return next;
    }

    public void setNext(AbstractVoucherDataPushService next) {
        this.next = next;
    }
}
