/*
 * Reads three system parameters that name the preview and trace voucher entities and the voucher
 * extension plugin class. A blank parameter falls back to "gl_voucher" or to the DefaultVchPlugin
 * class name.
 */
package kd.fi.ai.util;

import kd.fi.v2.fah.utils.StringUtils;

public class VoucherExtUtil {

	private static final String GL_VOUCHER = "gl_voucher";
	public static final String GL_VOUCHER_PLUGIN = "kd.fi.ai.mservice.builder.plugin.DefaultVchPlugin";

	public static String getPreviewVoucherEntity() {
		String entity = SysParamConfig.get("previewVoucherEntity");
		return StringUtils.isBlank(entity) ? GL_VOUCHER : entity;
	}

	public static String getTraceVoucherEntity() {
		String entity = SysParamConfig.get("traceVoucherEntity");
		return StringUtils.isBlank(entity) ? GL_VOUCHER : entity;
	}

	public static String getVchExtPlugin() {
		String plugin = SysParamConfig.get("vchExtPlugin");
		return StringUtils.isBlank(plugin) ? GL_VOUCHER_PLUGIN : plugin;
	}
}
