/*
 * Stand-in backend (see BackendServer): the server's region table, the province/city/district list the app ships
 * (src/main/assets/china_city_data1.json, read from the project folder the run starts in): the names of region codes.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

final class Regions {
    private static Map<String, String> names;

    private Regions() {
    }

    /** The region's name, "" for a code the table does not hold. */
    static synchronized String name(String code) {
        if (names == null) {
            names = new HashMap<>();
            try {
                add(JSON.parseArray(new String(Files.readAllBytes(Paths.get("src/main/assets/china_city_data1.json")),
                        StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String name = code == null ? null : names.get(code);
        return name == null ? "" : name;
    }

    /** The names of the codes of a "provinceId,cityId,areaId" place, joined as the app shows them. */
    static String place(String codes) {
        StringBuilder place = new StringBuilder();
        for (String code : codes == null ? new String[0] : codes.split(",")) place.append(name(code));
        return place.toString();
    }

    private static void add(JSONArray level) {
        for (int i = 0; level != null && i < level.size(); i++) {
            JSONObject region = level.getJSONObject(i);
            names.put(region.getString("id"), region.getString("name"));
            add(region.getJSONArray("cityList"));
        }
    }
}
