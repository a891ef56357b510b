package app.db.dao;

import androidx.room.Dao;

import com.evdanor.itb.common.db.ITrackBitesDB_Impl;
import com.evdanor.itb.common.db.entities.NotificationReadEntity;

import java.util.List;

/** Ids of the notifications read (table {@code NotificationReadEntity}). */
@Dao
public interface NotificationReadDao {
    ITrackBitesDB_Impl getDatabase();

    void updateRead(List<NotificationReadEntity> entities);
}
