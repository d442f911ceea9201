/*
 * Copies six fields out of one app entry in the JSON when the object is built, so later readers
 * never touch the JSON again.
 */
package ads;

import org.json.JSONObject;

/** One app of the remote config's data_apps.apps. */
public final class AppInfo {
    public final String name;
    public final String packageName;
    public final String iconPath;
    public final double rating;
    public final String downloads;
    public final String type;

    public AppInfo(JSONObject json) {
        name = json.optString("name");
        packageName = json.optString("package_name");
        iconPath = json.optString("icon");
        // A missing or non-numeric rating becomes 0. The optString fields fall back to an empty
        // string.
        rating = json.optDouble("rating", 0);
        downloads = json.optString("downloads");
        type = json.optString("type");
    }
}
