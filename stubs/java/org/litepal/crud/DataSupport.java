// Stand-in for the LitePal ORM library: a small ORM on android.database.sqlite. One table per model class (its
// simple name) in "litepal.db", an auto "id", and a column per declared non-static field (long, int, boolean,
// String, double). Values and condition arguments go to SQLite as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static SQLiteDatabase db;
    private static Context dbContext;
    private static final Set<Class<?>> created = new HashSet<>();

    private long baseObjId;

    /** The row id; a model's own "id" field, if it declares one, is kept equal to it. */
    public long getId() {
        return baseObjId;
    }

    /** Inserts a new row, or updates the row this object was saved to or loaded from. */
    public boolean save() {
        if (baseObjId > 0) return update(baseObjId) > 0;
        long id = database(getClass()).insert(getClass().getSimpleName(), null, values(this));
        if (id == -1) return false;
        setId(this, id);
        return true;
    }

    /** Writes every column of this object to the row with that id. */
    public int update(long id) {
        // Writes every column, defaults included; LitePal's update skips fields that hold their
        // type's default value unless setToDefault names them.
        return database(getClass()).update(getClass().getSimpleName(), values(this), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        int rows = database(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(baseObjId)});
        setId(this, 0);
        return rows;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest its arguments; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(modelClass).delete(modelClass.getSimpleName(), where, args);
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args, String limit) {
        List<T> result = new ArrayList<>();
        // Always ordered by id here; LitePal adds an ORDER BY only when order(...) was called.
        Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, where, args, null, null, "id", limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    if (type == long.class) field.setLong(row, cursor.getLong(index));
                    else if (type == int.class) field.setInt(row, cursor.getInt(index));
                    else if (type == boolean.class) field.setBoolean(row, cursor.getInt(index) != 0);
                    else if (type == double.class) field.setDouble(row, cursor.getDouble(index));
                    else field.set(row, cursor.isNull(index) ? null : cursor.getString(index));
                }
                setId((DataSupport) row, cursor.getLong(cursor.getColumnIndex("id")));
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void setId(DataSupport model, long id) {
        model.baseObjId = id;
        try {
            Field field = model.getClass().getDeclaredField("id");
            field.setAccessible(true);
            if (field.getType() == long.class) field.setLong(model, id);
            else if (field.getType() == int.class) field.setInt(model, (int) id);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // the model keeps no id of its own
        }
    }

    private static ContentValues values(DataSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value instanceof Boolean) values.put(name, (Boolean) value ? 1 : 0);
                else if (value instanceof Long) values.put(name, (Long) value);
                else if (value instanceof Integer) values.put(name, (Integer) value);
                else if (value instanceof Double) values.put(name, (Double) value);
                else values.put(name, (String) value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** The model's declared non-static fields below DataSupport, except "id". */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.getName().equalsIgnoreCase("id")) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (db == null || dbContext != context || !db.isOpen()) {
            // Name and version are fixed here and onUpgrade does nothing, while LitePal reads both
            // from litepal.xml and alters tables on a version change; a field added after its
            // table exists gets no column here, since the table is only created when missing.
            db = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase database) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            dbContext = context;
            created.clear();
        }
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT"
                        : type == double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
