package PeldaTro;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class SalesloftQueryBuilder extends QueryBuilder {

    // region constructor

    public SalesloftQueryBuilder(smb connection, Table table) {
        super(connection, table);
    }
    // endregion

    // region properties

    public boolean hasCustomFilter = false;
    public String orderByClause = "";
    public String customFilterClause = "";
    private String ownerId = "";

    public void setOwnerId(String id) {
        ownerId = id;
    }

    // endregion

    // region ABS

    // applies a filter condition, returns false if the column can't be filtered this way
    @Override
    public boolean a(ugb op, dvb column, dvb value, boolean applySecondaryTable) throws yce {
        boolean result = true;

        // check if filter can be applied
        if (bqe.c(column.c.a("other:filterable"), false) && nob.a(column.c.a("other:supportedoperators"), op)) {
            // An equality test on a plain column with a filter name becomes a query parameter.
            // Array and custom-field columns skip this branch so they can reach the IN branch.
            if (op == ugb.EQUAL && !bqe.G(column.c.a("other:filtername")) && !bqe.c(column.c.a("other:isarrayfilter"), false) && !bqe.c(column.c.a("other:iscustomfield"), false)) {
                putFilter(column.c.a("other:filtername"), value.a_3);
            }
            // in filter is only used for arrays or custom fields
            else if (op == ugb.IN && (bqe.c(column.c.a("other:isarrayfilter"), false) || bqe.c(column.c.a("other:iscustomfield"), false))) {
                // Drops the first and last character of the list text, so that text needs at least
                // two characters.
                a.put(column.c.g().toLowerCase(), new mne(column.a_3, bqe.a(value.d).substring(1, bqe.a(value.d).length() - 1), ugb.EQUAL, column.c));
            } else if (bqe.c(column.b().a("other:isdateobjectfilter"), false)) {
                // handle the date filtering
                putFilter(column.a_3 + operatorSuffix(op), epe.a(value.a_3).toString().toUpperCase());
            } else if (bqe.c(column.b().a("other:supportsisnullss"), false) && bqe.G(value.a_3)) {
                // for isnull use filtername[] - _is_null
                putFilter(column.b().a("other:filtername") + "[]", "_is_null");
            } else {
                a.put(column.c.g().toLowerCase(), new mne(column.a_3, value.a_3, op, column.c));
            }
        } else {
            // False tells the caller the condition was not applied here.
            result = false;
        }

        return result;
    }

    // builds the base request url
    @Override
    public void b() throws yce {
        String wsEndpoint = bqe.h(g.a("other:endpoint"), "");

        // Both the by-id form and the plain collection form are passed as candidates.
        String templates[] = { wsEndpoint + "/{id}", wsEndpoint };
        c = "https://api.salesloft.com/v2/" + a(a, templates, true, true, true);
    }

    // endregion

    // region request

    // validates the request before it is sent
    @Override
    public void a() throws yce {

        // Base validation runs before the table-specific checks.
        super.a();

        // check mandatory Columns on insert
        if (e == mnb.INSERT  && !nob.a(d)) {
            checkRequiredColumns();
        }

        // reject the operation for tables that don't support it
        if ((e == mnb.UPSERT || nob.a(d)) && !bqe.a(ite.a, d.G(), true)) {
            throw kte.a("", bqe.o("This operation is not supported for the {0} table", d.G()));
        }
    }

    public String getRequestUrl() throws yce {

        // on select, check columns
        if (e == mnb.SELECT) {
            ArrayList<Sort> sp = d.b();

            // check if order query.
            if (sp.size() > 0) {
                for (Sort order : sp) {
                    // Only the first sortable column sets orderByClause. Later sorts are recorded
                    // in h as not applied.
                    a(order);
                }
            } 
        }

        // create url
        b();
        
        // OwnerId
        if ((e != mnb.UPDATE && e != mnb.DELETE)) {
            // Update and delete keep whatever owner id was set before.
            setOwnerId(g());
        }
        
        // check upsert url
        if (e == mnb.UPSERT) {
            // Upsert replaces the built URL with the table's upsert URL. The sort and filter
            // clauses are still appended to it.
            c = g.a("other:upserturl");
        }
            
        // append sort and custom filter clauses
        appendQuery(orderByClause);
        appendQuery(customFilterClause);

        return c;
    }

    /**
     * Empty parts are skipped. The first part starts the query with "?" and later ones are joined
     * with "&", e.g. ".../people" plus "sort_by=x" gives ".../people?sort_by=x".
     */
    public void appendQuery(String partialQuery) {
        if (!bqe.G(partialQuery)) {
            c += (bqe.f(c, "?", true)) ? "&" + partialQuery : "?" + partialQuery;
        }
    }

    public String buildJsonBody() throws yce {

        // use json generator
        mse jSerializer = new mse();
        for (String k : bqe.a(b)) {
            mne cv = b.get(k);
            addJsonField(jSerializer, cv.a(), cv.a().i(), cv.c());
        }

        return jSerializer.toString();
    }

    public void addJsonField(mse jSerializer, tgb cd, int columnType, String p) throws yce {
        // Set the OwnerId if it was previously set
        if (!bqe.G(ownerId) && f.a("OwnerId") != null) {
            a.put("ownerId", ownerId);
        }
        
        // Extract using the insert key
        String fieldname;
        // The insert tag name takes precedence over the internal name.
        if (!bqe.G(cd.a("other:inserttagname"))) {
            fieldname = cd.a("other:inserttagname");
        } else {
            fieldname = cd.a("other:internalname");
        }
             
        // Catch OwnerId in lowercase and overwrite.
        if ((bqe.j(fieldname, "owner_id") || bqe.j(fieldname, "ownerid")) && !bqe.G(ownerId)) {
            p = ownerId;
        }

        // upsert key
        if (e == mnb.UPSERT && bqe.c(cd.a("other:isupsertkey"), false)) {
            // Upsert key columns are also named under json/upsert_key as a string.
            jSerializer.a("json/upsert_key", fieldname, nob.a("string", gse.g));
        }

        // array handling
        if (bqe.c(cd.a("other:isarrayinsert"), false)) {
            int ctr = 0;
            // A comma-separated value becomes indexed elements, e.g. "a,b" gives json/tags[0]=a
            // and json/tags[1]=b.
            for (String s : bqe.a(p, ',')) {
                jSerializer.a("json/" + fieldname + "[" + ctr + "]", s, nob.a(columnType, gse.g));
                ctr++;
            }
        } else {
            // date handling
            if (cd.i() == java.sql.Types.DATE) {
                // Dates are sent as yyyy-MM-dd only, so any time part is dropped.
                epe date = epe.a(p, false, true);
                p = date.c("yyyy-MM-dd");
            }
            jSerializer.a("json/" + fieldname, p, nob.a(columnType, gse.g));
        }
        
    }

    protected void putFilter(String column, String value) {
        // Always an equality filter. A later filter with the same key replaces the earlier one.
        a.put(column, new mne(column, value, ugb.EQUAL, new tgb(column, value)));
    }

    // adds an order by clause, returns false if it can't be applied
    @Override
    public boolean a(Sort sort) {
        try {
            // Applies only while no sort is set and the column supports ordering.
            if (bqe.G(orderByClause) && bqe.c(f.a(sort.a()).a("other:supportsorderby"), false)) {
                // fix the sort column
                String columnName = "";
                if (!bqe.G(f.a(sort.a()).a("other:ordername"))) {
                    columnName = f.a(sort.a()).a("other:ordername");
                } else {
                    columnName = f.a(sort.a()).a("other:internalname");
                }

                // build the actual order by condition
                orderByClause = "sort_by=" + nte.a(columnName) + "&sort_direction=" + bqe.h(sort.b().toString(), tjb.Desc.toString());
                appendQuery(orderByClause);
                return true;
            } else {
                h.add(new xne(sort, zib.OrderBy));
            }
        } catch (yce e) {
            // on error, return false
            h.add(new xne(sort, zib.OrderBy));
        }

        return false;
    }

    /**
     * Moves array and custom-field conditions out of conditions and into customFilterClause.
     */
    public void buildFilterQuery(Hashtable conditions) throws yce {
        Object key;
        mne value;
        StringBuilder query = new StringBuilder();

        // build the filter
        String placeholder = "{0}[]={1}&";
        Enumeration enumKey = conditions.keys();
        while (enumKey.hasMoreElements()) {
            key = enumKey.nextElement();
            value = (mne) conditions.get(key);

            // need to add all elements from a list as separate queries
            String filterName = value.a().a("other:filtername");

            // handle arrays
            if (bqe.c(value.a().a("other:isarrayfilter"), false)) {
                // Each element becomes "name[]=value&", e.g. "1,2" gives "ids[]=1&ids[]=2&".
                for (String v : bqe.n(value.c(), ",")) {
                    query.append(bqe.d(placeholder, new String[]{filterName, nte.a(v)}));
                }
                if (!bqe.G(query.toString())) {
                    customFilterClause = query.toString();
                }
                conditions.remove(key);
            } // handle custom fields
            else if (bqe.c(value.a().a("other:iscustomfield"), false)) {
                // Adds name=value& to the query.
                customFilterClause = query.append(filterName + "=" + nte.a(value.c()) + "&").toString();
                conditions.remove(key);
            }
        }
        // remove the & at the end of the query string
        if (!bqe.G(customFilterClause) && customFilterClause.endsWith("&")) {
            // Strips the trailing "&" left by the last pair.
            customFilterClause = customFilterClause.substring(0, customFilterClause.length() - 1);
        }

    }

    private ArrayList<String> getRequiredColumns() {
        ArrayList<String> requiredColumns = new ArrayList<String>();
        for (tgb col : f.a()) {
            // Any non-empty isrequired value marks the column as required.
            if (!bqe.G(col.a("other:isrequired"))) {
                requiredColumns.add(col.g());
            }
        }
        return requiredColumns;
    }

    public void checkRequiredColumns() throws yce {
        ArrayList<String> requiredColumns = getRequiredColumns();
        Hashtable insertColumns = h();

        // check if all required are in there to get a better error message before
        // actually sending a request
        ArrayList<String> notFound = new ArrayList<String>();
        int found = 0;
        for (String col : requiredColumns) {
            // Insert columns are looked up by lower-cased name.
            if (insertColumns.containsKey(col.toLowerCase())) {
                found++;
            } else {
                notFound.add(col);
            }
        }

        if (found != requiredColumns.size()) {
            // The error lists every missing column, not only the first one.
            throw kte.a("", "Column {0} is required", bqe.a(notFound));
        }
    }

    /**
     * Operators outside these five give null.
     */
    private String operatorSuffix(ugb op) {
        HashMap<ugb, String> conv = new HashMap<ugb, String>();
        conv.put(ugb.EQUAL, "[eq]");
        conv.put(ugb.BIGGER, "[gt]");
        conv.put(ugb.BIGGER_EQUAL, "[gte]");
        conv.put(ugb.SMALLER, "[lt]");
        conv.put(ugb.SMALLER_EQUAL, "[lte]");

        return conv.get(op);
    }
}
// endregion
