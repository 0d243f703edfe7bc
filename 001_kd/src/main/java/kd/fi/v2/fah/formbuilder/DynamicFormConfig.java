/*
 * Serializable settings for a form built from a data model. It identifies the application and the
 * form, names the table and database route of the form's data, and maps group ids to container
 * settings. Only the application id is fixed at construction; everything else is set afterwards
 * through setters.
 */
package kd.fi.v2.fah.formbuilder;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.fi.v2.fah.formbuilder.containercfg.ContainerApCfg;

/**
 * Configuration of a form built at runtime from a data model: form number and name, the table and
 * route of its data, and its containers (panels and entries) in display order.
 */
public class DynamicFormConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Application the form belongs to */
    private String bizAppId;
    private String formNumber;
    private LocaleString formName;
    private String tableName;
    private String dBRoute;
    /** Containers by group id, in display order */
    private Map<String, ContainerApCfg> containerCfgs = new LinkedHashMap<>();

    public DynamicFormConfig(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    public String getBizAppId() {
        return bizAppId;
    }

    public String getFormNumber() {
        return formNumber;
    }

    public void setFormNumber(String formNumber) {
        this.formNumber = formNumber;
    }

    public LocaleString getFormName() {
        return formName;
    }

    public void setFormName(LocaleString formName) {
        this.formName = formName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDBRoute() {
        return dBRoute;
    }

    public void setDBRoute(String dBRoute) {
        this.dBRoute = dBRoute;
    }

    public Map<String, ContainerApCfg> getContainerCfgs() {
        return containerCfgs;
    }

    public void setContainerCfgs(Map<String, ContainerApCfg> containerCfgs) {
        this.containerCfgs = containerCfgs;
    }
}
