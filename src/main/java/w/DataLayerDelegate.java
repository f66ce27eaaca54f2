/*
 * Data layer handle that takes a whole list of DataLayerItem per update, plus id and removal, with
 * no checked exceptions.
 */
package w;

import com.didi.common.map.model.DataLayerItem;

import java.util.List;

public interface DataLayerDelegate {
    String getId();

    void remove();

    void updateData(List<DataLayerItem> dataList);
}
