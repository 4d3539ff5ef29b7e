/*
 * List response carrying election rows.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseListResult;

import java.util.ArrayList;
import java.util.List;

public class ElectionModel extends BaseListResult {

    public List<ElectionsListItemModel> MtplOwnerVoteList;

    public List<ElectionsListItemModel> getMtplOwnerVoteList() {
        // A null or empty list yields a new empty ArrayList on each call. Items added to it are
        // not kept in the model.
        if (MtplOwnerVoteList == null || MtplOwnerVoteList.isEmpty()) {
            return new ArrayList<>();
        }
        return MtplOwnerVoteList;
    }
}
