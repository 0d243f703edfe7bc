/*
 * Account-and-dimension item map that adds nothing beyond AbstractVchTplItemMap and Serializable.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 会计科目和核算维度维护界面实体
 *
 */
@SdkDeprecated
public class VchTplAcctItemMap extends AbstractVchTplItemMap implements Serializable {
    private static final long serialVersionUID = -8473276761269212791L;
}
