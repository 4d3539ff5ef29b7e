/*
 * List response carrying decision rows plus a webUrl string.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseListResult;

import java.util.ArrayList;
import java.util.List;

public class DecisionsModel extends BaseListResult {

    public List<DecisionsListItemModel> MtplOwnerVoteList;
    public String webUrl;

    public String getWebUrl() {
        return webUrl;
    }

    public List<DecisionsListItemModel> getMtplOwnerVoteList() {
        // A null or empty list yields a new empty ArrayList on each call. Items added to that
        // result are not stored back into the model.
        if (MtplOwnerVoteList == null || MtplOwnerVoteList.isEmpty()) {
            return new ArrayList<>();
        }
        return MtplOwnerVoteList;
    }

}
