/*
 * Holds the string keys for the build-report main form, its tab and its entry rows, and for each
 * row's fields: check item, severity, message and online document link.
 */
package kd.fi.ai.constant;

public class AIBuildReportConstant {

	//主单
	public static final String	AI_BUILDREPORT = "ai_buildreport";
	
	
	
	public static final String	TRACEID = "traceid";
	//主单页签
	public static final String	AI_NEWBUILDREPORTHEAD = "ai_newbuildreporthead";
	//主单分录
	public static final String	AI_NEWBUILDREPORTENTRY = "ai_newbuildreportentry";
	//主单id
	public static final String	BUILDREPORTHRADID = "buildreportheadid";
	//检查项
	public static final String	CHECKITEM = "checkitem";
	//严重级别
	public static final String	ERRLEVEL = "errlevel";
	//提示消息
	public static final String	MESSAGE = "message";
	//官方文档
	public static final String	ONLINEDOC = "onlinedoc";
	
}
