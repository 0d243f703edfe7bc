/*
 * Fills a text template in which each {name} is replaced by a value and {{ stands for a literal
 * brace. CompileFormula collects the placeholder names and builds one variable mode for each, plus
 * the variables used inside formula variables. matchBatchFunction must run on the rows before
 * GetValue: it registers each function placeholder with the task context. GetValue then reads the
 * row's variable values, and toFormula puts in the precomputed function results. parse fills the
 * remaining placeholders.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.formula.BOSExpression;
import kd.bos.entity.function.BatchFuncParser;
import kd.bos.entity.function.BatchFuncRunParam;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.formula.excel.Expr;
import kd.bos.formula.excel.FunCall;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.enums.Token;
import kd.fi.ai.function.Function;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 动态文本取值方式
 */
public class DynamicTextMode extends FormulaMode<String> {
    
    public DynamicTextMode(ISingleTaskContext taskContext, String dynamicText) {
        super(taskContext, dynamicText);
    }
    
    @Override
    public String GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // One value per variable, keyed by var.getVar(); if two variables share a key, the later
        // one overwrites the earlier.
        Map<String, Object> ctx = new HashMap<>(vars.size());
        for (IVariableMode var : vars) {
            Object value = GetSingleFieldValue(fldProperties, sourceRow, extRow, var);
            if (value != null && var instanceof SourceBillFieldMode) {
                SourceBillFieldMode varMode = (SourceBillFieldMode)var;
                IDataEntityProperty prop = varMode.getSourceField();
                // For a combo field, the raw value is replaced by comboProp.getItemByName on its
                // string form, so the text shows that item. Item-class type fields keep their raw
                // value.
                if (prop instanceof ComboProp && !(prop instanceof ItemClassTypeProp)) {
                    ComboProp comboProp = (ComboProp)prop;
                    value = comboProp.getItemByName(value.toString());
                }
            }
            ctx.put(var.getVar(), value);
        }
        
