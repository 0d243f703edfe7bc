/*
 * Serializable holder for a list of BizAssit entries that starts empty. The setter replaces the
 * reference, so setting null makes the getter return null.
 */
package kd.fi.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 业务核算项主体 请参照后台服务类AssActHelper 非特殊情况,内部接口,不提供接口外的支持
 */
@SdkDeprecated
public class BizAssitEntry implements Serializable {
	private static final long serialVersionUID = 7092887302272068827L;
	List<BizAssit> bizAssits = new ArrayList<BizAssit>();

	public List<BizAssit> getBizAssits() {
		return this.bizAssits;
	}

	public void setBizAssits(List<BizAssit> bizAssits) {
		this.bizAssits = bizAssits;
	}
}
