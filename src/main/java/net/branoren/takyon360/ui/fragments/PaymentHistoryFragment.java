/*
 * Loads and shows a student's payment history. On view creation it binds views and, if the device
 * is online, opens a blocking progress dialog and queues a background job. The job's outcome
 * arrives through EventBus as a Success or Fail event. pDialog is shared state: it is created
 * before the job is queued, and both event handlers reuse it, turning it into a success or error
 * dialog. A successful response fills the header fields and appends one row per transaction, plus
 * a bold total row, to a LinearLayout.
 */
package net.branoren.takyon360.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.PaymentHistoryEvent;
import net.branoren.takyon360.jobs.GetPaymentHistoryJob;
import net.branoren.takyon360.models.PaymentHistoryResponse;
import net.branoren.takyon360.models.TransactionsBean;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class PaymentHistoryFragment extends Fragment {


    /**
     * Set only by showingProgress. The event handlers assume it exists, which holds because the
     * job is queued only after the dialog has been created.
     */
    private SweetAlertDialog pDialog;

    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextClassDivision)
    EditText editTextClassDivision;
    @BindView(R.id.LinearLayoutPaymentHistoryLayout)
    LinearLayout LinearLayoutPaymentHistoryLayout;
    @BindView(R.id.TextViewPaymentDetailsTitle)
    TextView TextViewPaymentDetailsTitle;
    @BindView(R.id.TextViewStudentDetails)
    TextView TextViewStudentDetails;
    @BindView(R.id.TextInputLayoutName)
    TextInputLayout TextInputLayoutName;
    @BindView(R.id.TextInputLayoutClassDivision)
    TextInputLayout TextInputLayoutClassDivision;
    /**
     * Resolved during binding, so it is ready before showingProgress colors the spinner.
     */
    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    public PaymentHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_histroy, container, false);

        // Must come before populateUserData, which uses the bound colorPrimary, and the later
        // results fill the bound views.
        ButterKnife.bind(this, view);
        populateUserData();

        return view;
    }

    private  void   populateUserData(){

        // When the device is offline, no dialog is created and no job is queued, so no result
        // event follows; only a toast is shown.
        if (ReusableClass.isNetworkAvailable(getContext())) {
            showingProgress("Loading ...");
            MyApplication.addJobInBackground(new GetPaymentHistoryJob(PreferencesData.getUserId(getContext())));
        }
        else
            TastyToast.makeText(getContext(),"Sorry no internet connection.",
                    TastyToast.LENGTH_SHORT,TastyToast.ERROR).show();
    }

    public void showingProgress(String title){
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(colorPrimary);
        pDialog.setTitleText(title);
        // Back-button and outside-touch dismissal are blocked while loading.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Registered from the first start until destroyed, so that an answer that comes while the app
     * is in the background still fills the screen and closes the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the open progress dialog into an error dialog showing the exception value. A Fail
     * event without one leaves the dialog unchanged.
     */
    public void onEventMainThread(PaymentHistoryEvent.Fail protocolError){

        if (protocolError.getEx() != null) {
            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(protocolError.getEx());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }

    }

    public void onEventMainThread(PaymentHistoryEvent.Success paymentHistory){

        // A status code of 1 means success. Any other code is shown as an error using the server's
        // status message.
        if (paymentHistory.getPaymentHistoryResponse().getStatusCode() == 1) {

            pDialog.setTitleText("Success!!!");
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

            PaymentHistoryResponse paymentHistoryResponse = paymentHistory.getPaymentHistoryResponse();

            TextViewPaymentDetailsTitle.setText(paymentHistoryResponse.getHeadLabel());
            editTextName.setText(paymentHistoryResponse.getName());
            editTextClassDivision.setText(paymentHistoryResponse.getDivision());


            String totalLabel = paymentHistoryResponse.getTotalLabel();
            String receiptLabel = paymentHistoryResponse.getReceiptLabel();
            TextInputLayoutName.setHint(paymentHistoryResponse.getNameLabel());
            TextInputLayoutClassDivision.setHint(paymentHistoryResponse.getClassLabel());

            TextViewStudentDetails.setText(paymentHistoryResponse.getHeadLabel());

            String amountLabel = paymentHistoryResponse.getAmountLabel();
            String dateLabel = paymentHistoryResponse.getDateLabel();
            // Each transaction becomes one inflated row, appended in list order, and a single
            // total row follows them.
            List<TransactionsBean> transactionsBeanList = paymentHistoryResponse.getTransactions();

            float   overallAmount = 0;
            for(int i =0;i < transactionsBeanList.size();i++){
                // The row is inflated without a parent, so its root layout params from XML are not
                // applied and addView gives it the LinearLayout's defaults.
                View view = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row, null);
                // A receipt number of "0" gets placeholder text and its date and amount views keep
                // their layout defaults, but its amount is still added to the total below.
                if (transactionsBeanList.get(i).getReceiptNo().equals("0")){
                    TextView editTextReceipt = view.findViewById(R.id.editTextReceipt);
                    editTextReceipt.setText("No Data to Display");
                }
                else {
                    TextView editTextReceipt = view.findViewById(R.id.editTextReceipt);
                    editTextReceipt.setText(receiptLabel + " " + transactionsBeanList.get(i).getReceiptNo());
                    TextView editTexDateTime = view.findViewById(R.id.editTexDateTime);
                    editTexDateTime.setText(dateLabel + " " + transactionsBeanList.get(i).getDate());
                    TextView editTexamount = view.findViewById(R.id.editTexamount);
                    editTexamount.setText(amountLabel + " " + transactionsBeanList.get(i).getAmount());
                }
                // Every amount must parse as a float. For example, amounts "10.5" and "4.5" make
                // overallAmount 15.0, and the total row shows "15.0".
                overallAmount += Float.parseFloat(transactionsBeanList.get(i).getAmount());
                LinearLayoutPaymentHistoryLayout.addView(view);

            }

            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);

             // The total row reuses the transaction row layout: the date slot holds the total
             // label and the amount slot the sum, both in bold. The receipt view is removed from
             // layout with GONE.
             View  paymentHistoryRow = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row, null);
            ((TextView)paymentHistoryRow.findViewById(R.id.editTexDateTime)).setText(totalLabel);
            ((TextView)paymentHistoryRow.findViewById(R.id.editTexDateTime)).setTypeface(typeface);

            ((TextView)paymentHistoryRow.findViewById(R.id.editTexamount)).setTypeface(typeface);
            ((TextView)paymentHistoryRow.findViewById(R.id.editTexamount)).setText(String.valueOf(overallAmount));

            paymentHistoryRow.findViewById(R.id.editTextReceipt).setVisibility(View.GONE);
            LinearLayoutPaymentHistoryLayout.addView(paymentHistoryRow);

            // The success state stays visible for 800 ms before the dialog closes. The Handler is
            // bound to the main thread because this event handler runs there.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pDialog.dismiss();
                }
            },800);
        }
        else {

            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(paymentHistory.getPaymentHistoryResponse().getStatusMessage());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            // The error dialog's cancel button closes it, while back-press dismissal stays
            // disabled.
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    pDialog.dismiss();

                }
            });
        }

    }


}
