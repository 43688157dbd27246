package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Umeng's pushed message, read from the push payload: display_type at the top, the
 * notification's title, text and ticker in its "body" object. A payload without them throws.
 */
public class UMessage {
    public String display_type;
    public String title;
    public String text;
    public String ticker;

    public UMessage(JSONObject json) throws JSONException {
        display_type = json.getString("display_type");
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
    }
}
