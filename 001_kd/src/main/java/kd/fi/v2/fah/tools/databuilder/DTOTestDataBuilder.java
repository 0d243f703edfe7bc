/*
 * Fills a DTO collection with generated rows for tests. buildRowData either creates the DTO
 * through its no-argument constructor or takes an existing instance. For each row it writes one
 * synthetic value per field meta into that field's write position, then moves to the next row, and
 * it calls completeAndPack after the last row. getClassTypeValue derives each value from the row's
 * sequence number and the field's Java type.
 */
package kd.fi.v2.fah.tools.databuilder;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.exception.KDBizException;
import kd.fi.v2.fah.converters.common.ObjectConverterFactory;
import kd.fi.v2.fah.dto.AbstractBaseDTOCollection;
import kd.fi.v2.fah.models.table.meta.impl.SimpleTableFieldMeta;
import kd.fi.v2.fah.utils.DateValueUtils;

public class DTOTestDataBuilder {

    public static  <T extends AbstractBaseDTOCollection> T buildRowData(Class<T> srcDTOClass,int rowCnt,int startSeq){
        T dto;
        try {
            dto = srcDTOClass.newInstance();
        }
        catch (Exception ex){
            // Any reflective construction failure is rethrown as KDBizException, so callers handle
            // a single exception type.
            throw  new KDBizException(ex,null);
        }
        buildRowData(dto,rowCnt,startSeq);
        return  dto;
    }

    /**
     * 从指定开始号开始生成一些构造数据
     * @param srcDTO
     * @param rowCnt
     * @param startSeq
     */
    public static  <T extends AbstractBaseDTOCollection> void buildRowData(T srcDTO,int rowCnt,int startSeq){
        // A null DTO or a negative count returns without touching the DTO; a count of 0 skips the
        // loop but still reaches completeAndPack.
        if(srcDTO == null || rowCnt < 0){
            return;
        }

        // The sequence passed on is rowSeq + startSeq, so the first row uses startSeq + 1; with
        // startSeq 10 and 3 rows the values are 11, 12 and 13.
        for(int rowSeq =1; rowSeq <= rowCnt; rowSeq++){
            for (SimpleTableFieldMeta fieldMeta : srcDTO.getDtoMetaEx()) {
                Object valBuf = getClassTypeValue(fieldMeta.getDataType().getCommonDataType().getClassType(),(rowSeq + startSeq),ObjectConverterFactory.getInteger(fieldMeta.getDataLengthStr(),null));
                srcDTO.setExtendColumnValue(fieldMeta.getWritePos(),valBuf,Boolean.FALSE);
            }
            //下一行
            srcDTO.moveToNextParamRow();
        }
        //封包传送数据
        srcDTO.completeAndPack();
    }

    /**
     * 根据类型获取构造值,int , Date ,String,BigDecimal
     * @param typeClass
     * @param seqNo
     * @param maxLength
     * @return
     */
    public static Object getClassTypeValue(Class<?> typeClass,int seqNo,Integer maxLength){
        if(typeClass == int.class || typeClass == Integer.class){
            return seqNo;
        }
        if(typeClass == short.class || typeClass == Short.class){
            // The result is an int boxed as Integer, wrapped below 32767; for example, 40000 gives
            // 7233.
            return seqNo % Short.MAX_VALUE;
        }

        if(typeClass == byte.class || typeClass == Byte.class){
            // Also yields an Integer, wrapped below 127; for example, 130 gives 3.
            return seqNo % Byte.MAX_VALUE ;
        }

        if(typeClass == double.class || typeClass== Double.class){
            return 0.1d + seqNo;
        }

        if(typeClass == float.class || typeClass == Float.class){
            return 0.1f + seqNo;
        }

        if(typeClass == long.class || typeClass == Long.class){
            return 0L + seqNo;
        }

        if(typeClass == String.class){
            // The % binds before the +, so the value is a single digit that cycles from 0 to 8;
            // for example, 12 gives "3". Char types below also receive a String.
            return String.valueOf((0 + seqNo % 9));
        }

        if(typeClass == char.class || typeClass == Character.class){
            return String.valueOf((0 + seqNo % 9));
        }

        if(typeClass == boolean.class || typeClass == Boolean.class){
            // Odd sequence numbers give true and even ones give false.
            return seqNo % 2 != 0;
        }

        if(typeClass == BigDecimal.class){
            return new BigDecimal(seqNo);
        }

        if(typeClass == Date.class){
            //取今日时间0点,每天一次生成一个日期
            return new Date(DateValueUtils.truncateDate(new Date(System.currentTimeMillis())).getTime() + (seqNo) * (24L * 60 * 60 * 1000));
        }
        // Any other type gets a fresh instance from its no-argument constructor, or null when that
        // construction throws.
        try {
            return typeClass.newInstance();
        }catch (Exception ex){
            return null;
        }
    }
}
