/*
 * Holds a list of clauses, each only an id and its text, reached through getClauseList(). The list
 * is null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedBrowserDetailsBean {

    private List<ClauseListBean> clauseList;

    public List<ClauseListBean> getClauseList() {
        return clauseList;
    }

    public void setClauseList(List<ClauseListBean> clauseList) {
        this.clauseList = clauseList;
    }

    /**
     * A lighter clause shape than StateOwnedBrowserClauseItemBean, lacking directoryId, and a
     * distinct type from it.
     */
    public static class ClauseListBean {
        private String clauseContent;
        private int id;

        public String getClauseContent() {
            return clauseContent;
        }

        public void setClauseContent(String clauseContent) {
            this.clauseContent = clauseContent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
