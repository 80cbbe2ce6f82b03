package com.hj.jinkao.aliyunplayer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a course's chapter tree: chapters (ChapterListInfo) hold coursewares (WatListInfo).
 * NodeHelper links the nodes by their ids; the tree state (parent, children, expanded, selected)
 * is kept here and is not part of the JSON.
 */
public abstract class Node {
    private transient Node _parent;
    private transient List<Node> _childrenList;
    private transient boolean isExpand;
    private transient boolean select;
    private transient int index;
    private transient int _icon = -1;
    private transient int openCourse;

    /** This node's id in the tree. */
    public abstract String get_id();

    /** The tree id of this node's parent, or null for a top node. */
    public abstract String get_parentId();

    public abstract String get_label();

    /** The courseware id a leaf plays, or null. */
    public abstract String getPlayId();

    /** "1" video, "2" audio, "3" other (skipped by the player); null for a chapter. */
    public abstract String typeId();

    /** Whether this kind of node can hold children. */
    public abstract boolean isTree();

    public Node get_parent() {
        return _parent;
    }

    public void set_parent(Node parent) {
        this._parent = parent;
    }

    public List<Node> get_childrenList() {
        if (_childrenList == null) {
            _childrenList = new ArrayList<>();
        }
        return _childrenList;
    }

    /** 1 for a top node, one more per ancestor. */
    public int get_level() {
        return _parent == null ? 1 : _parent.get_level() + 1;
    }

    public boolean isRoot() {
        return _parent == null;
    }

    public boolean isLeaf() {
        return get_childrenList().isEmpty();
    }

    /** Whether this node is the parent of the given one. */
    public boolean parent(Node node) {
        return get_id() != null && get_id().equals(node.get_parentId());
    }

    /** Whether this node is a child of the given one. */
    public boolean child(Node node) {
        return get_parentId() != null && get_parentId().equals(node.get_id());
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void set_icon(int icon) {
        this._icon = icon;
    }

    public void setOpenCourse(int openCourse) {
        this.openCourse = openCourse;
    }
}
