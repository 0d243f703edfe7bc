/*
 * Builds an Excel workbook from the rows that BizDimDao.getShowDataSet returns for the given ids,
 * uploads it through the attachment file service, and tracks the outcome in a
 * "fah_bizquery_export_rec" record. The constructor saves that record with status "0". exportData
 * then runs genFileUrl and stores either status "1" with the download URL or status "9" with the
 * error message. genFileUrl reads the data set twice: the first pass collects referenced ids so
 * they can be resolved to numbers in bulk, and the second pass writes one sheet row per data row.
 * Columns are held as [key, title] pairs in headFields, and each key decides how its cell is
 * filled. The workbook is disposed at the end of exportData, so each instance serves one export.
 */
package kd.fi.v2.fah.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.fileservice.FileItem;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.bos.util.FileNameUtils;
import kd.fi.ai.CommonAssistItem;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.enums.BizDataColumnEnum;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dao.BizDimDao;
import kd.fi.v2.fah.utils.StringUtils;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * 业务数据查询导出
 */
public class BizDataExportService {

    private static final Log LOG = LogFactory.getLog(BizDataExportService.class);
    public static Integer PACK_SIZE = 500000;
    /**
     * Header keys starting with one of these three prefixes are filled from assist JSON, common
     * assist data or biz dim value lists; every other key goes through the plain-field switch in
     * genFileUrl.
     */
    private static String KEY_ASST_PREFIX = "asstdim.";
    private static String KEY_COMMON_PREFIX = "comdim.";
    private static String KEY_BIZDIM_PREFIX = "bizdim.";

    /**
     * Ordered columns, where element [0] is the key and [1] the title; the list index is the
     * column index in the header row and in every data row.
     */
    private List<String[]> headFields;
    /**
     * Streaming workbook, disposed in the finally block of exportData.
     */
    private SXSSFWorkbook book;
    private SXSSFSheet sheet;

    /**
     * Item order sets the N in the comdim.comassistN header keys, counting from 1.
     */
    private List<CommonAssistItem> comAssists;


    /**
     * Selects which dims BizDimUtil.generateDimValueNumberMap resolves for the bizdim columns.
     */
    private Set<Long> bizDimTypes;
    /**
     * Formats bookeddate as year-month-day for the bookdate column.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Id of the export record saved in the constructor; exportData reloads the record by this id
     * to set its final status.
     */
    private Long recPK = null;
    /**
     * Becomes part of the upload path built in writeFile.
     */
    private String pageId = "";

