/*
 * Evaluates an Excel-style formula against one source row and returns its result. The formula is
 * either passed in directly or, for a primary expression, built from serialized VchTplExpression
 * JSON, which is expanded against the bill type's entity metadata when a bill type is set.
 * parseFormula turns the formula into a parsed expression, its variable names and instances of the
 * custom functions it calls. These are transient, so after deserialization checkInit rebuilds them
 * on first use. dataCompiler lists the variables as needed fields, and getValue fills them from
 * the row and runs the formula.
 */
package kd.fi.v2.fah.getvaluehandle.simplevalue;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.botp.runtime.CRExpressionContext;
import kd.bos.entity.function.BOSUDFunction;
import kd.bos.entity.function.FunctionManage;
import kd.bos.entity.function.UDFunctionVisitor;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.formula.FormulaEngine;
import kd.bos.formula.excel.Expr;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.VchTplExpression;
import kd.fi.ai.function.DapFunctionTypes;
import kd.fi.v2.fah.getvaluehandle.BaseGetValueHandle;
import kd.fi.v2.fah.getvaluehandle.GetValueContext;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSet;
import kd.fi.v2.fah.models.event.eventrule.DynamicExtractFieldValueSetData;
import kd.fi.v2.fah.models.event.eventrule.FieldAliasInfo;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.storage.impl.SupplementaryField;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 从基础表达式或者excel公式中获取
 **/
public class FormulaGetValueHandle extends BaseGetValueHandle {


    /**
     * VchTplExpression表达式序列化得到的json
     */
    protected String expressionValue;

    /**
     * 取数公式用于执行具体的取数逻辑
     */
    private String formula;

    /**
     * Entity key used to build the full formula from the expression JSON; when it is empty, the
     * expression's plain text is used instead.
     */
    private String billType;

    /**
     * Variable names found in the formula. Null means the formula has not been parsed yet, which
     * checkInit relies on.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private transient String[] varStrings;
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private transient Expr expr;
    /**
     * Holds only functions found in the DAP function library; it stays null when the formula calls
     * no custom functions.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    private transient BOSUDFunction[] funcInstances;


    public FormulaGetValueHandle() {

    }

    /**
     * Reads only the first value set entry and always treats its expression value as primary
     * expression JSON.
     */
    public FormulaGetValueHandle(DynamicExtractFieldValueSetData config) {
        this(config.getFieldValueSetList().get(0).getExpressionValue(), config.getFieldValueSetList().get(0).getBillType(), true);
    }

    /**
     * @param expressionValue 表达式 or 直接的变量名
     * @param isPrimaryExpress 是不是尝试解析主数据表达式
     */
    public FormulaGetValueHandle(String expressionValue, Boolean isPrimaryExpress) {
        this(expressionValue, null, isPrimaryExpress);
    }

    public FormulaGetValueHandle(String expressionValue,String billType, Boolean isPrimaryExpress) {
        this.billType = billType;
        if (isPrimaryExpress) {
            this.expressionValue = expressionValue;
            this.compilePrimaryExpress();
        } else {
            this.formula = expressionValue;
        }
        // Parsing runs in both branches, so a malformed formula fails at construction rather than
        // on the first row; a blank formula skips parsing.
        this.parseFormula();
    }

    private void parseFormula() {
        if (StringUtils.isBlank(this.formula)) {
            return;
        }
        try {
            this.varStrings = FormulaEngine.extractVariables(this.formula);
            this.expr = FormulaEngine.parseFormula(this.formula);
            UDFunctionVisitor udFunctionVisitor = new UDFunctionVisitor();
            this.expr.accept(udFunctionVisitor);

            Set<String> funcNames = udFunctionVisitor.getFuncNames();
            FunctionManage funcLib = FunctionManage.get(DapFunctionTypes.get());
            final CRExpressionContext expContext = new CRExpressionContext(null, null, null);
            // Each instance is created with an expression context whose three arguments are all
            // null, and names not in the library are skipped and get no instance.
            if (!funcNames.isEmpty()) {
                List<BOSUDFunction> instances = new ArrayList<>(8);
                for (String funcName : funcNames) {
                    if (!funcLib.getFuncMap().containsKey(funcName)) {
                        continue;
                    }
                    BOSUDFunction instance = funcLib.getFuncMap().get(funcName).getInstance(expContext);
                    instances.add(instance);
                }
                this.funcInstances = instances.toArray(new BOSUDFunction[]{});
            }
        } catch (Throwable exp) {
            StringBuilder sb = new StringBuilder();
            sb.append(formula);
            sb.append("  \r\n");
            sb.append(String.format(ResManager.loadKDString("表达式解析出错：“%s”。", "FormulaGetValueHandle_0", "fi-ai-business"), exp.getMessage()));
            throw new KDBizException(exp, BosErrorCode.expressionParseFailed, sb.toString());
        }

    }

