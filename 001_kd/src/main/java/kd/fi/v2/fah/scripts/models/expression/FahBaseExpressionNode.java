/*
 * Defines the base node of a parsed script expression tree. A subclass builds itself from an ANTLR
 * parser context, numbers itself and its children with register sequence numbers, walks its
 * subtree for a visitor, evaluates itself against a variable lookup manager and a function result
 * manager, and renders itself as SQL. The defaults here do nothing useful. Parsing and cache
 * rebuild report false, evaluation, expression type and SQL conversion give null, and visiting
 * reaches only this node. Leaf and composite nodes override what they need.
 */
package kd.fi.v2.fah.scripts.models.expression;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;
import java.util.function.Consumer;

import kd.fi.v2.fah.annotation.NotNull;
import kd.fi.v2.fah.drivers.common.DatabaseDDLHelperFactory;
import kd.fi.v2.fah.scripts.enums.FahExpressionType;
import kd.fi.v2.fah.scripts.funcs.IBosFuncToSQLConvertor;
import kd.fi.v2.fah.scripts.helper.ConvertSQLResult;
import kd.fi.v2.fah.serializer.ICustomJsonSerializeOutputClassName;
import kd.fi.v2.fah.sqlbuilder.qfilters.IFilterSegmentConvertor;

import org.antlr.v4.runtime.ParserRuleContext;

public class FahBaseExpressionNode<CONTEXT extends ParserRuleContext> implements ICustomJsonSerializeOutputClassName {

    /**
     * Register sequence number of this node, assigned by refreshExpressionRegSeq. The variable
     * lookup interface takes this number alongside a variable name or field path.
     */
    protected int exprRegSeq;

    public FahBaseExpressionNode() {
    }

    /**
     * parseFromContext is called from the constructor, so a subclass override runs before that
     * subclass's own field initializers. A subclass field given an initializer would overwrite
     * whatever parsing had set.
     */
    protected FahBaseExpressionNode(CONTEXT srcContext) {
        this();
        this.parseFromContext(srcContext);
    }

    /**
     * 从编译解析得到的Context对象创建Node对象
     *
     * @param srcContext
     * @return
     */
    public boolean parseFromContext(CONTEXT srcContext) {
        return Boolean.FALSE;
    }

    /**
     * 从ExpressionCacheObject重建表达式对象
     *
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    public boolean rebuildFromCache() {
        return Boolean.FALSE;
    }

    /**
     * 获取表达式类型
     *
     * @return
     */
    @JSONField(serialize = false)
    @JsonIgnore
    protected FahExpressionType getExpressionType() {
        return null;
    }


    /**
     * 刷新当前表达式的寄存器编号
     *
     * @param startSeqNo
     * @return 返回寄存器最新序号
     */
    public int refreshExpressionRegSeq(int startSeqNo) {
        // Numbers this node one past the given start and returns that number, so composites can
        // hand it on to their children. From 0 this node gets 1, and the next node starts from 1.
        return exprRegSeq = startSeqNo + 1;
    }

    /**
     * 遍历子表达式对象
     *
     * @param visitorFunc
     */
    public void visitChildExpression(Consumer<FahBaseExpressionNode> visitorFunc) {
        // A null visitor is ignored; otherwise only this node is visited, since the base has no
        // children.
        if (visitorFunc != null) {
            visitorFunc.accept(this);
        }
    }

    /**
     * 执行表达式，得到结果
     *
     * @param varLookupMgr
     * @param resultMgr
     * @return
     */
    protected Object getExpressionResult(IFahExprVarLookupMgr varLookupMgr, IFahExprResultMgr resultMgr) {
        return null;
    }

    public ConvertSQLResult buildExprSQLString(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                               IFilterSegmentConvertor filedNameConvertor,
                                               DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        return null;
    }

    public List<ConvertSQLResult> buildExprSQLStringList(@NotNull IBosFuncToSQLConvertor funcToSQLConvertor,
                                                         IFilterSegmentConvertor filedNameConvertor,
                                                         DatabaseDDLHelperFactory.DatabaseHelperPackage databaseHelperPackage) {
        return null;
    }

    public int getExprRegSeq() {
        return exprRegSeq;
    }

    public void setExprRegSeq(int exprRegSeq) {
        this.exprRegSeq = exprRegSeq;
    }
}
