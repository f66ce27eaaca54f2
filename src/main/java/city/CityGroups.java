/*
 * Gson target for a versioned list of named groups, each holding City records; isValid returns
 * true for every instance, whatever was parsed.
 */
package city;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityGroups {
    @SerializedName("version")
    public int version;

    @SerializedName("groups")
    public ArrayList<Group> list;

    public boolean isValid() {
        return true;
    }

    public class Group {
        @SerializedName("name")
        public String groupName;

        @SerializedName("cities")
        public ArrayList<City> allList;
    }
}
