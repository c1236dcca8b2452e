/*
 * Supplies the collection screen's tab labels in two sets: a three-tab set and a longer five-tab
 * set.
 */
package com.renlelin.www.qyhmobile.model.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyCollectContract;

public class MyCollectModel extends BaseModel implements MyCollectContract.IMyCollectModel {
    @NonNull
    public static MyCollectModel newInstance() {
        return new MyCollectModel();
    }

    @Override
    public String[] getTabs() {
        return new String[]{"项目收藏", "投资收藏","名片收藏"};
    }
    @Override
    public String[] getStateOwnedTabs() {
        // Starts with the same three labels in the same order, so indexes 0 to 2 mean the same tab
        // in both sets.
        return new String[]{"项目收藏", "投资收藏","名片收藏","视频收藏","精品报告"};
    }
}
