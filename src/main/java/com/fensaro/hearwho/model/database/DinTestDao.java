/*
 * Maps DinTest entities to rows of the DIN_TEST table for greenDAO. It defines the table's 21
 * columns, creates and drops the table, binds entity fields to statement parameters for writes,
 * and rebuilds entities from cursor rows for reads. Column order must match in four places: the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the
 * cursor indexes (ordinal plus a base offset). Null fields are left unbound so they are stored as
 * SQL NULL, Boolean fields are stored as integers 0 or 1, and the id is the SQLite row id, copied
 * into the entity after an insert.
 */
package com.fensaro.hearwho.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIN_TEST".
*/
public class DinTestDao extends AbstractDao<DinTest, Long> {

    /**
     * Table name; createTable and dropTable write the same quoted name out in their SQL rather
     * than reading this constant.
     */
    public static final String TABLENAME = "DIN_TEST";

    /**
     * Properties of entity DinTest.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which readEntity adds to the cursor offset and
         * bindValues raises by one; true marks the primary key, and the last argument is the
         * column name, here _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The third argument is the entity field name and the last is the column name that query
         * conditions built from these constants use.
         */
        public final static Property Language = new Property(1, String.class, "language", false, "LANGUAGE");
        public final static Property YearOfBirth = new Property(2, Integer.class, "yearOfBirth", false, "YEAR_OF_BIRTH");
        public final static Property Gender = new Property(3, String.class, "gender", false, "GENDER");
        public final static Property Digit_set = new Property(4, Integer.class, "digit_set", false, "DIGIT_SET");
        public final static Property DeviceId = new Property(5, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property SoftwareVersion = new Property(6, String.class, "softwareVersion", false, "SOFTWARE_VERSION");
        /**
         * Double properties are declared REAL in createTable and go through bindDouble and
         * getDouble.
         */
        public final static Property Lat = new Property(7, Double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(8, Double.class, "lng", false, "LNG");
        public final static Property Snr = new Property(9, Double.class, "snr", false, "SNR");
        public final static Property TestDateInMs = new Property(10, Long.class, "testDateInMs", false, "TEST_DATE_IN_MS");
        public final static Property DurationInMs = new Property(11, Long.class, "durationInMs", false, "DURATION_IN_MS");
        public final static Property Source = new Property(12, String.class, "source", false, "SOURCE");
        public final static Property TripletsJson = new Property(13, String.class, "tripletsJson", false, "TRIPLETS_JSON");
        public final static Property Score = new Property(14, Integer.class, "score", false, "SCORE");
        public final static Property Volume = new Property(15, Integer.class, "volume", false, "VOLUME");
        /**
         * Ordinals 16 to 20 are Boolean in the entity but INTEGER columns in the table; the 0/1
         * conversion is done in bindValues and readEntity.
         */
        public final static Property SelfTest = new Property(16, Boolean.class, "selfTest", false, "SELF_TEST");
        public final static Property IsSavedByUser = new Property(17, Boolean.class, "isSavedByUser", false, "IS_SAVED_BY_USER");
        public final static Property SyncedNetwork = new Property(18, Boolean.class, "syncedNetwork", false, "SYNCED_NETWORK");
        public final static Property Passed = new Property(19, Boolean.class, "passed", false, "PASSED");
        public final static Property SyncedButFailed = new Property(20, Boolean.class, "syncedButFailed", false, "SYNCED_BUT_FAILED");
    }


    /**
     * Builds the DAO with no owning session; DaoSession uses the two-argument form.
     */
    public DinTestDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession calls this with its cloned config and itself.
     */
    public DinTestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table leaves that table and its rows unchanged instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the row id, so
        // a row inserted with a NULL id is given the next row id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"DIN_TEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LANGUAGE\" TEXT," + // 1: language
                "\"YEAR_OF_BIRTH\" INTEGER," + // 2: yearOfBirth
                "\"GENDER\" TEXT," + // 3: gender
                "\"DIGIT_SET\" INTEGER," + // 4: digit_set
                "\"DEVICE_ID\" TEXT," + // 5: deviceId
                "\"SOFTWARE_VERSION\" TEXT," + // 6: softwareVersion
                "\"LAT\" REAL," + // 7: lat
                "\"LNG\" REAL," + // 8: lng
                "\"SNR\" REAL," + // 9: snr
                "\"TEST_DATE_IN_MS\" INTEGER," + // 10: testDateInMs
                "\"DURATION_IN_MS\" INTEGER," + // 11: durationInMs
                "\"SOURCE\" TEXT," + // 12: source
                "\"TRIPLETS_JSON\" TEXT," + // 13: tripletsJson
                "\"SCORE\" INTEGER," + // 14: score
                "\"VOLUME\" INTEGER," + // 15: volume
                "\"SELF_TEST\" INTEGER," + // 16: selfTest
                "\"IS_SAVED_BY_USER\" INTEGER," + // 17: isSavedByUser
                "\"SYNCED_NETWORK\" INTEGER," + // 18: syncedNetwork
                "\"PASSED\" INTEGER," + // 19: passed
                "\"SYNCED_BUT_FAILED\" INTEGER);"); // 20: syncedButFailed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite reports an error when the table is absent; with true the drop
        // is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIN_TEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DinTest entity) {
        // Clearing first resets every parameter to NULL, so a field that is null in this entity
        // cannot keep a value left bound by an earlier use of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign a row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(2, language);
        }
 
        Integer yearOfBirth = entity.getYearOfBirth();
        if (yearOfBirth != null) {
            // Integer values are widened to long, since SQLite binds all integers as 64-bit
            // values; 1990 is stored as 1990.
            stmt.bindLong(3, yearOfBirth);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        Integer digit_set = entity.getDigit_set();
        if (digit_set != null) {
            stmt.bindLong(5, digit_set);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(7, softwareVersion);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            // Coordinates are bound with bindDouble and stored in the REAL column without
            // conversion.
            stmt.bindDouble(8, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(9, lng);
        }
 
        Double snr = entity.getSnr();
        if (snr != null) {
            stmt.bindDouble(10, snr);
        }
 
        Long testDateInMs = entity.getTestDateInMs();
        if (testDateInMs != null) {
            stmt.bindLong(11, testDateInMs);
        }
 
        Long durationInMs = entity.getDurationInMs();
        if (durationInMs != null) {
            stmt.bindLong(12, durationInMs);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
 
        String tripletsJson = entity.getTripletsJson();
        if (tripletsJson != null) {
            stmt.bindString(14, tripletsJson);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(15, score);
        }
 
        Integer volume = entity.getVolume();
        if (volume != null) {
            stmt.bindLong(16, volume);
        }
 
        Boolean selfTest = entity.getSelfTest();
        if (selfTest != null) {
            // true binds 1 and false binds 0, while a null Boolean stays NULL, which readEntity
            // turns back into null rather than false.
            stmt.bindLong(17, selfTest ? 1L: 0L);
        }
 
        Boolean isSavedByUser = entity.getIsSavedByUser();
        if (isSavedByUser != null) {
            stmt.bindLong(18, isSavedByUser ? 1L: 0L);
        }
 
        Boolean syncedNetwork = entity.getSyncedNetwork();
        if (syncedNetwork != null) {
            stmt.bindLong(19, syncedNetwork ? 1L: 0L);
        }
 
        Boolean passed = entity.getPassed();
        if (passed != null) {
            stmt.bindLong(20, passed ? 1L: 0L);
        }
 
        Boolean syncedButFailed = entity.getSyncedButFailed();
        if (syncedButFailed != null) {
            stmt.bindLong(21, syncedButFailed ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DinTest entity) {
        // Resets every parameter to NULL for the same reason as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(2, language);
        }
 
        Integer yearOfBirth = entity.getYearOfBirth();
        if (yearOfBirth != null) {
            stmt.bindLong(3, yearOfBirth);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        Integer digit_set = entity.getDigit_set();
        if (digit_set != null) {
            stmt.bindLong(5, digit_set);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(7, softwareVersion);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(8, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(9, lng);
        }
 
        Double snr = entity.getSnr();
        if (snr != null) {
            stmt.bindDouble(10, snr);
        }
 
        Long testDateInMs = entity.getTestDateInMs();
        if (testDateInMs != null) {
            stmt.bindLong(11, testDateInMs);
        }
 
        Long durationInMs = entity.getDurationInMs();
        if (durationInMs != null) {
            stmt.bindLong(12, durationInMs);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
 
        String tripletsJson = entity.getTripletsJson();
        if (tripletsJson != null) {
            stmt.bindString(14, tripletsJson);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(15, score);
        }
 
        Integer volume = entity.getVolume();
        if (volume != null) {
            stmt.bindLong(16, volume);
        }
 
        Boolean selfTest = entity.getSelfTest();
        if (selfTest != null) {
            stmt.bindLong(17, selfTest ? 1L: 0L);
        }
 
        Boolean isSavedByUser = entity.getIsSavedByUser();
        if (isSavedByUser != null) {
            stmt.bindLong(18, isSavedByUser ? 1L: 0L);
        }
 
        Boolean syncedNetwork = entity.getSyncedNetwork();
        if (syncedNetwork != null) {
            stmt.bindLong(19, syncedNetwork ? 1L: 0L);
        }
 
        Boolean passed = entity.getPassed();
        if (passed != null) {
            stmt.bindLong(20, passed ? 1L: 0L);
        }
 
        Boolean syncedButFailed = entity.getSyncedButFailed();
        if (syncedButFailed != null) {
            stmt.bindLong(21, syncedButFailed ? 1L: 0L);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DinTest readEntity(Cursor cursor, int offset) {
        DinTest entity = new DinTest();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DinTest entity, int offset) {
        // Each column is checked with isNull first because getInt, getLong and getDouble cannot
        // return NULL, while the boxed entity fields can hold null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYearOfBirth(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDigit_set(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDeviceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSoftwareVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLat(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setLng(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setSnr(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setTestDateInMs(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDurationInMs(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSource(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTripletsJson(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setScore(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setVolume(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // Boolean columns are read as short and any non-zero value counts as true, so a stored 1
        // reads as true, 0 as false and NULL as null.
        entity.setSelfTest(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsSavedByUser(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setSyncedNetwork(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setPassed(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setSyncedButFailed(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DinTest entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DinTest entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DinTest entity) {
        return entity.getId() != null;
    }

}
