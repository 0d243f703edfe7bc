/*
 * Builds Excel (XSSF) workbooks that export a value-mapping scheme or a value-set scheme, with or
 * without its data rows, and a separate import template for accounting-dimension initial balances.
 * export picks a builder by entity id, and exportUrl writes the workbook to a temp file and stores
 * it in the platform temp-file cache, returning its URL. Each scheme sheet has the same layout:
 * row 0 holds a note, rows 1–3 hold the head field numbers, titles and values, rows 4–5 hold the
 * entry column numbers and titles, and data starts at row 6. For mappings, exportData fills the
 * data rows with raw ids and stored values, and convertCellValue then rewrites them as numbers and
 * display names. getRow, createCell and getCellStyle are the shared helpers that every builder
 * draws cells with.
 */
package kd.fi.v2.fah.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import kd.bos.cache.CacheFactory;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.ValueMapItem;
import kd.bos.entity.property.ComboProp;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.ai.util.DateUtil;
import kd.fi.bd.model.common.PairTuple;
import kd.fi.v2.fah.constant.FAHCommonConstant;
import kd.fi.v2.fah.constant.enums.DataValueTypeEnum;
import kd.fi.v2.fah.constant.enums.FahDataValsetEntryPropEnum;
import kd.fi.v2.fah.constant.enums.FahDataValsetPropEnum;
import kd.fi.v2.fah.constant.enums.FahValMapEntryPropEnum;
import kd.fi.v2.fah.constant.enums.FahValMapMultiValueEnum;
import kd.fi.v2.fah.constant.enums.FahValMapPropEnum;
import kd.fi.v2.fah.constant.enums.MappingValueType;
import kd.fi.v2.fah.converters.basedata.IDConvertNumberHelper;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.models.flex.FlexFieldCfg;
import kd.fi.v2.fah.models.flex.FlexFieldGrpCfg;
import kd.fi.v2.fah.models.mapping.MappingDataCollection;
import kd.fi.v2.fah.models.mapping.SingleLineMappingData;
import kd.fi.v2.fah.models.valueset.SingleValueSetData;
import kd.fi.v2.fah.models.valueset.ValueSetDataCollection;
import kd.fi.v2.fah.services.DBValueSetAndMappingServiceImpl;
import kd.fi.v2.fah.services.IDBValueSetAndMappingService;
import kd.fi.v2.fah.storage.impl.BaseMutableArrayMapStorage;
import kd.fi.v2.fah.utils.FahMappingUtils;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.vla.fah.dao.FahInitBalanceDao;
import kd.fi.vla.fah.dto.FahCkRegDimExcelDataModel;

