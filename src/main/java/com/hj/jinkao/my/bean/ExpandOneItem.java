/*
 * Middle expandable entry with ExpandTwoItem children; reports type 1 like its parent but level 1.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandOneItem extends AbstractExpandableItem<ExpandTwoItem> implements MultiItemEntity{

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
