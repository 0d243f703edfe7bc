/*
 * Turns an operation key into the localized message for an operation that the old model does not
 * support, using ResManager.loadKDString with the Chinese text as the default and
 * ModelOperateMessage_0 to ModelOperateMessage_6 as resource ids.
 */
package kd.fi.v2.fah.constant;

import kd.bos.dataentity.resource.ResManager;

/**
 * AI老模型，按钮空提示
 */
public class ModelOperateMessage {

    /**
     * Keys are matched exactly and case-sensitively, so "Publish" gets no message. Any unlisted
     * key returns an empty string, and a null operate throws NullPointerException because Java's
     * switch on a null String does.
     */
    public static String getMessage(String operate){
        switch (operate){
            case "enabledonothing":
                return  ResManager.loadKDString("老模型不支持“启用”操作。", "ModelOperateMessage_0", "fi-ai-common", new Object[0]);
            case"disenable":
                return  ResManager.loadKDString("老模型不支持“禁用”操作。", "ModelOperateMessage_1", "fi-ai-common", new Object[0]);
            case"jsonexample":
                return  ResManager.loadKDString("老模型不支持“json”示例操作。", "ModelOperateMessage_2", "fi-ai-common", new Object[0]);
            case"versionrecord":
                return  ResManager.loadKDString("老模型不支持“版本记录”操作。", "ModelOperateMessage_3", "fi-ai-common", new Object[0]);
            case"viewtablename":
                return  ResManager.loadKDString("老模型不支持“查看表名”操作。", "ModelOperateMessage_4", "fi-ai-common", new Object[0]);
            case"publish":
                return  ResManager.loadKDString("老模型不支持“发布”操作。", "ModelOperateMessage_5", "fi-ai-common", new Object[0]);
            case"export":
                return  ResManager.loadKDString("老模型不支持“迁出”操作。", "ModelOperateMessage_6", "fi-ai-common", new Object[0]);

            default:
                return "";

        }
    }
}
