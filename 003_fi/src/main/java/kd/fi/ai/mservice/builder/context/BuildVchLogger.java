/*
 * Writes build messages to the platform log, each prefixed with the run id so that the lines of
 * one run can be found together. Warnings and errors also carry the task, book, source entity,
 * bill and template.
 */
package kd.fi.ai.mservice.builder.context;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * Build log of one voucher build run: each line carries the run id and where in the run it happened
 * (task, book, source bill type, template, bill).
 */
public class BuildVchLogger {
    private static final Log LOG = LogFactory.getLog(BuildVchLogger.class);

    private final String transId;

    public BuildVchLogger(String transId) {
        this.transId = transId;
    }

    private String prefix(String taskId, long bookId, String entityNumber, String templateName, String billId) {
        // Example: transId t1, task a, book 5, entity e, template T and bill 9 give "[build
        // voucher t1] task=a book=5 bill=e#9 template=T: ". The bill is printed before the
        // template, although it comes after it in the parameters.
        return String.format("[build voucher %s] task=%s book=%s bill=%s#%s template=%s: ", transId, taskId, bookId,
            entityNumber, billId, templateName);
    }

    public void info(long bookId, String message) {
        // Book-level messages carry only the run id and book, not a task or bill.
        LOG.info(String.format("[build voucher %s] book=%s: %s", transId, bookId, message));
    }

    public void warn(String taskId, long bookId, String entityNumber, String templateName, String billId, String message) {
        LOG.warn(prefix(taskId, bookId, entityNumber, templateName, billId) + message);
    }

    public void error(String taskId, long bookId, String entityNumber, String templateName, String billId, String message) {
        LOG.error(prefix(taskId, bookId, entityNumber, templateName, billId) + message);
    }

    public void error(String taskId, long bookId, String entityNumber, String templateName, String billId, Throwable exp) {
        // The throwable is passed on too, so its stack trace is logged. A null message is
        // concatenated as the text "null".
        LOG.error(prefix(taskId, bookId, entityNumber, templateName, billId) + exp.getMessage(), exp);
    }
}