import org.apache.commons.io.FilenameUtils;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDataFormat;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class FahFlexExportUtil {
	private final static Log logger = LogFactory.getLog(FahFlexExportUtil.class);

	/**
	 * Column-number prefixes for the six dimension categories in buildWorkBookOfCkVlaDim. Index i
	 * lines up with the category code String.valueOf(i) passed to the DAO and with the
	 * display-name prefix at fieldName[i], so the order and the count of six must stay in step
	 * with that loop.
	 */
	public static final String[] exportFieldNumber_initBalance = {"comdim-","acctdim-","bizdim-","descdim-","maincfdim-","extdim-"};
	/**
	 * Compared with the getPosition() of the entry enums, so the fixed entry columns are split
	 * into those placed before the flex-field columns and those placed after them.
	 */
	private static final String BEFORE = "before";
	private static final String AFTER = "after";

	/**
	 * 导出映射或值集配置，返回临时文件地址
	 */
	public static String export(Long id, String entityId, boolean withData) {
		// Any failure, including the unsupported-entity case below, leaves this method as a
		// KDBizException whose message is the original exception's message.
		try {
			XSSFWorkbook workbook;
			// The entity display name becomes the prefix of the exported file name passed to
			// exportUrl.
			MainEntityType valMapType = EntityMetadataCache.getDataEntityType(entityId);

			// Only these two entity ids have a builder; any other id throws before a workbook
			// exists.
			if ("fah_valmap_typenew".equals(entityId)) {
				workbook = buildWorkBookOfMapping(entityId, id, withData);
			} else if ("fah_valueset_type".equals(entityId)) {
				workbook = buildWorkBookOfValueSet(entityId, id, withData);
			} else {
				throw new IllegalArgumentException("Not support data type");
			}

			return exportUrl(workbook, valMapType.getDisplayName().getLocaleValue(), withData);
		} catch (Exception e) {
			throw new KDBizException(e, new ErrorCode("", e.getMessage()));
		}
	}

	/**
	 * Serializes the workbook to a fresh temp .xlsx, reopens it as an input stream and saves that
	 * stream into the common temp-file cache under the given name plus a localized suffix. The
	 * suffix is the data-export name when withData is true and the import-template name otherwise.
	 * The cache URL it returns is the method's result, and any exception is rethrown as
	 * KDBizException.
	 */
	public static String exportUrl(XSSFWorkbook workbook, String fileName, boolean withData) {
		OutputStream fos = null;
		FileInputStream fis = null;
		try {
			// A random UUID gives each call its own temp file, so concurrent exports cannot
			// collide on one path.
			File temp = File.createTempFile(FilenameUtils.getName(UUID.randomUUID().toString()), ".xlsx");
			fos = Files.newOutputStream(temp.toPath());
			workbook.write(fos);

			// The cache is fed from a second stream opened on the written file rather than from
			// the workbook itself.
			fis = new FileInputStream(temp);

			String fieldName;
			if (withData) {
				fieldName = ResManager.loadKDString("导出数据.xlsx", "FahFlexExportUtil_0", "fi-ai-business");
			} else {
				fieldName = ResManager.loadKDString("导入模板.xlsx", "FahFlexExportUtil_1", "fi-ai-business");
			}
			// The last argument, 60, is passed to the cache as the lifetime of the cached file.
			String url = CacheFactory.getCommonCacheFactory().getTempFileCache().saveAsFullUrl(
					fileName + fieldName, fis,
					60);
			fis.close();
			return url;
		} catch (Exception e) {
			throw new KDBizException(e, new ErrorCode("", e.getMessage()));
		} finally {
			// Both streams are closed here even on failure; a close error is only logged so that
			// it cannot hide the earlier result or exception.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}

			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}
		}
	}

	/**
	 * Builds the mapping-scheme sheet: head fields from FahValMapPropEnum plus a field_prefix
	 * column, then entry columns made of the fixed BEFORE columns, one column per flex field and
	 * the fixed AFTER columns. With data, exportData fills rows from 6 on. Without data, a second
	 * sheet is added for batch row entry.
	 */
	public static XSSFWorkbook buildWorkBookOfMapping(String entityId, Long id, boolean withData) {
		XSSFWorkbook workbook = new XSSFWorkbook();

		IDBValueSetAndMappingService valueSetService = new DBValueSetAndMappingServiceImpl();
		MappingDataCollection mappingData = valueSetService.queryMappingData(id);
		FlexFieldGrpCfg meta = mappingData.getMeta();
		BaseMutableArrayMapStorage<String, FlexFieldCfg> collections = meta.getCollections();

		XSSFSheet sheet1 = workbook.createSheet(
				ResManager.loadKDString("映射取值", "FahFlexExportUtil_3", "fi-ai-business"));

		// Red, unshaded note cell at A1 that explains the red-asterisk convention used by the
		// title cells below.
		XSSFRow noteRow = getRow(sheet1, 0);
		createCell(sheet1, noteRow, 0, getCellStyle(workbook, true, false)).setCellValue(
				ResManager.loadKDString("红色带星号（*）的字段为必录字段。", "FahFlexExportUtil_2", "fi-ai-business"));

		// 第一部分，映射方案基本信息
		XSSFRow numberRow = getRow(sheet1, 1);
		XSSFRow titleNumberRow = getRow(sheet1, 2);

		// Column i of rows 1 and 2 corresponds to the i-th enum constant, and row 3 below relies
		// on the same order when it writes the head values.
		FahValMapPropEnum[] valMapPropEnums = FahValMapPropEnum.values();
		for (int i = 0, enumLength = valMapPropEnums.length; i < enumLength; i++) {
			FahValMapPropEnum propEnum = valMapPropEnums[i];
			String realityName;
			Boolean flag = propEnum.getFlag();

			XSSFCell numberCell = createCell(sheet1, numberRow, i, getCellStyle(workbook, false, true));
			numberCell.setCellValue(propEnum.getNumber());

			// Boolean.TRUE.equals keeps a null flag from failing here and treats it as not
			// required.
			realityName = (Boolean.TRUE.equals(flag)) ? "*" + propEnum.getName() : propEnum.getName();
			XSSFCell titleCell = createCell(sheet1, titleNumberRow, i,
					getCellStyle(workbook, flag, true));
			titleCell.setCellValue(realityName);
		}
		// The field_prefix column sits just after the last head enum column; its value in row 3 is
		// the marker prepended to redirect-field values in exportData.
		int enumLength = valMapPropEnums.length;
		XSSFCell numberCell = createCell(sheet1, numberRow, enumLength, getCellStyle(workbook, false, true));
		numberCell.setCellValue("field_prefix");
		XSSFCell titleCell = createCell(sheet1, titleNumberRow, enumLength, getCellStyle(workbook, false, true));
		String fieldPrefixTitle = ResManager.loadKDString("取单据字段编码前缀标识", "FahFlexExportUtil_5", "fi-ai-business");
		titleCell.setCellValue(fieldPrefixTitle);

		String comment = ResManager.loadKDString("自定义前缀，用于标记单据字段，区别于基础资料编码等类型文本", "FahFlexExportUtil_6", "fi-ai-business");
		// The comment box is anchored at the title cell and spans 2 columns right and 2 rows down.
		addCellComment(sheet1, comment, titleCell, 2, 2);

		// 第二部分，映射明细行信息，定义单据字段
		XSSFRow entryNumberRow = getRow(sheet1, 4);
		XSSFRow entryTitleRow = getRow(sheet1, 5);
		int length = 0;
		//<列号,<字段编码,FieldUsageType>>
		Map<Integer, PairTuple<String, Integer>> columIndexAndType = new HashMap<>(collections.size());

		FahValMapEntryPropEnum[] valMapEntryPropEnum = FahValMapEntryPropEnum.values();
		// length now equals the count of BEFORE columns, and the flex columns start at that index.
		length = createBeforeArrangeOfMapping(workbook, sheet1, entryNumberRow, entryTitleRow, valMapEntryPropEnum, length, BEFORE);

		// Flex fields are laid out in the storage's iteration order; exportData assumes that each
		// record's values array uses the same order within one usage type.
		for (FlexFieldCfg model : collections) {
			createCell(sheet1, entryNumberRow, length, getCellStyle(workbook,false,true)).setCellValue(model.getNumber());

			// Output-type fields count as required, so they get a red title with an asterisk.
			boolean isOutPut = (MappingValueType.OUTPUT.getCode() == model.getFieldUsageType());
			createCell(sheet1, entryTitleRow, length, getCellStyle(workbook, isOutPut, true))
					.setCellValue(isOutPut ? "*" + model.getName() : model.getName());

			// Only flex columns are recorded here; any column index missing from this map is
			// treated as a fixed column by exportData.
			columIndexAndType.put(length, new PairTuple<>(model.getNumber(), model.getFieldUsageType()));
			length++;
		}

		// The return value is not kept, so length stays at the count of BEFORE plus flex columns,
		// and exportData and the text-column loop below cover only that range.
		createBeforeArrangeOfMapping(workbook, sheet1, entryNumberRow, entryTitleRow, valMapEntryPropEnum, length, AFTER);

		// 基本信息数据
		XSSFRow headValRow = getRow(sheet1, 3);
		// Selects exactly the head enum numbers, so the queried row can be read back by the same
		// numbers in the loop below.
		String selectFields = StringUtils.join(
				Arrays.stream(FahValMapPropEnum.values()).map(FahValMapPropEnum::getNumber).toArray(), ",");
		DynamicObject valueMapType = QueryServiceHelper.queryOne(entityId, selectFields,
				new QFilter("id", "=", id).toArray());

		for (int i = 0; i < FahValMapPropEnum.values().length; i++) {
			FahValMapPropEnum propEnum = FahValMapPropEnum.values()[i];
			createCell(sheet1, headValRow, i, getCellStyle(workbook,false,false))
					.setCellValue(null != valueMapType ? valueMapType.getString(propEnum.getNumber()) : "");
		}
		// The prefix value written under field_prefix matches the literal that exportData prepends
		// to redirect-field values.
		createCell(sheet1, headValRow, FahValMapPropEnum.values().length, getCellStyle(workbook,false,false)).setCellValue("#FP$_");


		// 数据明细行
		if (withData) {
			// Data rows need the column map so that each record's values land only in the columns
			// of its own usage type.
			exportData(workbook, sheet1, mappingData, length, columIndexAndType);
		} else {
			// The template sheet gets one row per FahValMapMultiValueEnum constant, with its name
			// in a yellow first cell.
			XSSFSheet sheet2 = workbook.createSheet(
					ResManager.loadKDString("批量增行", "FahFlexExportUtil_4", "fi-ai-business"));
			int startRow = 0;
			for (FahValMapMultiValueEnum valueEnum : FahValMapMultiValueEnum.values()) {
				int columIndex = 0;
				XSSFRow row = getRow(sheet2, startRow++);
				XSSFCell cell = createCell(sheet2, row, columIndex++,
						getCellStyle(workbook, false, true, HSSFColor.HSSFColorPredefined.YELLOW));
				if (StringUtils.isNotEmptyEx(valueEnum.getComment())) {
					addCellComment(sheet2, valueEnum.getComment(), cell, 3, 2);
				}
				cell.setCellValue(valueEnum.getName());

				// Only the column-number and column-name rows list fields, and only input-type
				// flex fields in collection order. For example, input fields a and b give a row
				// "number | a | b".
				if (FahValMapMultiValueEnum.COLUMN_NUMBER == valueEnum
						|| FahValMapMultiValueEnum.COLUMN_NAME == valueEnum) {
					CellStyle cellStyle = getCellStyle(workbook, false, true);
					cell.setCellStyle(cellStyle);
					for (FlexFieldCfg fieldCfg : collections) {
						if (MappingValueType.INPUT.getCode() == fieldCfg.getFieldUsageType()) {
							XSSFCell fCell = createCell(sheet2, row, columIndex++, cellStyle);
							fCell.setCellValue(FahValMapMultiValueEnum.COLUMN_NUMBER == valueEnum ? fieldCfg.getNumber()
									: fieldCfg.getName());
						}
					}
				}
			}
		}
		// Sets a text default style on columns 0..length-1 so that values typed later into empty
		// cells stay text.
		for (int i = 0; i <length; i++) {
			setColumnStyleOfText(workbook,sheet1,i);
		}


		return workbook;
	}

	/**
	 * Attaches a text comment to the cell. The anchor starts at the cell and ends colIncrement
	 * columns right and rowIncrement rows down, which sets the size of the comment box.
	 */
	private static void addCellComment(XSSFSheet sheet, String commentVal, XSSFCell cell, int colIncrement, int rowIncrement) {
		Drawing<?> drawing = sheet.createDrawingPatriarch();
		Comment comment = drawing.createCellComment(
				new XSSFClientAnchor(0, 0, 0, 0, cell.getColumnIndex(),
						cell.getRowIndex(), cell.getColumnIndex() + colIncrement, cell.getRowIndex() + rowIncrement));
		comment.setString(new XSSFRichTextString(commentVal));

		cell.setCellComment(comment);
	}

	/**
	 * Writes mapping records from row 6 on and collects the referenced ids per type while writing.
	 * It then converts base-data, assistant-data and accounting-assist ids to numbers, and
	 * drop-down values to names, in one batch per reference. length is the number of columns read
	 * back from row 4.
	 */
	private static void exportData(XSSFWorkbook workbook, XSSFSheet sheet1, MappingDataCollection mappingData,
								   int length, Map<Integer, PairTuple<String, Integer>> columIndexAndType) {
		// Row 6 is the first row after the two entry header rows, 4 and 5.
		int rowIndex = 6;
		XSSFRow columNumRow = getRow(sheet1, 4);
		String[] columNumList = new String[length];


		//需转换显示值的列，key 列号，value ： DataValueTypeEnum,refEntity/refTypeId
		Map<Integer, PairTuple<DataValueTypeEnum, Object>> flexColumInfoMap = new LinkedHashMap<>();
		//基础资料
		Map<String, Set<Long>> basePropIdMap = new HashMap<>();
		Map<Long, Set<Long>> assistPropIdMap = new HashMap<>();
		Map<Long, Set<Long>> asstPropIdMap = new HashMap<>();

		Map<Integer, PairTuple<String, String>> checkBoxEntityAndFieldMap = new HashMap<>();

		FlexFieldGrpCfg meta = mappingData.getMeta();
		BaseMutableArrayMapStorage<String, FlexFieldCfg> collections = meta.getCollections();

		// Reads the column numbers back from row 4, which createCell filled, so every index below
		// length has a cell there.
		for (int i = 0; i < columNumList.length; i++) {
			String columNum = columNumRow.getCell(i).getStringCellValue();
			columNumList[i] = columNum;

			// Each flex column is registered by data type: base props by reference entity,
			// assistant and accounting-assist props by reference type id, and drop-downs by entity
			// and field. Other data types stay raw.
			PairTuple<String, Integer> tuple = columIndexAndType.get(i);
			if (null != tuple) {
				FlexFieldCfg flexFieldCfg = collections.get(columNum);
				if (null != flexFieldCfg) {
					if (DataValueTypeEnum.BaseProp == flexFieldCfg.getDataType()) {
						flexColumInfoMap.putIfAbsent(i, new PairTuple<>(flexFieldCfg.getDataType(), flexFieldCfg.getRefEntity()));
					} else if (DataValueTypeEnum.AssistProp == flexFieldCfg.getDataType()) {
						flexColumInfoMap.putIfAbsent(i, new PairTuple<>(flexFieldCfg.getDataType(), flexFieldCfg.getRefTypeId()));
					} else if (DataValueTypeEnum.Kingdee_AcctAssistDim == flexFieldCfg.getDataType()) {
						flexColumInfoMap.putIfAbsent(i, new PairTuple<>(flexFieldCfg.getDataType(), flexFieldCfg.getRefTypeId()));
					} else if (DataValueTypeEnum.Kingdee_BillDropDownList == flexFieldCfg.getDataType()) {
						// Drop-down columns are handled separately because their cells hold combo
						// values, not ids.
						checkBoxEntityAndFieldMap.putIfAbsent(i, new PairTuple<>(flexFieldCfg.getRefEntity(),flexFieldCfg.getRefFieldNum()));
					}
				}
			}
			// 企业 特殊处理
			else if (FahValMapEntryPropEnum.OWNORG.getNumber().equals(columNum)) {
				// The fixed owner-org column also holds an org id, so it is converted against
				// bos_org like any base-data column.
				flexColumInfoMap.putIfAbsent(i, new PairTuple<>(DataValueTypeEnum.BaseProp, "bos_org"));
			}
		}

		// Values are written as text first and converted later, because the number lookups need
		// all ids of a reference at once.
		List<SingleLineMappingData> dataCol = mappingData.getDataCol();

		Map<String, Integer> rowAndIndexMap = new HashMap<>();
		// One shared text-format style is used for all data cells.
		CellStyle cellStyle = workbook.createCellStyle();
		XSSFDataFormat format = workbook.createDataFormat();
		cellStyle.setDataFormat(format.getFormat("@"));

		// Records sharing an org group id and serial number fill the same sheet row. For example,
		// an input-type and an output-type record for group 5, serial 1 both write to the row
		// keyed "5_1", each only into the columns of its own usage type.
		for (SingleLineMappingData data : dataCol) {
			//是否含重定向字段
			boolean hasRedirectField = data.getRedirectFieldCnt() > 0;
			//通过组织组、序号对应行，同一序号的数据填充到同一行
			String rowPk = data.getOrgGroupId() + "_" + data.getSerialNumber();
			// A new key takes the next free row index; needAdd marks that this record is the first
			// for the row.
			Integer index = rowAndIndexMap.get(rowPk);
			boolean needAdd = false;
			if (null == index) {
				index = rowIndex++;
				needAdd = true;
				rowAndIndexMap.put(rowPk, index);
			}
			XSSFRow row = getRow(sheet1, index);
			// flexIndex counts the values this record has consumed, so its values array maps in
			// order onto the flex columns whose usage type equals the record's map value type.
			for (int i = 0,flexIndex = 0; i < length; i++) {
				String columNumber = columNumList[i];
				XSSFCell cell = null;
				Object value = null;
				//为空说明是固定栏位，否则需要校验映射取值类型
				PairTuple<String, Integer> tuple = columIndexAndType.get(i);
				if (null == tuple) {
					//固定栏位只在该行首次出现时填充
					if (needAdd) {
						// Fixed columns are written only for the first record of a row, so later
						// records for the same key do not overwrite them.
						cell = row.createCell(i);
						value = data.get(columNumber);

						// Owner-org ids are collected under bos_org, the same key registered in
						// flexColumInfoMap, so convertCellValue can find their numbers.
						if (FahValMapEntryPropEnum.OWNORG.getNumber().equals(columNumber)) {
							basePropIdMap.computeIfAbsent("bos_org", (v) -> new HashSet())
									.add(ObjectConverterFactory.getLong(value));
						}
					}
				} else if (data.getMapValueType() == tuple.getValue().intValue()) {
					// The cell is created even when the record has no value left for it, which
					// leaves it blank.
					cell = row.createCell(i);
					if (null != data.getValues() && flexIndex < data.getValues().length) {
						value = data.getValues()[flexIndex++];
						FlexFieldCfg flexFieldCfg = collections.get(columNumber);
						//重定向字段
						if (hasRedirectField && data.isRedirectField(flexFieldCfg.getReadPos())) {
							// A redirect value gets the field-prefix marker and is not added to
							// any id set, so it stays as text.
							value = "#FP$_" + value;
						} else if (DataValueTypeEnum.BaseProp == flexFieldCfg.getDataType()) {
							basePropIdMap.computeIfAbsent(flexFieldCfg.getRefEntity(), (v) -> new HashSet(8))
									.add(ObjectConverterFactory.getLong(value));
						} else if (DataValueTypeEnum.AssistProp == flexFieldCfg.getDataType()) {
							assistPropIdMap.computeIfAbsent(flexFieldCfg.getRefTypeId(), (v) -> new HashSet(8))
									.add(ObjectConverterFactory.getLong(value));
						} else if (DataValueTypeEnum.Kingdee_AcctAssistDim == flexFieldCfg.getDataType()) {
							asstPropIdMap.computeIfAbsent(flexFieldCfg.getRefTypeId(), (v) -> new HashSet(8))
									.add(ObjectConverterFactory.getLong(value));
						}
					}
				}
				// Dates are formatted before writing so that the cell holds text, not a raw Date
				// string.
				if (value instanceof Date) {
					value = getFormatDateValue(value, columNumber);
				}

				// cell stays null for columns that are skipped, such as fixed columns on a
				// repeated row or flex columns of the other usage type.
				if (null != cell) {
					cell.setCellValue(null == value ? "" : String.valueOf(value));
					cell.setCellStyle(cellStyle);
				}
			}
		}

		// Returns only the drop-down columns whose metadata loaded as a ComboProp.
		Map<Integer, Map<String, LocaleString>> checkBoxComboItems = getCheckBoxComboItems(checkBoxEntityAndFieldMap);
		// 将ID、下拉值转换为编码、名称
		if (!flexColumInfoMap.isEmpty() || !checkBoxComboItems.isEmpty()) {
			// Conversion runs once, after every record is written, so each reference is queried
			// with its full id set.
			convertCellValue(sheet1, flexColumInfoMap, basePropIdMap, assistPropIdMap, asstPropIdMap, checkBoxComboItems, cellStyle);
		}
	}

	/**
	 * Resolves each drop-down column's entity and field to a map from combo value to display name,
	 * keyed by column index. Metadata errors are logged and that column is left out, so its cells
	 * keep their raw values.
	 */
	private static Map<Integer, Map<String, LocaleString>> getCheckBoxComboItems(Map<Integer, PairTuple<String, String>> checkBoxEntityAndFieldMap) {
		Map<Integer, Map<String, LocaleString>> checkBoxComboItems = new HashMap<>();
		for(Map.Entry<Integer, PairTuple<String, String>> entry:checkBoxEntityAndFieldMap.entrySet()){
			try {
				MainEntityType entityType = EntityMetadataCache.getDataEntityType(entry.getValue().getKey());
				DynamicProperty comboProperty = entityType.getProperty(entry.getValue().getValue());
				// A property that is not a ComboProp is skipped, and its column keeps the stored
				// values.
				if(comboProperty instanceof ComboProp) {
					// On duplicate combo values, the later item's name wins.
					Map<String, LocaleString> valAndNameMap = ((ComboProp) comboProperty)
							.getComboItems()
							.stream()
							.collect(Collectors.toMap(ValueMapItem::getValue, ValueMapItem::getName, (key1, key2) -> key2));
					checkBoxComboItems.put(entry.getKey(), valAndNameMap);
				}
			}catch (Exception e) {
				//元数据获取失败时跳过该列
				logger.error(e);
			}
		}

		return checkBoxComboItems;
	}

	/**
	 * Normalizes a date through FahMappingUtils.dateIsEquals, passing whether the column is the
	 * effect-date column. A null result comes back as null, which writes an empty cell; any other
	 * result becomes short-format text.
	 */
	private static Object getFormatDateValue(Object dateValue,String columNum) {
		dateValue = FahMappingUtils.dateIsEquals((Date) dateValue,FahDataValsetEntryPropEnum.EFFECTDATE.getNumber().equals(columNum));
		// 日期处理一下
		if (null != dateValue) {
			dateValue = DateUtil.getShort2Format().format(dateValue);
		}

		return dateValue;
	}

	/**
	 * Queries numbers for the collected ids in one batch per reference. It then walks every data
	 * row and replaces id text with its number and combo values with their zh_CN names, writing
	 * blanks where no match is found.
	 */
	private static void convertCellValue(XSSFSheet sheet1, Map<Integer, PairTuple<DataValueTypeEnum, Object>> flexColumInfoMap,
								  Map<String, Set<Long>> basePropIdMap, Map<Long, Set<Long>> assistPropIdMap,
								  Map<Long, Set<Long>> asstPropIdMap, Map<Integer, Map<String, LocaleString>> checkBoxComboItems, CellStyle cellStyle) {
		Map<String, Map<Long, String>> basePropNumberMap = new HashMap(basePropIdMap.size());
		Map<Long, Map<Long, String>> assistPropNumberMap = new HashMap(assistPropIdMap.size());
		Map<Long, Map<Long, String>> asstPropNumberMap = new HashMap(asstPropIdMap.size());

		// 转换一下ID/编码
		for (Map.Entry<String, Set<Long>> entry : basePropIdMap.entrySet()) {
			// Base-data numbers are looked up by entity name, for example all collected org ids
			// under bos_org.
			Map<Long, String> numberMap = IDConvertNumberHelper.queryBaseDataNumbers(entry.getKey(), entry.getValue(), null);
			basePropNumberMap.put(entry.getKey(), numberMap);
		}
		for (Map.Entry<Long, Set<Long>> entry : assistPropIdMap.entrySet()) {
			Map<Long, String> numberMap = IDConvertNumberHelper.queryAssistantIds(entry.getKey(), entry.getValue());
			assistPropNumberMap.put(entry.getKey(), numberMap);
		}
		for (Map.Entry<Long, Set<Long>> entry : asstPropIdMap.entrySet()) {
			// A null lookup result is not stored, so that column's cells keep their ids.
			Map<Long, String> numberMap = IDConvertNumberHelper.getAsstDimTypeByEntryId(entry.getKey(), entry.getValue(), null);
			if (null != numberMap) {
				asstPropNumberMap.put(entry.getKey(), numberMap);
			}
		}

		// Rows 0–5 all exist, so the physical row count is 6 plus the number of data rows, and the
		// loop below starts at 6 to visit only data rows.
		int rows = sheet1.getPhysicalNumberOfRows();
		for (int columnIndex = 6; columnIndex < rows; columnIndex++) {
			XSSFRow row = sheet1.getRow(columnIndex);
			for (Map.Entry<Integer, PairTuple<DataValueTypeEnum, Object>> entry : flexColumInfoMap.entrySet()) {
				Cell cell = row.getCell(entry.getKey());
				PairTuple<DataValueTypeEnum, Object> tuple = entry.getValue();
				Map<Long, String> idAndNumber = null;

				// Reference keys are stored as Object, so they go through a string: a type id of
				// 1001 becomes "1001" and then 1001L to match the Long keys.
				String type = String.valueOf(tuple.getValue());
				if (DataValueTypeEnum.BaseProp == tuple.getKey()) {
					idAndNumber = basePropNumberMap.get(type);
				} else if (DataValueTypeEnum.AssistProp == tuple.getKey()) {
					idAndNumber = assistPropNumberMap.get(Long.valueOf(type));
				} else if (DataValueTypeEnum.Kingdee_AcctAssistDim == tuple.getKey()) {
					idAndNumber = asstPropNumberMap.get(Long.valueOf(type));
				}

				// Cells absent from a repeated row, or references with no number map, are left
				// untouched.
				if (null != cell && null != idAndNumber) {
					Long value = ObjectConverterFactory.getLong(cell.getStringCellValue());
					if (null != value) {
						String newValue = idAndNumber.get(value);
						// An id with no number is written as an empty string, not kept.
						cell.setCellValue(null != newValue ? newValue : "");
						cell.setCellStyle(cellStyle);
					}
				}
			}

			// Combo conversion runs on every row, independent of the id columns above.
			for(Map.Entry<Integer, Map<String, LocaleString>> entry : checkBoxComboItems.entrySet()) {
				Cell cell = row.getCell(entry.getKey());
				if (null == cell) {
					continue;
				}
				Map<String, LocaleString> numberAndNames = entry.getValue();
				// The stored combo value is the lookup key, and a value not found becomes blank.
				LocaleString name = numberAndNames.get(cell.getStringCellValue());
				cell.setCellValue(null != name ? name.getLocaleValue_zh_CN() : "");
				cell.setCellStyle(cellStyle);
			}
		}

	}

	/**
	 * Builds the value-set sheet with the same row layout as the mapping sheet but with no
	 * field_prefix column and no id conversion. Each record gets its own row, and flex values are
	 * taken in column order.
	 */
	public static XSSFWorkbook buildWorkBookOfValueSet(String entityId, Long id, boolean withData) {
		XSSFWorkbook workbook = new XSSFWorkbook();
		// The data sheet here keeps the fixed name Sheet1, unlike the localized sheet name in the
		// mapping export.
		XSSFSheet sheet1 = workbook.createSheet("Sheet1");

		IDBValueSetAndMappingService valueSetService = new DBValueSetAndMappingServiceImpl();
		ValueSetDataCollection valueSetData = valueSetService.queryValueSetData(id);

		FlexFieldGrpCfg meta = valueSetData.getMeta();
		BaseMutableArrayMapStorage<String, FlexFieldCfg> collections = meta.getCollections();

		int length;
		FahDataValsetPropEnum[] values = FahDataValsetPropEnum.values();
		int enumLength = values.length;
		FahDataValsetEntryPropEnum[] entryValues = FahDataValsetEntryPropEnum.values();

		XSSFRow noteRow = getRow(sheet1, 0);
		createCell(sheet1, noteRow, 0, getCellStyle(workbook, true, false)).setCellValue(
				ResManager.loadKDString("红色带星号（*）的字段为必录字段。", "FahFlexExportUtil_2", "fi-ai-business"));

		// 第一部分，取值方案基本信息
		XSSFRow numberRow = getRow(sheet1, 1);
		XSSFRow titleNumberRow = getRow(sheet1, 2);

		for (int i = 0; i < enumLength; i++) {
			FahDataValsetPropEnum propEnum = values[i];
			String realityName;
			Boolean flag = propEnum.getFlag();

			createCell(sheet1, numberRow, i, getCellStyle(workbook,false,true)).setCellValue(propEnum.getNumber());

			// flag is unboxed here, unlike the null-safe check in the mapping builder.
			realityName = flag ? "*" + propEnum.getName() : propEnum.getName();
			createCell(sheet1, titleNumberRow, i, getCellStyle(workbook, flag, true))
					.setCellValue(realityName);
		}

		// 第二部分，取值明细行信息，定义单据字段
		XSSFRow entryNumberRow = getRow(sheet1, 4);
		XSSFRow entryTitleRow = getRow(sheet1, 5);
		length = 0;

		// length now equals the count of BEFORE columns, and the flex columns start at that index.
		length = createBeforeArrange(workbook, sheet1, entryNumberRow, entryTitleRow, entryValues, length, BEFORE);

		for (FlexFieldCfg model : collections) {
			createCell(sheet1, entryNumberRow, length, getCellStyle(workbook,false,true)).setCellValue(model.getNumber());
			createCell(sheet1, entryTitleRow, length, getCellStyle(workbook,false,true)).setCellValue(model.getName());
			length++;
		}

		// The return value is not kept, so length counts only the BEFORE and flex columns used by
		// the data and text-style loops.
		createBeforeArrange(workbook, sheet1, entryNumberRow, entryTitleRow, entryValues, length,AFTER);

		// 基本信息数据
		XSSFRow headValRow = getRow(sheet1, 3);
		// Selects exactly the head enum numbers, so the row can be read back by the same numbers.
		String selectFields = StringUtils.join(
				Arrays.stream(FahDataValsetPropEnum.values()).map(FahDataValsetPropEnum::getNumber).toArray(), ",");
		DynamicObject valueSetType = QueryServiceHelper.queryOne(entityId, selectFields,
				new QFilter("id", "=", id).toArray());

		for (int i = 0; i < enumLength; i++) {
			FahDataValsetPropEnum propEnum = values[i];
			createCell(sheet1, headValRow, i, getCellStyle(workbook,false,false))
					.setCellValue(null != valueSetType ? valueSetType.getString(propEnum.getNumber()) : "");

		}

		// 取值明细行
		if (withData) {
			// Data starts below the two entry header rows, at row 6.
			int rowIndex = 6;
			XSSFRow columNumRow = getRow(sheet1, 4);
			String[] columNumList = new String[length];

			// Column numbers are read back from row 4 so that each data column knows which field
			// it holds.
			for (int i = 0; i < columNumList.length; i++) {
				columNumList[i] = columNumRow.getCell(i).getStringCellValue();
			}

			List<SingleValueSetData> dataCol = valueSetData.getDataCol();

			CellStyle cellStyle = workbook.createCellStyle();
			XSSFDataFormat format = workbook.createDataFormat();
			cellStyle.setDataFormat(format.getFormat("@"));

			// Unlike the mapping export, there is no row merging: record n goes to row 6 + n.
			for (SingleValueSetData data : dataCol) {
				XSSFRow row = getRow(sheet1, rowIndex++);

				// flexSeq moves through the record's values array only on non-fixed columns, so
				// value k goes to the k-th flex column.
				for (int i = 0, flexSeq = 0; i < length; i++) {
					XSSFCell cell = row.createCell(i);
					Object value = null;

					String columNum = columNumList[i];

					//固定栏位直接取值，否则按顺序取弹性字段值
					if (null != FahDataValsetEntryPropEnum.getEnumByNumber(columNum)) {
						// A column whose number matches a FahDataValsetEntryPropEnum constant is
						// fixed and read from the record by that number.
						value = data.get(columNum);
					}
					else if (null != data.getValues() && flexSeq < data.getValues().length) {
						// Once the values run out, the remaining flex columns get blank cells.
						value = data.getValues()[flexSeq++];
					}

					if (value instanceof Date) {
						value = getFormatDateValue(value, columNum);
					}

					if (null != cell) {
						cell.setCellValue(null == value ? "" : String.valueOf(value));
						cell.setCellStyle(cellStyle);
					}
				}
			}
		}

		// Sets a text default style on columns 0..length-1 so that values typed later into empty
		// cells stay text.
		for (int i = 0; i < length; i++) {
			setColumnStyleOfText(workbook,sheet1,i);
		}

		return workbook;
	}

	/*
	* 核算维度初始化导出
	* */
	private static int createInfoCkRegDimColumnData(XSSFWorkbook workbook, XSSFSheet sheet, XSSFRow numberRow,XSSFRow titleNameRow,int length){
		//非必填字段
		for( Map.Entry<String, String> entry : FahCkRegDimExcelDataModel.getBeforeNotMustField().entrySet()){
			// The order of the default columns is non-required before-fields, then required
			// before-fields, then non-required after-fields, and the return value is the next free
			// column.
			createCell(sheet, numberRow, length,getCellStyle(workbook, false, true)).setCellValue(entry.getKey());
			createCell(sheet, titleNameRow, length,getCellStyle(workbook, false, true)).setCellValue(entry.getValue());
			length++;
		}

		//必填字段
		for( Map.Entry<String, String> entry : FahCkRegDimExcelDataModel.getBeforeMustField().entrySet()){
			// Required columns get a red font on both the number and title cells, plus an asterisk
			// on the title.
			createCell(sheet, numberRow, length,getCellStyle(workbook, true, true)).setCellValue(entry.getKey());
			createCell(sheet, titleNameRow, length,getCellStyle(workbook, true, true)).setCellValue("*" + entry.getValue());
			length++;
		}

		for( Map.Entry<String, String> entry : FahCkRegDimExcelDataModel.getAfterNotMustField().entrySet()){
			createCell(sheet, numberRow, length,getCellStyle(workbook, false, true)).setCellValue(entry.getKey());
			createCell(sheet, titleNameRow, length,getCellStyle(workbook, false, true)).setCellValue(entry.getValue());
			length++;
		}

		return length;
	}

	/*
	* 核算维度初始化导出
	*
	* */
	public static XSSFWorkbook buildWorkBookOfCkVlaDim() {
		// Builds an empty import template with header rows only: the default columns first, then
		// one column per configured dimension of each of the six categories in the default scheme.
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet sheet1 = workbook.createSheet("Sheet1");
		String commonAssgrpName =  ResManager.loadKDString( "公共维度-", "FahFlexExportUtil_8", "fi-ai-business");
		String assgrpName =  ResManager.loadKDString( "核算维度-", "FahFlexExportUtil_9", "fi-ai-business");
		String bizName =  ResManager.loadKDString( "业务维度-", "FahFlexExportUtil_10", "fi-ai-business");
		String assgrpDescName = ResManager.loadKDString("说明性维度-", "FahFlexExportUtil_11", "fi-ai-business");
		String maincfItemName = ResManager.loadKDString("主表项目核算维度-", "FahFlexExportUtil_12", "fi-ai-business");
		String extendsFieldName = ResManager.loadKDString("扩展字段-", "FahFlexExportUtil_13", "fi-ai-business");
		// The order matches exportFieldNumber_initBalance and the category code i used in the loop
		// below.
		String[] fieldName = new String[]{commonAssgrpName,assgrpName,bizName,assgrpDescName,maincfItemName,extendsFieldName};
		XSSFRow noteRow = getRow(sheet1, 0);
		createCell(sheet1, noteRow, 0, getCellStyle(workbook, true, false)).setCellValue(
				ResManager.loadKDString("1.红色带星号（*）的字段为必录字段；2.基础资料、辅助资料填写编码；3.日期填写YYYY-MM-DD；4.布尔填写true/false；5.文本格式正常填写。",
						"FahFlexExportUtil_7", "fi-ai-business"));

		// 表头编码行、名称行
		XSSFRow numberRow = getRow(sheet1, 1);
		XSSFRow titleNameRow = getRow(sheet1, 2);

		int length = 0;
		//导入默认字段
		length = createInfoCkRegDimColumnData(workbook,sheet1,numberRow,titleNameRow,length);

		// 各类维度字段
		Long schemeId = FAHCommonConstant.getDefault_Universal_Journal_SchemeId();
		// The category code is passed as a string, "0" to "5", with the default universal-journal
		// scheme id.
		for(int i  = 0;i <6;i++){
			for(Map.Entry<String, String> entry:FahInitBalanceDao.getFahCkRegDimDataConfig(String.valueOf(i),schemeId).entrySet()){
				// The column number gets the category prefix, so key k in category 1 becomes
				// "acctdim-k", and the title gets the matching localized prefix.
				createCell(sheet1, numberRow, length, getCellStyle(workbook,false,true)).setCellValue(exportFieldNumber_initBalance[i] + entry.getKey());
				createCell(sheet1, titleNameRow, length, getCellStyle(workbook,false,true)).setCellValue(fieldName[i] + entry.getValue());
				length++;
			}
		}
		// Every column written above gets a text default style, so imported values keep their text
		// form.
		for (int i = 0; i <length; i++) {
			setColumnStyleOfText(workbook,sheet1,i);
		}
		return workbook;
	}

	/**
	 * 设置列样式为文本
	 */
	private static void setColumnStyleOfText(XSSFWorkbook workbook,XSSFSheet sheet,int columnIndex) {
		// A new style is created on each call, one per column.
		CellStyle style = workbook.createCellStyle();
		XSSFDataFormat format= workbook.createDataFormat();
		style.setDataFormat(format.getFormat("@"));
		// The default column style applies to cells created later in that column, not to cells
		// that already exist.
		sheet.setDefaultColumnStyle(columnIndex,style);
	}

	/**
	 * Writes the value-set entry columns whose position equals the given BEFORE or AFTER, starting
	 * at column length, and returns the next free column. Called first with BEFORE at 0 and then
	 * with AFTER after the flex columns.
	 */
	private static int createBeforeArrange(XSSFWorkbook workbook, XSSFSheet sheet, XSSFRow titleNumberRow,
										XSSFRow titleNameRow, FahDataValsetEntryPropEnum[] values, int length,String position) {
		// site advances only for matching constants, so columns stay contiguous however the enum
		// mixes positions.
		int site = length;
		for (FahDataValsetEntryPropEnum propEnum : values) {
			// Constants of the other position are skipped here and written by the other call.
			if (!position.equals(propEnum.getPosition())) {
				continue;
			}

			Boolean flag = propEnum.getFlag();
			createCell(sheet, titleNumberRow, site, getCellStyle(workbook, false, true)).setCellValue(propEnum.getNumber());

			String realityName = flag ? "*" + propEnum.getName() : propEnum.getName();
			XSSFCell cell = createCell(sheet, titleNameRow, site, getCellStyle(workbook, flag, true));
			cell.setCellValue(realityName);
			if (StringUtils.isNotEmptyEx(propEnum.getComment())) {
				// A small one-by-one-cell comment box is anchored at the title cell.
				addCellComment(sheet, propEnum.getComment(), cell, 1, 1);
			}
			site++;
		}

		return site;
	}

	/**
	 * Same as createBeforeArrange but for the mapping entry enum; it returns the next free column
	 * after the matching BEFORE or AFTER constants.
	 */
	private static int createBeforeArrangeOfMapping(XSSFWorkbook workbook, XSSFSheet sheet, XSSFRow titleNumberRow,
												   XSSFRow titleNameRow, FahValMapEntryPropEnum[] values, int length,String position) {
		int site = length;
		for (FahValMapEntryPropEnum propEnum : values) {
			if (!position.equals(propEnum.getPosition())) {
				continue;
			}

			Boolean flag = propEnum.getFlag();
			createCell(sheet, titleNumberRow, site, getCellStyle(workbook,false,true)).setCellValue(propEnum.getNumber());

			String realityName = flag ? "*" + propEnum.getName() : propEnum.getName();
			XSSFCell cell = createCell(sheet, titleNameRow, site, getCellStyle(workbook, flag, true));
			cell.setCellValue(realityName);
			if (StringUtils.isNotEmptyEx(propEnum.getComment())) {
				addCellComment(sheet, propEnum.getComment(), cell, 1, 1);
			}
			site++;
		}

		return site;
	}

	/**
	 * Reuses an existing row so that several passes can add cells to rows 1–5 without clearing
	 * what earlier passes wrote.
	 */
	public static XSSFRow getRow(XSSFSheet sheet, int r) {
		XSSFRow row = sheet.getRow(r);
		if (row == null) {
			row = sheet.createRow(r);
		}
		return row;
	}

	/**
	 * Creates a cell at the column, replacing any cell already there, styles it and sets a fixed
	 * column width for every column it touches.
	 */
	public static XSSFCell createCell(XSSFSheet sheet, XSSFRow row, int column, CellStyle style) {
		XSSFCell cell = row.createCell(column);
		cell.setCellStyle(style);
		// Width is in 1/256ths of a character, so 6200 is about 24 characters.
		sheet.setColumnWidth(column, 6200);
		return cell;
	}

	/**
	 * Shorthand for the style with the default grey fill when isDefaultCell is true.
	 */
	public static CellStyle getCellStyle(Workbook workbook, boolean isHighLight, boolean isDefaultCell) {
		return getCellStyle(workbook, isHighLight, isDefaultCell, null);
	}

	/**
	 * Creates a new style on every call; none is shared or cached. isHighLight gives red text,
	 * isDefaultCell adds a solid fill that is grey unless groundColor is given, and every style
	 * uses the text format.
	 */
	public static CellStyle getCellStyle(Workbook workbook, boolean isHighLight, boolean isDefaultCell, HSSFColor.HSSFColorPredefined groundColor) {
		CellStyle cs = workbook.createCellStyle();
		// "default" is not a HorizontalAlignment constant, so getAlignment falls back to GENERAL
		// here.
		cs.setAlignment(getAlignment("default"));
		if (isHighLight) {
			Font font = workbook.createFont();
			font.setColor(IndexedColors.RED.getIndex());
			cs.setFont(font);
		}

		if (isDefaultCell) {
			if (null == groundColor) {
				// Only the fill color is defaulted; the red-font choice is independent of it.
				groundColor = HSSFColor.HSSFColorPredefined.GREY_25_PERCENT;
			}
			cs.setFillForegroundColor(groundColor.getIndex());
			cs.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		}

		// The "@" text format makes Excel keep values such as leading-zero codes as typed.
		cs.setDataFormat(workbook.createDataFormat().getFormat("@"));
		return cs;
	}

	/**
	 * Maps a name to HorizontalAlignment case-insensitively. Any failure, including an unknown
	 * name or null, returns GENERAL; for example "center" gives CENTER and "default" gives
	 * GENERAL.
	 */
	public static HorizontalAlignment getAlignment(String align) {
		try {
			return HorizontalAlignment.valueOf(align.toUpperCase());
		} catch (Throwable e) {
			return HorizontalAlignment.GENERAL;
		}
	}
}
