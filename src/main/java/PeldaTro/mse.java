/*
 * Builds a JSON body from json/name paths: null becomes JSON null, kind n becomes a BigDecimal,
 * and a path such as json/tags[] appends to the array tags.
 */
package PeldaTro;

import java.math.BigDecimal;
import org.json.JSONObject;

// The JSON body.
public class mse {
    private JSONObject json = new JSONObject();

    void a(String path, String value, gse kind) {
        String name = path.substring("json/".length());
        Object item = value == null ? JSONObject.NULL : kind == gse.n ? new BigDecimal(value) : value;
        if (name.endsWith("]")) json.append(name.substring(0, name.indexOf('[')), item);
        else json.put(name, item);
    }

    @Override
    public String toString() { return json.toString(); }
}
