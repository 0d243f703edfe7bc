/*
 * Operation plugin for deleting business dimension combinations. It replaces one delete validator
 * with its own and loads the id and system-reserved flag that validator reads. When the operation
 * transaction ends, it removes data tied to the deleted combinations. The nested validator rejects
 * system-reserved combinations and those referenced by event rules, naming the referencing rules
 * in the message.
 */
package kd.fi.v2.fah.validate;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.plugin.args.EndOperationTransactionArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.v2.fah.dao.DaoFactory;
import kd.fi.v2.fah.dao.event.FahBizDimComDao;

/**
 * @Description:业务维度组合删除时校验组合是否被引用，系统预置或被事件规则引用时不允许删除
 */
public class FahBizDimCombineDeleteOp extends AbstractOperationServicePlugIn {
    private final FahBizDimComDao instance = DaoFactory.getInstance(FahBizDimComDao.class);

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        // The element at index 4 is removed before the new validator is added, so the list must
        // hold at least five validators.
        List<AbstractValidator> validators = e.getValidators();
        // 移除原来的删除校验器
        validators.remove(4);
        // 添加新的删除校验器
        e.getValidators().add(new FahValMapDeleteValidator());
    }

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        // Both fields are read by the nested validator, at its id lookup and its reserved check.
        e.getFieldKeys().add("id");
        // 带需要用到的字段
        e.getFieldKeys().add("issysreserved");
    }

    @Override
    public void endOperationTransaction(EndOperationTransactionArgs e) {
        // Deletes in three steps keyed on the collected primary keys: entry rows of
        // fah_biz_dimgrp_en by fid, group data through the DAO, and fah_biz_dimgroup rows by
        // dimgrpid.
        super.endOperationTransaction(e);
        // 删除业务维度组合
        Set<Long> deleteIdSet = new HashSet<>(8);
        for (DynamicObject deleteDate : e.getDataEntities()) {
            deleteIdSet.add((Long) deleteDate.getPkValue());
        }
        // 删除业务维度分录,用户映射数据
        DeleteServiceHelper.delete("fah_biz_dimgrp_en", new QFilter[]{new QFilter("fid", "in", deleteIdSet)});
        // 删除业务维度组合用户数据
        instance.deleteGroupDataByDimGrpId(deleteIdSet);
        // 删除业务维度分录,系统映射数据
        DeleteServiceHelper.delete("fah_biz_dimgroup",
                new QFilter[]{new QFilter("dimgrpid", "in", deleteIdSet)});
    }

    /**
     * 对组合进行引用校验，在事件规则有引用的数据不允许删除：需要提示谁引用了这个组合
     */
    public static class FahValMapDeleteValidator extends AbstractValidator {
        private final FahBizDimComDao instance = DaoFactory.getInstance(FahBizDimComDao.class);

        @Override
        public void validate() {
            ExtendedDataEntity[] entities = this.getDataEntities();
            for (ExtendedDataEntity entity : entities) {
                // The reference lookup runs for every entity, even reserved ones whose result is
                // not used.
                List<String[]> quoteEventRuleArray = instance.getQuoteEventRuleValueById((Long) entity.getValue("id"));
                if ((Boolean) entity.getValue("issysreserved")) {
                    addErrorMessage(entity,
                            String.format(
                                    ResManager.loadKDString("该业务维度组合为系统预置，不允许删除。", "FahBizDimCombineDeleteOp_1",
                                            "fi-ai-opplugin", new Object[0])));
                } else {
                    List<String> message = new LinkedList<>();
                    for (String[] valueArr : quoteEventRuleArray) {
                        // Each referencing rule gives two values joined by a full-width comma, and
                        // rules are then joined by ","; e.g. {R01, Rule one} and {R02, Rule two}
                        // yield "R01，Rule one,R02，Rule two".
                        message.add(valueArr[0] + "，" + valueArr[1]);
                    }
                    // A combination with no references and no reserved flag gets no error.
                    if (!message.isEmpty()) {
                        addErrorMessage(entity,
                                String.format(
                                        ResManager.loadKDString("事件规则“%1$s”引用了该业务维度组合，不允许删除。",
                                                "FahBizDimCombineDeleteOp_2", "fi-ai-opplugin", new Object[0]),
                                        String.join(",", message)));
                    }
                }
            }
        }
    }

}
