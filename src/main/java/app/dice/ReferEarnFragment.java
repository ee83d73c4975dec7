/*
 * Shows the user's referral code, taken from the session's "username", with a fixed invitation
 * message, and builds a share link when referButton is tapped. createReferralLink composes a link
 * string from username and the package name. It builds a long link carrying the default app's
 * package name under "apn" and logs it. It then builds a second link from that string and hands
 * the result to ReferLinkListener, which sends it through an ACTION_SEND intent. The options menu
 * opens the referrals, leaderboard or terms screen.
 */
package app.dice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.FragmentsActivity;
import com.fentevan.canyoufastercash.activity.LeaderboardActivity;
import com.fentevan.canyoufastercash.activity.MyReferralsActivity;
import com.fentevan.canyoufastercash.activity.TermsConditionActivity;

import java.util.HashMap;

import app.session.SessionManager;

public class ReferEarnFragment extends Fragment {

    public View rootView;
    public SessionManager session;
    /**
     * Set in onCreateView and used both as the displayed code and as the refercode value in the
     * share link, so createReferralLink depends on it having been read.
     */
    public String username;
    public Button referButton;
    public TextView messageView, referCodeView;

    public ReferEarnFragment() {
    }

    public void createReferralLink() {
        Log.e("main", "create link ");
        // username and the package name are concatenated as they stand, without URL encoding.
        String shareLink = "https://refer.links.example/?link=http://www.app.example/myrefer.php?refercode=" + username
                + "&apn="
                + p().getPackageName()
                + "&st=Refer More To Earn More&sd=Refer a friends and earn 5 coins once the referred complete 1 offer on Make Money. The more your friends use your referral code the more you earn.&si=http://www.app.example/ic_launcher_round.png";

        // This long link is only built and logged; the share flow below uses the separate
        // shortlink builder.
        c.h.c.o.a_2.b_2 builder = c.h.c.o.b_2.b().a();

        builder.a(Uri.parse("http://bingo.app.example/"));
        builder.a("refer.links.example");

        // Android parameters with the package name of the default Firebase app
        if (c.h.c.d_2.g() == null) {
            throw new IllegalStateException("FirebaseApp not initialized.");
        }
        Bundle parameters = new Bundle();
        c.h.c.d_2 firebaseApp = c.h.c.d_2.g();
        firebaseApp.a();
        parameters.putString("apn", firebaseApp.a.getPackageName());
        c.h.c.o.a_2.a_3 androidParameters = new c.h.c.o.a_2.a_3(parameters, null);
        builder.c_4.putAll(androidParameters.a);

        c.h.c.o.a_2 longLink = builder.a();
        longLink.a();
        Log.e("main", "  Long refer " + longLink.a());


        Log.e("mainactivity", "sharelink - " + shareLink);
        c.h.c.o.a_2.b_2 shortlink = c.h.c.o.b_2.b().a();
        shortlink.b(Uri.parse(shareLink));

        // The result arrives asynchronously in ReferLinkListener, which keeps this fragment so it
        // can start the share intent.
        shortlink.b()
                .a(p(), new ReferLinkListener(this));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_refer_earn, container, false);

        c(true);

        session = new SessionManager(p());
        HashMap<String, String> user = session.getUserDetails();

        username = user.get("username");


        referButton = rootView.findViewById(R.id.referButton);
        messageView = rootView.findViewById(R.id.refMessage);
        referCodeView = rootView.findViewById(R.id.referCode);
        ImageView howRefer = rootView.findViewById(R.id.howrefer);
        LinearLayout referralLayout = rootView.findViewById(R.id.referralLL);

        messageView.setText("Invite your friends on App using your Promo Code to Earn 5 Coins when they completes his first 1 offers on Make Money. Your friends also get 10 Coins as Signup Bonus!");
        referCodeView.setText(username);

        // Each tap builds new links, so repeated taps start repeated requests.
        referButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createReferralLink();
            }
        });
        return rootView;
    }


    /**
     * The cast requires the host to be a FragmentsActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void r0() {
        F = true;
        ((FragmentsActivity) p()).x().a(0.0F);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.refer_options, menu);
    }

    /**
     * Each of the three known ids starts its activity with FLAG_ACTIVITY_NEW_TASK, and other ids
     * do nothing. It returns false in every case, so the click is reported as not consumed and
     * Android's normal menu handling continues.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.myreferrals) {
            Intent intent = new Intent(p(), MyReferralsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, null);

        } else if (item.getItemId() == R.id.leaderboard) {
            Intent intent = new Intent(p(), LeaderboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, null);

        } else if (item.getItemId() == R.id.terms) {
            Intent intent = new Intent(p(), TermsConditionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent, null);

        }
        return false;
    }


}
