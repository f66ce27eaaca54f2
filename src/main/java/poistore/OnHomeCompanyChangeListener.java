/*
 * Callbacks for saving and deleting the home and company addresses, either one at a time or both
 * together.
 */
package poistore;

import com.sdk.poibase.model.RpcPoi;

/**
 * 家（3）和公司（4）地址的变化
 */
public interface OnHomeCompanyChangeListener {
    void onHomeChanged(RpcPoi homePoi);

    void onCompanyChanged(RpcPoi companyPoi);

    void onHomeCompanyChanged(RpcPoi homePoi, RpcPoi companyPoi);

    void onHomeDeleted();

    void onCompanyDeleted();

    void onHomeCompanyDeleted();
}
