// Stand-in for Play Billing's Purchase: a purchase's JSON (c), its product ids (b()) and token (a()).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public final String json;
    public final JSONObject c;

    /**
     * Unlike Play Billing's Purchase, which is built from a JSON string and a signature, this stub
     * takes the JSON alone.
     */
    public Purchase(String json) throws JSONException {
        this.json = json;
        this.c = new JSONObject(json);
    }

    public String a() {
        JSONObject object = this.c;
        return object.optString("token", object.optString("purchaseToken"));
    }

    public List b() {
        List<String> products = new ArrayList<>();
        JSONArray ids = this.c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (this.c.has("productId")) {
            products.add(this.c.optString("productId"));
        }
        return products;
    }
}
