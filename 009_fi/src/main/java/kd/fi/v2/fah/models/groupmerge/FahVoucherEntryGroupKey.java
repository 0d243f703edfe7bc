/*
 * Builds a hash key for grouping voucher entries, where two entries fall into one group when their
 * keys are equal. Each constructor copies the grouping fields from an XLA entry or a GL voucher
 * entry. It also turns the extension JSON into a compact string of the keys that the rule model
 * does not list. hashCode and equals always compare the base ids and the extension string. They
 * compare rate, price, direction, description, expiry date and business number only when the
 * model's bits or ignore flags keep them in. Entries not marked for merging use identity hashing
 * and never equal another key.
 */
package kd.fi.v2.fah.models.groupmerge;

import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.fi.v2.fah.models.voucher.FahGLVoucherEntry;
import kd.fi.v2.fah.models.voucher.XLAVoucherEntry;
import kd.fi.v2.fah.utils.StringUtils;
import kd.fi.v2.fah.utils.serialize.FahSerializeHelper;

public class FahVoucherEntryGroupKey {
  private Long accountId;//科目
  private Long assgrpId;//核算维度
  private Long unitId;//值单位
  private Long maincfItemId;//主控资源
  private Long mainAssgrpId;//主控核算维度
  private Long supItemId;//主控基础资料
  private Long oriCurrencyId;//原币
  private Long comAssist1ID;//可以对比辅助项1
  private Long comAssist2ID;//可以对比辅助项2

  private String edescription;//摘要
  private String businessnum;//业务编号
  private Date expiredate;//到期日
  private BigDecimal price;//单价
  private BigDecimal rate;//汇率

  private Integer dc;//方向

  private boolean ismerge;
  /**
   * The shared rule model is read on every hashCode and equals call, so its flags and bits must
   * not change while keys sit in a hash collection.
   */
  private GroupAndMergeRuleModel model;
  // 其他自定义字段
  private String extFields;

  /**
   * Takes the merge flag from isNeedMerge. The model must be present when the entry has extension
   * JSON, because generateExtendField reads its extension field list.
   */
  public FahVoucherEntryGroupKey(GroupAndMergeRuleModel model, XLAVoucherEntry entry) {
    this.model = model;
    this.accountId = entry.getAccountId();
    this.assgrpId = entry.getAssgrpId();
    this.unitId = entry.getUnitId();
    this.maincfItemId = entry.getMaincfitemID();
    this.mainAssgrpId = entry.getMaincfassgrp();
    this.supItemId = entry.getSupcfitemID();
    this.oriCurrencyId = entry.getOriCurrencyId();
    this.comAssist1ID = entry.getComAssist1ID();
    this.comAssist2ID = entry.getComAssist2ID();
    this.edescription = entry.getDescription();
    this.businessnum = entry.getBusinessnum();
    this.expiredate = entry.getExpireDate();
    this.rate = entry.getLocalExchangeRate();
    this.price = entry.getPrice();
    this.dc = entry.getDcDirectory();
    this.ismerge = entry.isNeedMerge();
    this.extFields = generateExtendField(model, entry.getExtFields());
  }

  /**
   * Works like the XLA constructor but reads a GL voucher entry, whose business number and merge
   * flag come from getBusinessNum and isMerge.
   */
  public FahVoucherEntryGroupKey(GroupAndMergeRuleModel model, FahGLVoucherEntry entry) {
    this.model = model;
    this.accountId = entry.getAccountId();
    this.assgrpId = entry.getAssgrpId();
    this.unitId = entry.getUnitId();
    this.maincfItemId = entry.getMaincfitemID();
    this.mainAssgrpId = entry.getMaincfassgrp();
    this.supItemId = entry.getSupcfitemID();
    this.oriCurrencyId = entry.getOriCurrencyId();
    this.comAssist1ID = entry.getComAssist1ID();
    this.comAssist2ID = entry.getComAssist2ID();
    this.edescription = entry.getDescription();
    this.businessnum = entry.getBusinessNum();
    this.expiredate = entry.getExpireDate();
    this.rate = entry.getLocalExchangeRate();
    this.price = entry.getPrice();
    this.dc = entry.getDcDirectory();
    this.ismerge = entry.isMerge();
    this.extFields = generateExtendField(model, entry.getExtFields());
  }

