/*
 * Group of map features built on the map element contract. Features are addressed in two ways: by
 * String id for removal, styling, visibility and lookup, and by Marker object for adding,
 * selection, containment and update. Most per-feature calls return a boolean, and every method is
 * declared to throw MapNotExistApiException.
 */
package w;

import com.didi.common.map.model.StyleOptions;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface FeatureGroupDelegate extends MapElementDelegate {
    void removeFeature(String featureId) throws MapNotExistApiException;

    void setSelectable(boolean selectable) throws MapNotExistApiException;

    boolean setFeatureStyle(String featureId, StyleOptions styleOptions) throws MapNotExistApiException;

    List<String> getFeatureIds() throws MapNotExistApiException;

    boolean isFeatureSelected(Marker feature) throws MapNotExistApiException;

    boolean addFeature(Marker feature, StyleOptions styleOptions) throws MapNotExistApiException;

    boolean containsFeature(Marker feature) throws MapNotExistApiException;

    /**
     * Takes the whole Marker list in one call, while addFeature handles one feature at a time and
     * also takes its StyleOptions.
     */
    void setFeatures(List<Marker> features) throws MapNotExistApiException;

    boolean isFeatureVisible(String featureId) throws MapNotExistApiException;

    /**
     * Sets visibility for the whole group; setFeatureVisible does the same for one feature by id.
     */
    void setAllFeaturesVisible(boolean visible) throws MapNotExistApiException;

    boolean setFeatureSelected(Marker feature, boolean selected) throws MapNotExistApiException;

    void updateFeature(Marker feature) throws MapNotExistApiException;

    boolean setFeatureVisible(String featureId, boolean visible) throws MapNotExistApiException;

    boolean hasFeature(String featureId) throws MapNotExistApiException;
}
