/*
 * Holds a list of hot-word strings and a list of WordExplainsBean entries, each pairing an int id
 * with a word name. The two lists are unrelated fields, stored by reference as given, and either
 * may be null when never set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class RightsEncyclopediaBean {

    private List<String> hotWords;
    private List<WordExplainsBean> wordExplains;

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }

    public List<WordExplainsBean> getWordExplains() {
        return wordExplains;
    }

    public void setWordExplains(List<WordExplainsBean> wordExplains) {
        this.wordExplains = wordExplains;
    }

    public static class WordExplainsBean {
        /**
         * Entries carry only id and wordName; nothing else about a word is held here.
         */
        private int id;
        private String wordName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWordName() {
            return wordName;
        }

        public void setWordName(String wordName) {
            this.wordName = wordName;
        }
    }
}
