/*
 * The student's fee totals: total, discount, paid, payable and the current due. Paying sends the
 * chosen amount (the current due, or another amount typed in) to the school's payment service, whose
 * answer is shown.
 */
package net.branoren.takyon360.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import net.branoren.takyon360.MyApplication;
import net.branoren.takyon360.R;
import net.branoren.takyon360.events.FeePaymentEvent;
import net.branoren.takyon360.events.FeeSummaryEvent;
import net.branoren.takyon360.jobs.FeePaymentJob;
import net.branoren.takyon360.jobs.FeeSummaryJob;
import net.branoren.takyon360.models.FeePaymentSubmission;
import net.branoren.takyon360.models.FeeSummaryResponse;
import net.branoren.takyon360.models.UserIdSubmission;
import net.branoren.takyon360.utils.PreferencesData;
import net.branoren.takyon360.utils.ReusableClass;

/**
 * The summary is requested once, in onCreateView. Both jobs answer through EventBus events while
 * the fragment is started, and every answer is shown in the single pDialog.
 */
public class FeeSummaryFragment extends Fragment {

    @BindView(R.id.editTextName)
    EditText editTextName;
    @BindView(R.id.editTextClassDevision)
    EditText editTextClassDivision;
    @BindView(R.id.editTextTotalFee)
    TextView editTextTotalFee;
    @BindView(R.id.TextViewCurrentDue)
    TextView TextViewCurrentDue;
    @BindView(R.id.TextViewTotalDiscount)
    TextView TextViewTotalDiscount;
    @BindView(R.id.TextViewTotalFee)
    TextView TextViewTotalFee;
    @BindView(R.id.TextViewTotalPaid)
    TextView TextViewTotalPaid;
    @BindView(R.id.TextViewTotalPayable)
    TextView TextViewTotalPayable;
    @BindView(R.id.TextViewPay)
    TextView TextViewPay;
    @BindView(R.id.TextViewPaymentDetails)
    TextView TextViewPaymentDetails;
    @BindView(R.id.editTextTotalPaid)
    TextView editTextTotalPaid;
    @BindView(R.id.editTextTotalPayable)
    TextView editTextTotalPayable;
    @BindView(R.id.editTextCurrentDue)
    TextView editTextCurrentDue;
    @BindView(R.id.editTextTotalDiscount)
    TextView editTextTotalDiscount;
    @BindView(R.id.payAmountEditText)
    EditText payAmountEditText;
    @BindView(R.id.payAmountButton)
    Button payAmountButton;
    @BindView(R.id.TextViewStudentDetails)
    TextView TextViewStudentDetails;
    @BindView(R.id.TextInputLayoutName)
    TextInputLayout TextInputLayoutName;
    @BindView(R.id.TextInputLayoutClassDivision)
    TextInputLayout TextInputLayoutClassDivision;
    @BindView(R.id.TextInputLayoutPayAmountEditText)
    TextInputLayout TextInputLayoutPayAmountEditText;
    @BindView(R.id.radio_pay)
    RadioGroup radio_pay;
    @BindView(R.id.payview)
    View payview;
    @BindView(R.id.payview1)
    View payview1;
    @BindView(R.id.ViewPayLine)
    View payviewline;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;

