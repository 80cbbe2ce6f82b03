/*
 * Describes the ReplayDrawData entity to ObjectBox: its name, entity id 1, its five properties,
 * and the helpers that read ids and create cursors. Each Property carries an ordinal (0 to 4), a
 * property id (1 to 5) and the field name, and ReplayDrawDataCursor reads these ids when it writes
 * an entity. The singleton __INSTANCE is declared before the Property fields, so it already exists
 * when each property is built pointing back to it. Every getter returns one of these static
 * constants or an equal literal.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReplayDrawData_ implements EntityInfo<ReplayDrawData> {

    public static final String __DB_NAME = "ReplayDrawData";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "ReplayDrawData";
    public static final Class<ReplayDrawData> __ENTITY_CLASS = ReplayDrawData.class;
    public static final CursorFactory<ReplayDrawData> __CURSOR_FACTORY = new ReplayDrawDataCursor.Factory();
    static final ReplayDrawDataIdGetter __ID_GETTER = new ReplayDrawDataIdGetter();
    public static final ReplayDrawData_ __INSTANCE = new ReplayDrawData_();

    /**
     * The true flag marks id as the entity's key property, which __ID_PROPERTY and getIdProperty
     * expose.
     */
    public static final Property<ReplayDrawData> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<ReplayDrawData> time = new Property<>(__INSTANCE, 1, 2, int.class,
            "time");
    public static final Property<ReplayDrawData> data = new Property<>(__INSTANCE, 2, 3, String.class,
            "data");
    public static final Property<ReplayDrawData>  pageNum = new Property<>(__INSTANCE, 3, 4,
            int.class, "pageNum");
    public static final Property<ReplayDrawData>  drawData = new Property<>(__INSTANCE, 4, 5,
            String.class, "drawData");
    /**
     * Kept in ordinal order, so __ALL_PROPERTIES[i] is the property whose ordinal is i.
     */
    public static final Property<ReplayDrawData>[] __ALL_PROPERTIES = new Property[]{
            id,
            time,
            data,
            pageNum,
            drawData
    };
    public static final Property<ReplayDrawData> __ID_PROPERTY = id;

    @Override public Class<ReplayDrawData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override public String getEntityName() {
        return "ReplayDrawData";
    }

    @Override
    public Property<ReplayDrawData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ReplayDrawData>  getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ReplayDrawData>  getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ReplayDrawData>  getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ReplayDrawData";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    static final class ReplayDrawDataIdGetter implements IdGetter<ReplayDrawData> {
        @Override
        public long getId(ReplayDrawData object) {
            return object.id;
        }
    }


}
