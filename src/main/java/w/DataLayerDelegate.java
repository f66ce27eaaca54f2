package w;

import com.didi.common.map.model.hundredonemihaqqz_2;

import java.util.List;

/**
 * Not a MapElementDelegate; none of these methods declare a checked exception.
 */
public interface DataLayerDelegate {
    String getId();

    void remove();

    void updateData(List<hundredonemihaqqz_2> dataList);
}
