/*
 * Keeps every node in mAllNodes and the shown ones in mNodes, and rebuilds both from scratch on
 * each change: sortAndFilter relinks parents and children by comparing ids with pIds, lays the
 * tree out depth-first from the roots and keeps each node whose ancestors are all expanded.
 * Subclasses create and bind the rows; a row position maps to its node in mNodes.
 */
package com.renlelin.www.qyhmobile.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.entity.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表适配器: 按 pId 与 id 把结点连成树, 以先父后子的顺序排成列表, 只显示祖先都展开的结点.
 * 层级小于 defaultExpandLevel 的结点展开, 之后加入了子结点的结点也展开.
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected RecyclerView mTree;
    /**
     * 全部结点(已排序)
     */
    protected List<Node> mAllNodes = new ArrayList<>();
    /**
     * 显示的结点
     */
    protected List<Node> mNodes = new ArrayList<>();
    protected int defaultExpandLevel;
    protected int iconExpand = -1;
    protected int iconNoExpand = -1;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        this(mTree, context, datas, defaultExpandLevel);
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
    }

    /**
     * The input list is copied, so later changes to datas do not reach the adapter.
     */
    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this.mTree = mTree;
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        if (datas != null) {
            mAllNodes.addAll(datas);
        }
        sortAndFilter();
    }

    /**
     * 加入结点(如选项带出的子问题), index为-1时加在最后
     */
    public void addData(int index, List<Node> datas) {
        // Any index outside 0..size, such as -1, appends. The index sets the node's place among
        // its siblings, since sortAndFilter keeps list order within each parent.
        if (index < 0 || index > mAllNodes.size()) {
            mAllNodes.addAll(datas);
        } else {
            mAllNodes.addAll(index, datas);
        }
        // Expands the parent of each new node so the added children show at once.
        for (Node node : datas) {
            for (Node parent : mAllNodes) {
                if (parent.getId() == node.getpId()) {
                    parent.setExpand(true);
                }
            }
        }
        sortAndFilter();
        notifyDataSetChanged();
    }

    /**
     * 移除结点及其下所有结点
     */
    public void removeData(List<Node> datas) {
        List<Node> removed = new ArrayList<>();
        // Works on a copy, so datas may be a list the adapter itself hands out; descendants are
        // gathered through the child links of the last sort.
        for (Node node : new ArrayList<>(datas)) {
            collect(node, removed);
        }
        if (removed.isEmpty()) {
            return;
        }
        mAllNodes.removeAll(removed);
        sortAndFilter();
        notifyDataSetChanged();
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(mNodes.get(position), holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    private void collect(Node node, List<Node> out) {
        out.add(node);
        for (Node child : node.getChildren()) {
            collect(child, out);
        }
    }

    private void sortAndFilter() {
        // Links are cleared first so that removed nodes or changed pIds leave no stale parent or
        // child behind.
        for (Node node : mAllNodes) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (Node node : mAllNodes) {
            for (Node parent : mAllNodes) {
                // The first node whose id equals this pId becomes the parent; the self check keeps
                // a node whose id equals its own pId from becoming its own child.
                if (parent != node && parent.getId() == node.getpId()) {
                    parent.getChildren().add(node);
                    node.setParent(parent);
                    break;
                }
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node node : mAllNodes) {
            // Only roots start the walk, so a node reached neither as a root nor as a descendant
            // of one drops out of mAllNodes.
            if (node.isRoot()) {
                addNode(sorted, node);
            }
        }
        mAllNodes = sorted;
        mNodes = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (isVisible(node)) {
                mNodes.add(node);
            }
        }
    }

    private void addNode(List<Node> sorted, Node node) {
        sorted.add(node);
        // Runs on every rebuild, so with defaultExpandLevel 2 any node whose level is below 2 is
        // set expanded again, even if it was collapsed before the rebuild.
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(sorted, child);
        }
    }

    private boolean isVisible(Node node) {
        // A node is shown only if every ancestor up to its root is expanded; a node without a
        // parent is always shown.
        Node parent = node.getParent();
        while (parent != null) {
            if (!parent.isExpand()) {
                return false;
            }
            parent = parent.getParent();
        }
        return true;
    }
}
