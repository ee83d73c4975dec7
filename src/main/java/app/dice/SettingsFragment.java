/*
 * Builds the settings screen: onCreateView inflates the layout, routes seven option rows to
 * onClick, and binds a notification switch to the preference held by MyApplication. Each row click
 * starts one matching activity. Toggling the switch saves the new value first, then applies the
 * subscription change through p1, either at once or as a queued task.
 */
package app.dice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.fentevan.canyoufastercash.MyApplication;
import com.fentevan.canyoufastercash.R;
import com.fentevan.canyoufastercash.activity.AboutUsActivity;
import com.fentevan.canyoufastercash.activity.ContactUsActivity;
import com.fentevan.canyoufastercash.activity.FeedbackActivity;
import com.fentevan.canyoufastercash.activity.HowItWorksActivity;
import com.fentevan.canyoufastercash.activity.InstructionActivity;
import com.fentevan.canyoufastercash.activity.PrivacyPolicyActivity;
import com.fentevan.canyoufastercash.activity.TermsConditionActivity;

import c.k.p1;
import c.k.t1;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    public TextView versionText;
    /**
     * Seven tappable rows; each registers this fragment as its click listener, and onClick tells
     * them apart by view id.
     */
    public LinearLayout aboutLayout, contactLayout, feedbackLayout, worksLayout, instructionLayout, termsLayout, privacyLayout;
    public View rootView;
    public SwitchCompat notificationSwitch;
    /**
     * Shared application instance whose notification preference the switch reads at startup and
     * writes on each toggle.
     */
    public MyApplication app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        // Each lookup assumes the id exists in fragment_setting; a missing one yields null, and
        // the setOnClickListener calls below would then throw.
        versionText = rootView.findViewById(R.id.versionTv);
        aboutLayout = rootView.findViewById(R.id.aboutLL);
        contactLayout = rootView.findViewById(R.id.contactLL);
        feedbackLayout = rootView.findViewById(R.id.feedbackLL);
        worksLayout = rootView.findViewById(R.id.worksLL);
        instructionLayout = rootView.findViewById(R.id.instructionLL);
        termsLayout = rootView.findViewById(R.id.termsLL);
        privacyLayout = rootView.findViewById(R.id.privacyLL);
        notificationSwitch = rootView.findViewById(R.id.switch_notification);
        aboutLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        worksLayout.setOnClickListener(this);
        instructionLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        app = MyApplication.getInstance();

        // The saved value is applied before the listener is attached, so restoring the initial
        // state causes no write and no subscription change.
        notificationSwitch.setChecked(app.isNotificationEnabled());

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved before the subscription step, so the preference persists even when that
                // step is skipped or queued.
                app.setNotificationEnabled(isChecked);

                // Apply the push subscription now, or queue it until the SDK is initialised
                if (!p1.c("setSubscription()")) {
                    // t1 captures isChecked, so a queued action still carries the value from this
                    // toggle.
                    Runnable runnable = new t1(isChecked);
                    // When p1.c_4 is null or p1.u() is true, the runnable is logged at error
                    // level, wrapped in p1.s and passed to p1.a; the return stops it from also
                    // running now.
                    if (p1.c_4 == null || p1.u()) {
                        p1.a(p1.l_2.ERROR, "OneSignal.init has not been called. Moving subscription action to a waiting task queue.", null);
                        p1.a(new p1.s(runnable));
                        return;
                    }

                    runnable.run();
                }

            }
        });

        try {
            // The label is a fixed literal, so changing the app's version elsewhere does not
            // change it.
            versionText.setText("Build Version " + "4.0.0");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Views other than the seven rows fall through every branch and do nothing; each branch
        // adds FLAG_ACTIVITY_NEW_TASK before starting its activity.
        if (v.getId() == R.id.aboutLL) {
            Intent intent = new Intent(p(), AboutUsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (v.getId() == R.id.contactLL) {
            Intent intent = new Intent(p(), ContactUsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }  else if (v.getId() == R.id.feedbackLL) {
            Intent intent = new Intent(p(), FeedbackActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (v.getId() == R.id.worksLL) {
            Intent intent = new Intent(p(), HowItWorksActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (v.getId() == R.id.instructionLL) {
            Intent intent = new Intent(p(), InstructionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (v.getId() == R.id.termsLL) {
            Intent intent = new Intent(p(), TermsConditionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (v.getId() == R.id.privacyLL) {
            Intent intent = new Intent(p(), PrivacyPolicyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }
}
