/*
 * Lets a caller ask whether an exam item is present and fetch it.
 */
package app.vote.callbacks;

import com.valtatra.sipps.business.vote.model.InvestigationResultUploadModel;

public interface ExamItemHolder {
    boolean hasExamItem();
    InvestigationResultUploadModel.ExamItemModel getExamItem();
}
