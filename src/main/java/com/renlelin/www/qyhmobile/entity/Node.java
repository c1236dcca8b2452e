/*
 * Builds a tree out of linked nodes: each node keeps its own id, its parent's id in pId, a parent
 * reference and a child list. Nothing here links nodes, so callers set parent and add to children
 * themselves and must keep both sides and pId in agreement.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the property attribute question tree. bean holds the question shown for it.
 */
public class Node {

    public Object bean;
    private int id;
    private int pId;
    private String name;
    private boolean isExpand;
    private Node parent;
    /**
     * Starts as an empty list, so isLeaf works on a fresh node; it must not be set to null, since
     * isLeaf calls size on it.
     */
    private List<Node> children = new ArrayList<>();

    public Node() {
    }

    public Node(int id, int pId, String name, Object bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.bean = bean;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setChildren(List<Node> children) {
        this.children = children;
    }

    /**
     * Depends on the parent reference only, not on pId, so a node with a pId but no parent set
     * still counts as a root.
     */
    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    /**
     * Counts parent links by recursion: a root returns 0, its child 1 and a grandchild 2.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
