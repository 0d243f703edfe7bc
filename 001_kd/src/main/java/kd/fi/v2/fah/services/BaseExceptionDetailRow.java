/*
 * Extends the platform's OperateErrorInfo into an error row that can also carry a log level, a
 * throwable and reference parameters. Rows are built either by copying an existing
 * OperateErrorInfo or from a message. toException turns a row into an Exception for callers that
 * collect exceptions rather than rows.
 */
package kd.fi.v2.fah.services;

import java.io.Serializable;
import java.util.LinkedHashMap;

import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.validate.ErrorLevel;
import kd.fi.v2.fah.log.LogLevelEnum;

public class BaseExceptionDetailRow extends OperateErrorInfo implements Serializable {
    /**
     * Log level of this row; the copy constructor leaves it, the throwable and refParams null.
     */
    protected LogLevelEnum logLevel;
    protected Throwable exception;
    protected Object[] refParams;

    public BaseExceptionDetailRow() {
    }

    /**
     * Copies the source's location, text, code and level fields. Its custom-info map is copied
     * into a new LinkedHashMap, so the source map must be non-null, and later changes to it don't
     * reach this row.
     */
    public BaseExceptionDetailRow(OperateErrorInfo operateErrorInfo) {
        this();
        this.pkValue = operateErrorInfo.getPkValue();
        this.entityKey = operateErrorInfo.getEntityKey();
        this.fieldKey = operateErrorInfo.getFieldKey();
        this.dataEntityIndex = operateErrorInfo.getDataEntityIndex();
        this.rowIndex = operateErrorInfo.getRowIndex();
        this.subRowIndex = operateErrorInfo.getSubRowIndex();
        this.title = operateErrorInfo.getTitle();
        this.message = operateErrorInfo.getMessage();
        this.errorCode = operateErrorInfo.getErrorCode();
        this.level = operateErrorInfo.getLevel();
        this.errorCustInfos = new LinkedHashMap<>(operateErrorInfo.getErrorCustInfos());
    }

    /**
     * Always sets the platform level to FatalError; the shorter constructors below chain here and
     * then override the level where needed.
     */
    public BaseExceptionDetailRow(LogLevelEnum logLevel, String errorMsg, Throwable exception, Object[] refParams) {
        this.message = errorMsg;
        this.logLevel = logLevel;
        this.level = ErrorLevel.FatalError;
        this.exception = exception;
        this.refParams = refParams;
    }

    public BaseExceptionDetailRow(String errorMsg, Throwable exception, Object[] refParams) {
        this(LogLevelEnum.Fatal, errorMsg, exception, refParams);
    }

    /**
     * The log level stays Fatal while the platform level is the given one, e.g. (msg,
     * ErrorLevel.Warning) gives logLevel Fatal and level Warning.
     */
    public BaseExceptionDetailRow(String errorMsg, ErrorLevel level) {
        this(LogLevelEnum.Fatal, errorMsg, null, null);
        this.level = level;
    }

    /**
     * A message-only row is logged and reported at Error rather than Fatal.
     */
    public BaseExceptionDetailRow(String errorMsg) {
        this(LogLevelEnum.Error, errorMsg, null, null);
        this.level = ErrorLevel.Error;
    }

    @Override
    public String toString() {
        return "BaseExceptionDetailRow{" +
                "exception=" + exception +
                ", refParams=" + refParams +
                ", errorCode='" + errorCode + '\'' +
                ", level=" + level +
                ", errorCustInfos=" + errorCustInfos +
                ", pkValue=" + pkValue +
                ", entryId=" + entryId +
                ", detailId=" + detailId +
                ", entityKey='" + entityKey + '\'' +
                ", fieldKey='" + fieldKey + '\'' +
                ", dataEntityIndex=" + dataEntityIndex +
                ", rowIndex=" + rowIndex +
                ", subRowIndex=" + subRowIndex +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public Exception toException() {
        // The row's message is carried as the message and the throwable, if any, as the cause. A
        // row without a message keeps the throwable's own text as the message.
        return this.message == null ? new Exception(this.exception) : new Exception(this.message, this.exception);
    }


    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }


    public Object[] getRefParams() {
        return refParams;
    }

    public void setRefParams(Object[] refParams) {
        this.refParams = refParams;
    }
}
