/*
 * Holds a literal from a parsed script together with the data type that governs it.
 * parseFromContext picks the type from whichever token the literal context holds and converts the
 * token text with that type's converter. The type then decides how the database helper writes the
 * value as SQL. Evaluation returns the stored value, and the SQL builders return null or an empty
 * list when no helper or no type is available.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collections;
import java.util.List;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;

import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * 常量值表达式
 */
public class ConstantValueExpressionNode
        extends FahBaseExpressionNode<FahScriptParser.Contant_valueContext> {

    /**
     * Null until parseFromContext or setDataType assigns it. While it is null, setValue ignores
     * its input and neither SQL builder produces output.
     */
    @JSONField(ordinal = 1)
    private ObjectConverterFactory.CommonDataTypeEnums dataType;

    @JSONField(ordinal = 2)
    private Object value;

    public ConstantValueExpressionNode() {
    }

    /**
     * Stores the value as given, without a data type. Such a node evaluates to the value but
     * renders no SQL until a type is set.
     */
    public ConstantValueExpressionNode(Object value) {
        this();
        this.value = value;
    }

    public ConstantValueExpressionNode(FahScriptParser.Contant_valueContext srcContext) {
        super(srcContext);
    }


    @Override
    public String toString() {
        return "ConstantValueExpression{" +
                "exprRegSeq=" + exprRegSeq +
                ", dataType=" + dataType +
                ", value=" + value +
                '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.Constant_Value;
    }

    @Override
    public Object getExpressionResult(IFahExprVarLookupMgr varLookupMgr, IFahExprResultMgr resultMgr) {
        return this.value;
    }

    @Override
    public ConvertSQLResult buildExprSQLString(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                               IFilterSegmentConvertor filedNameConvertor,
                                               DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        // Returns null instead of a result when either the helper or the data type is missing.
        return databaseHelperPackage != null && dataType != null ?
                new ConvertSQLResult(
                        databaseHelperPackage.convertToSQLString(dataType, value),
                        getExpressionType()
                ) : null;
    }

    @Override
    public List<ConvertSQLResult> buildExprSQLStringList(IBosFuncToSQLConvertor funcToSQLConvertor,
                                                         IFilterSegmentConvertor filedNameConvertor,
                                                         DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        // The list form returns an empty list in the same cases, which the field comparison path
        // turns into an empty value text.
        return databaseHelperPackage != null && dataType != null
                ? Collections.singletonList(new ConvertSQLResult(
                databaseHelperPackage.convertToSQLString(dataType, value),
                getExpressionType()
        )) : Collections.emptyList();
    }


    @Override
    public boolean parseFromContext(FahScriptParser.Contant_valueContext srcContext) {
        if (srcContext == null) {
            return Boolean.FALSE;
        }
        TerminalNode nodeBuf;
        // The checks run in order and the first token present decides the type. A context with
        // none of them leaves the node unchanged and reports failure.
        if (srcContext.date_expression() != null) {
            // A date without a time keeps its YEAR_MONTH_DAY token in nodeBuf and is converted by
            // the Date converter below.
            if ((nodeBuf = srcContext.date_expression().YEAR_MONTH_DAY()) != null) {
                dataType = ObjectConverterFactory.CommonDataTypeEnums.Date;
            } else {
                // Here the failed YEAR_MONTH_DAY check has left nodeBuf null, so the generic
                // conversion below is skipped and the Timestamp parsed here is kept.
                dataType = ObjectConverterFactory.CommonDataTypeEnums.Timestamp;
                // A date-time literal has no milliseconds, which the Timestamp converter's pattern
                // needs, so it is read here in ISO form.
                value = java.sql.Timestamp.valueOf(java.time.LocalDateTime.parse(
                        srcContext.date_expression().DATE_TIME().getText().trim().replace(' ', 'T')));
            }
        } else if ((nodeBuf = srcContext.BOOL_VAL()) != null) {
            dataType = ObjectConverterFactory.CommonDataTypeEnums.Boolean;
        } else if ((nodeBuf = srcContext.SCIENTIFIC_NUMBER()) != null) {
            dataType = ObjectConverterFactory.CommonDataTypeEnums.BigDecimal;
        } else if ((nodeBuf = srcContext.INT_NUMBER()) != null) {
            dataType = ObjectConverterFactory.CommonDataTypeEnums.Integer;
        } else if ((nodeBuf = srcContext.FLOAT_NUMBER()) != null) {
            // Float and hex tokens, like scientific ones, are passed as text to the BigDecimal
            // converter.
            dataType = ObjectConverterFactory.CommonDataTypeEnums.BigDecimal;
        } else if ((nodeBuf = srcContext.HEX_NUMBER()) != null) {
            dataType = ObjectConverterFactory.CommonDataTypeEnums.BigDecimal;
        } else if ((nodeBuf = srcContext.STRING()) != null) {
            dataType = ObjectConverterFactory.CommonDataTypeEnums.String;
        } else {
            return Boolean.FALSE;
        }
        if (nodeBuf != null && nodeBuf.getText() != null) {
            // The trimmed token text is converted to the chosen type, so even a STRING token is
            // stored through the String converter rather than as raw text.
            value = dataType.getConverter().convert(nodeBuf.getText().trim());
        }
        return Boolean.TRUE;
    }

    @Override
    public boolean rebuildFromCache() {
        return Boolean.TRUE;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Converts the input with the current type's converter. Call setDataType first, because with
     * no type this call has no effect.
     */
    public void setValue(Object value) {
        if (dataType != null) {
            this.value = dataType.getConverter().convert(value);
        }
    }

    public ObjectConverterFactory.CommonDataTypeEnums getDataType() {
        return dataType;
    }

    public void setDataType(ObjectConverterFactory.CommonDataTypeEnums dataType) {
        this.dataType = dataType;
    }
}
