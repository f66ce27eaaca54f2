/*
 * Holds one city parsed by Gson; openCar stays 0 when the open_wanliu key is absent.
 */
package city;

import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("cityid")
    public int cityID;
    @SerializedName("name")
    public String cityName;
    @SerializedName("tags")
    public String tags;

    @SerializedName("open_wanliu")
    public int openCar = 0;

    public String extraInfo;
}
