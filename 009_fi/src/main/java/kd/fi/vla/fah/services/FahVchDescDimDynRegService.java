/*
 * Uses the base default comparison, keeping records with flexid "101", and adds their fdim columns
 * to the flex init and production tables.
 */
package kd.fi.vla.fah.services;

import kd.fi.vla.fah.constant.enums.cdc.DimCategoryEnum;

/**
 * 凭证摘要维度
 */
public class FahVchDescDimDynRegService extends AbstractFahDimDynRegService {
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
        return DimCategoryEnum.Vch_Desc_Dim;
    }

    @Override
    protected String getAsstFlexType() {
        return "101";
    }
}
