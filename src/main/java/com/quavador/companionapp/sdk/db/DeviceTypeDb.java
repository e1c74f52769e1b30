package com.quavador.companionapp.sdk.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached device type row.
 */
@DatabaseTable(tableName = "device_type")
public class DeviceTypeDb {
    @DatabaseField(generatedId = true)
    private int id;
}