        String value = parse(ctx);
        return value;
    }
    
    /**
     * This is the same lookup as GetValue but without the combo conversion.
     */
    protected Map<String, Object> getVarValues(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow) {
        Map<String, Object> ctx = new HashMap<>(vars.size());
        for (IVariableMode var : vars) {
            ctx.put(var.getVar(), GetSingleFieldValue(fldProperties, sourceRow, extRow, var));
        }
        return ctx;
    }
    
    /**
     * 编译时预设值
     * 
     * @param formula
     */
    @Override
    protected void CompileFormula(String formula) {
        // The formula must be stored first, because extractVariables reads this.formula.
        this.formula = formula;
        String[] varStrings = extractVariables();
        MainEntityType mainEntityType = taskContext.getSrcEntityType();
        // 平台变量拆分
        for (String varString : varStrings) {
            // 按"."拆分字段路径
            String[] keyItems = StringUtils.split(varString, false, new char[] {'.'});
            // Each path segment is trimmed, and the whole name is trimmed before the mode is
            // built.
            for (int i = 0; i < keyItems.length; i++) {
                if (keyItems[i] != null) {
                    keyItems[i] = keyItems[i].trim();
                }
            }
            IVariableMode var = buildVarMode(mainEntityType, varString.trim(), keyItems);
            vars.add(var);
            // 取出公式变量中引用的变量
            if (var instanceof FormulaVariableMode) {
                FormulaVariableMode<?> fv = (FormulaVariableMode)var;
                vars.addAll(fv.getMode().getVars());
            }
        }
    }
    
    /**
     * Runs before the placeholder scan. Each placeholder that parses as a batch function call is
     * swapped for its precomputed result from the task context. String.replace swaps every
     * identical placeholder at once. A plain batch function with no stored value becomes "", while
     * a platform batch function is replaced only if its key is present. Functions with inner
     * functions are left for parse.
     */
    private String toFormula(String formula, Map<String, Object> varValues) {
        String[] varStrings = extractVariableFromCache(formula);
        for (String varStr : varStrings) {
            if (!StringUtils.isBlank(varStr)) {
                Expr expr = parseFormula(varStr);
                if (expr instanceof FunCall) {
                    FunCall fc = (FunCall)expr;
                    if (Function.isBatchFunction(fc.getName())) {
                        Function fun = toFunction(fc, varValues, true);
                        if (fun != null && !fun.isHasInnerFunction()) {
                            Object val = taskContext.getBatchFunValues().get(fun);
                            formula = formula.replace("{" + varStr + "}", val == null ? "" : val.toString());
                        }
                    } else if (Function.isBosBatchFunction(fc.getName())) {
                        BatchFuncRunParam fun = toBatchFuncRunParam(fc, varValues);
                        if (taskContext.getBosBatchFunValues().containsKey(fun)) {
                            Object val = taskContext.getBosBatchFunValues().get(fun);
                            formula = formula.replace("{" + varStr + "}", val == null ? "" : val.toString());
                        }
                    }
                }
            }
        }
        return formula;
    }
    
    private String[] extractVariableFromCache(String formula) {
        // Cached per thread under the formula text. extractVariables scans this.formula, so every
        // caller passes this.formula.
        return ThreadCache.get("FormulaVarStrings:" + formula, this::extractVariables);
    }
    
    @Override
    public void matchBatchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
        // 不含函数调用时无需处理
        if (formula.indexOf("(") == -1) {
            return;
        }
        // The expression context must hold the row and field properties before collection, because
        // the variable values and preCall both read from it.
        expContext.setActiveRow(sourceRow);
        expContext.setFldProperties(fldProperties);
        // 获取批量函数并添加到任务上下文中
        taskContext.addBatchFunVars(getFunctions());
        // Registration happens through addBosBatchFunVars inside this call.
        getBosFunctions(new BatchFuncParser());
    }
    
    private Set<Function> getFunctions() {
        // 拆分表达式，收集其中的批量函数
        String[] varStrings = extractVariableFromCache(formula);
        Map<String, Object> varValues = getVarValues(expContext);
        Set<Function> funSet = new HashSet<>(varValues.size());
        for (String varStr : varStrings) {
            if (!StringUtils.isBlank(varStr)) {
                Expr expr = parseFormula(varStr);
                if (expr instanceof FunCall) {
                    funSet.addAll(getFunctions(expr, varValues));
                }
            }
        }
        return funSet;
    }
    
    private Set<BatchFuncRunParam> getBosFunctions(BatchFuncParser batchFuncParser) {
        String[] varStrings = extractVariableFromCache(formula);
        Map<String, Object> varValues = getVarValues(expContext);
        Set<BatchFuncRunParam> funSet = new HashSet<>(varValues.size());
        for (String varStr : varStrings) {
            if (!StringUtils.isBlank(varStr)) {
                Expr expr = parseFormula(varStr);
                // Each placeholder's BOSExpression is built once per thread and reused across
                // rows.
                BOSExpression expression = ThreadCache.get("BOSExpression" + varStr, () -> new BOSExpression(varStr));
                if (expr instanceof FunCall) {
                    taskContext.addBosBatchFunVars(batchFuncParser.preCall(expression, expContext, funcLib));
                }
            }
        }
        return funSet;
    }
    
    /**
     * Collects the text between each '{' and the first '}' after it. For example, "Paid {amount}
     * to {payee}" gives ["amount","payee"], and nested braces are not supported.
     */
    private String[] extractVariables() {
        List<String> variables = new ArrayList<>();
        
        int len = formula.length();
        Token token = Token.Text;
        for (int pos = 0; pos < len; pos++) {
            char c = formula.charAt(pos);
            
            switch (c) {
                case '{':
                    // This checks the bounds before looking at the next character, so a trailing
                    // '{' is still read as a variable start.
                    boolean condition = pos + 1 < len && formula.charAt(pos + 1) == '{';
                    token = condition ? Token.Escape : Token.Variable;
                    break;
                default:
                    break;
            }
            
            if (token == Token.Variable) {
                int endIndex = formula.indexOf('}', pos + 1);
                // An unclosed '{' ends the scan, so no later placeholder is collected.
                if (endIndex == -1) {
                    break;
                }
                
                // 匹配
                String variableName = formula.substring(pos + 1, endIndex);
                variables.add(variableName);
                
                // This jumps to the closing brace, and the loop's increment then moves past it.
                pos = endIndex;
                token = Token.Text;
            }
        }
        
        return variables.toArray(new String[variables.size()]);
    }
    
    private String parse(Map<String, Object> ctx) {
        // Function results are already in the text at this point, so any braces inside those
        // results are scanned as placeholders below.
        String formula = toFormula(this.formula, ctx);
        
        int len = formula.length();
        // The buffer starts at 1.5 times the template length to allow for values longer than their
        // placeholders.
        StringBuilder sb = new StringBuilder(len + (len / 2));
        Token token = Token.Text;
        
        for (int pos = 0; pos < len; pos++) {
            char c = formula.charAt(pos);
            
            switch (c) {
                case '{':
                    boolean condition = pos + 1 < len && formula.charAt(pos + 1) == '{';
                    token = condition ? Token.Escape : Token.Variable;
                    break;
                default:
                    break;
            }
            
            if (token == Token.Text) {
                // 原样输出
                sb.append(formula.charAt(pos));
            } else if (token == Token.Escape) {
                // {{   -->   {
                sb.append('{');
                token = Token.Text;
                // "{{" writes one '{' and skips the second, so "a{{b" becomes "a{b".
                pos++;  // skip an extra '{'
            } else if (token == Token.Variable) {
                // 占值
                int endIndex = formula.indexOf('}', pos + 1);
                if (endIndex == -1) {
                    // When a '{' has no closing brace, the rest of the text is copied as-is.
                    sb.append(formula.substring(pos));
                    break;
                }
                
                // 匹配
                String variableName = formula.substring(pos + 1, endIndex);
                // A known name is replaced by its formatted value, and a null value gives "". An
                // unknown non-blank name is kept as "{name}", while "{}" is dropped.
                if (ctx.containsKey(variableName)) {
                    Object variableValue = ctx.get(variableName);
                    String sValue = FormatValue(variableValue);
                    sb.append(sValue);
                } else if (StringUtils.isNotBlank(variableName)) {
                    sb.append('{').append(variableName).append('}');
                }
                
                pos = endIndex;
                token = Token.Text;
            }
        }
        
        return sb.toString();
    }
    
    private String FormatValue(Object variableValue) {
        if (variableValue == null) {
            return "";
        }
        String sValue;
        // BigDecimal text comes from toString, which may use exponent form: 0.0000001 becomes
        // "1E-7".
        if (variableValue instanceof BigDecimal) {
            BigDecimal dValue = new BigDecimal(variableValue.toString());
            sValue = dValue.toString();
        } else {
            sValue = variableValue.toString();
        }
        return sValue;
    }
    
}
