/*
 * Keeps the start and end date filters consistent, so the end date cannot be picked before the
 * start date and the start date cannot be picked after the end date. afterBindData sets both
 * bounds from the bound values or from fixed limits and may hide the filter panel, while
 * propertyChanged moves each bound when the other date changes.
 */
package kd.fi.vla.formplugin.vlareport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;

import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.field.DateEdit;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * 权责明细查询Edit
 *
 */
public class FahVlaDetailReportEdit extends AbstractFahVlaReportEditPlugin {

    @Override // 这里设置日期控件不能选取的范围
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        Object startdate = this.getModel().getValue("startdate");
        Object enddate = this.getModel().getValue("enddate");

        DateEdit enddate_edit = this.getControl("enddate");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // With no start date, the end date's floor is a fixed parsed literal; that literal always
        // parses, so the catch only wraps the checked exception.
        if (StringUtils.isNotBlank(startdate)) {
            enddate_edit.setMinDate((Date) startdate);
        } else {
            try {
                enddate_edit.setMinDate(sdf.parse("1970-01-01"));
            } catch (ParseException ex) {
                throw new RuntimeException(ex);
            }
        }

        DateEdit startdate_edit = this.getControl("startdate");
        // The ceiling mirrors the floor: the end date if set, otherwise a fixed parsed literal.
        if (StringUtils.isNotBlank(enddate)) {
            startdate_edit.setMaxDate((Date) enddate);
        } else {
            try {
                startdate_edit.setMaxDate(sdf.parse("2099-01-01"));
            } catch (ParseException ex) {
                throw new RuntimeException(ex);
            }
        }
        // 判断 反射打开方式
        Object customParam = this.getView().getFormShowParameter().getCustomParam("reportfilterap");
        // When the opener passes reportfilterap as notshow, the filter panel is hidden and only
        // the results show.
        if (StringUtils.isNotBlank(customParam) && customParam.toString().equals("notshow")) {
            this.getView().setVisible(false, "reportfilterap");
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        ChangeData data = e.getChangeSet()[0];
        String propName = e.getProperty().getName();
        if (propName.equalsIgnoreCase("startdate")) {
            Object newValue = data.getNewValue();
            // Only a non-blank new value moves the other field's bound; clearing a date leaves the
            // last bound in place.
            if (StringUtils.isNotBlank(newValue)) {
                DateEdit enddate = this.getControl("enddate");
                enddate.setMinDate((Date) newValue);
            }
        } else if (propName.equalsIgnoreCase("enddate")) {
            Object newValue = data.getNewValue();
            if (StringUtils.isNotBlank(newValue)) {
                DateEdit startdate = this.getControl("startdate");
                startdate.setMaxDate((Date) newValue);
            }
        }
    }

}
