/*
 * Loads and caches the compass and locator images for a map, in a day set and a night set, each
 * with a plain and a land variant. Every getter first calls loadAssets, which fills only the
 * fields still null for the current night and land flags and clears the other land variant of the
 * same set, so only one of those is held at a time. Images are read through MapAssets and scaled
 * before use, so a missing asset leaves its field null. Changing a flag has no effect until the
 * next getter call. Switching night does not clear the other set, so day and night images can stay
 * cached together.
 */
package h3;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.map.common.MapAssets;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.CompassDescriptor;

public final class CompassAssets {

    /**
     * Holds the application context from the constructor rather than the caller's context, so
     * caching it here does not keep an Activity alive.
     */
    public final Context context;
    /**
     * Picks the land variants of compass face, locator and grey locator, taking effect on the next
     * getter call.
     */
    public boolean land;
    /**
     * Picks the night set; day images already loaded stay cached when this turns true.
     */
    public boolean night;

    public CompassAssets(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the named asset through MapAssets.bitmap and returns it scaled by
     * BitmapUtils.scaleBitmap; a missing asset gives null, which is returned without scaling.
     */
    public static Bitmap loadBitmap(Context context, String name) {
        Bitmap bitmap = MapAssets.bitmap(context, name);
        if (bitmap != null) {
            return imageutil.BitmapUtils.scaleBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * Wraps the scaled bitmap in a descriptor, and returns null instead of calling fromBitmap when
     * the asset could not be loaded.
     */
    public static BitmapDescriptor loadDescriptor(Context context, String name) {
        Bitmap bitmap = loadBitmap(context, name);
        if (bitmap != null) {
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }
        return null;
    }

    /**
     * Selects one of four locators after loading, e.g. night true and land false returns
     * nightLocator; the result is null if that asset failed to load.
     */
    public BitmapDescriptor getLocator() {
        loadAssets();
        if (night) {
            return land ? landNightLocator : nightLocator;
        }
        return land ? landLocator : locator;
    }

    /**
     * The day compass face and its four direction images, filled by the day branch of loadAssets;
     * the direction images are shared by both land variants.
     */
    public Bitmap compass;

    public Bitmap north;

    public Bitmap south;

    public Bitmap east;

    public Bitmap west;

    /**
     * The day face used when land is true; the day branch clears it while land is false.
     */
    public Bitmap landCompass;

    /**
     * Day and night locators in plain, grey, land and land grey forms; only the two matching the
     * current land flag are kept per set.
     */
    public com.didi.map.outer.model.BitmapDescriptor locator;

    public com.didi.map.outer.model.BitmapDescriptor locatorGrey;

    public com.didi.map.outer.model.BitmapDescriptor landLocator;

    public com.didi.map.outer.model.BitmapDescriptor landLocatorGrey;

    public com.didi.map.outer.model.BitmapDescriptor nightLocator;

    public com.didi.map.outer.model.BitmapDescriptor nightLocatorGrey;

    public com.didi.map.outer.model.BitmapDescriptor landNightLocator;

    public com.didi.map.outer.model.BitmapDescriptor landNightLocatorGrey;

    /**
     * The night counterparts of the day compass images, filled by the night branch of loadAssets.
     */
    public Bitmap nightCompass;

    public Bitmap northNight;

    public Bitmap southNight;

    public Bitmap eastNight;

    public Bitmap westNight;

    public Bitmap landNightCompass;

    /**
     * Loaded in every mode, so day and night share one breath image.
     */
    public Bitmap breath;

    /**
     * The light icon returned in night mode, loaded once by the night branch.
     */
    public com.didi.map.outer.model.BitmapDescriptor nightLight;

    /**
     * The light icon returned in day mode; the day branch loads it whatever the land flag is.
     */
    public com.didi.map.outer.model.BitmapDescriptor landLight;

    // Lazily loads the assets of the current day/night and orientation mode and drops the other orientation's
    public final void loadAssets() {
        if (night) {
            if (land) {
                if (landNightCompass == null) {
                    landNightCompass = loadBitmap(context, "hawaii_compass_land_night.png");
                }
                if (landNightLocator == null) {
                    landNightLocator = loadDescriptor(context, "hawaii_locator_land_night.png");
                }
                if (landNightLocatorGrey == null) {
                    landNightLocatorGrey = loadDescriptor(context, "hawaii_locator_land_night_grey.png");
                }
                // Drops the plain night variants so that only the land ones stay cached; a later
                // switch back reloads them from assets.
                nightCompass = null;
                nightLocator = null;
                nightLocatorGrey = null;
            } else {
                if (nightCompass == null) {
                    nightCompass = loadBitmap(context, "hawaii_compass_night.png");
                }
                if (nightLocator == null) {
                    nightLocator = loadDescriptor(context, "hawaii_locator_night.png");
                }
                if (nightLocatorGrey == null) {
                    nightLocatorGrey = loadDescriptor(context, "hawaii_locator_night_grey.png");
                }
                // Drops the land night variants while the plain ones are in use, mirroring the
                // land branch above.
                landNightCompass = null;
                landNightLocator = null;
                landNightLocatorGrey = null;
            }
            // The direction images are loaded outside the land check because both land variants
            // use them.
            if (northNight == null) {
                northNight = loadBitmap(context, "hawaii_north_night.png");
            }
            if (southNight == null) {
                southNight = loadBitmap(context, "hawaii_south_night.png");
            }
            if (eastNight == null) {
                eastNight = loadBitmap(context, "hawaii_east_night.png");
            }
            if (westNight == null) {
                westNight = loadBitmap(context, "hawaii_west_night.png");
            }

            // BubbleConfig.useNewStyle is read only on the first load, so changing it later leaves
            // the cached icon until recycle nulls it.
            if (nightLight == null) {
                if (com.didi.map.base.bubble.BubbleConfig.useNewStyle) {
                    nightLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(context, "navi/red_green_light_night_v2.png"));
                } else {
                    nightLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(context, "navi/red_green_light_night.png"));
                }
            }
        } else {
            if (land) {
                if (landCompass == null) {
                    landCompass = loadBitmap(context, "hawaii_compass_land.png");
                }
                if (landLocator == null) {
                    landLocator = loadDescriptor(context, "hawaii_locator_land.png");
                }
                if (landLocatorGrey == null) {
                    landLocatorGrey = loadDescriptor(context, "hawaii_locator_land_grey.png");
                }
                // Drops the plain day variants while land is true, so the two land forms are the
                // only day locators held.
                compass = null;
                locator = null;
                locatorGrey = null;
            } else {
                if (compass == null) {
                    compass = loadBitmap(context, "hawaii_compass.png");
                }
                if (locator == null) {
                    locator = loadDescriptor(context, "hawaii_locator.png");
                }
                if (locatorGrey == null) {
                    locatorGrey = loadDescriptor(context, "hawaii_locator_grey.png");
                }
                // Drops the land day variants while the plain ones are in use.
                landCompass = null;
                landLocator = null;
                landLocatorGrey = null;
            }
            if (north == null) {
                north = loadBitmap(context, "hawaii_north.png");
            }
            if (south == null) {
                south = loadBitmap(context, "hawaii_south.png");
            }
            if (east == null) {
                east = loadBitmap(context, "hawaii_east.png");
            }
            if (west == null) {
                west = loadBitmap(context, "hawaii_west.png");
            }

            // Same rule as nightLight: the style flag is read only when landLight is still null.
            if (landLight == null) {
                if (com.didi.map.base.bubble.BubbleConfig.useNewStyle) {
                    landLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(context, "navi/red_green_light_v2.png"));
                } else {
                    landLight = BitmapDescriptorFactory.fromBitmap(loadBitmap(context, "navi/red_green_light.png"));
                }
            }
        }

        // Shared by both modes, so it is loaded after the night and day branches.
        if (breath == null) {
            breath = loadBitmap(context, "hawaii_locator_breath.png");
        }
    }

