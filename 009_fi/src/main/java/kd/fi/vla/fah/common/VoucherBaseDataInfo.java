/*
 * Holds the eleven fixed voucher columns that refer to base data, each as a tuple of import field
 * key, base-data entity name and a map from raw imported value to FieldBaseDataInfo. The maps
 * start empty. VoucherDataCheckUtils.dataCollectionFromImport fills them row by row and keys each
 * map by the raw string, so a value repeated across rows becomes a single entry.
 * dataVerficationImport_findIdByNumber then hands each map to the lookup. The getters and
 * getVoucherBaseDataInfoCol return the same tuple objects each time, so anything put into a map
 * through them stays in this instance.
 */
package kd.fi.vla.fah.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.ThreeTuple;

/**
 * 凭证的基础资料导入校验模板
 *
 */
public class VoucherBaseDataInfo {

    /**  有3个元素，item1：字段表标识；item2：字段基础资料的实体标识；item3：重复数据的map */
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> acctPurposeData =
            new ThreeTuple<>("acctpurpose", "fah_evt_accountpurpose", new HashMap<>());
    /**
     * item1 is looked up in FahCkRegDimExcelDataModel.getExcelFieldAndTableField() to find the
     * column read from each import row, so a key missing from that mapping gives a null column
     * name.
     */
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> voucherTypeData =
            new ThreeTuple<>("vouchertype", "gl_vouchertype", new HashMap<>());
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> accountData =
            new ThreeTuple<>("account", "bd_accountview", new HashMap<>());
    /**
     * Both currency fields point at bd_currency but keep separate maps, so a code such as one used
     * in both columns is collected and looked up once per column.
     */
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> oriCurrencyData =
            new ThreeTuple<>("oricurrency", "bd_currency", new HashMap<>());
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> localCurrencyData =
            new ThreeTuple<>("localcurrency", "bd_currency", new HashMap<>());
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> evtClassData =
            new ThreeTuple<>("evtclass", "fah_evt_class", new HashMap<>());
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> evtTypeData =
            new ThreeTuple<>("evttype", "fah_evt_type", new HashMap<>());
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> lineTypeData =
            new ThreeTuple<>("eventlinetype", "fah_evt_linetype", new HashMap<>());
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> measureUnitData =
            new ThreeTuple<>("measureunit", "bd_measureunits", new HashMap<>());
    /**
     * The main and supplementary cash-flow items share gl_cashflowitem yet keep separate maps, in
     * the same way as the two currency fields.
     */
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> maincfItemData =
            new ThreeTuple<>("maincfitem", "gl_cashflowitem", new HashMap<>());
    private ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> supcfItemData =
            new ThreeTuple<>("supcfitem", "gl_cashflowitem", new HashMap<>());

    public List<ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>>> getVoucherBaseDataInfoCol() {
        // The capacity of 11 matches the number of fields added below, and the order of adds sets
        // the order in which fields are collected and looked up. A new field must also be added
        // here, or it is never filled or checked.
        List<ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>>> result = new ArrayList<>(11);
        result.add(acctPurposeData);
        result.add(voucherTypeData);
        result.add(accountData);
        result.add(oriCurrencyData);
        result.add(localCurrencyData);
        result.add(evtClassData);
        result.add(evtTypeData);
        result.add(lineTypeData);
        result.add(measureUnitData);
        result.add(maincfItemData);
        result.add(supcfItemData);
        return result;
    }

    /**
     * Each getter returns the live tuple, so its item3 map is the same mutable map that the
     * collection and verification steps use.
     */
    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getAcctPurposeData() {
        return acctPurposeData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getVoucherTypeData() {
        return voucherTypeData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getAccountData() {
        return accountData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getOriCurrencyData() {
        return oriCurrencyData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getLocalCurrencyData() {
        return localCurrencyData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getEvtClassData() {
        return evtClassData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getEvtTypeData() {
        return evtTypeData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getLineTypeData() {
        return lineTypeData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getMeasureUnitData() {
        return measureUnitData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getMaincfItemData() {
        return maincfItemData;
    }

    public ThreeTuple<String, String, Map<Object, FieldBaseDataInfo>> getSupcfItemData() {
        return supcfItemData;
    }
}
