/*
 * Shows a student's fee records. When the view is created it queues a background GetFeeDetailsJob
 * for the stored user id behind a modal progress dialog. The result arrives as an EventBus event
 * that fills the header fields and builds one row per transaction, followed by summary rows. The
 * row layout and the amounts summed depend on the fee_url_type string saved with the login
 * response: "1", "2", or anything else. The pDialog field links the request to the event handlers,
 * which turn it into a success or error alert, and events reach the fragment only between onStart
 * and onStop.
 */
package net.branoren.takyon360.ui.fragments;

import android.graphics.Typeface;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.FeeDetailsEvent;
import net.branoren.takyon360.events.PaymentHistoryEvent;
import net.branoren.takyon360.jobs.GetFeeDetailsJob;
import net.branoren.takyon360.models.FeeDetailsResponse;
import net.branoren.takyon360.models.FeeDetailsTransactionsBean;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

public class FeeDetailsFragment extends Fragment {

    @BindView(R.id.editTextName)
    EditText editTextName;

    @BindView(R.id.editTextClassDevision)
    EditText editTextClassDevision;


    @BindView(R.id.LinearLayoutPaymentHistoryLayout)
    LinearLayout LinearLayoutPaymentHistoryLayout;

    @BindView(R.id.studentDetailsTitle)
    TextView studentDetailsTitle;
    @BindView(R.id.fee_details_title)
    TextView feeDetailsTitle;


    @BindView(R.id.TextInputLayoutName)
    TextInputLayout TextInputLayoutName;

    @BindView(R.id.TextInputLayoutNameClass)
    TextInputLayout TextInputLayoutNameClass;

