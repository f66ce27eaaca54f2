/*
 * Mutable holder for three color strings, a title and a view. Colors start at fixed hex values and
 * title and view start as null; create() builds the same defaults as the constructor.
 */
package vb;

import android.view.View;

public class ColorConfig
{
    public String backgroundColor;
    public String primaryColor;
    public String secondaryColor;
    public String title = null;
    public View view = null;

    public ColorConfig() {
        // Colors are stored as strings: this one has six hex digits (RGB), while primaryColor has
        // eight (ARGB with alpha FF).
        this.backgroundColor = "#FFFBF5";
        this.primaryColor = "#FF903C15";
        this.secondaryColor = "#FFEAD0";
    }
    
    public static ColorConfig create() {
        return new ColorConfig();
    }
    
    public String getBackgroundColor() {
        return this.backgroundColor;
    }
    
    public String getPrimaryColor() {
        return this.primaryColor;
    }
    
    public String getSecondaryColor() {
        return this.secondaryColor;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public View getView() {
        return this.view;
    }
    
    /**
     * Setters do no checks, so null or malformed color strings are stored as given.
     */
    public void setBackgroundColor(final String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    
    public void setPrimaryColor(final String primaryColor) {
        this.primaryColor = primaryColor;
    }
    
    public void setSecondaryColor(final String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public void setView(final View view) {
        this.view = view;
    }
}
