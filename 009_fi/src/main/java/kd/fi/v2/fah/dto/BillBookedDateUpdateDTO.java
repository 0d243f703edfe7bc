/*
 * Carries the inputs for a bill booked-date update as one mutable bean: a primary-key field
 * number, a selector string, a field-alias map, a formula value handle and a SQL executor. Every
 * field starts null and no setter checks its argument, so the code that reads the bean must handle
 * any piece that was never set. Because the class is Serializable, Java serialization of an
 * instance also needs the type of every non-null field to be serializable.
 */
package kd.fi.v2.fah.dto;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import kd.fi.v2.fah.getvaluehandle.simplevalue.FormulaGetValueHandle;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.util.FahBillBookedDateSqlExecutor;

public class BillBookedDateUpdateDTO implements Serializable {
    private String pkFieldNum;
    private String selector;
    private BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfoMap;
    private FormulaGetValueHandle formulaGetValueHandle;
    private FahBillBookedDateSqlExecutor billBookedDateSqlExecutor;

    public String getPkFieldNum() {
        return pkFieldNum;
    }

    public void setPkFieldNum(String pkFieldNum) {
        this.pkFieldNum = pkFieldNum;
    }

    public String getSelector() {
        return selector;
    }

    public void setSelector(String selector) {
        this.selector = selector;
    }

    public BaseMutableArrayMapStorage<String, FieldAliasInfo> getFieldAliasInfoMap() {
        return fieldAliasInfoMap;
    }

    public void setFieldAliasInfoMap(BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfoMap) {
        this.fieldAliasInfoMap = fieldAliasInfoMap;
    }

    public FormulaGetValueHandle getFormulaGetValueHandle() {
        return formulaGetValueHandle;
    }

    public void setFormulaGetValueHandle(FormulaGetValueHandle formulaGetValueHandle) {
        this.formulaGetValueHandle = formulaGetValueHandle;
    }

    public FahBillBookedDateSqlExecutor getBillBookedDateSqlExecutor() {
        return billBookedDateSqlExecutor;
    }

    public void setBillBookedDateSqlExecutor(FahBillBookedDateSqlExecutor billBookedDateSqlExecutor) {
        this.billBookedDateSqlExecutor = billBookedDateSqlExecutor;
    }

    /**
     * Renders the object as JSON through fastjson, which reads it through its public getters, so
     * the nested map, handle and executor are rendered as well.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
