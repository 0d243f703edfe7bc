/*
 * Fills a selection grid with the common assist dimensions of an account table passed in by the
 * opening form, leaving out those whose ids it was told are already chosen, and sends the picked
 * row's number back to that form. beforeBindData runs loadData, which reads the custom params
 * "accounttable" and "hasselectvalue" and creates one entry row per remaining dimension. Clicking
 * btn_ok then reads the selected row of the same grid.
 */
package kd.fi.vla.formplugin.balance;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.control.Control;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.fi.ai.CommonAssistItem;
import kd.fi.ai.util.AiCommonFieldUtils;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.utils.StringUtils;

public class FahCommonSelectEdit extends AbstractFormPlugin {
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // 监听按钮操作
        this.addClickListeners("btn_ok");
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        String key_cl = ((Control) evt.getSource()).getKey();
        if (key_cl.equalsIgnoreCase("btn_ok")) {
            EntryGrid entryentity = this.getView().getControl("entryentity");
            int[] selectRows = entryentity.getSelectRows();
            // With no row selected nothing is returned and the dialog stays open, so the user can
            // still pick a row or close it.
            if (selectRows.length <= 0) {
                //请选择公共维度。
                this.getView().showErrorNotification(ResManager.loadKDString("请选择公共维度。", "FahCommonSelectEdit_1", "fi-ai-formplugin"));
                return;
            }
            // Only the first selected row counts even when several are selected; its "number"
            // value goes to the parent before the dialog closes.
            int index = selectRows[0];
            String number = (String) this.getModel().getValue("number", index);
            this.getView().returnDataToParent(number);
            this.getView().close();
        }
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        this.loadData();
    }

    private void loadData() {
        Object accounttable = this.getView().getFormShowParameter().getCustomParam("accounttable");
        Object hasSelectValue = this.getView().getFormShowParameter().getCustomParam("hasselectvalue");
        // The same message is shown when no table id was passed and when the table has no common
        // dimensions; in both cases the grid is left empty.
        if (accounttable == null) {
            this.getView().showErrorNotification(ResManager.loadKDString("当前科目表没有公共维度。", "FahCommonSelectEdit_0", "fi-ai-formplugin"));
            return;
        }
        List<CommonAssistItem> comAssist = AiCommonFieldUtils.getComAssist(ObjectConverterFactory.getLong(accounttable));
        if (comAssist.isEmpty()) {
            this.getView().showErrorNotification(ResManager.loadKDString("当前科目表没有公共维度。", "FahCommonSelectEdit_0", "fi-ai-formplugin"));
            return;
        }
        List<Object> selectDatas = new ArrayList<>();
        // hasselectvalue is parsed as a JSON list; when it is blank the list stays empty and no
        // dimension is skipped.
        if (StringUtils.isNotBlank(hasSelectValue)) {
            selectDatas = (List<Object>) SerializationUtils.fromJsonString(hasSelectValue.toString(), List.class);
        }
        // 跳过已选择的公共维度
        for (CommonAssistItem commonAssistItem : comAssist) {
            // Matching uses List.contains, so an item is skipped only when a parsed element equals
            // its getId() value.
            if (selectDatas.contains(commonAssistItem.getId())) {
                continue;
            }
            int currRowIndex = this.getModel().createNewEntryRow("entryentity");
            this.getModel().setValue("number", commonAssistItem.getComassistnumber(), currRowIndex);
            this.getModel().setValue("name", commonAssistItem.getComassistname(), currRowIndex);
            this.getModel().setValue("type", commonAssistItem.getValuesourcetype(), currRowIndex);
            // A value source type of "1" puts the source into valuesource and any other type puts
            // it into assistantvaluesource, so each row fills exactly one of those two columns.
            if (commonAssistItem.getValuesourcetype().equalsIgnoreCase("1")) {
                this.getModel().setValue("valuesource", commonAssistItem.getValuesource(), currRowIndex);
            } else {
                this.getModel().setValue("assistantvaluesource", commonAssistItem.getValuesource(), currRowIndex);
            }
            this.getModel().setValue("isbalance", commonAssistItem.isIsbalance(), currRowIndex);
            this.getModel().setValue("isrequire", commonAssistItem.isIsrequire(), currRowIndex);
            this.getModel().setValue("accheck", commonAssistItem.isAccheck(), currRowIndex);
        }
    }
}
