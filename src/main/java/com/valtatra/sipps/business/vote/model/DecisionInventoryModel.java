/*
 * Response wrapper holding an overall average amount and the list of inventory rows.
 * getAveragecost reads the average as a string rounded to four places with ties rounded down, so
 * 3.14159 gives "3.1416". getVoteListModel returns the list as stored, so it may be null.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseResult;

import java.math.BigDecimal;
import java.util.List;

public class DecisionInventoryModel extends BaseResult {

    public double AVGAMONUT;
    public List<DecisionInventoryListItemModel> VoteListModel;

    public String getAveragecost() {
        BigDecimal bigDecimal = BigDecimal.valueOf(AVGAMONUT);
        BigDecimal bigDecimal1 = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_DOWN);//保留4位小数
        return bigDecimal1.toString();
    }

    public void setAVGAMONUT(double AVGAMONUT) {
        this.AVGAMONUT = AVGAMONUT;
    }

    public List<DecisionInventoryListItemModel> getVoteListModel() {
        return VoteListModel;
    }
}
