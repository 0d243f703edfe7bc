/*
 * Pairs each of four entry flags with a one-letter code, which getCode returns unchanged.
 */
package kd.fi.v2.fah.constant.enums.xla;

public enum  AutoSetFlagEnum
{
	ORIGINAL("O"),//原有分录数据
	VERSION("V"),
	AUTO_SET("A"),//根据启用或停用资产自动生成的分录
	CLEAR("C");//根据启用或停用资产自动生成的用来冲正为0的分录

	private final String code;

	AutoSetFlagEnum(String code)
	{
		this.code = code;
	}

	public String getCode()
	{
		return code;
	}
}
