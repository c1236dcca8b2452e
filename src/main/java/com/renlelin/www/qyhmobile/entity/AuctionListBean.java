/*
 * Holds one page of auction items together with its paging values: page number, page size and page
 * count. These values are kept as set. Nothing here checks that the list size fits pageSize or
 * that pageNo lies within pageCount, so a caller loading further pages compares pageNo with
 * pageCount itself.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class AuctionListBean {

    private int pageCount;
    private List<AuctionItemBean> result;
    private int pageNo;
    private int pageSize;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<AuctionItemBean> getResult() {
        return result;
    }

    public void setResult(List<AuctionItemBean> result) {
        this.result = result;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
