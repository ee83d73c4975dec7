package app.listeners;

import android.util.Log;

import com.fentevan.canyoufastercash.activity.FragmentsActivity;

import java.util.HashMap;
import java.util.Map;

import c.a.c.q.a_2;
import c.a.c.q.b_2;
import c.a.c.w.k_2;

public class FragmentPostRequest extends k_2 {

    public final FragmentsActivity activity;

    public FragmentPostRequest(FragmentsActivity activity, int method, String Url, b_2 listener, a_2 errorListener) {
        super(method, Url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> d() {
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    @Override
    public Map<String, String> e() {
        if (activity.requestParams == null)
            return null;
        Map<String, String> params = new HashMap<>();
        for (String key : activity.requestParams.keySet()) {
            params.put(key, activity.requestParams.get(key));
            Log.d("mylog", "Key : " + key + " Value : " + activity.requestParams.get(key));
        }
        return params;
    }
}
