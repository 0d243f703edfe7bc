/*
 * Bundles the state that one import check carries from collection to verification: the account
 * book, the fixed-field value maps and a list of per-dimension-column value maps.
 * dataCollectionFromImport appends to dimGrpData and fills both kinds of map, and
 * dataVerficationImport_findIdByNumber reads them, so collection has to run first on the same
 * instance.
 */
package kd.fi.vla.fah.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.Tuple;
import kd.fi.v2.fah.models.xla.XLAAccountBook;

/**
 * 导入数据校验基础资料模板
 *
 */
public class VoucherDataCheckTemplate {

    private XLAAccountBook bookInfo;

    /**
     * Created eagerly, so its eleven empty maps exist before any collection runs.
     */
    private VoucherBaseDataInfo baseDataInfo = new VoucherBaseDataInfo();

    /**
     * Each tuple pairs a row column name of the form "fdim" plus the Excel column index, e.g.
     * "fdim7", with its own value map. The list is only appended to, so collecting twice into one
     * template adds the tuples twice.
     */
    private List<Tuple<String, Map<Object, FieldBaseDataInfo>>> dimGrpData = new ArrayList<>();

    public VoucherDataCheckTemplate(XLAAccountBook bookInfo) {
        this.bookInfo = bookInfo;
    }

    public XLAAccountBook getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(XLAAccountBook bookInfo) {
        this.bookInfo = bookInfo;
    }

    public VoucherBaseDataInfo getBaseDataInfo() {
        return baseDataInfo;
    }

    public void setBaseDataInfo(VoucherBaseDataInfo baseDataInfo) {
        this.baseDataInfo = baseDataInfo;
    }

    public List<Tuple<String, Map<Object, FieldBaseDataInfo>>> getDimGrpData() {
        return dimGrpData;
    }

    public void setDimGrpData(List<Tuple<String, Map<Object, FieldBaseDataInfo>>> dimGrpData) {
        this.dimGrpData = dimGrpData;
    }
}
