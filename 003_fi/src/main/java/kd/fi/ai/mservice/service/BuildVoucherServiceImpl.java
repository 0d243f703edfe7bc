/*
 * Picks the GL voucher entity for a voucher id: the extension entity named by a system parameter
 * when it is usable, else gl_voucher.
 */
package kd.fi.ai.mservice.service;

import kd.bos.entity.EntityMetadataCache;
import kd.fi.ai.util.SysParamConfig;
import kd.fi.v2.fah.utils.StringUtils;

/**
 * Voucher-builder micro-service (key BuildVoucherService): tells which entity holds a GL voucher,
 * the standard gl_voucher or the voucher extension entity named by the system parameter
 * glVoucherExtensionEntityName.
 */
public class BuildVoucherServiceImpl {

    private static final String GL_VOUCHER = "gl_voucher";

    /** The entity of the voucher: the extension entity when it holds the voucher, else gl_voucher. */
    public String getVoucherEntity(Long voucherId) {
        String extEntity = SysParamConfig.get(SysParamConfig.GL_VOUCHER_EXTENSION_ENTITY_NAME);
        // All must hold: the parameter is set, differs from gl_voucher and names an existing
        // entity, and the id is either null or 0 (no query made) or is found in that entity.
        if (StringUtils.isNotBlank(extEntity) && !GL_VOUCHER.equals(extEntity) && EntityMetadataCache.exists(extEntity)
            && (voucherId == null || voucherId == 0L || kd.bos.servicehelper.QueryServiceHelper.exists(extEntity, voucherId))) {
            return extEntity;
        }
        return GL_VOUCHER;
    }
}