  // 将扩展字段json中key不在分录扩展字段列表内的值拼接为对比串
  private String generateExtendField(GroupAndMergeRuleModel model, String extFields) {
    // Blank input and an empty map both give an empty string, which hashCode skips.
    if (StringUtils.isBlank(extFields)) {
      return "";
    }
    // 0. 将其反序列化为Map<String, Object>
    Map<String, Object> map = (Map<String, Object>)FahSerializeHelper.fromJsonString(extFields, Map.class);
    if (map.isEmpty()) {
      return "";
    }
    // 1. 过滤: 仅保留key不在分录扩展字段中的值
    List<String> entryExtendField = model.getEntryExtendField();
    // Each key and value is appended in the map's iteration order, each prefixed by its length. For
    // example, {"a":"X","b":12} iterated as a then b, with neither key listed, gives "1:a1:X1:b2:12".
    StringBuilder sbd = new StringBuilder();
    // The length prefixes keep pairs from running together: key "ab" with value "c" gives
    // "2:ab1:c", while key "a" with value "bc" gives "1:a2:bc". The string follows the map's
    // iteration order, so equal content met in a different order compares unequal.
    map.forEach((k, v) -> {
      if (!entryExtendField.contains(k)) {
        // String.valueOf turns a null value into "null", so a null and the text "null" produce the
        // same pair.
        String s = String.valueOf(v);
        sbd.append(k.length()).append(':').append(k).append(s.length()).append(':').append(s);
      }
    });
    return sbd.toString();
  }

  public enum VoucherEntryGrpKeyFieldEnum {
    LineTypeId,
    AccountId,
    AssgrpId,
    UnitId,
    MainCFItemId,
    MainAssGrpId,
    SupItemId,
    OriCurrencyId,
    ;
  }


  @Override
  public int hashCode() {
    // An entry not marked for merging hashes by identity, in line with equals, which never finds
    // it equal to another key.
    if (!ismerge) {
      return super.hashCode();
    }
    // Folds the base ids with the usual multiplier of 31, and a null adds 0. The fields below join
    // the hash only when the model keeps them in the comparison, as in equals.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.accountId == null) ? 0 : this.accountId.hashCode());
    result = prime * result + ((this.assgrpId == null) ? 0 : this.assgrpId.hashCode());
    result = prime * result + ((this.unitId == null) ? 0 : this.unitId.hashCode());
    result = prime * result + ((this.maincfItemId == null) ? 0 : this.maincfItemId.hashCode());
    result = prime * result + ((this.mainAssgrpId == null) ? 0 : this.mainAssgrpId.hashCode());
    result = prime * result + ((this.supItemId == null) ? 0 : this.supItemId.hashCode());
    result = prime * result + ((this.oriCurrencyId == null) ? 0 : this.oriCurrencyId.hashCode());
    result = prime * result + ((this.comAssist1ID == null) ? 0 : this.comAssist1ID.hashCode());
    result = prime * result + ((this.comAssist2ID == null) ? 0 : this.comAssist2ID.hashCode());

    BitSet reCalField = this.model.getGroupDimensionAndReCalField();

    // When set, bits 4, 5 and 6 of the model's BitSet drop rate, price and direction from the key.
    // For example, with bit 5 set, two entries that differ only in price hash and compare alike.
    if (!reCalField.get(4)) {
      // BigDecimal hashing follows scale, so rates 1.0 and 1.00 give different hashes and, in
      // equals, different keys.
      result = prime * result + ((this.rate == null) ? 0 : this.rate.hashCode());
    }


    if (!reCalField.get(5)) {
      result = prime * result + ((this.price == null) ? 0 : this.price.hashCode());
    }


    if (!reCalField.get(6)) {
      result = prime * result + ((this.dc == null) ? 0 : this.dc.hashCode());
    }


    if (!model.isIgnoreDesc()) {
      result = prime * result + ((this.edescription == null) ? 0 : this.edescription.hashCode());

    }
    // A null expiry date is skipped rather than folded in as 0. equals still needs both dates to
    // be null or equal, so equal keys still hash alike.
    if (!model.isIgnoreExpireDate() && this.expiredate != null) {
      result = prime * result + this.expiredate.hashCode();
    }
    if (!model.isIgnoreBusinessNum()) {
      result = prime * result + ((this.businessnum == null) ? 0 : this.businessnum.hashCode());
    }

    // A blank extension string adds nothing to the hash.
    if (!StringUtils.isBlank(extFields))
      result = prime * result + ((this.extFields == null) ? 0 : this.extFields.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    // Returns false for any argument when this entry is not for merging, before any field is read.
    if (!ismerge) {
      return false;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof FahVoucherEntryGroupKey)) {
      return false;
    }


    // Fields are read through the other key's getters, and only this key's model decides which
    // optional fields count.
    FahVoucherEntryGroupKey other = (FahVoucherEntryGroupKey)obj;

    if (this.accountId == null) {
      if (other.getAccountId() != null) {
        return false;
      }
    } else if (!this.accountId.equals(other.getAccountId())) {
      return false;
    }

    if (this.assgrpId == null) {
      if (other.getAssgrpId() != null) {
        return false;
      }
    } else if (!this.assgrpId.equals(other.getAssgrpId())) {
      return false;
    }

    if (this.unitId == null) {
      if (other.getUnitId() != null) {
        return false;
      }
    } else if (!this.unitId.equals(other.getUnitId())) {
      return false;
    }

    if (this.maincfItemId == null) {
      if (other.getMaincfItemId() != null) {
        return false;
      }
    } else if (!this.maincfItemId.equals(other.getMaincfItemId())) {
      return false;
    }

    if (this.mainAssgrpId == null) {
      if (other.getMainAssgrpId() != null) {
        return false;
      }
    } else if (!this.mainAssgrpId.equals(other.getMainAssgrpId())) {
      return false;
    }

    if (this.supItemId == null) {
      if (other.getSupItemId() != null) {
        return false;
      }
    } else if (!this.supItemId.equals(other.getSupItemId())) {
      return false;
    }

    if (this.oriCurrencyId == null) {
      if (other.getOriCurrencyId() != null) {
        return false;
      }
    } else if (!this.oriCurrencyId.equals(other.getOriCurrencyId())) {
      return false;
    }

    if (this.comAssist1ID == null) {
      if (other.getComAssist1ID() != null) {
        return false;
      }
    } else if (!this.comAssist1ID.equals(other.getComAssist1ID())) {
      return false;
    }

    if (this.comAssist2ID == null) {
      if (other.getComAssist2ID() != null) {
        return false;
      }
    } else if (!this.comAssist2ID.equals(other.getComAssist2ID())) {
      return false;
    }

    // Extension strings compare exactly, so null differs from an empty string even though both
    // hash alike.
    if (this.extFields == null) {
      if (other.getExtFields() != null) {
        return false;
      }
    } else if (!this.extFields.equals(other.getExtFields())) {
      return false;
    }
    // Runs the same bit tests as hashCode, so a field left out of the hash is also left out here.
    BitSet reCalField = this.model.getGroupDimensionAndReCalField();
    if (!reCalField.get(4)) {
      if (this.rate == null) {
        if (other.getRate() != null) {
          return false;
        }
      } else if (!this.rate.equals(other.getRate())) {
        return false;
      }
    }

    if (!reCalField.get(5)) {
      if (this.price == null) {
        if (other.getPrice() != null) {
          return false;
        }
      } else if (!this.price.equals(other.getPrice())) {
        return false;
      }
    }

    if (!reCalField.get(6)) {
      if (this.dc == null) {
        if (other.getDc() != null) {
          return false;
        }
      } else if (!this.dc.equals(other.getDc())) {
        return false;
      }
    }

    // Description, expiry date and business number are compared only when the model does not
    // ignore them, which are the same flags that hashCode checks.
    if (!model.isIgnoreDesc()) {
      if (this.edescription == null) {
        if (other.getEdescription() != null) {
          return false;
        }
      } else if (!this.edescription.equals(other.getEdescription())) {
        return false;
      }

    }
    if (!model.isIgnoreExpireDate()) {
      if (this.expiredate == null) {
        if (other.getExpiredate() != null) {
          return false;
        }
      } else if (!this.expiredate.equals(other.getExpiredate())) {
        return false;
      }
    }
    if (!model.isIgnoreBusinessNum()) {

      if (this.businessnum == null) {
        if (other.getBusinessnum() != null) {
          return false;
        }
      } else if (!this.businessnum.equals(other.getBusinessnum())) {
        return false;
      }
    }


    // Reached only when every compared field matched, where two nulls count as a match.
    return true;
  }

