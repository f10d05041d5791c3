/*
 * Shows a student's absence history. When the view is created, the code checks the network, opens
 * a progress dialog and queues a background job for the stored user id, then waits for the job's
 * result on EventBus. The fragment is registered with the default bus only between onStart and
 * onStop. The main-thread handlers for the Fail and Success events reuse the dialog that
 * showingProgress opened, turning it into an error or success alert. A successful response fills
 * the header, name and class fields and appends one inflated row per transaction, picking the row
 * layout from a stored period-wise preference.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.AbsenceHistoryEvent;
import net.branoren.takyon360.jobs.GetAbsenceHistoryJob;
import net.branoren.takyon360.models.AbsenceHistoryResponse;
import net.branoren.takyon360.models.TransactionsBeanX;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class AbsenceReportFragment extends Fragment {


    /**
     * Holds the binding returned in onCreateView so onDestroyView can clear the view references; a
     * second unbind on the same binding throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.TextViewStudentDetails)
    android.widget.TextView TextViewStudentDetails;
    @BindView(R.id.absenceDetailsText)
    TextView absenceDetailsText;
    @BindView(R.id.editTextClassDevision)
    EditText editTextClassDevision;
    @BindView(R.id.LinearLayoutAbsence)
    LinearLayout LinearLayoutAbsence;
    /**
     * Created by showingProgress and shared with both event handlers, which only update or dismiss
     * it; the handlers rely on it having been opened by populateUserData first.
     */
    private SweetAlertDialog pDialog;


    /**
     * Resolved from the color resource during binding and used to tint the progress bar of the
     * loading dialog.
     */
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindView(R.id.TextInputLayoutName)
    TextInputLayout TextInputLayoutName;
    @BindView(R.id.TextInputLayoutClassDivision)
    TextInputLayout TextInputLayoutClassDivision;


    public AbsenceReportFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_absence_report, container, false);
        // Binding must happen before populateUserData, because showingProgress reads colorPrimary
        // when it builds the dialog.
        unbinder = ButterKnife.bind(this, view);
        populateUserData();
        return view;
    }

    private void populateUserData() {
        // Without a connection no job is queued and no dialog is opened, so only a toast is shown.
        if (ReusableClass.isNetworkAvailable(getContext())) {

            showingProgress("Loading ...");
            // The job runs off the main thread; its outcome comes back as an AbsenceHistoryEvent,
            // delivered to the onEventMainThread handlers below.
            MyApplication.addJobInBackground(new GetAbsenceHistoryJob(PreferencesData.getUserId(getContext())));

        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Replaces pDialog with a new non-cancelable progress dialog, so the user cannot dismiss it
     * until a handler changes or dismisses it.
     */
    public void showingProgress(String hint) {
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(colorPrimary);
        pDialog.setTitleText(hint);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the time the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by EventBus on the main thread for a failed job; when the failure carries no message,
     * the dialog is left in its progress state.
     */
    public void onEventMainThread(AbsenceHistoryEvent.Fail fail) {

        if (fail.getEx() != null) {
            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(fail.getEx());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }


    public void onEventMainThread(AbsenceHistoryEvent.Success success) {

        // Only status code 1 counts as success; any other code shows the response's status message
        // in the error alert.
        if (success.getAbsenceHistoryResponse().getStatusCode() == 1) {

            pDialog.setTitleText("Success!!!");
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            AbsenceHistoryResponse absenceHistoryResponse = success.getAbsenceHistoryResponse();

            TextViewStudentDetails.setText(absenceHistoryResponse.getHeadLabel());
            TextInputLayoutName.setHint(absenceHistoryResponse.getNameLabel());
            TextInputLayoutClassDivision.setHint(absenceHistoryResponse.getClassLabel());

            editTextName.setText(absenceHistoryResponse.getName());
            editTextClassDevision.setText(absenceHistoryResponse.getDivision());

            // absenceDetailsText receives the same head label as TextViewStudentDetails.
            absenceDetailsText.setText(absenceHistoryResponse.getHeadLabel());

            String date = absenceHistoryResponse.getDateLabel();
            String days = absenceHistoryResponse.getDayLabel();
            String type = absenceHistoryResponse.getTypeLabel();

            List<TransactionsBeanX> transaction = absenceHistoryResponse.getTransactions();

            Log.d("abs", String.valueOf(transaction.size()));

            // Rows are appended to whatever LinearLayoutAbsence already holds; nothing is removed
            // first.
            for (int i = 0; i < transaction.size(); i++) {

                // The period-wise preference picks the row layout and the separator. With a day
                // label of "Day" and a day of "Monday", the period layout shows "Day :::Monday"
                // plus a reason line, while the other layout shows "Day Monday" and no reason.
                if (PreferencesData.isPeriodWiseAbs(getContext())) {

                    View abs = getActivity().getLayoutInflater().inflate(R.layout.periodabs_history_row, null);
                    // A transaction whose type is the string "0" gets only the placeholder text in
                    // its first field; its day, date and type are not shown.
                    if (transaction.get(i).getType().equals("0")) {

                        ((TextView) abs.findViewById(R.id.editTextDay)).setText("No Data to Display");

                    } else {
                        ((TextView) abs.findViewById(R.id.editTextDay)).setText(days + " :::" + transaction.get(i).getDay());
                        ((TextView) abs.findViewById(R.id.editTextDateTime)).setText(date + " " + transaction.get(i).getDate());
                        ((TextView) abs.findViewById(R.id.editTexamount)).setText(type + " " + transaction.get(i).getType());
                        ((TextView) abs.findViewById(R.id.editTextReason)).setText("Reason " + transaction.get(i).getReason());
                    }
                    LinearLayoutAbsence.addView(abs);

                } else {

                    View lms = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row, null);

                    Log.d("abs1", String.valueOf(transaction.get(i).getType()));
                    if (transaction.get(i).getType().equals("0")) {

                        ((TextView) lms.findViewById(R.id.editTextReceipt)).setText("No Data to Display");

                    } else {
                        ((TextView) lms.findViewById(R.id.editTextReceipt)).setText(days + " " + transaction.get(i).getDay());
                        ((TextView) lms.findViewById(R.id.editTexDateTime)).setText(date + " " + transaction.get(i).getDate());
                        ((TextView) lms.findViewById(R.id.editTexamount)).setText(type + " " + transaction.get(i).getType());

                    }
                    LinearLayoutAbsence.addView(lms);

                }

            }





            // The success alert stays visible for 800 ms before the dialog is dismissed through a
            // handler on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pDialog.dismiss();
                }
            }, 800);


        } else {

            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(success.getAbsenceHistoryResponse().getStatusMessage());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);

            // The error alert stays open until its cancel button is pressed, since the dialog was
            // made non-cancelable.
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    pDialog.dismiss();
                }
            });
        }



    }


}
