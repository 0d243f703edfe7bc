/*
 * Shares string keys for voucher field identifiers, a cache key, a separator and a temporary-table
 * prefix. It also holds the fixed set of field keys that stay editable when business-voucher
 * editing is enabled.
 */
package kd.fi.ai.constant;

import java.util.HashSet;
import java.util.Set;

public class AiCommonConstant {
	public static final String ENTITY_CASID = "d2bb1733000000ac";                //辅助核算数据源实体
	public static final String FIELD_BILLASSIST = "billassist";                  //单据核算项主表字段标识
	public static final String FIELD_BIZDC = "bizdc";                            //借贷方向字段标识
	public static final String FIELD_ACCUNTNUMBER = "accountnumber";             //科目编号字段标识
	
	public static final String KEY_AI_RECDETAILDATA = "ai_recdetaildata_cache";  //销售事项流缓存KEY
	public static final String KEY_AI_SPLITCHAR = "@@";                          //特殊字符
	public static final String DAP_TX_PREFIX = "dap_";                   //租户隔离出来的临时表前缀
	
    public static final String USE_BIZVOUCER_EDIT = "usebizvoucheredit";   //虚分系统支持附件， 摘要， 异常编辑
	
	//虚分系统可编辑的字段
	public static final Set<String> USE_BIZVOUCER_EDIT_SET = new HashSet<>(3);

	static {
		// Three keys are added once in the static block, which matches the initial capacity of 3.
		USE_BIZVOUCER_EDIT_SET.add("attachment");
		USE_BIZVOUCER_EDIT_SET.add("description");
		USE_BIZVOUCER_EDIT_SET.add("edescription");
	}
}
