/*
 * Stand-in for Adjust's attribution server, which can't be had here. The Adjust SDK is pointed at it
 * with AdjustFactory.setBaseUrl. /session and /attribution answer an organic attribution, /event
 * the adid; the adid is the request's android_uuid without its dashes.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class AdjustServer extends StandInServer {
    public AdjustServer() throws Exception {
        super();
    }

    @Override
    protected String answer(String path, Map<String, String> params) {
        JSONObject reply = new JSONObject();
        reply.put("adid", params.getOrDefault("android_uuid", "").replace("-", ""));
        reply.put("message", path.substring(1) + " tracked");
        if (path.equals("/session") || path.equals("/attribution")) {
            JSONObject attribution = new JSONObject();
            attribution.put("tracker_token", "organic");
            attribution.put("tracker_name", "Organic");
            attribution.put("network", "Organic");
            reply.put("attribution", attribution);
        }
        return reply.toJSONString();
    }
}
