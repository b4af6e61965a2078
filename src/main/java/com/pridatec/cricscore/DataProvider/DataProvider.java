/*
 * Holds the two Retrofit ApiInterface proxies that subclasses such as DPSecurity use to send
 * requests.
 */
package com.pridatec.cricscore.DataProvider;

import com.pridatec.cricscore.ServiceClient.ApiClient;
import com.pridatec.cricscore.interfaces.ApiInterface;

public class DataProvider {

    public ApiInterface apiService, newapiService;
    /**
     * Created when the class loads; getInstance returns this object, not the separate instances
     * made with new.
     */
    public static DataProvider instance = new DataProvider();

    public static DataProvider getInstance() {
        return instance;
    }

    /**
     * Both fields use the same interface but come from different clients, getClient and
     * getMatchClient.
     */
    public DataProvider() {
        apiService = ApiClient.getClient().create(ApiInterface.class);
        newapiService = ApiClient.getMatchClient().create(ApiInterface.class);
    }
}
