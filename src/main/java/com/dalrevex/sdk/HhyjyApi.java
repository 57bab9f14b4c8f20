/*
 * Builds the hhyjy endpoint URLs from UnionApi.baseUrl and the AppConfig paths. request() posts
 * data to the non-test URL and parses the reply as UnionHhyjyResponse.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.http.request.UnionHhyjyRequest;
import com.dalrevex.sdk.http.response.UnionHhyjyResponse;

public class HhyjyApi extends UnionApi {
    public static UnionHhyjyResponse request(UnionHhyjyRequest data) {
        return UnionApi.postRequest(getBaseUrl(), data, UnionHhyjyResponse.class);
    }
    public static String getTestUrl() {
        return UnionApi.baseUrl + AppConfig.hhyjyTestPath;
    }
    public static String getBaseUrl() {
        return UnionApi.baseUrl + AppConfig.hhyjyPath;
    }
}