  public Long getAccountId() {
    return accountId;
  }

  public Long getAssgrpId() {
    return assgrpId;
  }

  public Long getUnitId() {
    return unitId;
  }

  public Long getMaincfItemId() {
    return maincfItemId;
  }

  public Long getMainAssgrpId() {
    return mainAssgrpId;
  }

  public Long getSupItemId() {
    return supItemId;
  }

  public Long getOriCurrencyId() {
    return oriCurrencyId;
  }

  public Long getComAssist1ID() {
    return comAssist1ID;
  }

  public Long getComAssist2ID() {
    return comAssist2ID;
  }

  public String getEdescription() {
    return edescription;
  }

  public String getBusinessnum() {
    return businessnum;
  }

  public Date getExpiredate() {
    return expiredate;
  }

  public BigDecimal getPrice() {
    return price;
  }

  public BigDecimal getRate() {
    return rate;
  }

  public Integer getDc() {
    return dc;
  }

  public boolean isIsmerge() {
    return ismerge;
  }

  public GroupAndMergeRuleModel getModel() {
    return model;
  }

  public String getExtFields() {
    return extFields;
  }

  /**
   * Replaces the string built in the constructor. Changing it after the key is placed in a hash
   * collection changes its hash, so set it before use.
   */
  public void setExtFields(String extFields) {
    this.extFields = extFields;
  }
}
