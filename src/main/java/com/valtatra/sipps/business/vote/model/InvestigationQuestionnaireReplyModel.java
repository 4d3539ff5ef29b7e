/*
 * Holds questionnaire reply statistics: question items, a map of per-question tallies keyed by
 * question number, and a count of valid users. The setters push data into every item.
 * setAgressUsers copies map values onto matching items, while setTotalOptions and setTotalUsers
 * write one number into each item. All three require mtplExams to be non-null, since they call
 * size() on it.
 */
package com.valtatra.sipps.business.vote.model;

import com.google.gson.reflect.TypeToken;

import result.BaseResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.GsonUtil;

public class InvestigationQuestionnaireReplyModel extends BaseResult {

    public List<InvestigationResultModel.ExamsListItemModel> mtplExams;
    public Map<String, Object> tj;
    public int validUser;

    public List<InvestigationResultModel.ExamsListItemModel> getMtplExams() {
        return mtplExams;
    }

    public Map<String, Object> getTj() {
        // A null map reads as a new empty map, which is not stored back.
        if (tj == null) return new HashMap<>();

        return tj;
    }

    public int getValidUser() {
        return validUser;
    }

    /**
     * Uses the tj argument, not the field; items that have no entry or a null entry keep their old
     * list.
     */
    public void setAgressUsers(Map<String, Object> tj) {
        List<InvestigationResultModel.ExamsListItemModel> examsListModelList = getMtplExams();

        for (int i = 0; i < examsListModelList.size(); i++) {
            InvestigationResultModel.ExamsListItemModel itemModel = examsListModelList.get(i);
            if (itemModel != null) {
                // The key is the question number as text; for example, no 3 looks up "3".
                Object obj = tj.get(String.valueOf(itemModel.getNo()));

                if (obj != null) {
                    // For types 0 and 1 the value is written to JSON and read back as a list of
                    // strings. Any other type gets a one-element list holding the value's text.
                    if (itemModel.getType() == 0 || itemModel.getType() == 1) {
                        List<String> agressUsers = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(obj), new TypeToken<List<String>>() {
                        }.getType());
                        itemModel.setAgressUsers(agressUsers);
                    } else {
                        itemModel.setAgressUsers(Collections.singletonList(String.valueOf(obj)));
                    }
                }
            }
        }
    }

    public void setTotalOptions(int validUser) {
        List<InvestigationResultModel.ExamsListItemModel> examsListModelList = getMtplExams();

        for (int i = 0; i < examsListModelList.size(); i++) {
            InvestigationResultModel.ExamsListItemModel itemModel = examsListModelList.get(i);
            if (itemModel != null) {
                itemModel.setTotalOptions(validUser);
            }
        }
    }

    public void setTotalUsers(int validUser) {
        List<InvestigationResultModel.ExamsListItemModel> examsListModelList = getMtplExams();

        for (int i = 0; i < examsListModelList.size(); i++) {
            InvestigationResultModel.ExamsListItemModel itemModel = examsListModelList.get(i);
            if (itemModel != null) {
                itemModel.setTotalUsers(validUser);
            }
        }
    }
}