    /**
     * This is the one dialog that every load and payment goes through. showingProgress replaces
     * it, and the handlers below dismiss it or turn it into an error or success alert.
     */
    SweetAlertDialog pDialog;
    /**
     * Set by the summary answer. clickingPay reads its current due when the other-amount option is
     * not chosen, so a summary must have arrived before that option can be paid.
     */
    private FeeSummaryResponse feeSummaryResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee_summary, container, false);
        ButterKnife.bind(this, view);
        // The amount field is enabled only while the other-amount option is checked.
        radio_pay.setOnCheckedChangeListener((group, checkedId) -> payAmountEditText.setEnabled(checkedId == R.id.radioOtherAmount));
        if (ReusableClass.isNetworkAvailable(getContext())) {
            // The dialog cannot be cancelled. It stays up until the summary answer dismisses it or
            // turns it into an error.
            showingProgress("Loading ...");
            UserIdSubmission userIdSubmission = new UserIdSubmission();
            userIdSubmission.setUserId(PreferencesData.getUserId(getContext()));
            MyApplication.addJobInBackground(new FeeSummaryJob(userIdSubmission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
        return view;
    }

    /**
     * Creates a new non-cancellable progress dialog on each call, in the primary colour, and keeps
     * it in pDialog.
     */
    private void showingProgress(String title) {
        pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(colorPrimary);
        pDialog.setTitleText(title);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Turns the current pDialog into an error alert in place, so it needs a dialog from
     * showingProgress to already exist.
     */
    private void showingError(String message) {
        pDialog.setTitleText("We Are Sorry ...");
        pDialog.setContentText(message);
        pDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
    }

    @OnClick(R.id.payAmountButton)
    public void clickingPay(View clicked) {
        // The amount is kept as text. With other-amount checked, a typed "500" is sent as "500".
        // Otherwise the server's current-due string is sent as it stands.
        String amount = radio_pay.getCheckedRadioButtonId() == R.id.radioOtherAmount
                ? payAmountEditText.getText().toString() : feeSummaryResponse.getCurrentDue();
        // This only catches an empty amount, as from a blank typed field; the amount is not parsed
        // or checked as a number here.
        if (TextUtils.isEmpty(amount)) {
            TastyToast.makeText(getContext(), "Please enter the amount to pay.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        } else if (ReusableClass.isNetworkAvailable(getContext())) {
            showingProgress("Paying ...");
            FeePaymentSubmission feePaymentSubmission = new FeePaymentSubmission();
            feePaymentSubmission.setUserId(PreferencesData.getUserId(getContext()));
            feePaymentSubmission.setAmount(amount);
            // The result returns as a FeePaymentEvent, handled at the end of this class.
            MyApplication.addJobInBackground(new FeePaymentJob(feePaymentSubmission));
        } else {
            TastyToast.makeText(getContext(), "Sorry no internet connection.", TastyToast.LENGTH_LONG, TastyToast.ERROR).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(FeeSummaryEvent.Success success) {
        feeSummaryResponse = success.getFeeSummaryResponse();
        // A status code of 1 means success. Any other code leaves the form unfilled and shows the
        // server's message in the dialog.
        if (feeSummaryResponse.getStatusCode() != 1) {
            showingError(feeSummaryResponse.getStatusMessage());
            return;
        }
        // The progress dialog is dismissed only on a successful summary; all other answers reuse
        // it as an alert.
        pDialog.dismiss();
        TextViewStudentDetails.setText(feeSummaryResponse.getHeadLabel());
        TextInputLayoutName.setHint(feeSummaryResponse.getNameLabel());
        TextInputLayoutClassDivision.setHint(feeSummaryResponse.getClassLabel());
        editTextName.setText(feeSummaryResponse.getName());
        editTextClassDivision.setText(feeSummaryResponse.getDivision());
        TextViewPaymentDetails.setText(feeSummaryResponse.getPaymentDetailsLabel());
        TextViewTotalFee.setText(feeSummaryResponse.getTotalFeeLabel());
        editTextTotalFee.setText(feeSummaryResponse.getTotalFee());
        TextViewTotalDiscount.setText(feeSummaryResponse.getTotalDiscountLabel());
        editTextTotalDiscount.setText(feeSummaryResponse.getTotalDiscount());
        TextViewTotalPaid.setText(feeSummaryResponse.getTotalPaidLabel());
        editTextTotalPaid.setText(feeSummaryResponse.getTotalPaid());
        TextViewTotalPayable.setText(feeSummaryResponse.getTotalPayableLabel());
        editTextTotalPayable.setText(feeSummaryResponse.getTotalPayable());
        TextViewCurrentDue.setText(feeSummaryResponse.getCurrentDueLabel());
        editTextCurrentDue.setText(feeSummaryResponse.getCurrentDue());
        TextViewPay.setText(feeSummaryResponse.getPayLabel());
        TextInputLayoutPayAmountEditText.setHint(feeSummaryResponse.getPayAmountLabel());
        // Nothing is due: there is nothing to pay.
        int payViews = Float.parseFloat(feeSummaryResponse.getCurrentDue()) > 0 ? View.VISIBLE : View.GONE;
        // For example, a current due of "0.00" parses to 0 and hides the pay views, while
        // "1250.50" shows them.
        payview.setVisibility(payViews);
        payview1.setVisibility(payViews);
        payviewline.setVisibility(payViews);
    }

    public void onEventMainThread(FeeSummaryEvent.Fail fail) {
        // getEx is passed straight in as the dialog message.
        showingError(fail.getEx());
    }

    /**
     * A status code of 1 turns the progress dialog into a success alert with the server's message;
     * any other code turns it into an error alert. The totals on screen stay as they were.
     */
    public void onEventMainThread(FeePaymentEvent.Success success) {
        if (success.getGenericResponse().getStatusCode() == 1) {
            pDialog.setTitleText("Success!!!");
            pDialog.setContentText(success.getGenericResponse().getStatusMessage());
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        } else {
            showingError(success.getGenericResponse().getStatusMessage());
        }
    }

    public void onEventMainThread(FeePaymentEvent.Fail fail) {
        // A failed payment request shows getEx as the error message in the same dialog.
        showingError(fail.getEx());
    }
}
