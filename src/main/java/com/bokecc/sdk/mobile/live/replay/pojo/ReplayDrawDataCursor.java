/*
 * Persists ReplayDrawData entities through ObjectBox. The property ids are read once from
 * ReplayDrawData_. put then hands the entity's two strings and two ints to a native collect call
 * and writes the returned id back onto the entity. The nested Factory is what ReplayDrawData_
 * exposes as its cursor factory, so ObjectBox builds this cursor through it.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ReplayDrawDataCursor extends Cursor<ReplayDrawData> {
    private static final ReplayDrawData_.ReplayDrawDataIdGetter ID_GETTER = ReplayDrawData_.__ID_GETTER;
    private static final int __ID_drawData = ReplayDrawData_.drawData.id;
    private static final int __ID_data = ReplayDrawData_.data.id;
    private static final int __ID_pageNum = ReplayDrawData_.pageNum.id;
    private static final int __ID_time = ReplayDrawData_.time.id;

    @Override
    public final long getId(ReplayDrawData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ReplayDrawData entity) {
        String data = entity.data;
        // A null string is passed with property id 0, the same id used for the unused slots in the
        // collect call below.
        int __id1 = data != null ? __ID_data: 0;
        String drawData = entity.drawData;
        int __id2 = drawData != null ? __ID_drawData: 0;

        long __assignedId_id = collect313311(this.cursor, entity.id, 3,
                __id1, data, __id2, drawData, 0, null, 0, null, __ID_time, entity.time,
                __ID_pageNum, entity.pageNum, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Copying the returned id onto the entity keeps the object in step with what the store
        // recorded, and getId reads it back through ID_GETTER.
        entity.id = __assignedId_id;
        return __assignedId_id;

    }

    public ReplayDrawDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReplayDrawData_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<ReplayDrawData> {
        public Cursor<ReplayDrawData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReplayDrawDataCursor(tx, cursor, boxStore);
        }
    }
}
