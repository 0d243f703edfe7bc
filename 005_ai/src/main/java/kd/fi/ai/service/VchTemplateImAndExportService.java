/*
 * Two map-in, map-out calls: one exports a voucher-template package and the other imports one.
 */
package kd.fi.ai.service;

import java.util.Map;

/**
 * Exports and imports voucher-template packages.
 */
public interface VchTemplateImAndExportService {

    Map<String, Object> exportPacket(Map<String, Object> map);

    Map<String, Object> importPacket(Map<String, Object> map);
}
