/*
 * Represents a reference to an entity field as a list of path segments read from the parser's ID
 * tokens. For SQL, the segments go to the field-name convertor, which resolves the full field
 * name: a one-segment path without a prefix, a longer one as prefix plus field. Comparisons with
 * values bypass buildExprSQLString; the binary node's comparison path reads the segments directly.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.scripts.compiler.base.FahScriptParser;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertResult;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;

import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * 表达式-字段取值表达式
 */
public class EntityFieldExpressionNode
        extends FahBaseExpressionNode<FahScriptParser.Field_valContext> {

    /**
     * Trimmed ID token texts in source order; null until parsed or set.
     */
    private List<String> pathSegments;

    public EntityFieldExpressionNode() {
    }

    public EntityFieldExpressionNode(FahScriptParser.Field_valContext context) {
        super(context);
    }

    @Override
    public String toString() {
        return "EntityFieldExpression{" +
                "exprRegSeq=" + exprRegSeq +
                ", pathSegments=" + pathSegments +
                '}';
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public FahExpressionType getExpressionType() {
        return FahExpressionType.Entity_Field;
    }


    @Override
    public ConvertSQLResult buildExprSQLString(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                               IFilterSegmentConvertor filedNameConvertor,
                                               DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        ConvertSQLResult result;
        // Without a convertor, or with no segments, there is nothing to resolve and null is
        // returned.
        if (filedNameConvertor != null && pathSegments != null && !pathSegments.isEmpty()) {
            String[] pathSegmentStr = pathSegments.toArray(new String[pathSegments.size()]);
            // No compare type or values are passed, since the field is rendered on its own. Only
            // the first two segments of a longer path are used.
            IFilterSegmentConvertResult fieldConvertResult = pathSegments.size() == 1 ?
                    filedNameConvertor.convert(
                            null,
                            pathSegmentStr[0],
                            null,
                            null
                    ) :
                    // 两段路径：前一部分为前缀对象，后一部分为字段
                    filedNameConvertor.convert(
                            pathSegmentStr[0],
                            pathSegmentStr[1],
                            null,
                            null
                    );
            // The convertor's full field name becomes the SQL, and the convertor's whole result is
            // also attached to the ConvertSQLResult.
            if (fieldConvertResult == null) {
                result = null;
            } else {
                result = new ConvertSQLResult(
                        fieldConvertResult.getFullFieldName(),
                        fieldConvertResult,
                        getExpressionType()
                );
            }
        } else {
            result = null;
        }
        return result;
    }


    @Override
    public boolean parseFromContext(FahScriptParser.Field_valContext srcContext) {
        // Rejects a context with no ID tokens and leaves pathSegments unchanged.
        if (srcContext == null || srcContext.ID() == null || srcContext.ID().isEmpty()) {
            return Boolean.FALSE;
        }
        pathSegments = new ArrayList<>(srcContext.ID().size());
        String buf;
        // Null tokens and null texts are skipped, so the list can be shorter than the token count.
        for (TerminalNode node : srcContext.ID()) {
            if (node != null && (buf = node.getText()) != null) {
                pathSegments.add(buf.trim());
            }
        }
        return Boolean.TRUE;
    }

    public List<String> getPathSegments() {
        return pathSegments;
    }

    public void setPathSegments(List<String> pathSegments) {
        this.pathSegments = pathSegments;
    }
}
