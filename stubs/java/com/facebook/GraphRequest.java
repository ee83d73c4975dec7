package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

import c.f.u;
import c.f.y;

// Stand-in for Facebook's GraphRequest (real members over the renamed one).
public class GraphRequest extends u {

    public GraphRequest(AccessToken token, String path, Bundle parameters, HttpMethod method, final Callback callback) {
        super(token, path, parameters, y.valueOf(method.name()), null);
        if (callback != null) {
            this.callback = response -> callback.onCompleted((GraphResponse) response);
        }
    }

    public static GraphRequest newMeRequest(AccessToken token, final GraphJSONObjectCallback callback) {
        GraphRequest request = new GraphRequest(token, "me", null, HttpMethod.GET, null);
        request.meCallback = (object, response) -> callback.onCompleted(object, (GraphResponse) response);
        return request;
    }

    public void setParameters(Bundle parameters) {
        h = parameters;
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
