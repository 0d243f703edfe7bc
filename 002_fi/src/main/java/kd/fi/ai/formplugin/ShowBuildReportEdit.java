/*
 * Fills a voucher-build report form from log ORM records. Before binding, a nonzero "id" custom
 * parameter selects one row of ai_newbuildreporthead. Every property of that row except id is
 * copied onto the model field of the same name, and up to 1000 rows of ai_newbuildreportentry
 * linked by buildreportheadid fill the "entryentity" grid. Clicking the onlinedoc hyperlink in a
 * grid row looks up that row's value in VoucherOnlineDocument and opens its link when one exists.
 */
package kd.fi.ai.formplugin;

import java.util.ArrayList;
import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.HyperLinkClickEvent;
import kd.bos.form.events.HyperLinkClickListener;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logorm.LogORM;
import kd.bos.orm.query.QFilter;
import kd.fi.ai.builder.VoucherOnlineDocument;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 生成凭证，有错误信息的提示界面
 */
public class ShowBuildReportEdit extends AbstractFormPlugin implements HyperLinkClickListener{
    /**
     * Each queried property is written to the model by name, so every name here except id is used
     * as a form field key.
     */
    private static final String fileds = "id,username,opdate,transid,glvoucherno,bizvoucherno,period,sourcesys,sourcebillnumber,sourcebill,sourcebillno,buildstate,accountbook,vchtemplateno,vchtemplate,isexceptionreport,buildtype,errorresult,buildvouchertype,org,exceptioninfo,traceid";
    /**
     * Each of these entry columns is copied into the field of the same name in entryentity.
     */
    private static final String subFileds = "checkitem,errlevel,message,onlinedoc";


    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        EntryGrid entryGrid = this.getView().getControl("entryentity");
        entryGrid.addHyperClickListener(this);
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // The cast expects a Long. A null or 0 id leaves the form unfilled.
        Long id = (Long)this.getView().getFormShowParameter().getCustomParam("id");
        if(id != null && id != 0){
            ArrayList<QFilter> qfList = new ArrayList<QFilter>();
            QFilter qf = new QFilter("id", "=", id);
            qfList.add(qf);

            LogORM logORM = LogORM.create();
            DynamicObjectCollection collecion = logORM.query("ai_newbuildreporthead", fileds, qfList.toArray(new QFilter[0]), 1, 0);

            if(!collecion.isEmpty()) {
                // Only the first returned head row is used.
                DynamicObject object = collecion.get(0);
                DataEntityPropertyCollection properties = object.getDataEntityType().getProperties();
                for (IDataEntityProperty pro : properties) {
                    String name = pro.getName();
                    if (!"id".equals(name)) {
                        this.getModel().setValue(name, object.get(name));
                    }
                }

                ComboEdit combo = this.getControl("onlinedoc");
                // The onlinedoc combo items come from VoucherOnlineDocument, the same source
                // hyperLinkClick uses to turn a value into a link.
                combo.setComboItems(VoucherOnlineDocument.getComboItems());

                qfList.clear();
                QFilter subQf = new QFilter("buildreportheadid", "=", id);
                qfList.add(subQf);

                // Entry rows are matched by buildreportheadid, and the query is given 1000 as its
                // limit.
                DynamicObjectCollection subCollecion = logORM.query("ai_newbuildreportentry", subFileds, qfList.toArray(new QFilter[0]), 1000, 0);

                if (!subCollecion.isEmpty()) {
                    // All rows are created in one batch and then filled by index, so grid row i
                    // mirrors query row i.
                    this.getModel().batchCreateNewEntryRow("entryentity", subCollecion.size());
                    for (int i = 0; i < subCollecion.size(); i++) {
                        this.getModel().setValue("checkitem", subCollecion.get(i).get("checkitem"), i);
                        this.getModel().setValue("errlevel",subCollecion.get(i).get("errlevel"),i);
                        this.getModel().setValue("message",subCollecion.get(i).get("message"),i);
                        this.getModel().setValue("onlinedoc",subCollecion.get(i).getString("onlinedoc").trim(),i);
                    }
                }
            }

        }

    }

    @Override
    public void hyperLinkClick(HyperLinkClickEvent hyperLinkClickEvent) {
        String fieldName = hyperLinkClickEvent.getFieldName();
        if("onlinedoc".equals(fieldName)){
            // The onlinedoc value is read from the clicked row. The URL opens only when its mapped
            // link is not empty.
            String onlineDoc = (String) this.getModel().getValue("onlinedoc", hyperLinkClickEvent.getRowIndex());
            String link = VoucherOnlineDocument.getByValue(onlineDoc).getLink();
            if(StringUtils.isNotEmpty(link)){
                this.getView().openUrl(link);
            }
        }

    }
}
