/*
 * Holds one validation failure for a field of a dynamic data row and turns it into a localized
 * message that locates that row. The row's depth decides the wording: a row with no parent is the
 * header, a row whose parent has no parent is a main entry row, and a deeper row is a sub entry
 * row; isEntry and isSubEntry apply the same tests. Other accessors read identifying values such
 * as the number, org and save flag from the root object.
 */
package kd.fi.v2.fah.validator;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.ai.util.MultiLangUtil;
import kd.fi.v2.fah.models.dynamic.SimpleDynamicObject;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCfg;
import kd.fi.v2.fah.models.modeling.impl.DataModelFieldCollection;

/**
 * @Descriptions 提示信息内容
 */
public class MsgInfo {
    /**
     * 系统内置方案
     */
    private static final String SAVE_DEFAULT = "savedefault";
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 字段数据
     */
    private DataModelFieldCfg fieldCfg;
    /**
     * 数据
     */
    private SimpleDynamicObject sdo;
    /**
     * 原字段值
     */
    private Object fieldValue;

    public MsgInfo(String msg, DataModelFieldCfg fieldCfg, SimpleDynamicObject sdo, Object fieldValue) {
        this.msg = msg;
        this.fieldCfg = fieldCfg;
        this.sdo = sdo;
        this.fieldValue = fieldValue;
    }

    @Override
    public String toString() {
        return "MsgInfo{" +
                "msg='" + msg + '\'' +
                '}';
    }

    /**
     * 获取数据ID
     */
    public Long getDataId() {
        // Casts the root's primary key, so the key must be a Long.
        return (Long) sdo.getRoot().getPkValue();
    }

    /**
     * 获取字段ID
     */
    public Long getFieldId() {
        return fieldCfg.getId();
    }

    /**
     * 获取原字段值
     */
    public String getOriValue() {
        // Null gives an empty string, and longer text keeps only its first 100 characters, e.g. a
        // 150-character value is cut to characters 0 to 99.
        if (null == fieldValue) {
            return "";
        }
        String value = String.valueOf(fieldValue);
        if (value.length() > 100) {
            return value.substring(0, 100);
        }
        return value;
    }

    /**
     * 获取提示信息
     */
    public String getMsg() {
        // Takes the localized field name, with getName as the fallback argument, then pairs it
        // with the field number.
        String fieldName = MultiLangUtil.getStringFromLocaleString(fieldCfg.getMultiLangName(), fieldCfg.getName());
        String field = getEntryName(fieldName, fieldCfg.getNumber());

        String rowMsg;
        if (null == sdo.getParent()) {
            // 单据头级别
            rowMsg = String.format(ResManager.loadKDString("%1$s校验不通过，%2$s。",
                        "MsgInfo_1", "fi-ai-common"), field, msg);
        } else if (null == sdo.getParent().getParent()) {
            // 主分录级别
            String mainNumber = sdo.getDynamicObjectType().getName();
            // The entry name comes from the field's parent collection, while the entry number
            // comes from the row's own type name.
            String mainName = MultiLangUtil.getStringFromLocaleString(fieldCfg.getParent().getMultiLangName(), fieldCfg.getParent().getName());
            String mainEntry = getEntryName(mainName, mainNumber);

            rowMsg = String.format(ResManager.loadKDString("主分录“%1$s”第“%2$d”行%3$s校验不通过，%4$s。",
                    "MsgInfo_2", "fi-ai-common"), mainEntry, sdo.getInt("seq"), field, msg);
        } else {
            // 主分录下的子分录级别
            String sonNumber = sdo.getDynamicObjectType().getName();

            String sonName = MultiLangUtil.getStringFromLocaleString(fieldCfg.getParent().getMultiLangName(), fieldCfg.getParent().getName());
            String sonEntry = getEntryName(sonName, sonNumber);
            String mainEntry = "";
            // The main entry name comes from the collection above the sub entry; without one,
            // mainEntry stays empty and the message is still built.
            DataModelFieldCollection parentGroup = fieldCfg.getParent().getParentGroup();
            if (parentGroup != null) {
                String mainNumber = sdo.getParent().getDynamicObjectType().getName();
                String mainName = MultiLangUtil.getStringFromLocaleString(parentGroup.getMultiLangName(), parentGroup.getName());
                mainEntry = getEntryName(mainName, mainNumber);
            }
            // Both row numbers are read from the "seq" property, first of the parent row and then
            // of this row.
            rowMsg = String.format(ResManager.loadKDString("主分录“%1$s”第“%2$d”行的子分录“%3$s”第“%4$d”行%5$s校验不通过，%6$s。",
                    "MsgInfo_3", "fi-ai-common"), mainEntry, sdo.getParent().getInt("seq"), sonEntry, sdo.getInt("seq"), field, msg);
        }
        return rowMsg;

    }

    private String getEntryName(String name, String number) {
        // E.g. name Amount and number amount give 【Amount】(amount).
        return "【" + name + "】(" + number + ")";
    }

    public String getExtDataNum() {
        return sdo.getRoot().getString("number");
    }

    public String getModelNum() {
        // Reads the number two collection levels above the field.
        return fieldCfg.getParent().getParent().getNumber();
    }

    public Long getOrgId() {
        return sdo.getRoot().getLong("org_id");
    }

    public boolean getSaveFlag() {
        return sdo.getRoot().getBoolean(SAVE_DEFAULT);
    }

    public boolean isEntry() {
        return null != sdo.getParent() && null == sdo.getParent().getParent();
    }

    public boolean isSubEntry() {
        return null != sdo.getParent() && null != sdo.getParent().getParent();
    }

    public int getSeq() {
        return sdo.getInt("seq");
    }

    public int getParentSeq() {
        // Header rows have no parent and report 0.
        return null == sdo.getParent() ? 0 : sdo.getParent().getInt("seq");
    }

}
