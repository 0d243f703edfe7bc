/*
 * Save plugin for a mapping structure. It adds a validator that compares source entry codes
 * (entryentity, attnum) with target entry codes (entryentity1, attnum1). For each entity it
 * gathers every problem into one newline-separated text: source codes equal to a target code, and
 * target codes that repeat. That text, minus its final newline, becomes a single error message on
 * the entity.
 */
package kd.fi.v2.fah.validate;

import java.util.HashSet;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.plugin.PreparePropertysEventArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * @Description:映射结构保存时校验分录输入和输出字段的输入
 */
public class FahValMapStrucSaveOp extends AbstractOperationServicePlugIn {

    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        e.getValidators().add(new FahValMapStrucSaveValidator());
    }

    @Override
    public void onPreparePropertys(PreparePropertysEventArgs e) {
        e.getFieldKeys().add("id");
    }

    public static class FahValMapStrucSaveValidator extends AbstractValidator {

        @Override
        public void validate() {
            ExtendedDataEntity[] entities = this.getDataEntities();
            for (ExtendedDataEntity entity : entities) {
                // Collects all problems for this entity so they are reported as one message.
                StringBuilder message = new StringBuilder();
                DynamicObjectCollection outPutNumbers = entity.getDataEntity().getDynamicObjectCollection("entryentity1");
                DynamicObjectCollection inPutNumbers = entity.getDataEntity().getDynamicObjectCollection("entryentity");
                // Scanning stops at the first source row with an empty code, so rows after it are
                // not compared.
                for (DynamicObject inPutNumber : inPutNumbers) {
                    String inputNumber = inPutNumber.getString("attnum");
                    if (StringUtils.isEmpty(inputNumber)) {
                        break;
                    }
                    int inPutSeq = inPutNumber.getInt("seq");
                    // Only the first matching target row is reported per source row; e.g. source
                    // code X at seq 2 matching targets at seq 1 and 4 reports only seq 1.
                    for (DynamicObject outPutNumber : outPutNumbers) {
                        String outNumber = outPutNumber.getString("attnum1");
                        int inoutSeq = outPutNumber.getInt("seq");
                        if (inputNumber.equals(outNumber)) {
                            message.append(String.format(
                                    ResManager.loadKDString("映射源第%1$d行编码和映射目标第%2$d行编码重复，请重新输入。", "FahValMapStrucSaveOp_0",
                                            "fi-ai-opplugin", new Object[0]),
                                    inPutSeq, inoutSeq)).append("\n");
                            break;
                        }
                    }
                }
                // Any output code already seen records its seq. For example, codes A, B, A at
                // seq 1, 2, 3 record "3".
                Set<String> outCheaptSeq = new HashSet<String>();
                Set<String> outNumberSeen = new HashSet<String>();
                for (DynamicObject outPutNumber : outPutNumbers) {
                    if (!outNumberSeen.add(outPutNumber.getString("attnum1"))) {
                        outCheaptSeq.add(String.valueOf(outPutNumber.getInt("seq")));
                    }
                }
                // Duplicate seqs are joined with "," in HashSet iteration order, which need not
                // follow row order.
                if (outCheaptSeq.size() > 0) {
                    message.append(String.format(
                            ResManager.loadKDString("映射目标第“%1$s”行编码重复，请重新输入。", "FahValMapStrucSaveOp_1",
                                    "fi-ai-opplugin", new Object[0]),
                            String.join(",", outCheaptSeq))).append("\n");
                }
                if (!StringUtils.isEmpty(message)) {
                    // Every appended part ends with a newline, so cutting at the last one drops
                    // only the final separator.
                    addErrorMessage(entity, String.format(String.valueOf(message.substring(0, message.lastIndexOf("\n")))));
                }

            }
        }
    }
}
