/*
 * Loads one catalog's header, its directory tree, its related experts and its related policies for
 * a view, and records a visit. Each request goes through the model, and its subscription is handed
 * to rxManager. Every reply first checks that the view is still attached. Directory replies take
 * the longest path. The flat list is sorted by display order and walked depth-first from parent id
 * 0 into the shared sortedDirectories field. It is then turned into flat catalog beans that carry
 * a dash-joined parent path and a depth level. sortedDirectories is cleared before each walk, so
 * it holds only the latest reply's tree.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedBrowserCatalogContract;
import com.renlelin.www.qyhmobile.entity.NewCaseBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogExpertBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogResultBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedBrowserCatalogModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * model, view and rxManager are not declared here; they come from the contract's presenter base
 * that this class extends.
 */
public class StateOwnedBrowserCatalogPresenter extends StateOwnedBrowserCatalogContract.StateOwnedBrowserCatalogPresenter {


    @Override
    protected Object createModel() {
        // Delegates to createCatalogModel, so a subclass can swap the model by overriding that one
        // hook.
        return createCatalogModel();
    }

    @NonNull
    public static StateOwnedBrowserCatalogPresenter newInstance() {
        return new StateOwnedBrowserCatalogPresenter();
    }

    protected StateOwnedBrowserCatalogContract.IStateOwnedBrowserCatalogModel createCatalogModel() {
        return StateOwnedBrowserCatalogModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    // 获取栏目详细
    @Override
    public void getStateOwnedBrowserCatalog(int ID) {
        // If either the model or the view is missing, no request is sent.
        if (model != null && view != null) {
            rxManager.register(
                    (model).getStateOwnedBrowserBrowserCatalog(ID).subscribe(
                            new Consumer<StateOwnedBrowserCatalogResultBean>() {
                                @Override
                                public void accept(StateOwnedBrowserCatalogResultBean stateOwnedBrowserCatalogResultBean) throws Exception {
                                    // The view may have detached while the request was in flight,
                                    // so a late reply is dropped.
                                    if (view == null) {
                                        return;
                                    }
                                    // The header is set before the list check, so it shows even
                                    // when the directory list is empty and the no-data state
                                    // follows.
                                    view.setStateOwnedBrowserCatalogHead(stateOwnedBrowserCatalogResultBean);
                                    if (stateOwnedBrowserCatalogResultBean.getDirectoryList().size() > 0) {

                                        // 目录展示顺序排序
                                        List<StateOwnedBrowserCatalogResultBean.DirectoryListBean> list = sortFromDirectoryOrder(stateOwnedBrowserCatalogResultBean.getDirectoryList());
                                        // sortList appends to this shared field, so it must be
                                        // emptied first; otherwise a second reply would stack onto
                                        // the first tree.
                                        sortedDirectories.clear();
                                        // Starting from parent id 0 collects the top-level
                                        // directories and, under each one, its descendants.
                                        sortList(list, 0);
                                        view.setStateOwnedBrowserCatalog(toCatalogBeans(sortedDirectories));
                                    } else {
                                        view.showNoData();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (view == null) {
                                        return;
                                    }
                                    view.showNetworkError();
                                }
                            }
                    ));
        }
    }

    // 获取栏目相关专家
    @Override
    public void getStateOwnedBrowserCatalogExperts(int lawsId) {
        if (model != null && view != null) {
            rxManager.register(
                    (model).getStateOwnedBrowserCatalogExperts(lawsId).subscribe(
                            new Consumer<StateOwnedBrowserCatalogExpertBean>() {
                                @Override
                                public void accept(StateOwnedBrowserCatalogExpertBean stateOwnedBrowserCatalogExpertBean) throws Exception {
                                    if (view == null) {
                                        return;
                                    }
                                    // The expert list is passed straight through; an empty list is
                                    // not turned into a no-data state here.
                                    view.setStateOwnedBrowserCatalogExpertList(stateOwnedBrowserCatalogExpertBean.getExpertsList());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (view == null) {
                                        return;
                                    }
                                    view.showNetworkError();
                                }
                            }
                    ));
        }
    }

    // 获取栏目相关政策
    @Override
    public void getStateOwnedBrowserCatalogPolicy(int lawsId) {
        if (model != null && view != null) {
            rxManager.register(
                    (model).getStateOwnedBrowserCatalogPolicy(lawsId).subscribe(
                            new Consumer<NewCaseBean>() {
                                @Override
                                public void accept(NewCaseBean newCaseBean) throws Exception {
                                    if (view == null) {
                                        return;
                                    }
                                    // Policies come back as a case bean, and only its case list
                                    // reaches the view.
                                    view.setStateOwnedBrowserCatalogPolicyList(newCaseBean.getCaseList());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (view == null) {
                                        return;
                                    }
                                    view.showNetworkError();
                                }
                            }
                    ));
        }
    }

    // 添加浏览记录
    @Override
    public void addVisit(int lawsId, int userId) {
        if (model != null && view != null) {
            rxManager.register(
                    (model).addVisit(lawsId, userId).subscribe(new Consumer<ResultCodeBean>() {
                        @Override
                        public void accept(ResultCodeBean statusBean) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showToast("\u7f51\u7edc\u9519\u8bef,\u8bf7\u7a0d\u540e\u518d\u8bd5.");
                        }
                    })
            );
        }
    }

    // 栏目集合
    private List<StateOwnedBrowserCatalogResultBean.DirectoryListBean> sortedDirectories = new ArrayList<>();

    /**
     * 排序
     *
     * @param list 待排序
     * @return 排序结果
     */

    public List<StateOwnedBrowserCatalogResultBean.DirectoryListBean> sortFromDirectoryOrder(List<StateOwnedBrowserCatalogResultBean.DirectoryListBean> list) {
        // Sorts the given list in place by ascending directoryOrder and returns that same list.
        // Collections.sort is stable, so entries with equal order keep their reply order.
        Collections.sort(list, new Comparator<StateOwnedBrowserCatalogResultBean.DirectoryListBean>() {
            @Override
            public int compare(StateOwnedBrowserCatalogResultBean.DirectoryListBean o1, StateOwnedBrowserCatalogResultBean.DirectoryListBean o2) {
                if (o1.getDirectoryOrder() > o2.getDirectoryOrder()) {
                    return 1;
                } else if (o1.getDirectoryOrder() == o2.getDirectoryOrder()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return list;
    }

    // 从列表中创建树形结构

    /**
     * @param list           待排序列
     * @param parentId 初始值为父ID为0
     */

    public void sortList(List<StateOwnedBrowserCatalogResultBean.DirectoryListBean> list, int parentId) {
        // Depth-first walk: each directory whose parent is parentId is appended, and its own
        // children are collected right after it, before the next sibling. Because the input is
        // already sorted, siblings keep their directoryOrder. Example: A (id 1, parent 0), B (id
        // 2, parent 1) and C (id 3, parent 0), in that order, yield A, B, C. Entries whose parent
        // chain never reaches the starting id are not added.
        for (StateOwnedBrowserCatalogResultBean.DirectoryListBean directory : list) {
            // 属于该父栏目
            if (directory.getDirectoryParentNodeId() == parentId) {
                sortedDirectories.add(directory);
                sortList(list, directory.getId());
            }
        }
    }

    // 转换为bean

    /**
     * @param list 栏目数据
     * @return 栏目列表
     */

    private List<StateOwnedBrowserCatalogBean> toCatalogBeans(List<StateOwnedBrowserCatalogResultBean.DirectoryListBean> list) {
        // Builds one bean per directory in the order given, so the tree order from sortList is
        // kept as a flat list.
        List<StateOwnedBrowserCatalogBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StateOwnedBrowserCatalogBean catalogBean = new StateOwnedBrowserCatalogBean();
            catalogBean.setCatalogID(list.get(i).getId() + "");
            // A child entry gets the directory mark prefixed to its name when the mark is not
            // empty, and its parent is a dash-joined path of ancestor ids. A top-level entry keeps
            // the bare name, and its parent is "0".
            if (list.get(i).getDirectoryParentNodeId() != 0) {
                if (!"".equals(list.get(i).getDirectoryMark())) {
                    catalogBean.setCatalogName(list.get(i).getDirectoryMark() + list.get(i).getDirectoryName());
                } else {
                    catalogBean.setCatalogName(list.get(i).getDirectoryName());
                }
                catalogBean.setParentCatalogID(buildParentPath(list, list.get(i).getDirectoryParentNodeId()));
            } else {
                catalogBean.setCatalogName(list.get(i).getDirectoryName());
                catalogBean.setParentCatalogID("0");
            }

            // The level comes from the parent path. "0" gives level 0. A direct child of a
            // top-level entry has path "1" and gets level 1, while "1-5" splits into two ids and
            // gives level 2.
            String[] pathIds = catalogBean.getParentCatalogID().split("-");
            if ("0".equals(pathIds[0])) {
                catalogBean.setCatalogLevel(0);
            } else {
                catalogBean.setCatalogLevel(pathIds.length);
            }

            // Every bean is marked as having no children, whatever the tree looks like.
            catalogBean.setHasChildCatalog(false);
            result.add(catalogBean);
        }
        // With a single directory, a second entry is appended. It reuses that directory's id,
        // carries a fixed label, names that id as its parent and sits at level 1, so the catalog
        // shows one child row under the only entry.
        if (result.size() == 1) {
            StateOwnedBrowserCatalogBean seeBodyEntry = new StateOwnedBrowserCatalogBean();
            seeBodyEntry.setCatalogID(result.get(0).getCatalogID());
            seeBodyEntry.setCatalogName("\u89c1\u6b63\u6587");
            seeBodyEntry.setParentCatalogID(result.get(0).getCatalogID());
            seeBodyEntry.setCatalogLevel(1);
            result.add(seeBodyEntry);
        }
        return result;
    }

    // 拼接从顶层到该栏目的父ID路径,以"-"分隔
    private String buildParentPath(List<StateOwnedBrowserCatalogResultBean.DirectoryListBean> list, int dicID) {
        // Walks up from dicID, prepending each ancestor id, until it reaches an entry whose parent
        // is 0; that top-level id ends up leftmost. Example: ids 1 (parent 0), 5 (parent 1) and 9
        // (parent 5). For entry 9 the call gets 5, finds that 5's parent is 1 and gives "1-5",
        // then finds that 1 has parent 0 and stops. The inner scan keeps going after dicID
        // changes, so one pass can climb several levels when ancestors come later in the list.
        String result = "" + dicID;
        boolean flag = true;
        while (flag) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == dicID) {
                    if (list.get(i).getDirectoryParentNodeId() != 0) {
                        result = list.get(i).getDirectoryParentNodeId() + "-" + result;
                        dicID = list.get(i).getDirectoryParentNodeId();
                    } else {
                        flag = false;
                    }
                }
            }
        }
        return result;
    }

}
