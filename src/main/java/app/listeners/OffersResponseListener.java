/*
 * Turns the offers reply into OfferData objects. The top-level "success" value, "true" or "sex",
 * picks one of two parsing branches; each one replaces activity.offers with a new list, fills it
 * from the "offers" array and calls displayOffers(). The two branches differ only in the link: the
 * second reads it only when "userid" is present. Any other value leaves the current list and
 * screen untouched.
 */
package app.listeners;

import android.util.Log;

import app.offers.OfferData;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.activity.OffersActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersResponseListener implements Response.Listener<String> {
    public final OffersActivity activity;

    public OffersResponseListener(OffersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Logs the raw reply at debug level before any parsing.
        Log.d("strrrrr", ">>" + response);

        //parse data into json
        JSONObject jsonobject;
        try {
            jsonobject = new JSONObject(response);
            // optString returns an empty string for a missing key, so a reply without "success"
            // matches neither branch and does not throw.
            if (jsonobject.optString("success").equals("true")) {

                // The list is replaced before the loop, so a JSONException partway through leaves
                // only the offers parsed so far, and displayOffers is skipped.
                activity.offers = new ArrayList<>();

                JSONArray jsonArray = jsonobject.getJSONArray("offers");

                //looping offer data
                for (int i = 0; i < jsonArray.length(); i++) {

                    OfferData offerData = new OfferData();
                    // The same variable is reused for each element; by the time it is overwritten,
                    // the top-level object is no longer needed.
                    jsonobject = jsonArray.getJSONObject(i);

                    offerData.name = jsonobject.getString("names");
                    offerData.link = jsonobject.getString("link");
                    offerData.adCopy = jsonobject.getString("adcopy");
                    offerData.description = jsonobject.getString("dsc");
                    // A payout that cannot be read as a number throws JSONException and ends
                    // parsing for the whole reply.
                    offerData.payout = jsonobject.getInt("payout");
                    offerData.picture = jsonobject.getString("picture");
                    activity.offers.add(offerData);
                }

                activity.displayOffers();
            } else if (jsonobject.optString("success").equals("sex")) {
                activity.offers = new ArrayList<>();

                JSONArray jsonArray = jsonobject.getJSONArray("offers");
                for (int i = 0; i < jsonArray.length(); i++) {
                    OfferData offerData = new OfferData();
                    jsonobject = jsonArray.getJSONObject(i);

                    offerData.name = jsonobject.getString("names");
                    // the link is only set when a user id is given
                    if (jsonobject.has("userid")) {
                        offerData.link = jsonobject.getString("link");
                    }
                    offerData.adCopy = jsonobject.getString("adcopy");
                    offerData.description = jsonobject.getString("dsc");
                    offerData.payout = jsonobject.getInt("payout");
                    offerData.picture = jsonobject.getString("picture");
                    activity.offers.add(offerData);
                }
                activity.displayOffers();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
