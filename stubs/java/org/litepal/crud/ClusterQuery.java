// Stand-in for the LitePal ORM library: a query built by DataSupport.where(...); further where(...) calls add
// their condition with AND, and the arguments are passed to SQLite as parameters.
package org.litepal.crud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private final StringBuilder condition = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String limit;

    ClusterQuery() {
    }

    /**
     * Here each call ANDs its condition onto the earlier ones; in LitePal a later where(...)
     * replaces the earlier conditions.
     */
    public ClusterQuery where(String... conditions) {
        if (conditions.length > 0) {
            if (condition.length() > 0) condition.append(" AND ");
            condition.append('(').append(conditions[0]).append(')');
            args.addAll(Arrays.asList(conditions).subList(1, conditions.length));
        }
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, condition.length() > 0 ? condition.toString() : null,
                args.toArray(new String[0]), limit);
    }
}
