/*
 * Model for the tendering search screen that adds nothing to BaseModel. Its only member is the
 * factory that makes a new instance, and it calls no API.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingListSearchContract;

/**
 * Des：招标搜索mvp的model层
 */

public class TenderingListSearchModel extends BaseModel implements TenderingListSearchContract.ITenderingListSearchModel {

    @NonNull
    public static TenderingListSearchModel newInstance() {
        return new TenderingListSearchModel();
    }

}
