package com.obvator.bqfang.utils;

import com.obvator.bqfang.network.ExtedRetrofitCallback;
import com.obvator.bqfang.network.RetrofitUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Browsing records of listing pages. A detail page opens a record with a fresh id when it comes
 * to the front (liulan/jia) and closes it with the same id when it leaves (liulan/time), so the
 * server knows how long the listing was looked at. Both posts run in the background; a failure is
 * only logged, the page goes on.
 */
public class WatchHouseRecordUtils {

    /**
     * Opens the record uuid: user userId is looking at listing houseId.
     *
     * @param type     kind of listing: 1 second-hand, 2 rental, 3 new home, 4 commercial
     * @param scenario where the page was opened from (0 from a list)
     */
    public static void addWatchHouseRecord(String uuid, String houseId, int type, int scenario, String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", uuid);
            json.put("index", houseId);
            json.put("leixing", type);
            json.put("changjing", scenario);
            json.put("userid", userId);
        } catch (JSONException e) {
            LogUtil.e("WatchHouseRecordUtils: " + e.getMessage());
        }
        RetrofitUtils.getRetrofitRequestInterface().postAddWatchHouseRecord(RequestUtil.getReuqestBody(json))
                .enqueue(new RecordCallback("liulan/jia " + uuid));
    }

    /**
     * Closes the record uuid of listing houseId: the viewing ends now.
     */
    public static void updataWatchHouseTime(String uuid, String houseId) {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", uuid);
            json.put("index", houseId);
        } catch (JSONException e) {
            LogUtil.e("WatchHouseRecordUtils: " + e.getMessage());
        }
        RetrofitUtils.getRetrofitRequestInterface().postUpdataWatchHouseRecord(RequestUtil.getReuqestBody(json))
                .enqueue(new RecordCallback("liulan/time " + uuid));
    }

    /**
     * Logs the outcome only: a browsing record is never worth a message to the user.
     */
    private static final class RecordCallback extends ExtedRetrofitCallback<BaseJsonBean> {
        private final String what;

        RecordCallback(String what) {
            this.what = what;
        }

        @Override
        public Class getClazz() {
            return BaseJsonBean.class;
        }

        @Override
        public void responseSuccess(BaseJsonBean baseJsonBean) {
            if (baseJsonBean == null || !baseJsonBean.isSuccess()) {
                LogUtil.e(what + " not recorded" + (baseJsonBean == null ? "" : ": " + baseJsonBean.getMes()));
            }
        }

        @Override
        public void responseError() {
            LogUtil.e(what + " failed");
        }
    }
}
