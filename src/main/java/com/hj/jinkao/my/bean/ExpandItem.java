/*
 * Top-level expandable entry with ExpandOneItem children; reports type 1 and level 0 and holds no
 * data.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandItem extends AbstractExpandableItem<ExpandOneItem> implements MultiItemEntity {


    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
