/*
 * Leaf entry with no fields that always reports type 2.
 */
package com.hj.jinkao.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandTwoItem  implements MultiItemEntity{

    @Override
    public int getItemType() {
        return 2;
    }
}
