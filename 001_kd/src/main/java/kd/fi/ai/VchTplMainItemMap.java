/*
 * A concrete, serializable form of AbstractVchTplItemMap that adds only a serialVersionUID.
 */
package kd.fi.ai;

import java.io.Serializable;

import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class VchTplMainItemMap extends AbstractVchTplItemMap implements Serializable {
    private static final long serialVersionUID = -8473276761269212791L;
}