    /**
     * Only stores the flag; images are swapped on the next getter call.
     */
    public void setLand(boolean land) {
        this.land = land;
    }

    /**
     * Only stores the flag; images for the new mode are loaded on the next getter call.
     */
    public void setNight(boolean night) {
        if (this.night != night) {
            this.night = night;
        }
    }

    /**
     * Only drops references and does not call Bitmap.recycle; the next getter call reloads
     * whatever it needs.
     */
    public void recycle() {
        compass = null;
        north = null;
        south = null;
        east = null;
        west = null;

        nightCompass = null;
        northNight = null;
        southNight = null;
        eastNight = null;
        westNight = null;

        breath = null;

        nightLight = null;
        landLight = null;

        locator = null;
        locatorGrey = null;

        nightLocator = null;
        nightLocatorGrey = null;

        landLocator = null;
        landLocatorGrey = null;

        landNightLocator = null;
        landNightLocatorGrey = null;
    }

    /**
     * Chooses only by night, so in day mode landLight is returned whatever the land flag is.
     */
    public com.didi.map.outer.model.BitmapDescriptor getLightIcon() {
        loadAssets();
        if (night) {
            return nightLight;
        }
        return landLight;
    }

    /**
     * Uses the same four-way choice as getLocator, returning the grey forms.
     */
    public com.didi.map.outer.model.BitmapDescriptor getLocatorGrey() {
        loadAssets();
        if (night) {
            return land ? landNightLocatorGrey : nightLocatorGrey;
        }
        return land ? landLocatorGrey : locatorGrey;
    }

    /**
     * Builds a new CompassDescriptor on every call from the cached bitmaps: the face follows land,
     * while the four direction images depend only on night.
     */
    public CompassDescriptor getCompassDescriptor() {
        loadAssets();
        final CompassDescriptor descriptor;
        if (night) {
            descriptor = new CompassDescriptor(
                    BitmapDescriptorFactory.createFromBitmap(land ? landNightCompass : nightCompass, false),
                    BitmapDescriptorFactory.createFromBitmap(northNight, false),
                    BitmapDescriptorFactory.createFromBitmap(southNight, false),
                    BitmapDescriptorFactory.createFromBitmap(eastNight, false),
                    BitmapDescriptorFactory.createFromBitmap(westNight, false)
            );
        } else {
            descriptor = new CompassDescriptor(
                    BitmapDescriptorFactory.createFromBitmap(land ? landCompass : compass, false),
                    BitmapDescriptorFactory.createFromBitmap(north, false),
                    BitmapDescriptorFactory.createFromBitmap(south, false),
                    BitmapDescriptorFactory.createFromBitmap(east, false),
                    BitmapDescriptorFactory.createFromBitmap(west, false)
            );
        }
        return descriptor;
    }

    /**
     * Wraps the shared breath bitmap in a new descriptor on every call.
     */
    public com.didi.map.outer.model.BitmapDescriptor getBreathLocator() {
        loadAssets();
        return BitmapDescriptorFactory.createFromBitmap(breath, false);
    }
}
