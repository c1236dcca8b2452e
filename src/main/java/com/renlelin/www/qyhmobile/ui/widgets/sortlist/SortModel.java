/*
 * Plain holder with no logic of its own; TitleItemDecoration groups rows into sections by
 * comparing letters between neighbouring rows, so rows that share a letter must sit next to each
 * other for one title per section.
 */
package com.renlelin.www.qyhmobile.ui.widgets.sortlist;

/**
 * One row of a letter-indexed list: the shown name, the id it stands for, the section letter
 * (A to Z or "#") and whether the row is selected.
 */
public class SortModel {

    private int id;
    private String name;
    /**
     * Compared with equals against the neighbouring rows; a null value gives the row no section
     * title.
     */
    private String letters;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
