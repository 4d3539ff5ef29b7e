/*
 * Holds the list of RelationCaiLiao entries in SmAttachmentsList on top of BaseResult. The getter
 * hands back that same list, or null if none was set.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.house.model.RelationCaiLiao;

import result.BaseResult;

import java.util.List;

/**
* 文件描述：相关材料列表
*/
public class RelationCaiLiaoListData extends BaseResult {

    public List<RelationCaiLiao> SmAttachmentsList;

    public List<RelationCaiLiao> getSmAttachmentsList() {
        return SmAttachmentsList;
    }

    public void setSmAttachmentsList(List<RelationCaiLiao> smAttachmentsList) {
        SmAttachmentsList = smAttachmentsList;
    }

}
