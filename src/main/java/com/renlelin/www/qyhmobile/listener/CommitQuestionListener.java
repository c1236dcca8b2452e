/*
 * Callback that submits an answer for a question id, along with a listener for the result.
 */
package com.renlelin.www.qyhmobile.listener;

public interface CommitQuestionListener {
    void commitQuestion(int id, String selectedAnswer, CommitQuestionSingleSelectedListener listener);
}
