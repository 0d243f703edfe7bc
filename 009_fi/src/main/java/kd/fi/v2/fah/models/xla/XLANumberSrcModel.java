/*
 * Holds the organization, accounting-purpose and period numbers from which a subledger number
 * prefix is built. equals and hashCode compare all three fields null-safely, so instances work as
 * map or set keys, and getParam returns the same three values as an array.
 */
package kd.fi.v2.fah.models.xla;

import kd.fi.v2.fah.utils.StringUtils;

public class XLANumberSrcModel {
			
	private String orgnum;
	private String acctpurpnum;
	private String periodnum;

	public XLANumberSrcModel(String orgnum, String acctpurpnum, String periodnum) {
		super();
		this.orgnum = orgnum;
		this.acctpurpnum = acctpurpnum;
		this.periodnum = periodnum;
	}

	@Override
	public int hashCode() {
		// Standard 31-based hash over the three fields with null counted as 0, matching equals so
		// equal models hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + (orgnum == null ? 0 : orgnum.hashCode());
		result = prime * result + (acctpurpnum == null ? 0 : acctpurpnum.hashCode());
		result = prime * result + (periodnum == null ? 0 : periodnum.hashCode());
		return result;
    }
	
	@Override
	public boolean equals(Object obj) {
		
		if(obj == null) {
			return false;
    	}
		
        // instanceof rather than a class check, so a subclass instance can equal a base instance.
        if(!(obj instanceof XLANumberSrcModel)) {
            return false;
        }
        
        XLANumberSrcModel tar = (XLANumberSrcModel)obj;
        if (orgnum == null) {
            if (tar.getOrgnum() != null) {
                return false;
            }
        } else if (!orgnum.equals(tar.getOrgnum())) {
            return false;
        }
        if (acctpurpnum == null) {
            if (tar.getAcctpurpnum() != null) {
                return false;
            }
        }else if (!acctpurpnum.equals(tar.getAcctpurpnum())) {
        	return false;
        }
        if (periodnum == null) {
            if (tar.getPeriodnum() != null) {
                return false;
            }
        }else if (!periodnum.equals(tar.getPeriodnum())) {
        	return false;
        }
        return true;
    }

	public Object[] getParam() {
		
		// Values come out in constructor order: org, accounting purpose, period.
		return new Object[]{this.orgnum, this.acctpurpnum, this.periodnum};
	}

	/**
	  * <p>生成子分类账编号的前缀段，超过70个字符时截断组织和期间编码。</p>
	*/
	public String genNumberStart() {
		String numberStart =orgnum + "-" + acctpurpnum + "-" + periodnum + "-" ;
		// With a blank accounting purpose the segment and its dash are dropped: ORG1, blank and
		// P01 give ORG1-P01-.
		if (StringUtils.isBlank(acctpurpnum)){
			numberStart =orgnum  + "-" + periodnum + "-" ;
		}
		// Only orgnum and periodnum are shortened, to 30 and 10 characters, and acctpurpnum is
		// rejoined whole: a 60-character org, AP and a 12-character period give 77 characters, cut
		// to 30+1+2+1+10+1 = 45.
		if(numberStart.length() > 70){
			numberStart = ((orgnum.length() > 30)? orgnum.substring(0, 30):orgnum) + "-" + acctpurpnum + "-"
					+ ((periodnum.length() > 10)? periodnum.substring(0, 10):periodnum) + "-" ;
		}
		return numberStart;
	}

	public String getOrgnum() {
		return orgnum;
	}

	public void setOrgnum(String orgnum) {
		this.orgnum = orgnum;
	}

	public String getAcctpurpnum() {
		return acctpurpnum;
	}

	public void setAcctpurpnum(String acctpurpnum) {
		this.acctpurpnum = acctpurpnum;
	}

	public String getPeriodnum() {
		return periodnum;
	}

	public void setPeriodnum(String periodnum) {
		this.periodnum = periodnum;
	}
}
