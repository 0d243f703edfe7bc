/*
 * Uses the base default comparison with flex type "2" and the flex init and production tables,
 * matching the account assist service in everything but its category.
 */
package kd.fi.vla.fah.services;

import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;

/**
 * 主要现金流量维度
 */
public class FahMCFlowAsstDimDynRegService extends AbstractFahDimDynRegService {
    @Override
    protected String getInitTableName() {
        return "t_fah_dimgrp_flex_init";
    }

    @Override
    protected String getProductionTableName() {
        return "t_fah_dimgrp_flex";
    }

    @Override
    public DimCategoryEnum getRegDimCategoryType() {
        return DimCategoryEnum.MainCashFlow_Asst_Dim;
    }

    @Override
    protected String getAsstFlexType() {
        return "2";
    }
}
