// Stand-in for the support library's DialogFragment (obfuscated as o): hands the work on to the
// framework's android.app.DialogFragment.
package android.support.v4.b;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class o extends DialogFragment {

    /** Builds the dialog (onCreateDialog). */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** Runs once the dialog is shown (onStart). */
    public void e() {
    }

    /** Attached to its activity (onAttach). */
    public void a(Activity activity) {
    }

    public Dialog b() {
        return getDialog();
    }

    public Activity j() {
        return getActivity();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(z manager, String tag) {
        show(manager.a, tag);
    }

    public void a() {
        dismiss();
    }

    public z l() {
        return new z(getFragmentManager());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        e();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }
}