    /**
     * 将表达式json解析为取数公式
     */
    private void compilePrimaryExpress() {
        if (StringUtils.isBlank(this.expressionValue)) {
            return;
        }
        // JSON that yields null leaves formula unset, so the blank-formula paths apply: getValue
        // returns null and dataCompiler returns an empty set.
        VchTplExpression expression = SerializationUtils.fromJsonString(this.expressionValue, VchTplExpression.class);
        if (expression == null) {
            return;
        }
        if (StringUtils.isNotEmpty(this.billType)) {
            this.formula = expression.buildFullFormula(MetadataServiceHelper.getDataEntityType(this.billType));
        } else {
            this.formula = expression.getExpression();
        }
    }


    @Override
    public Set<String> dataCompiler() {

        if (StringUtils.isBlank(this.formula)) {
            return new HashSet<>(8);
        }
        this.checkInit();

        // The system variable Dapfield_newdate is dropped because getValue fills it with the
        // current time rather than from a source column.
        Set<String> varSet = new HashSet<>(Arrays.asList(this.varStrings));
        //去掉系统变量
        varSet.remove("Dapfield_newdate");
        return varSet;
    }

    @Override
    public Object getValue(Object[] sourceValue, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfo,
                           SupplementaryField supplementaryField, int writeIndex, Object[] writeDataValue,
                           GetValueContext getValueContext) {
        if (StringUtils.isBlank(this.formula)) {
            return null;
        }
        this.checkInit();

        // For example, with formula "a+b", a at read position 0 and b at 2, the map becomes {a:
        // sourceValue[0], b: sourceValue[2]}. A variable with no alias is left out of the map
        // rather than set to null.
        Map<String, Object> ctx = new HashMap<>(this.varStrings.length);
        for (String var : this.varStrings) {
            switch (var) {
                case "Dapfield_newdate":
                    ctx.put(var, new Date());
                    break;
                default:
                    FieldAliasInfo fieldProp = fieldAliasInfo.get(var);
                    if (fieldProp != null) {
                        Object valueData = sourceValue[fieldProp.getReadPos()];
                        ctx.put(var, valueData);
                    }
                    break;
            }
        }
        try {
            Object result = FormulaEngine.execExcelFormula(this.expr, ctx, funcInstances);
            return result;
        } catch (Throwable exp) {
            StringBuilder sb = new StringBuilder();
            sb.append(formula);
            sb.append("  \r\n");
            sb.append(String.format(ResManager.loadKDString("表达式取值出错：“%s”。", "FormulaGetValueHandle_1", "fi-ai-business"), exp.getMessage()));
            throw new KDBizException(exp, BosErrorCode.expressionParseFailed, sb.toString());
        }
    }

    /**
     * Rebuilds the transient parse results when varStrings is null, as after deserialization or
     * when the handle was made with the no-argument constructor.
     */
    private void checkInit() {
        if(null == this.varStrings) {
            this.parseFormula();
        }
    }

    public String getExpressionValue() {
        return expressionValue;
    }

    public void setExpressionValue(String expressionValue) {
        this.expressionValue = expressionValue;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    @Override
    public void beforeGetValue(Object[] value, BaseMutableArrayMapStorage<String, FieldAliasInfo> fieldAliasInfos,
                               SupplementaryField supplementaryField, GetValueContext getValueContext) {

    }
}
