/*
 * Supplies the value validators used with AbValidatorChain: four type validators shared as lazily
 * created single instances, and length, precision and date validators built fresh for each
 * requested limit or pattern. Each validator returns null when the value passes and a localized
 * message loaded through ResManager otherwise, so a chain stops at the first message. The type
 * validators have private constructors, so outside code obtains them only through the synchronized
 * getters.
 */
package kd.fi.v2.fah.validator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;

/***
 * @Descriptions 校验器都在这里注册
 */
public class ValidatorFactory {

    private static volatile NumberTypeValidator numberInstance;
    private static volatile IntTypeValidator intInstance;
    private static volatile BoolTypeValidator boolInstance;
    private static volatile StringTypeValidator stringInstance;

    /**
     * 获取数字类型校验器实例
     */
    public static synchronized NumberTypeValidator getNumberInstance() {
        // The check and the assignment run under the class lock, so concurrent first calls still
        // create one instance.
        if (numberInstance == null) {
            numberInstance = new NumberTypeValidator();
        }
        return numberInstance;
    }

    /**
     * 获取整型类型校验器实例
     */
    public static synchronized IntTypeValidator getIntInstance() {
        if (intInstance == null) {
            intInstance = new IntTypeValidator();
        }
        return intInstance;
    }

    /**
     * 获取布尔类型校验器实例
     */
    public static synchronized BoolTypeValidator getBoolInstance() {
        if (boolInstance == null) {
            boolInstance = new BoolTypeValidator();
        }
        return boolInstance;
    }

    /**
     * 获取字符串类型校验器实例
     */
    public static synchronized StringTypeValidator getStringInstance() {
        if (stringInstance == null) {
            stringInstance = new StringTypeValidator();
        }
        return stringInstance;
    }

    /**
     * 获取文本长度校验器
     * @param maxLength 最大长度
     */
    public static TextLengthValidator createTextLengthValidator(int maxLength) {
        // A new instance per call, because each one holds its own limit.
        return new TextLengthValidator(maxLength);
    }

    /**
     * 获取数字精度校验器
     * @param precision 精度
     */
    public static PrecisionValidator createPrecisionValidator(int precision) {
        return new PrecisionValidator(precision);
    }

    /**
     * 获取日期类型校验器
     * @param datePattern 日期格式
     */
    public static DateValidator createDateValidator(String datePattern) {
        return new DateValidator(datePattern);
    }

    /**
     * 获取不做任何校验的校验器
     */
    public static AbValidator createNothingValidator() {
        // Accepts every value, for fields that need a validator but have no rule.
        return new AbValidator() {

            @Override
            protected String doValidate(Object value) {
                // 初始化一个什么都不做的校验器
                return null;
            }
        };
    }

    /**
     * 文本长度校验器
     *
     * 校验字符串的长度，如果超过maxLength指定的最大长度，则提示错误消息
     */
    public static class TextLengthValidator extends AbValidator<String> {

        private Integer maxLength;

        public TextLengthValidator(Integer maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        protected String doValidate(String value) {
            // Only a length above maxLength fails: with maxLength 5, "abcde" passes and "abcdef"
            // fails; length counts UTF-16 code units.
            return maxLength < value.length() ? buildErrorMsg(value) : null;
        }

        private String buildErrorMsg(String value) {
            return String.format(ResManager.loadKDString("字符“%1$s”长度超过限制，最大长度："
                            + "“%2$d”", "ValidatorFactory_0", "fi-ai-common"),
                                    value,
                                    maxLength);
        }
    }

    /**
     * 数字类型校验器
     *
     * 校验数字类型，如果不是Number类型，则提示错误消息
     */
    public static class NumberTypeValidator extends AbValidator<Object> {

        // 私有构造函数
        private NumberTypeValidator() {
        }

        @Override
        protected String doValidate(Object value) {
            // Any Number subclass passes, including Integer, Long and BigDecimal, while numeric
            // text such as "12" fails.
            return value instanceof Number ? null : buildErrorMsg(value);
        }

        private String buildErrorMsg(Object value) {
            return String.format(ResManager.loadKDString(
                    "“%1$s”不是数值类型",
                    "ValidatorFactory_1", "fi-ai-common"),
                    value);
        }
    }


    /**
     * 整型类型校验器
     *
     * 校验整数类型，如果不是Integer或Short类型，则提示错误消息
     */
    public static class IntTypeValidator extends AbValidator<Object> {

        // 私有构造函数
        private IntTypeValidator() {
        }

