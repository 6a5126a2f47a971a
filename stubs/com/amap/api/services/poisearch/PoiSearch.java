// Stand-in for AMap's place search (not served; search is a server): a keyword becomes one place of that name at the centre of the query's city, answered on the main looper; an empty keyword is refused.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchServer;

import java.util.ArrayList;

public class PoiSearch {
    private static final int SUCCESS = 1000;
    /** The query's parameters are invalid (an empty keyword and no type). */
    private static final int INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String keyword = query.query == null ? "" : query.query.trim();
        int code = SUCCESS;
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (keyword.isEmpty() && (query.category == null || query.category.isEmpty())) {
            code = INVALID_PARAMETER;
        } else if (!keyword.isEmpty() && query.pageNum == 0 && query.pageSize > 0) {
            // Only the first page holds anything; an unknown city finds nothing.
            String city = query.city == null ? "" : query.city;
            LatLonPoint centre = SearchServer.cityCentre(city);
            if (centre != null) {
                pois.add(SearchServer.place(keyword, city, centre));
            }
        }
        PoiResult result = code == SUCCESS ? new PoiResult(query, pois) : null;
        int rCode = code;
        SearchServer.answer(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, rCode);
            }
        });
    }
}
