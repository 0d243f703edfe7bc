/*
 * Compiles a formula once and evaluates it for each source row. Construction parses the text and
 * turns each variable into a variable mode: source-bill field, plug-in custom field, nested
 * formula or unknown. GetValue reads every variable's value for the row into a map, then runs the
 * parsed expression through the formula engine. Function calls outside the engine are handled by
 * TaskFunction objects. matchBatchFunction is a pre-pass over the rows. It registers each row's
 * batch calls in the task context, so TaskFunction.call can answer from values computed together.
 * A call that was not registered is computed by itself when it is reached.
 */
package kd.fi.ai.mservice.builder.getvaluemode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.CRExpressionContext;
import kd.bos.entity.function.BatchFuncRunParam;
import kd.bos.entity.function.FunctionManage;
import kd.bos.entity.function.FunctionType;
import kd.bos.formula.FormulaEngine;
import kd.bos.formula.excel.CompoundId;
import kd.bos.formula.excel.Expr;
import kd.bos.formula.excel.FunCall;
import kd.bos.formula.excel.Literal;
import kd.bos.servicehelper.MetadataServiceHelper;
import kd.fi.ai.builder.ISingleTaskContext;
import kd.fi.ai.builder.VoucherCheckItem;
import kd.fi.ai.builder.VoucherErrLevel;
import kd.fi.ai.builder.plugin.events.PlugCustField;
import kd.fi.ai.function.Function;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 公式取值方式: an Excel-style formula over source-bill fields, custom fields and functions.
 * Batch functions read the values computed for the whole task before the rows are built
 * (matchBatchFunction registers each row's calls in the task context).
 */
public class FormulaMode<T> implements IGetValueMode<T> {

    protected String formula;
    protected ISingleTaskContext taskContext;
    protected List<IVariableMode> vars = new ArrayList<>();
    protected FunctionManage funcLib;
    /**
     * Shared by every call on this instance: GetValue and matchBatchFunction overwrite its active
     * row and field properties. Library functions receive it in TaskFunction.call, so it holds the
     * row of the latest call.
     */
    protected CRExpressionContext expContext = new CRExpressionContext(null, null, null);
    /**
     * Stays null when the formula is blank; GetValue then returns null and matchBatchFunction does
     * nothing.
     */
    protected Expr expr;

    public FormulaMode(ISingleTaskContext taskContext, String formula) {
        this.taskContext = taskContext;
        this.funcLib = taskContext.getFuncLib();
        // Compiles in the constructor, so vars and expr are ready before getVars or GetValue is
        // called.
        CompileFormula(formula);
    }

    public String getFormula() {
        return formula;
    }

    @Override
    public List<IVariableMode> getVars() {
        return vars;
    }

    /** Parses the formula and resolves each of its variables. */
    protected void CompileFormula(String formula) {
        this.formula = formula;
        // A blank formula is still stored, but vars stays empty and expr stays null.
        if (StringUtils.isBlank(formula)) {
            return;
        }
        this.expr = parseFormula(formula);
        MainEntityType mainEntityType = taskContext.getSrcEntityType();
        for (String varString : FormulaEngine.extractVariables(formula)) {
            // Splits the variable at dots; for example, "customer.name" gives ["customer",
            // "name"], and only the first part is used for the lookups below.
            String[] keyItems = StringUtils.split(varString, false, new char[] {'.'});
            vars.add(buildVarMode(mainEntityType, varString, keyItems));
        }
    }

    protected Expr parseFormula(String formula) {
        return FormulaEngine.parseFormula(formula);
    }

    /**
     * A source-bill field first (number of an event-class template is read on ai_event), then a
     * custom field of a plug-in, then a formula written as the variable, else an unknown variable.
     */
    protected IVariableMode buildVarMode(MainEntityType mainEntityType, String varString, String[] keyItems) {
        // Without a source entity type, no source-bill field can match, and resolution moves on to
        // custom fields.
        IDataEntityProperty property = mainEntityType == null ? null : mainEntityType.findProperty(keyItems[0]);
        // Applies only when the variable is exactly "number" and the template has a non-zero event
        // class. The ai_event lookup then replaces any source-bill match, and if ai_event has no
        // such field the property becomes null.
        if (taskContext.getTemplate() != null && taskContext.getTemplate().getEventClassId() != 0
            && "number".equals(varString)) {
            property = MetadataServiceHelper.getDataEntityType("ai_event").findProperty(keyItems[0]);
        }
        if (property != null) {
            return new SourceBillFieldMode(varString, keyItems, property);
        }
        Map<String, PlugCustField> custFields = taskContext.getCustFields();
        // Custom fields are matched by the first part of the name only; for example, "cf1.x"
        // matches a plug-in field keyed "cf1".
        if (custFields != null && custFields.containsKey(keyItems[0])) {
            return new CustFieldMode(varString, keyItems, custFields.get(keyItems[0]));
        }
        // An operator character in the variable text makes it a nested formula. For example,
        // "amount*2" is compiled as its own FormulaMode with its own variables, resolved by the
        // same rules.
        if (isFormulaText(varString)) {
            return new FormulaVariableMode<Object>(varString, keyItems, new FormulaMode<>(taskContext, varString));
        }
        return new UnknownVariableMode(varString, keyItems);
    }

    /**
     * Returns true when any character is a parenthesis, an arithmetic or comparison operator, '&'
     * or a double quote. A plain dotted name such as "a.b" returns false.
     */
    private static boolean isFormulaText(String varString) {
        for (char c : varString.toCharArray()) {
            if ("()+-*/&<>=\"".indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * One variable's value for one row. Subclasses can override this to change how every variable
     * is read in GetValue and getVarValues.
     */
    protected Object GetSingleFieldValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow,
        DynamicObject extRow, IVariableMode var) {
        return var.GetValue(fldProperties, sourceRow, extRow);
    }

    protected Map<String, Object> getVarValues(CRExpressionContext context) {
        Map<String, Object> values = new HashMap<>(vars.size());
        for (IVariableMode var : vars) {
            // Passes a null custom-entity row, so batch-call arguments are read from the active
            // source row only.
            values.put(var.getVar(), GetSingleFieldValue(context.getFldProperties(), context.getActiveRow(), null, var));
        }
        return values;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T GetValue(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow, DynamicObject extRow) {
        // A blank formula yields null for every row.
        if (expr == null) {
            return null;
        }
        // Each value is keyed by the variable's full text; two vars with the same text keep only
        // the later value.
        Map<String, Object> ctx = new HashMap<>(vars.size());
        for (IVariableMode var : vars) {
            ctx.put(var.getVar(), GetSingleFieldValue(fldProperties, sourceRow, extRow, var));
        }
        // The context is updated before running the expression because library functions called
        // through TaskFunction read the current row from it.
        expContext.setActiveRow(sourceRow);
        expContext.setFldProperties(fldProperties);
        // The cast is unchecked, so a result of another type fails only where the caller uses it
        // as T.
        return (T) FormulaEngine.execExcelFormula(expr, ctx, getUdfs(expr));
    }

    /** Functions of the expression that the engine does not know: batch functions and the library's. */
    private Object[] getUdfs(Expr expr) {
        // A LinkedHashSet keeps each function name once, in first-seen order; a function called
        // twice gets one TaskFunction.
        Set<String> names = new LinkedHashSet<>();
        expr.accept(e -> {
            if (e instanceof FunCall) {
                names.add(((FunCall) e).getName());
            }
        });
        List<Object> udfs = new ArrayList<>(names.size());
        for (String name : names) {
            // Only batch functions, bos batch functions and names in the function library get a
            // TaskFunction; any other name is left to the engine.
            if (Function.isBatchFunction(name) || Function.isBosBatchFunction(name)
                || (funcLib != null && funcLib.getFuncMap().containsKey(name))) {
                udfs.add(new TaskFunction(name));
            }
        }
        return udfs.toArray();
    }

    /**
     * Registers the batch-function calls of this row in the task context, so that they are
     * computed together before the values are read.
     */
    public void matchBatchFunction(Map<String, DynamicProperty> fldProperties, DynamicObject sourceRow) {
        // Without a '(' the formula has no function call, so there is nothing to register.
        if (expr == null || formula.indexOf('(') == -1) {
            return;
        }
        expContext.setActiveRow(sourceRow);
        expContext.setFldProperties(fldProperties);
        // These values are computed once and feed the arguments of both the batch calls and the
        // bos batch calls below.
        Map<String, Object> varValues = getVarValues(expContext);
        taskContext.addBatchFunVars(getFunctions(expr, varValues));
        // Equal calls in one row collapse, according to BatchFuncRunParam's equality.
        Set<BatchFuncRunParam> bosCalls = new HashSet<>();
        expr.accept(e -> {
            if (e instanceof FunCall && Function.isBosBatchFunction(((FunCall) e).getName())) {
                bosCalls.add(toBatchFuncRunParam((FunCall) e, varValues));
            }
        });
        taskContext.addBosBatchFunVars(bosCalls);
    }

    /** The batch-function calls in expr, with their arguments evaluated for one row. */
    protected Set<Function> getFunctions(Expr expr, Map<String, Object> varValues) {
        // Calls that are equal under Function's equality are registered once.
        Set<Function> functions = new HashSet<>();
        expr.accept(e -> {
            if (e instanceof FunCall && Function.isBatchFunction(((FunCall) e).getName())) {
                // skipInner is false, so a nested call is evaluated now and its result becomes an
                // argument.
                Function fun = toFunction((FunCall) e, varValues, false);
                if (fun != null) {
                    functions.add(fun);
                }
            }
        });
        return functions;
    }

    /**
     * The call with its argument values. A nested function call marks the result as having an
     * inner function; with skipInner its value is not evaluated (left null).
     */
    protected Function toFunction(FunCall fc, Map<String, Object> varValues, boolean skipInner) {
        // For example, F(a, G(b)) gives params [value of a, result of G(b)] and hasInner true;
        // with skipInner, params are [value of a, null].
        List<Object> params = new ArrayList<>(fc.getParams().length);
        boolean hasInner = false;
        for (Expr p : fc.getParams()) {
            if (p instanceof FunCall) {
                hasInner = true;
                params.add(skipInner ? null : evalParam(p, varValues));
            } else {
                params.add(evalParam(p, varValues));
            }
        }
        return new Function(fc.getName(), params, hasInner);
    }

    protected BatchFuncRunParam toBatchFuncRunParam(FunCall fc, Map<String, Object> varValues) {
        // Every argument is evaluated, nested calls included; the result keeps the parameter
        // order.
        Object[] params = new Object[fc.getParams().length];
        for (int i = 0; i < params.length; i++) {
            params[i] = evalParam(fc.getParams()[i], varValues);
        }
        return new BatchFuncRunParam(fc.getName(), params);
    }

    private Object evalParam(Expr p, Map<String, Object> varValues) {
        // A literal passes its own value through.
        if (p instanceof Literal) {
            return ((Literal) p).getValue();
        }
        if (p instanceof CompoundId) {
            // A field reference is looked up by its full name in the row's values; a name missing
            // from the map gives null.
            return varValues.get(((CompoundId) p).getName());
        }
        // Any other sub-expression is run by the engine with the same variable values and its own
        // set of task functions.
        return FormulaEngine.execExcelFormula(p, varValues, getUdfs(p));
    }

    protected void addErrorReport(VoucherCheckItem checkItem, String message, Object srcBillId) {
        // Reports only when the build context is a BuildVchContext. The template id is null when
        // there is no template, and the build voucher type is "0" when the book or its type is
        // missing.
        if (taskContext.getBuildVchContext() instanceof kd.fi.ai.mservice.builder.context.BuildVchContext) {
            ((kd.fi.ai.mservice.builder.context.BuildVchContext) taskContext.getBuildVchContext()).getReporter()
                .AddErrorReport(taskContext.getBookInfo(), taskContext.getSourceBill(), srcBillId, "",
                    taskContext.getTemplate() == null ? null : taskContext.getTemplate().getId(), checkItem,
                    VoucherErrLevel.Error, message, taskContext.getBuildType(),
                    taskContext.getBookInfo() == null || taskContext.getBookInfo().getBuildVoucherType() == null ? "0"
                        : taskContext.getBookInfo().getBuildVoucherType().getValue() + "");
        }
    }

    /**
     * A function of the formula run through the task: batch functions answer from the values
     * computed for the task (computing a missing one on its own), other functions run from the
     * function library.
     */
    public class TaskFunction {
        /**
         * The function name, matched against the batch-function lists and the library on every
         * call.
         */
        private final String name;

        TaskFunction(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Object call(Object... args) {
            // Batch functions are keyed by name and arguments, with hasInner false.
            if (Function.isBatchFunction(name)) {
                Function fun = new Function(name, java.util.Arrays.asList(args), false);
                Map<Function, Object> values = taskContext.getBatchFunValues();
                // On a miss, only this call is computed. Its results go into the task's shared
                // map, so later rows with the same arguments reuse them.
                if (!values.containsKey(fun)) {
                    Set<Function> one = new HashSet<>();
                    one.add(fun);
                    Map<Function, Object> computed = Function.getBatchFunctionHandler(name).execute(one);
                    if (computed != null) {
                        values.putAll(computed);
                    }
                }
                // Returns null if the handler computed nothing for this key.
                return values.get(fun);
            }
            BatchFuncRunParam param = new BatchFuncRunParam(name, args);
            // Bos batch calls registered by matchBatchFunction are answered here; an unregistered
            // one falls through to the library.
            if (taskContext.getBosBatchFunValues().containsKey(param)) {
                return taskContext.getBosBatchFunValues().get(param);
            }
            FunctionType type = funcLib == null ? null : funcLib.getFuncMap().get(name);
            if (type == null) {
                // A name missing from the library, or a library that was never set, fails with a
                // localized "function does not exist" message.
                throw new IllegalArgumentException(String.format(
                    ResManager.loadKDString("函数“%s”不存在。", "FormulaMode_0", "fi-ai-mservice"), name));
            }
            // Library functions receive the shared expression context, so they see the row set by
            // the latest GetValue.
            return type.getInstance(expContext).call(args);
        }
    }
}
