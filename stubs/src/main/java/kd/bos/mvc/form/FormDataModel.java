// Stand-in for the host platform's form data model: the data of one open form (see AbstractFormDataModel).
package kd.bos.mvc.form;

import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.AbstractFormDataModel;

public class FormDataModel extends AbstractFormDataModel {
    public FormDataModel(String entityId, MainEntityType entityType) { super(entityId, entityType); }
}
