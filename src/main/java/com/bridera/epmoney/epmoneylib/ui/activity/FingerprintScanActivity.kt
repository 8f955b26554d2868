/*
 * Runs the fingerprint step of three AePS flows: balance inquiry, cash withdrawal and mini
 * statement. It reads the flow's request from the launching intent, lets the user pick a scanner
 * app, has the presenter launch capture, and then sends the captured PID XML to the matching
 * presenter call. requestFor is set once in initViews and later picks both the API call in
 * onActivityResult and the result shape in onApiErrorOccured. The presenter callbacks read their
 * result from the model's domain object. They then either open TransactionDetailActivity with
 * request 105 or return a Parcelable result and finish. The presenter's bus is registered in
 * initViews and unregistered, with pending requests cancelled, in onDestroy.
 */
package com.bridera.epmoney.epmoneylib.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bridera.epmoney.epmoneylib.R
import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp
import com.bridera.epmoney.epmoneylib.baseframework.base.BaseAcitivity
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest
import com.bridera.epmoney.epmoneylib.mvp.model.FingerprintScanActivityModel
import com.bridera.epmoney.epmoneylib.mvp.presenter.FingerprintActivityPresenter
import com.bridera.epmoney.epmoneylib.mvp.presenter.FingerprintActivityPresenterImpl
import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckDetailInfo
import com.bridera.epmoney.epmoneylib.request_model.AepsWithdrawCheckDetailInfo
import com.bridera.epmoney.epmoneylib.request_model.IciciMiniSatementCheckRequest
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidData
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.BankMiniStatementResponse
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalApiResponse
import com.bridera.epmoney.epmoneylib.utils.UtilJava
import com.bridera.epmoney.epmoneylib.utils.Utility
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken

import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

/**
 * Serves as the presenter's view: clicks and activity results are passed to the presenter, and the
 * presenter calls back into showProgress, balnceCheckSuccess, onMiniStatementResponse and the
 * other overrides below.
 */
