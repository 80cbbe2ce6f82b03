/*
 * Turns course chapters and study materials into Node objects for a tree list. getCourseInfo
 * flattens a course into one list: course-level materials first, then for each chapter its
 * materials, the chapter itself and its descendants depth first. sortNodes links such a list into
 * parent and child nodes, sets the icons and returns the roots. Both methods clear lists:
 * sortNodes empties its input, and getCourseInfo returns a shared static list that the next call
 * clears and refills.
 */
package com.hj.jinkao.aliyunplayer.utils;

import com.hj.jinkao.R;
import com.hj.jinkao.aliyunplayer.bean.ChapterListInfo;
import com.hj.jinkao.aliyunplayer.bean.CourseInfoBean;
import com.hj.jinkao.aliyunplayer.bean.Node;
import com.hj.jinkao.aliyunplayer.bean.WatListInfo;

import java.util.ArrayList;
import java.util.List;

public class NodeHelper {
    /**
     * Shared by every getCourseInfo call and returned to the caller directly.
     */
    private static List<Node> nodeList=new ArrayList<>();

    /**
     * 建立节点间的父子关系，并取出根节点
     *
     * @return 返回所有根节点list
     */
    public static List<Node> sortNodes(List<Node> list) {
        List<Node> root = new ArrayList<>(); // 根节点的集合
        int len = list.size();
        // Each pair is compared once, n(n-1)/2 checks, so 4 nodes give 6 comparisons. Parent and
        // child are tested in both directions because either node of a pair may come first.
        for (int i = 0; i < len; i++) { // 两两比较，建立父子关系
            Node node = list.get(i);
            for (int j = i + 1; j < len; j++) {
                Node node1 = list.get(j);
                if (node.parent(node1)) {
                    if (node.isTree()) {
                        // The index is the child's position among its parent's children, read
                        // before adding, so the first child gets 0. A parent that is not a tree
                        // still gets the link but does not list the child.
                        node1.setIndex(node.get_childrenList().size());
                        node.get_childrenList().add(node1);
                        node1.set_parent(node);
                    } else {
                        node1.set_parent(node);
                    }
                } else if (node.child(node1)) {
                    // Here the index is read before the isTree check, so it is set even when node1
                    // does not add node to its list.
                    node.setIndex(node1.get_childrenList().size());
                    if (node1.isTree()) {
                        node1.get_childrenList().add(node);
                        node.set_parent(node1);
                    } else {
                        node.set_parent(node1);
                    }
                }
            }
        }
        // 找出根节点，设置好图标
        for (int i = 0; i < len; i++) {
            Node node = list.get(i);
            // Roots are found only after all links exist, so isRoot sees every parent assignment.
            if (node.isRoot())
                root.add(node);
            setNodeIcon(node);
        }
        // The caller's list is emptied, so it no longer holds the nodes after this call.
        list.clear(); // 清除传入的数据
        return root;

    }

    /**
     * 设置树枝的图标
     *  @param node  树枝节点

     */
    private static void setNodeIcon(Node node) {
        // Leaves get -1 instead of a drawable id. Branches get an up arrow when expanded and a
        // down arrow when collapsed.
        if (!node.isLeaf()) {
            if (node.isExpand()) {
                node.set_icon(R.mipmap.icon_arrow_up);
            } else {
                node.set_icon(R.mipmap.icon_arrow_down);
            }
        } else {
            node.set_icon(-1);
        }
    }


    public static List<Node> getCourseInfo(CourseInfoBean cb){
        nodeList.clear();
        List<ChapterListInfo> list=cb.getChapterList();
        List<WatListInfo> wateList=cb.getWateList();
        // Example: course materials [W0] and chapters A (materials [Wa], child A1, which has child
        // A1a) and B give the order W0, Wa, A, A1, A1a, B.
        if(wateList!=null&&wateList.size()>0){ nodeList.addAll(wateList);}
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                ChapterListInfo chapterListInfo=list.get(i);
                //并补习材料
                List<WatListInfo> watind= chapterListInfo.getWateList();
                if(watind!=null&&watind.size()>0){ nodeList.addAll(watind);}
                nodeList.add(chapterListInfo);
                initChapterListInfo(chapterListInfo);
            }
        }
        //是否报名
        for(Node node:nodeList){
            // Every node, materials included, gets the course's open flag.
            node.setOpenCourse(cb.getIsOpenCourse());
        }
        return nodeList;
    }

    private static void initChapterListInfo(ChapterListInfo chapterListInfo){
        List<ChapterListInfo> list=chapterListInfo.getChildList();
        // getChildList is iterated without a null check, so each chapter visited must return a
        // list, which may be empty. Null entries inside the list are skipped.
        for(int i=0;i<list.size();i++){
            ChapterListInfo childList=list.get(i);
            if(childList!=null){
                nodeList.add(childList);
                initChapterListInfo(childList);
            }
        }
    }
}
