/*
 * Callback that receives a ResultCodeQuestionBean after a question is committed.
 */
package com.renlelin.www.qyhmobile.listener;

import com.renlelin.www.qyhmobile.entity.ResultCodeQuestionBean;

public interface CommitQuestionSingleSelectedListener {
    void commitQuestion(ResultCodeQuestionBean resultCodeQuestionBean);
}
