/*
 * Stores and reads DeviceTypeDb rows through an ORMLite Dao keyed by Integer, which the
 * constructor fetches once from DatabaseHelper.getInstance. Only the constructor surfaces SQL
 * errors, as an IllegalStateException; the data methods catch SQLException, print the stack trace
 * and return normally.
 */
package com.quavador.companionapp.sdk.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DeviceTypeDao {

    private Dao<DeviceTypeDb, Integer> dao;

    private Context context;

    public DeviceTypeDao(Context context) {
        this.context = context;
        try {
            dao = DatabaseHelper.getInstance(context).getDao(DeviceTypeDb.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void insert(DeviceTypeDb deviceTypeDb) {
        try {
            dao.create(deviceTypeDb);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(DeviceTypeDb deviceTypeDb) {
        try {
            dao.delete(deviceTypeDb);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        List<DeviceTypeDb> dbs = selectAll();
        // A failed query returns null and an empty table returns an empty list; both skip the
        // loop. Otherwise each row is removed by its own delete call, so a failure partway leaves
        // the remaining rows in place.
        if (dbs != null && dbs.size() > 0) {
            for (DeviceTypeDb db : dbs) {
                delete(db);
            }
        }
    }

    public void update(DeviceTypeDb deviceTypeDb) {
        try {
            dao.update(deviceTypeDb);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DeviceTypeDb> selectAll() {
        // This stays null if queryForAll throws, so callers must check for null as well as for an
        // empty list.
        List<DeviceTypeDb> deviceTypeDbs = null;
        try {
            deviceTypeDbs = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return deviceTypeDbs;
    }


}