    /**
     * Resolved from the color resource at bind time and used to tint the loading dialog's progress
     * bar.
     */
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    /**
     * Assigned only by showingProgress. The event handlers reuse it, changing its title and type
     * instead of opening a new dialog.
     */
    private SweetAlertDialog pDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee_details, container, false);
        // Binding has to happen first because showingProgress reads colorPrimary, which is only
        // set here.
        ButterKnife.bind(this, view);

        populateUserData();
        return view;
    }

    /**
     * Without a connection only an error toast appears and no dialog or job is created.
     */
    private void populateUserData() {
        if (ReusableClass.isNetworkAvailable(getContext())) {
            showingProgress("Loading ...");
            // The job runs off the main thread, and the handlers below react to the events posted
            // on EventBus.
            MyApplication.addJobInBackground(new GetFeeDetailsJob(PreferencesData.getUserId(getContext())));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    /**
     * Replaces pDialog with a new non-cancelable progress dialog, so the user cannot dismiss it
     * until a handler changes or closes it.
     */
    public void showingProgress(String message) {
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(colorPrimary);
        pDialog.setTitleText(message);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration lasts only from onStart to onStop, events posted while the fragment
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for the matching event
     * type. A failure event without a message leaves the progress dialog unchanged.
     */
    public void onEventMainThread(PaymentHistoryEvent.Fail event) {
        if (event.getEx() != null) {
            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(event.getEx());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    public void onEventMainThread(FeeDetailsEvent.Success event) {


        // A status code of 1 means the data is usable. Any other value shows the response's status
        // message in an error alert.
        if (event.getFeeDetailsResponse().getStatusCode() == 1) {
            pDialog.setTitleText("Success!!!");
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);


            final FeeDetailsResponse feeDetailsResponse = event.getFeeDetailsResponse();
            Log.d("tag", feeDetailsResponse.toString());


            // The field hints and the title text are taken from the response, not from the layout.
            TextInputLayoutName.setHint(feeDetailsResponse.getNameLabel());
            TextInputLayoutNameClass.setHint(feeDetailsResponse.getClassLabel());
            feeDetailsTitle.setText(feeDetailsResponse.getHeadLabel());

            editTextName.setText(feeDetailsResponse.getName());
            editTextClassDevision.setText(feeDetailsResponse.getDivision());


            final List<FeeDetailsTransactionsBean> transaction = feeDetailsResponse.getTransactions();

            // This value selects the row layout and the summing rules for every transaction and
            // for the summary rows.
            final String fee_url_type = PreferencesData.getLoginResponse(getContext()).getFee_url_type();

            // These are running totals for the summary rows. Each value is parsed with
            // Float.parseFloat, so a non-numeric string throws NumberFormatException. Example for
            // type "2": the transactions (fee 100, paid 40, balance 60) and (fee 50, paid 50,
            // balance 0) give feeamt 150.0, paidamt 90.0 and balamt 60.0.
            float balamt = 0, feeamt = 0, paidamt = 0, reamt = 0;
            for (int i = 0; i < transaction.size(); i++) {

                // Type "2" rows show the date, fee, paid amount, balance and description.
                if (fee_url_type.equals("2")) {

                    View view = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row_t2, null, false);

                    // A fee of exactly "0" replaces the row content with a placeholder, but that
                    // transaction's amounts are still added to the totals.
                    if (transaction.get(i).getFee().equals("0")) {


                        TextView tvName = view.findViewById(R.id.textViewDueDate);
                        tvName.setText("No Data to Display");
                    } else {

                        TextView tvNamed = view.findViewById(R.id.textViewDueDate);
                        tvNamed.setText(feeDetailsResponse.getDateLabel() + " : " + transaction.get(i).getDate());

                        TextView tvNamef = view.findViewById(R.id.textViewFee);
                        tvNamef.setText(feeDetailsResponse.getFeeLabel() + " : " + transaction.get(i).getFee());


                        TextView tvNamep = view.findViewById(R.id.textViewPaid);
                        tvNamep.setText(feeDetailsResponse.getPaidLabel() + " : " + transaction.get(i).getPaid());

                        TextView tvNameb = view.findViewById(R.id.textViewBalance);
                        tvNameb.setText(feeDetailsResponse.getBalanceLabel() + " : " + transaction.get(i).getBalance());

                        TextView tvDec = view.findViewById(R.id.textViewFeeDescription);
                        tvDec.setText(feeDetailsResponse.getDescLabel() + " : " + transaction.get(i).getFeeDescription());

                    }
                    // Rows are appended to the container without removing earlier children, so
                    // each success event adds a further set.
                    LinearLayoutPaymentHistoryLayout.addView(view);
                    balamt += Float.parseFloat(transaction.get(i).getBalance());
                    feeamt += Float.parseFloat(transaction.get(i).getFee());
                    paidamt += Float.parseFloat(transaction.get(i).getPaid());
                } else if (fee_url_type.equals("1")) {

                    // Type "1" rows also show the receipt amount, which is summed into reamt.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row_t1, null, false);

                    if (transaction.get(i).getFee().equals("0")) {


                        TextView tvName = view.findViewById(R.id.textViewDueDate);
                        tvName.setText("No Data to Display");
                    } else {

                        TextView tvNamed = view.findViewById(R.id.textViewDueDate);
                        tvNamed.setText(feeDetailsResponse.getDateLabel() + " : " + transaction.get(i).getDate());

                        TextView tvNamef = view.findViewById(R.id.textViewFee);
                        tvNamef.setText(feeDetailsResponse.getFeeLabel() + " : " + transaction.get(i).getFee());


                        TextView tvNamep = view.findViewById(R.id.textViewPaid);
                        tvNamep.setText(feeDetailsResponse.getPaidLabel() + " : " + transaction.get(i).getPaid());

                        TextView tvNameb = view.findViewById(R.id.textViewBalance);
                        tvNameb.setText(feeDetailsResponse.getBalanceLabel() + " : " + transaction.get(i).getBalance());

                        TextView tvDec = view.findViewById(R.id.textViewFeeDescription);
                        tvDec.setText(feeDetailsResponse.getDescLabel() + " : " + transaction.get(i).getFeeDescription());

                        TextView tvNamerea = view.findViewById(R.id.textViewRamount);
                        tvNamerea.setText(feeDetailsResponse.getReceiptamountLabel() + " : " + transaction.get(i).getReceipt_amt());

                    }
                    LinearLayoutPaymentHistoryLayout.addView(view);
                    balamt += Float.parseFloat(transaction.get(i).getBalance());
                    feeamt += Float.parseFloat(transaction.get(i).getFee());
                    paidamt += Float.parseFloat(transaction.get(i).getPaid());
                    reamt += Float.parseFloat(transaction.get(i).getReceipt_amt());
                } else {
                    // Any other type uses the plain row layout with fee, date and amount, and the
                    // amount appears under the paid label.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row, null, false);

                    if (transaction.get(i).getFee().equals("0")) {


                        TextView tvName = view.findViewById(R.id.editTextReceipt);
                        tvName.setText("No Data to Display");
                    } else {

                        TextView tvNamef = view.findViewById(R.id.editTextReceipt);
                        tvNamef.setText(feeDetailsResponse.getFeeLabel() + " : " + transaction.get(i).getFee());


                        TextView tvNamed = view.findViewById(R.id.editTexDateTime);
                        tvNamed.setText(feeDetailsResponse.getDateLabel() + " : " + transaction.get(i).getDate());

                        TextView tvNamep = view.findViewById(R.id.editTexamount);
                        tvNamep.setText(feeDetailsResponse.getPaidLabel() + " : " + transaction.get(i).getAmount());
                    }
                    LinearLayoutPaymentHistoryLayout.addView(view);
                    // In this branch balamt collects the amounts rather than balances, and is
                    // later shown under the total label. For example, amounts "200" and "300" give
                    // 500.0.
                    balamt += Float.parseFloat(transaction.get(i).getAmount());
                    feeamt += Float.parseFloat(transaction.get(i).getFee());
                }


            }

            // The first summary row always uses the plain layout. Its receipt slot holds the fee
            // total for every type, and the other two slots depend on the type.
            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            View view = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row, null, false);
            TextView tvsl = view.findViewById(R.id.editTextReceipt);
            // Concatenating a float prints its decimal form, for example 150.0 rather than 150.
            tvsl.setText(feeDetailsResponse.getFeeLabel() + " : " + feeamt);
            tvsl.setTypeface(boldTypeface);
            if (fee_url_type.equals("2")) {

                TextView tvsld = view.findViewById(R.id.editTexDateTime);
                tvsld.setText(feeDetailsResponse.getPaidLabel() + " : " + paidamt);
                tvsld.setTypeface(boldTypeface);

                TextView tvsn = view.findViewById(R.id.editTexamount);
                tvsn.setTypeface(boldTypeface);
                tvsn.setText(feeDetailsResponse.getBalanceLabel() + " : " + balamt);
            } else if (fee_url_type.equals("1")) {

                // Type "1" hides the middle slot and shows the paid total in the last one.
                TextView tvsld = view.findViewById(R.id.editTexDateTime);
                tvsld.setVisibility(View.GONE);

                TextView tvsn = view.findViewById(R.id.editTexamount);
                tvsn.setTypeface(boldTypeface);
                tvsn.setText(feeDetailsResponse.getPaidLabel() + " : " + String.valueOf(paidamt));
            } else {
                // Other types show only the fee total and the total of the amounts.
                TextView tvsld = view.findViewById(R.id.editTexDateTime);
                tvsld.setVisibility(View.GONE);
                TextView tvsn = view.findViewById(R.id.editTexamount);
                tvsn.setTypeface(boldTypeface);
                tvsn.setText(feeDetailsResponse.getTotalLabel() + " : " + String.valueOf(balamt));
            }
            LinearLayoutPaymentHistoryLayout.addView(view);

            // A second summary row is added only for types "1" and "2"; other types end after the
            // first summary row.
            if (fee_url_type.equals("2")) {
                View view1 = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row, null, false);
                TextView tvsbb = view1.findViewById(R.id.editTexDateTime);
                tvsbb.setText(feeDetailsResponse.getPrevBalanceLabel() + " : ");
                tvsbb.setTypeface(boldTypeface);

                TextView tvs = view1.findViewById(R.id.editTextReceipt);
                tvs.setVisibility(View.GONE);

                TextView tvst = view1.findViewById(R.id.editTexamount);
                tvst.setTypeface(boldTypeface);
                // The previous balance is shown as the raw response string, because its label
                // already sits in the middle slot.
                tvst.setText(feeDetailsResponse.getPrev_bal());
                LinearLayoutPaymentHistoryLayout.addView(view1);
            } else if (fee_url_type.equals("1")) {
                View view1 = getActivity().getLayoutInflater().inflate(R.layout.payment_history_row, null, false);


                TextView tvdwr = view1.findViewById(R.id.editTextReceipt);
                // Type "1" pairs the receipt total with the balance total in its second row.
                tvdwr.setText(feeDetailsResponse.getReceiptamountLabel() + " : " + reamt);
                tvdwr.setTypeface(boldTypeface);

                TextView tvd = view1.findViewById(R.id.editTexDateTime);
                tvd.setVisibility(View.GONE);

                TextView tvst = view1.findViewById(R.id.editTexamount);
                tvst.setTypeface(boldTypeface);
                tvst.setText(feeDetailsResponse.getBalanceLabel() + " : " + String.valueOf(balamt));
                LinearLayoutPaymentHistoryLayout.addView(view1);
            }

            // The Handler is created on the main thread here, so the dismiss runs there after 800
            // ms and the success alert stays visible briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pDialog.dismiss();
                }
            }, 800);

        } else {
            pDialog.setTitleText("We Are Sorry ...");
            pDialog.setContentText(event.getFeeDetailsResponse().getStatusMessage());
            pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            // The cancel-click listener is what closes the error alert.
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    pDialog.dismiss();
                }
            });

        }
    }
}