class FingerprintScanActivity : BaseAcitivity(), FingerprintActivityPresenter.FingerprintActivityView, View.OnClickListener {
    private var aepsBalanceCheckDetailInfo: AepsBalanceCheckDetailInfo? = null
    private var aepsWithdrawCheckDetailInfo: AepsWithdrawCheckDetailInfo? = null
    private var aepsIciciMiniSatementCheckRequest: IciciMiniSatementCheckRequest? = null
    /**
     * 0 is balance inquiry, 1 is cash withdrawal and 2 is mini statement. It stays 0 when none of
     * the three known extras is present, so the balance branch is then taken in onActivityResult.
     */
    private var requestFor = 0
    /**
     * Holds the result of parsing the PID XML with the Simple XML Persister. A parse failure
     * throws into the catch in onActivityResult, which shows the capture error.
     */
    private var pidData: PidData? = null
    /**
     * The PID string sent to the presenter. It is the raw PID_DATA, or for some devices a
     * substring of it, and it is replaced on each accepted capture.
     */
    private var fingerData: String? = null
    /**
     * These defaults match spinner position 0, so a scan done without touching the spinner uses
     * that package and label.
     */
    private var deviceSelected = "MANTRA"
    private var devicePackageName = "com.mantra.rdservice"
    private var config: PaisaNikalConfiguration? = null
    private var apiRequest: PaisaNikalRequest? = null
    /**
     * Both are created in initViews. onClick, onDestroy and the presenter callbacks assume
     * initViews has already run.
     */
    private lateinit var model: FingerprintScanActivityModel
    private lateinit var presenter: FingerprintActivityPresenterImpl
    private var serializer: Serializer? = null
    private val TAG = "FingerprintScanActivity"
    /**
     * The balance and withdrawal flows overwrite this from the BILLER_TYPE extra. The
     * mini-statement flow keeps this default, and getNankMiniStatement does not receive it.
     */
    private var activeBiller: String = "AEPS"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epmoney_1568286816_activity_fingerprint_scan)
        initViews()
    }

    /**
     * Creates the model and presenter first, then picks exactly one flow by checking the extras in
     * a fixed order: balance, withdrawal, mini statement. If an intent carried more than one of
     * these keys, the first match wins.
     */
    private fun initViews() {
        model = FingerprintScanActivityModel(getViewActivity())
        presenter = FingerprintActivityPresenterImpl(this)
        // Registered once per instance here and paired with unRegisterBus in onDestroy.
        presenter.registerBus()
        serializer = Persister()
        findViewById<ImageView>(R.id.ivHomeBack).setOnClickListener(this)
        findViewById<Button>(R.id.btnScanFingerprint).setOnClickListener(this)
        val spinner = findViewById<Spinner>(R.id.spinnerDevise)
        spinner.prompt = getString(R.string.scanner_device)
        if (intent.extras != null && intent.hasExtra("AepsBalanceCheckDetailInfo")) {
            requestFor = 0
            // BILLER_TYPE is required with this extra; if it is missing, the !! throws and
            // onCreate fails.
            activeBiller = intent.getStringExtra("BILLER_TYPE")!!
            // The anonymous TypeToken subclass keeps the generic type at runtime so Gson's
            // fromJson can build the right class.
            val type = object : TypeToken<AepsBalanceCheckDetailInfo>() {}.type
            aepsBalanceCheckDetailInfo = PaisaNikalApp.gson.fromJson(
                intent.getStringExtra("AepsBalanceCheckDetailInfo"),
                type
            )
            // Gson returns null for null input, so the labels are filled only when parsing
            // produced an object. bank must still be non-null, or the !! throws.
            if (aepsBalanceCheckDetailInfo != null) {
                findViewById<TextView>(R.id.tvMobileNumber).text =
                    aepsBalanceCheckDetailInfo!!.mobileNumber
                findViewById<TextView>(R.id.tvAadharNumber).text =
                    aepsBalanceCheckDetailInfo!!.aadharNumber
                findViewById<TextView>(R.id.tvBankName).text = aepsBalanceCheckDetailInfo!!.bank!!.bankName
            }
            (findViewById<View>(R.id.tvServiceName) as TextView).text = "Aeps balance inquiry"
        } else if (intent.extras != null && intent.hasExtra("AepsWithdrawCheckDetailInfo")) {
            requestFor = 1
            activeBiller = intent.getStringExtra("BILLER_TYPE")!!
            val type = object : TypeToken<AepsWithdrawCheckDetailInfo>() {}.type
            aepsWithdrawCheckDetailInfo = PaisaNikalApp.gson.fromJson(
                intent.getStringExtra("AepsWithdrawCheckDetailInfo"),
                type
            )
            // Only the withdrawal flow makes the amount label and value visible; the other flows
            // never change their visibility here.
            findViewById<TextView>(R.id.tvServiceName).text = "AePS Cash Withdrawal"
            findViewById<TextView>(R.id.tvAepsAmountLabel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAepsAmount).visibility = View.VISIBLE
            if (aepsWithdrawCheckDetailInfo != null) {
                findViewById<TextView>(R.id.tvMobileNumber).text =
                    aepsWithdrawCheckDetailInfo!!.mobileNumber
                findViewById<TextView>(R.id.tvAadharNumber).text =
                    aepsWithdrawCheckDetailInfo!!.aadharNumber
                findViewById<TextView>(R.id.tvBankName).text =
                    aepsWithdrawCheckDetailInfo!!.bank!!.bankName
                findViewById<TextView>(R.id.tvAepsAmount).text =
                    Utility.formatAmount(aepsWithdrawCheckDetailInfo!!.amount)
            }
        } else if (intent.extras != null && intent.hasExtra("AepsBankMiniStatement")) {
            requestFor = 2
            // Uses the named TypeToken subclass declared in
            // IciciMiniStatementCheckRequestTypeToken instead of an anonymous one. Gson only needs
            // the resulting Type.
            val type: Type = IciciMiniStatementCheckRequestTypeToken().type

            aepsIciciMiniSatementCheckRequest = PaisaNikalApp.gson.fromJson(
                intent.getStringExtra("AepsBankMiniStatement"),
                type
            )
            findViewById<TextView>(R.id.tvServiceName).text = "AePS Bank Mini Statement"
            if (aepsIciciMiniSatementCheckRequest != null) {
                findViewById<TextView>(R.id.tvMobileNumber).text =
                    aepsIciciMiniSatementCheckRequest!!.mobileNumber
                findViewById<TextView>(R.id.tvAadharNumber).text =
                    aepsIciciMiniSatementCheckRequest!!.aadharNumber
                findViewById<TextView>(R.id.tvBankName).text =
                    aepsIciciMiniSatementCheckRequest!!.bank!!.bankName
            }
        }
        // config and apiRequest are read for every flow. apiRequest must be present, because
        // onClick dereferences its serviceCode with !! and the success callbacks read
        // disableTransactionReceipt from it.
        if (intent.extras != null) {
            val bundle = intent.extras
            if (bundle != null) {
                config = bundle.getParcelable("config")
                apiRequest = bundle.getParcelable("api_request")
            }
        }
        // This is the same spinner view as above. Its listener only updates the two device fields
        // that onClick and onActivityResult read.
        val spinner1 = findViewById<Spinner>(R.id.spinnerDevise)
        spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For example, position 2 sets the third package and label. Any position above 3
                // falls back to the position-0 device, the same as the field defaults.
                when (position) {
                    0 -> {
                        devicePackageName = "com.mantra.rdservice"
                        deviceSelected = "MANTRA"
                    }
                    1 -> {
                        devicePackageName = "com.scl.rdservice"
                        deviceSelected = "MORPHO"
                    }
                    2 -> {
                        devicePackageName = "com.tatvik.bio.tmf20"
                        deviceSelected = "TATVIK"
                    }
                    3 -> {
                        devicePackageName = "com.acpl.registersdk"
                        deviceSelected = "STARTEK"
                    }
                    else -> {
                        devicePackageName = "com.mantra.rdservice"
                        deviceSelected = "MANTRA"
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun showProgress() {
        Utility.showProgressDialogApp(getViewActivity(), "")
    }

    override fun hideProgress() {
        Utility.hideProgressDialogApp()
    }

    /**
     * showError and showSnackBar differ only in the boolean flag passed to Utility.showSnackBar.
     */
    override fun showError(message: String) {
        Utility.showSnackBar(getViewActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG, true, getViewActivity())
    }

    override fun showSnackBar(message: String) {
        Utility.showSnackBar(getViewActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG, false, getViewActivity())
    }

    override fun getViewActivity(): AppCompatActivity {
        return this
    }

    override fun doRetriveModel(): FingerprintScanActivityModel {
        return model
    }

    override fun showToast(message: String) {}
    /**
     * The scan button checks that the selected device's package is installed; if it is not, it
     * returns without calling the presenter. Otherwise the presenter opens the scanner with that
     * package, apiRequest's service code and activeBiller.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivHomeBack -> presenter.onBackPressed()
            R.id.btnScanFingerprint -> {
                if (!Utility.isAppInstalled(this, devicePackageName)) {
                    return
                }
                presenter.openFingerScanner(devicePackageName, apiRequest!!.serviceCode, activeBiller)
            }
        }
    }

    /**
     * Unregisters from the bus and cancels requests started by the presenter, so that work started
     * here is stopped when the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unRegisterBus()
        presenter.cancelAllRequest()
    }

    /**
     * Handles two results. Request 104 is expected to carry PID XML under PID_DATA. Request 105
     * comes from the TransactionDetailActivity started by the success callbacks, and its
     * aeps_response is passed on to this activity's caller. Any other request code, or a result
     * other than RESULT_OK, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 104 && resultCode == RESULT_OK) {
            if (data != null) {
                val outData = data.getStringExtra("PID_DATA")
                if (outData != null) {
                    try {
                        // Any exception from parsing, validation or the presenter calls below
                        // lands in the catch, which shows the unable_capture alert and hides
                        // progress.
                        pidData = serializer!!.read(PidData::class.java, outData)
                        // When isValidResponse returns false, nothing further happens: no icon
                        // change, no API call and no message from this method.
                        if (presenter.isValidResponse(outData)) {
                            fingerData = outData
                            // Only payloads containing an XML declaration are changed, and only
                            // for three of the four device labels; the position-0 device's data is
                            // sent unchanged. The lowercase call combined with ignoreCase makes
                            // the label match independent of case.
                            if (fingerData!!.contains("<?xml")) {
                                if (deviceSelected.lowercase(Locale.getDefault()).equals("startek", ignoreCase = true)
                                    || deviceSelected.lowercase(Locale.getDefault()).equals("morpho", ignoreCase = true)
                                    || deviceSelected.lowercase(Locale.getDefault()).equals("tatvik", ignoreCase = true)
                                ) {
                                    // The marker is appended first so UtilJava.getSubString can be
                                    // called with the marker and "<PidData>" as its two bounds.
                                    // Its result becomes the string sent on.
                                    fingerData = outData + "APPEND_FLAG"
                                    fingerData = UtilJava.getSubString(fingerData, "APPEND_FLAG", "<PidData>")
                                }
                            }
                            Log.e(TAG, "fingerData length: ${fingerData?.length}")
                            (findViewById<View>(R.id.ivFingerprint) as ImageView).setImageResource(R.drawable.ic_fingerprint_green)
                            // requestFor selects the API. Each branch needs the detail object that
                            // initViews parsed for the same flow, and only the two AEPS calls pass
                            // activeBiller.
                            if (requestFor == 0) {
                                presenter.getAepsBalanceInfo(
                                    aepsBalanceCheckDetailInfo!!,
                                    config,
                                    apiRequest,
                                    fingerData!!,
                                    activeBiller
                                )
                            } else if (requestFor == 1) {
                                presenter.getAepsWithdrawal(
                                    aepsWithdrawCheckDetailInfo!!,
                                    config,
                                    apiRequest,
                                    fingerData!!,
                                    activeBiller
                                )
                            } else if (requestFor == 2) {
                                presenter.getNankMiniStatement(
                                    aepsIciciMiniSatementCheckRequest!!,
                                    config,
                                    apiRequest,
                                    fingerData!!
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Utility.showAlert(this, getString(R.string.unable_capture))
                        hideProgress()
                    }
                }
            }
        }
        // Copies aeps_response from the detail screen into a fresh bundle and returns it with
        // RESULT_OK. The caller therefore gets the same key as from the error alerts' click
        // listeners.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            // data is dereferenced with !!, so a RESULT_OK for request 105 must come with an
            // intent.
            if (data!!.extras != null) {
                val bundle_come = data.extras
                if (bundle_come != null) {
                    // The cast to the non-null AepsTransactionResponse throws if aeps_response is
                    // missing or has another type.
                    val response = bundle_come.getParcelable<Parcelable?>("aeps_response") as AepsTransactionResponse
                    Log.e(TAG, "budle_come: $response")
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("aeps_response", response)
                    returnIntent.putExtras(bundle)
                    getViewActivity().setResult(RESULT_OK, returnIntent)
                    getViewActivity().finish()
                }
            }
        }
    }

    /**
     * Reads aepsTransactionResponse from the model's domain after the balance call. RESPCODE 300
     * opens the detail screen with type 0 and waits on request 105. Any other code shows RESPMSG
     * in an alert, and the alert's click listener returns the response under aeps_response with
     * RESULT_OK.
     */
    override fun balnceCheckSuccess() {
        val response = doRetriveModel().fingerprintScanActivityDomain.aepsTransactionResponse
        if (response!!.RESPCODE == 300) {
            // Serialized with Gson, so TransactionDetailActivity receives the transaction as a
            // JSON string under AEPS_TRANSACTION.
            val type = object : TypeToken<AepsTransactionResponse>() {}.type
            val aepsTransactionJson =
                PaisaNikalApp.gson.toJson(response, type)
            val intent = Intent(getViewActivity(), TransactionDetailActivity::class.java)
            intent.putExtra("AEPS_TRANSACTION", aepsTransactionJson)
            intent.putExtra("AEPS_TRANSACTION_TYPE", 0)
            // The cast lets a nullable disableTransactionReceipt go in as a nullable Serializable
            // extra; if apiRequest is null, null is passed.
            intent.putExtra("DISABLE_TRANSACTION_RECEIPT", apiRequest?.disableTransactionReceipt as Serializable?)
            intent.putExtra("MOBILE_NUMBER", aepsBalanceCheckDetailInfo!!.mobileNumber)
            startActivityForResult(intent, 105)
        } else {
            Utility.showAlert(
                getViewActivity(),
                "Error",
                response.RESPMSG, View.OnClickListener {
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("aeps_response", response as Parcelable?)
                    returnIntent.putExtras(bundle)
                    getViewActivity().setResult(RESULT_OK, returnIntent)
                    getViewActivity().finish()
                }
            )
        }
    }

    /**
     * Follows the same route as balnceCheckSuccess, but sends AEPS_TRANSACTION_TYPE 1 and the
     * mobile number from the withdrawal request.
     */
    override fun cashWithdrawalSuccess() {
        val response = doRetriveModel().fingerprintScanActivityDomain.aepsTransactionResponse
        if (response!!.RESPCODE == 300) {
            val type = object : TypeToken<AepsTransactionResponse>() {}.type
            val aepsTransactionJson =
                PaisaNikalApp.gson.toJson(response, type)
            val intent = Intent(getViewActivity(), TransactionDetailActivity::class.java)
            intent.putExtra("AEPS_TRANSACTION", aepsTransactionJson)
            intent.putExtra("DISABLE_TRANSACTION_RECEIPT", apiRequest?.disableTransactionReceipt as Serializable?)
            intent.putExtra("AEPS_TRANSACTION_TYPE", 1)
            intent.putExtra("MOBILE_NUMBER", aepsWithdrawCheckDetailInfo!!.mobileNumber)
            startActivityForResult(intent, 105)
        } else {
            Utility.showAlert(
                getViewActivity(),
                "Error",
                response.RESPMSG, View.OnClickListener {
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("aeps_response", response as Parcelable?)
                    returnIntent.putExtras(bundle)
                    getViewActivity().setResult(RESULT_OK, returnIntent)
                    getViewActivity().finish()
                }
            )
        }
    }

    /**
     * Converts an API error into the result shape the caller expects for the current flow. The
     * mini statement gets a new BankMiniStatementResponse under AEPS_MINI_STATEMENT_RESPONSE. The
     * other flows reuse the model's transaction response under aeps_response. Both return
     * RESULT_OK from the alert's click listener.
     */
    override fun onApiErrorOccured(apiErrorResponse: PaisaNikalApiResponse) {
        Log.e(TAG, "Error: $apiErrorResponse")
        if (requestFor == 2) {
            val response = BankMiniStatementResponse()
            response.RESPCODE = apiErrorResponse.RESPCODE
            response.RESPMSG = apiErrorResponse.RESPMSG
            Utility.showAlert(
                getViewActivity(),
                "Error",
                apiErrorResponse.RESPMSG, View.OnClickListener {
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("AEPS_MINI_STATEMENT_RESPONSE", response as Parcelable?)
                    returnIntent.putExtras(bundle)
                    getViewActivity().setResult(RESULT_OK, returnIntent)
                    getViewActivity().finish()
                }
            )
        } else {
            val response = doRetriveModel().fingerprintScanActivityDomain.aepsTransactionResponse
            // This response's RESPCODE is an Int, so the API's string code must be numeric for
            // toInt; for example, "500" becomes 500. The model's object is changed in place, so
            // later reads of the domain see the error code and message.
            response!!.RESPCODE = apiErrorResponse.RESPCODE!!.toInt()
            response.RESPMSG = apiErrorResponse.RESPMSG
            Utility.showAlert(
                getViewActivity(),
                "Error",
                apiErrorResponse.RESPMSG, View.OnClickListener {
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("aeps_response", response as Parcelable?)
                    returnIntent.putExtras(bundle)
                    getViewActivity().setResult(RESULT_OK, returnIntent)
                    getViewActivity().finish()
                }
            )
        }
    }

    /**
     * The mini-statement RESPCODE is a string, so success is compared with "300". On success the
     * full response is returned at once. On failure, only the code and message are copied into a
     * fresh BankMiniStatementResponse, which is returned from the alert's click listener.
     */
    override fun onMiniStatementResponse() {
        val response = doRetriveModel().fingerprintScanActivityDomain.iciciMiniStatementResponse
        if (response.RESPCODE == (300).toString()) {
            val returnIntent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("AEPS_MINI_STATEMENT_RESPONSE", response as Parcelable?)
            returnIntent.putExtras(bundle)
            getViewActivity().setResult(RESULT_OK, returnIntent)
            getViewActivity().finish()
        } else {
            Utility.showAlert(
                getViewActivity(),
                "Error",
                response.RESPMSG, View.OnClickListener {
                    val errorResponse = BankMiniStatementResponse()
                    errorResponse.RESPCODE = response.RESPCODE
                    errorResponse.RESPMSG = response.RESPMSG
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    bundle.putParcelable("AEPS_MINI_STATEMENT_RESPONSE", errorResponse as Parcelable?)
                    returnIntent.putExtras(bundle)
                    getViewActivity().setResult(RESULT_OK, returnIntent)
                    getViewActivity().finish()
                }
            )
        }
    }

    /**
     * Back returns RESULT_CANCELED with an empty intent. The error and success paths instead
     * return RESULT_OK with a response.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        getViewActivity().setResult(RESULT_CANCELED, returnIntent)
        getViewActivity().finish()
    }

    override fun onNetworkStateChange(isConnect: Boolean) {}
}
