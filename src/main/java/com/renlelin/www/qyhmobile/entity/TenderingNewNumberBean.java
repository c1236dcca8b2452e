/*
 * Holds one int count, which reads 0 until the setter stores a value.
 */
package com.renlelin.www.qyhmobile.entity;

public class TenderingNewNumberBean {

    private int addNumber;

    public int getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(int addNumber) {
        this.addNumber = addNumber;
    }

}