        @Override
        protected String doValidate(Object value) {
            // Only Integer and Short pass; Long, Byte and other integral Number types reach the
            // range message below whatever their value.
            if (value instanceof Integer || value instanceof Short) {
                return null;
            }
            // 如果值类型为浮点型或高精度BigDecimal类型
            if (value instanceof BigDecimal || value instanceof Double || value instanceof Float) {
                // Fractional types get the not-an-integer message even for whole values, e.g. a
                // Double of 3.0.
                return String.format(ResManager.loadKDString(
                                "“%1$s”不是整数类型。",
                                "ValidatorFactory_6", "fi-ai-common"), value);
            }

            // 如果值类型是其他数字类型
            if (value instanceof Number) {
                return String.format(ResManager.loadKDString(
                        "整数范围应该在-2147483648到2147483647之间",
                        "ValidatorFactory_7", "fi-ai-common"), value);
            }

            // 如果值不是数字类型
            return String.format(ResManager.loadKDString(
                    "“%1$s”不是整数类型。",
                    "ValidatorFactory_6", "fi-ai-common"), value);

        }


    }

    /**
     * 布尔类型校验器
     *
     * 校验布尔类型，如果不是Boolean类型，则提示错误消息
     */
    public static class BoolTypeValidator extends AbValidator<Object> {

        // 私有构造函数
        private BoolTypeValidator() {
        }

        @Override
        protected String doValidate(Object value) {
            // Boolean.TRUE passes but the text "true" fails.
            return value instanceof Boolean ? null : buildErrorMsg(value);
        }

        private String buildErrorMsg(Object value) {
            return String.format(ResManager.loadKDString(
                    "“%1$s”不是布尔类型",
                    "ValidatorFactory_2", "fi-ai-common"),
                    value);
        }
    }

    /**
     * 字符串类型校验器
     *
     * 校验字符串类型，如果不是String类型，则提示错误消息
     */
    public static class StringTypeValidator extends AbValidator<Object> {

        // 私有构造函数
        private StringTypeValidator() {
        }

        @Override
        protected String doValidate(Object value) {
            // Only an actual String passes; a number or date object fails even if it would print
            // as text.
            return value instanceof String ? null : buildErrorMsg(value);
        }

        private String buildErrorMsg(Object value) {
            return String.format(ResManager.loadKDString(
                    "“%1$s”不是字符类型",
                    "ValidatorFactory_3", "fi-ai-common"),
                    value);
        }
    }

    /**
     * 精度校验器
     */
    public static class PrecisionValidator extends AbValidator<Number> {

        private Integer precision;

        public PrecisionValidator(Integer precision) {
            this.precision = precision;
        }

        @Override
        protected String doValidate(Number value) {
            String numStr;
            // Other numbers go through toString and BigDecimal so that scientific notation is
            // expanded, e.g. a Double of 1.0E-5 becomes 0.000010.
            if (value instanceof BigDecimal) {
                numStr = ((BigDecimal) value).toPlainString();
            } else {
                numStr = new BigDecimal(value.toString()).toPlainString();
            }
            // Numbers printed without a decimal point pass whatever the precision.
            if(numStr.contains(".")) {
                String decimal = numStr.substring(numStr.indexOf(".") + 1);
                // Trailing zeros do not count: with precision 2, 1.2300 leaves "23" and passes,
                // 1.234 leaves "234" and fails, and 0.000010 leaves "00001" and fails.
                String s = decimal.replaceAll("0+$", "");
                return precision < s.length() ? getErrorMsg(value) : null;
            }
            return null;
        }

        private String getErrorMsg(Number value) {
            return String.format(ResManager.loadKDString(
                    "数值“%1$s”精度超过限制，最大精度："
                            + "“%2$d”",
                    "ValidatorFactory_4", "fi-ai-common"),
                    value,
                    precision);
        }
    }

    /**
     * 日期校验器
     */
    public static class DateValidator extends AbValidator<String> {

        private String datePattern;
        private SimpleDateFormat sdf;

        public DateValidator(String datePattern) {
            this.datePattern = datePattern;
            this.sdf = new SimpleDateFormat(datePattern);
        }

        @Override
        protected String doValidate(String value) {
            try {
                // Formatting the parsed date again and comparing texts rejects input that parses
                // only loosely, such as a day past the month's end that lenient parsing rolls
                // over, missing zero padding, or trailing text after the date.
                Date date = sdf.parse(value);
                String format = sdf.format(date);
                return value.equals(format) ? null : getErrorMsg(value);
            } catch (Exception e) {
                // Any exception, such as a ParseException for text that does not match the
                // pattern, becomes the same format message.
                return getErrorMsg(value);
            }
        }

        private String getErrorMsg(String value) {
            // The message names both the rejected text and the expected pattern.
            return String.format(ResManager.loadKDString(
                    "“%1$s”日期格式错误："
                            + "“%2$s”",
                    "ValidatorFactory_5", "fi-ai-common"),
                    value,
                    datePattern);
        }
    }
}