    public BizDataExportService(List<CommonAssistItem> commonAssistItems, Set<Long> bizDimTypes, String batchNo, String pageId) {
        this.comAssists = commonAssistItems;
        this.bizDimTypes = bizDimTypes;
        this.pageId = pageId;
        this.book = new SXSSFWorkbook();
        // With CREATE_NULL_AS_BLANK, getCell on a fresh row returns a blank cell rather than null,
        // which is why genFileUrl calls getCell without createCell.
        this.book.setMissingCellPolicy(Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        this.sheet = book.createSheet("sheet1");
        headFields = new LinkedList<>();

        // The record is saved before any export work runs, so status "0" already exists while the
        // export is still pending.
        DynamicObject rec = BusinessDataServiceHelper.newDynamicObject("fah_bizquery_export_rec");
        rec.set("batchno", batchNo);
        rec.set("taskstatus", "0");
        rec.set("creater", RequestContext.get().getCurrUserId());
        // save returns the saved objects; the generated id is read from the first and only one.
        Object[] result = SaveServiceHelper.save(new DynamicObject[]{rec});
        this.recPK = ((DynamicObject) result[0]).getLong("id");
        LOG.info("BizDataExportService---batchNo:" + batchNo);
    }

    /**
     * Appends the batch-1 enum columns; genHeadFields calls this first, so these become the
     * leftmost columns.
     */
    public void genHeadFields_1() {
        List<BizDataColumnEnum> bizDataColumnEnums = BizDataColumnEnum.getEnumBatchNum(1);
        for (BizDataColumnEnum columnEnum : bizDataColumnEnums) {
            headFields.add(new String[]{columnEnum.getCode(), columnEnum.getName()});
        }
    }

    /**
     * Appends the batch-2 enum columns; genHeadFields calls this after the assist dim columns.
     */
    public void genHeadFields_2() {
        List<BizDataColumnEnum> bizDataColumnEnums = BizDataColumnEnum.getEnumBatchNum(2);
        for (BizDataColumnEnum columnEnum : bizDataColumnEnums) {
            headFields.add(new String[]{columnEnum.getCode(), columnEnum.getName()});
        }
    }

    /**
     * With two items the keys are comdim.comassist1 and comdim.comassist2. In genFileUrl a key
     * containing "comassist1" reads the comassist1 column and any other key reads comassist2. A
     * null or empty list adds no columns.
     */
    public void genComDimHeadFields() {
        if (comAssists != null && !comAssists.isEmpty()) {
            int index = 1;
            for (CommonAssistItem item : comAssists) {
                String[] headCol1 = new String[]{KEY_COMMON_PREFIX + "comassist" + index,
                        item.getComassistname()};
                headFields.add(headCol1);
                index++;
            }
        }
    }

    /**
     * Indexes start at 0 and match positions in each row's dim value list, so bizdim.0 shows
     * element 0 of the list mapped from dimgrpvalid. A null or empty list adds nothing.
     */
    public void genBizDimHeadFields(List<String> bizDims) {
        if (bizDims != null && !bizDims.isEmpty()) {
            int index = 0;
            for (String bizDim : bizDims) {
                String[] headCol = new String[]{KEY_BIZDIM_PREFIX + index, bizDim};
                headFields.add(headCol);
                index++;
            }
        }
    }

    /**
     * Exceptions from genFileUrl are caught and never propagate. The workbook is disposed on both
     * paths, and the record is saved with whichever status was set.
     */
    public void exportData(Object[] ids) {
        DynamicObject rec = BusinessDataServiceHelper.loadSingle(recPK, "fah_bizquery_export_rec");
        try {
            String url = genFileUrl(ids);
            rec.set("taskstatus", "1");
            rec.set("url", url);
        } catch (Exception e) {
            LOG.error(e);
            rec.set("taskstatus", "9");
            String errorMsg = e.getMessage();
            // Example: a 600-character message is stored as its first 499 characters; a null
            // message is stored as null.
            rec.set("errormsg", errorMsg != null && errorMsg.length() > 499 ? errorMsg.substring(0, 499) : errorMsg);
        } finally {
            // Releases the temporary storage behind the streaming workbook; after this the
            // workbook cannot be written again.
            book.dispose();
        }
        SaveServiceHelper.save(new DynamicObject[]{rec});
    }


    /**
     * Resolves all lookups first, then builds the header, then fills the data rows, and finally
     * uploads the file. The header has to wait for the lookups because the assist and bizdim
     * columns come from their results.
     */
    public String genFileUrl(Object[] ids) throws Exception {
        // Sets remove duplicate ids, so each lookup below queries every distinct id once.
        Set<Long> aeHeaderIds = new HashSet<>(16);

        Set<Long> acctPurposeIds = new HashSet<>(16);
        Set<Long> orgIds = new HashSet<>(16);
        Set<Long> periodIds = new HashSet<>(16);
        Set<Long> bookTypeIds = new HashSet<>(16);
        Set<Long> accountIds = new HashSet<>(16);
        Set<Long> assGrpIds = new HashSet<>(16);
        Set<Long> currencyIds = new HashSet<>(16);
        Set<Long> comAssist1Ids = new HashSet<>(16);
        Set<Long> comAssist2Ids = new HashSet<>(16);
        Set<Long> dimGrpValIds = new HashSet<>(16);
        Set<Long> evtClassIds = new HashSet<>(16);
        Set<Long> evtTypeIds = new HashSet<>(16);
        Set<Long> lineTypeIds = new HashSet<>(16);

        LOG.info("BizDataExportService---start query basedata");
        // The first pass only gathers ids. The sheet is filled in a second pass over a fresh data
        // set for the same ids.
        try (DataSet dataSet = BizDimDao.getShowDataSet(ids)) {
            while (dataSet.hasNext()) {
                kd.bos.algo.Row row = dataSet.next();

                aeHeaderIds.add(row.getLong("aeheaderid"));
                acctPurposeIds.add(row.getLong("acctPurpose"));
                orgIds.add(row.getLong("org"));
                periodIds.add(row.getLong("fperiodid"));
                bookTypeIds.add(row.getLong("booktype"));
                accountIds.add(row.getLong("account"));
                assGrpIds.add(row.getLong("assgrp"));
                currencyIds.add(row.getLong("currency"));
                // Original and local currency share one set, so a single currency lookup serves
                // both currency columns.
                currencyIds.add(row.getLong("loc_currency"));
                comAssist1Ids.add(row.getLong("comassist1"));
                comAssist2Ids.add(row.getLong("comassist2"));
                dimGrpValIds.add(row.getLong("dimgrpvalid"));
                evtClassIds.add(row.getLong("evtclass"));
                evtTypeIds.add(row.getLong("evttype"));
                lineTypeIds.add(row.getLong("linetype"));
            }
        }
        // Each map goes from id to the entity's number, using one query per entity type.
        Map<Long, String> acctPurposeMap = getNumberMap(acctPurposeIds, "fah_evt_accountpurpose");
        Map<Long, String> orgMap = getNumberMap(orgIds, "bos_org");
        Map<Long, String> periodMap = getNumberMap(periodIds, "bd_period");
        Map<Long, String> accountMap = getNumberMap(accountIds, "bd_accountview");
        Map<Long, String> bookTypeMap = getNumberMap(bookTypeIds, "bd_accountbookstype");
        Map<Long, String> currencyMap = getNumberMap(currencyIds, "bd_currency");
        Map<Long, String> evtClassyMap = getNumberMap(evtClassIds, "fah_evt_class");
        Map<Long, String> evtTypeMap = getNumberMap(evtTypeIds, "fah_evt_type");
        Map<Long, String> lineTypeMap = getNumberMap(lineTypeIds, "fah_evt_linetype");
        // Keyed by aeheaderid; the pair's value is shown in the voucherno column.
        Map<Long, PairTuple<Long, String>> voucherInfoMap = BizDimUtil.getVoucherInfoMap(aeHeaderIds);


        /**维度**/
        LOG.info("BizDataExportService---start query data---biz dim");
        // The key maps dimgrpvalid to its ordered dim values; the value is the list of dim titles
        // that becomes the bizdim header columns.
        PairTuple<Map<Long, List<String>>, List<String>> dimValueMap = BizDimUtil.generateDimValueNumberMap(dimGrpValIds, bizDimTypes);
        LOG.info("BizDataExportService---start query data---asst dim");
        // Maps an assgrp id to its JSON string of dim key to value id.
        Map<Long, String> assistMap = BizDimDao.getAssistMapByIds(assGrpIds.toArray());
        // The key maps a value id to its number; the value maps a dim key to its type info, which
        // genHeadFields reads for "valuetype" and "name".
        PairTuple<Map<Long, String>, Map<String, Map<String, Object>>> assistDimInfo = BizDimUtil.getAssistDimInfoMap(assistMap);
        LOG.info("BizDataExportService---start query data---common dim");
        // Row 0 holds the comassist1 ids and row 1 the comassist2 ids; both resolve into one map
        // of id to number.
        Object[][] comAssistId = new Object[][]{comAssist1Ids.toArray(), comAssist2Ids.toArray()};
        Map<Long, String> comAssistDataMap = BizDimUtil.loadComAssistDataNumber(comAssists, comAssistId);

        genHeadFields(assistDimInfo, dimValueMap.getValue());
        LOG.info("BizDataExportService---start generate workbook");

        // Row 0 is the header, so data rows start at index 1.
        SXSSFRow headRow = sheet.createRow(0);
        CellStyle headCellStyle = getCellStyle();
        for (int i = 0; i < headFields.size(); i++) {
            SXSSFCell cell = headRow.getCell(i);
            cell.setCellValue(headFields.get(i)[1]);
            cell.setCellStyle(headCellStyle);
        }
        // Keyed by the raw JSON string, so rows sharing an assist group parse the JSON only once.
        Map<String, Map<String, Object>> asstValueJsonCache = new HashMap<>();
        LOG.info("BizDataExportService---start query data");
        try (DataSet excelDataSet = BizDimDao.getShowDataSet(ids)) {
            int row_index = 1;
            while (excelDataSet.hasNext()) {
                // Logs progress every 500 rows, for example at rows 500 and 1000.
                if (row_index % 500 == 0) {
                    LOG.info("BizDataExportService---generate workbook index:" + row_index);
                }
                SXSSFRow excelRow = sheet.createRow(row_index);
                kd.bos.algo.Row row = excelDataSet.next();
                // Looked up once per row and reused by the voucherno column.
                PairTuple<Long, String> voucherInfo = voucherInfoMap.get(row.getLong("aeheaderid"));
                for (int j = 0; j < headFields.size(); j++) {
                    String field = headFields.get(j)[0];
                    SXSSFCell cell = excelRow.getCell(j);
                    if (field.startsWith(KEY_ASST_PREFIX) || field.startsWith(KEY_COMMON_PREFIX) || field.startsWith(KEY_BIZDIM_PREFIX)) {
                        if (field.startsWith(KEY_ASST_PREFIX)) {
                            Long assgrp = row.getLong("assgrp");
                            String assgrpStr = assistMap.get(assgrp);
                            // When the row's assgrp has no JSON, every assist cell in that row
                            // stays blank.
                            if (StringUtils.isNotEmpty(assgrpStr) && assistDimInfo != null) {
                                Map<String, Object> valueMap = asstValueJsonCache.get(assgrpStr);
                                if (asstValueJsonCache.get(assgrpStr) == null) {
                                    valueMap = (Map<String, Object>) SerializationUtils.fromJsonString(assgrpStr, Map.class);
                                    asstValueJsonCache.put(assgrpStr, valueMap);
                                }
                                // "asstdim.k.number" splits into [asstdim, k, number], so split[1]
                                // is the dim key used to read the value id from the JSON. A
                                // ".number" key shows the mapped number; other keys show the raw
                                // value as a string.
                                String[] split = field.split("\\.");
                                Object valueId = valueMap.get(split[1]);
                                if (field.endsWith(".number")) {
                                    cell.setCellValue(assistDimInfo.getKey().get(valueId));
                                } else {
                                    cell.setCellValue(ObjectConverterFactory.getString(valueId));
                                }
                            }
                        } else if (field.startsWith(KEY_COMMON_PREFIX)) {
                            Long comassistId;
                            if (field.contains("comassist1")) {
                                comassistId = row.getLong("comassist1");
                            } else {
                                comassistId = row.getLong("comassist2");
                            }
                            cell.setCellValue(comAssistDataMap.get(comassistId));
                        } else if (field.startsWith(KEY_BIZDIM_PREFIX)) {
                            Long dimgrpvalid = row.getLong("dimgrpvalid");
                            // A dimgrpvalid with no value list leaves its bizdim cells blank.
                            if (dimValueMap.getKey() != null && dimValueMap.getKey().get(dimgrpvalid) != null) {
                                List<String> dimvalues = dimValueMap.getKey().get(dimgrpvalid);
                                String[] split = field.split("\\.");
                                // "bizdim.2" gives index 2; if the list is shorter than that, or
                                // holds null at that position, the cell stays blank.
                                int dim_Index = ObjectConverterFactory.getInteger(split[1]);
                                if (dim_Index < dimvalues.size()) {
                                    String dimValue = dimvalues.get(dim_Index);
                                    if (dimValue != null) {
                                        cell.setCellValue(dimValue);
                                    }
                                }
                            }
                        }
                    } else {
                        // Keys that match no case fall to default and leave the cell blank.
                        switch (field) {
                            default:
                                break;
                            case "seq":
                                // Because the header is row 0, seq matches the row index and
                                // starts at 1.
                                cell.setCellValue(row_index);
                                break;
                            case "eventnumber":
                                cell.setCellValue(row.getString("eventnumber"));
                                break;
                            case "sourcebill":
                               cell.setCellValue(row.getString("srcbillno"));
                                break;
                            case "evtclass":
                                cell.setCellValue(evtClassyMap.get(row.getLong("evtclass")));
                                break;
                            case "evttype":
                                cell.setCellValue(evtTypeMap.get(row.getLong("evttype")));
                                break;
                            case "linetype":
                                cell.setCellValue(lineTypeMap.get(row.getLong("linetype")));
                                break;
                            case "acctpurpose":
                                cell.setCellValue(acctPurposeMap.get(row.getLong("acctPurpose")));
                                break;
                            case "orgnumber":
                                cell.setCellValue(orgMap.get(row.getLong("org")));
                                break;
                            case "bookdate":
                                cell.setCellValue(format.format(row.getDate("bookeddate")));
                                break;
                            case "period":
                                cell.setCellValue(periodMap.get(row.getLong("fperiodid")));
                                break;
                            case "voucherno":
                                if(voucherInfo != null) {
                                    cell.setCellValue(voucherInfo.getValue());
                                }
                                break;
                            case "account_num":
                                cell.setCellValue(accountMap.get(row.getLong("account")));
                                break;
                            case "booktype":
                                cell.setCellValue(bookTypeMap.get(row.getLong("booktype")));
                                break;
                            case "summary":
                                cell.setCellValue(row.getString("description"));
                                break;
                            case "debit":
                                // An entrydc of "1" gives "D"; any other value, null included,
                                // gives "C".
                                String isdebit = "1".equals(row.getString("entrydc")) ? "D" : "C";
                                cell.setCellValue(isdebit);
                                break;
                            case "ori_currency":
                                cell.setCellValue(currencyMap.get(row.getLong("currency")));
                                break;
                            case "local_currency":
                                cell.setCellValue(currencyMap.get(row.getLong("loc_currency")));
                                break;
                            case "debit_ori_amount":
                                // Amounts are converted to double, which is the numeric type POI
                                // stores in a cell.
                                cell.setCellValue(ObjectConverterFactory.getDouble(row.getBigDecimal("ori_debit")).doubleValue());
                                break;
                            case "credit_ori_amount":
                                cell.setCellValue(ObjectConverterFactory.getDouble(row.getBigDecimal("ori_credit")).doubleValue());
                                break;
                            case "debit_amount":
                                cell.setCellValue(ObjectConverterFactory.getDouble(row.getBigDecimal("local_debit")).doubleValue());
                                break;
                            case "credit_amount":
                                cell.setCellValue(ObjectConverterFactory.getDouble(row.getBigDecimal("local_credit")).doubleValue());
                                break;
                        }
                    }
                }
                row_index++;
            }
        }
        LOG.info("BizDataExportService---start download");
        // The localized title becomes the start of the file name through getFilename.
        return writeFile(book, ResManager.loadKDString("综合明细查询数据", "BizDataExportService_0",
                "fi-ai-business", new Object[0]));
    }

    /**
     * Runs one "id in" query for the given ids. Ids with no matching record get no entry, so get
     * returns null for them.
     */
    private Map<Long,String> getNumberMap(Collection<Long> pks,String entitytype){
        try(DataSet dataSet = QueryServiceHelper.queryDataSet("getNumberMap" + entitytype, entitytype, "id,number", new QFilter[]{new QFilter("id", "in", pks)}, null)) {
            Map<Long,String> map = new HashMap<>(pks.size());
            while (dataSet.hasNext()) {
                kd.bos.algo.Row row = dataSet.next();
                map.put(row.getLong("id"),row.getString("number"));
            }
            return map;
        }
    }
    /**
     * Column order is batch 1, common assists, assist dims in the map's iteration order, batch 2,
     * then biz dims. Assist types with valuetype "1" or "2" get a ".number" key so their cells
     * show the mapped number; other types show the raw value.
     */
    private void genHeadFields(PairTuple<Map<Long, String>, Map<String, Map<String, Object>>> assistDimInfo, List<String> bizDims) {
        genHeadFields_1();
        genComDimHeadFields();
        if (assistDimInfo != null && assistDimInfo.getValue() != null && !assistDimInfo.getValue().isEmpty()) {
            Map<String, Map<String, Object>> dimTypeInfo = assistDimInfo.getValue();
            for (Map.Entry<String, Map<String, Object>> entry : dimTypeInfo.entrySet()) {
                String key = entry.getKey();
                Map<String, Object> asstType = entry.getValue();
                if ("1".equals(asstType.get("valuetype")) || "2".equals(asstType.get("valuetype"))) {
                    String[] headCol1 = new String[]{KEY_ASST_PREFIX + key + ".number",
                            (String) asstType.get("name")};
                    headFields.add(headCol1);
                } else {
                    String[] headCol = new String[]{KEY_ASST_PREFIX + key,
                            (String) asstType.get("name")};
                    headFields.add(headCol);
                }
            }
        }
        genHeadFields_2();
        genBizDimHeadFields(bizDims);
    }

    /**
     * Header style: thin borders and centred text, with both alignments set again on the style
     * createHssfCellStyle returns.
     */
    private CellStyle getCellStyle() {
        CellStyle style = createHssfCellStyle(this.book);
        style.setAlignment(HorizontalAlignment.CENTER);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    /**
     * Creates the header style in the given workbook: thin borders on all sides, a grey fill
     * background colour and centred text.
     */
    public CellStyle createHssfCellStyle(SXSSFWorkbook wb) {
        CellStyle headColumnStyle = wb.createCellStyle();
        headColumnStyle.setBorderBottom(BorderStyle.THIN);
        headColumnStyle.setBorderTop(BorderStyle.THIN);
        headColumnStyle.setBorderLeft(BorderStyle.THIN);
        headColumnStyle.setBorderRight(BorderStyle.THIN);
        headColumnStyle.setFillBackgroundColor(HSSFColor.HSSFColorPredefined.GREY_25_PERCENT.getIndex());
        headColumnStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        headColumnStyle.setAlignment(HorizontalAlignment.CENTER);
        headColumnStyle.setHidden(false);
        return headColumnStyle;
    }

    /**
     * Serializes the whole workbook into memory, uploads the bytes, and returns the stored path
     * prefixed for the download endpoint. Both streams are closed in finally even when the upload
     * fails.
     */
    private String writeFile(SXSSFWorkbook wb, String formName) throws IOException {
        ByteArrayOutputStream outStream = null;
        ByteArrayInputStream inStream = null;
        try {
            outStream = new ByteArrayOutputStream();
            wb.write(outStream);
            outStream.flush();
            inStream = new ByteArrayInputStream(outStream.toByteArray());
            String filename = this.getFilename(formName);
            RequestContext ctx = RequestContext.get();
            // The random UUID keeps paths distinct when two exports produce the same file name.
            String path = FileNameUtils.getExportFileName(ctx.getTenantId(), ctx.getAccountId(), this.pageId, UUID.randomUUID().toString(), filename);
            FileService service = FileServiceFactory.getAttachmentFileService();
            String downloadUrl = service.upload(new FileItem(filename, path, inStream));
            return "attachment/download.do?path=" + downloadUrl;
        } finally {
            if (outStream != null) {
                outStream.close();
            }

            if (inStream != null) {
                inStream.close();
            }

        }

    }

    /**
     * Produces formName-timestamp-username.xlsx, where the timestamp has 17 digits and runs down
     * to milliseconds.
     */
    protected String getFilename(String formName){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String currDateTime = dateFormat.format(new Date());
        String userName = RequestContext.get().getUserName();
        return formName + "-" + currDateTime + "-" + userName + ".xlsx";
    }
}
