/*
 * Parses a profile reply of the form {"result":[{...}]}. When the first element's "success" is
 * "1", it copies name, email, phone and picture into public fields of the given ProfileFragment
 * and fills its text views and avatar. Values equal to the text "null" are skipped, so those views
 * keep whatever they showed before. A JSONException at any step is printed and ends the method,
 * and fields assigned up to that point keep their new values.
 */
package app.dice;

import com.android.volley.Response;
import com.fentevan.canyoufastercash.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileResponseListener implements Response.Listener<String> {

    public final ProfileFragment fragment;

    public ProfileResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray result = jsonObject.getJSONArray("result");
            // Only the first array element is read; an empty "result" array throws JSONException
            // and lands in the catch below.
            JSONObject json = result.getJSONObject(0);
            String resCode = json.getString("success");

            // Any other success value, such as "0", leaves the fragment and its views unchanged.
            if (resCode.equals("1")) {
                fragment.firstName = json.getString("first_name");
                fragment.lastName = json.getString("last_name");
                fragment.email = json.getString("email");
                fragment.phone = json.getString("phone_no");
                fragment.encodedImage = json.getString("prof_pic");

                // org.json's getString returns "null" for a JSON null, so the check compares
                // against that text. With both names present the field shows "First Last". With
                // only the last name present, the name field is left untouched.
                if (!fragment.firstName.equals("null") && !ProfileFragment.getLastName(fragment).equals("null")) {
                    String nameText = fragment.firstName + " " + ProfileFragment.getLastName(fragment);
                    ProfileFragment.getNameEditText(fragment).setText(nameText);
                } else if (!fragment.firstName.equals("null")) {
                    ProfileFragment.getNameEditText(fragment).setText(fragment.firstName);
                }

                // username does not come from this reply; the value the fragment already holds is
                // shown.
                if (!fragment.username.equals("null")) {
                    fragment.usernameField.setText(fragment.username);
                }

                if (!ProfileFragment.getEmail(fragment).equals("null")) {
                    fragment.emailField.setText(ProfileFragment.getEmail(fragment));
                }

                if (!ProfileFragment.getPhone(fragment).equals("null")) {
                    fragment.phoneField.setText(ProfileFragment.getPhone(fragment));
                }

                // The prof_pic string is passed through the loader chain, along with the values
                // 120 and 120, the default_user_icon_gray drawable and fragment.avatarView as the
                // final argument.
                if (!fragment.encodedImage.equals("null")) {
                    c.e.a.b_2
                            .a(fragment.p())
                            .a(fragment.encodedImage)
                            .a(new c.e.a.s.f_2().a(120, 120))
                            .a(((c.e.a.s.f_2) new c.e.a.s.f_2().b(R.drawable.default_user_icon_gray))
                                    .a(R.drawable.default_user_icon_gray))
                            .a(c.e.a.s.f_2.b(c.e.a.o.n.k_2.a))
                            .a(c.e.a.s.f_2.c(true))
                            .a(fragment.avatarView);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
