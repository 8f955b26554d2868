/*
 * Runs a launcher screen that reads a configuration and a transaction request from the starting
 * intent, checks that the agent is available through the presenter, and then hands off to a
 * service-specific transaction screen. The model, presenter and parsed extras are set up in
 * initViews, before the availability check fires. On success, the presenter switches the REST base
 * URL using the returned partner code, a biller type is picked, and the presenter opens the next
 * screen for the request's service code. Results from that screen come back through
 * onActivityResult and are re-wrapped into this activity's own result before it finishes. Errors
 * show an alert whose button sets the result and closes the screen.
 */
package com.bridera.epmoney.epmoneylib.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bridera.epmoney.epmoneylib.R
import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp
import com.bridera.epmoney.epmoneylib.baseframework.base.BaseAcitivity
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest
import com.bridera.epmoney.epmoneylib.mvp.model.IntermidiateActivityModel
import com.bridera.epmoney.epmoneylib.mvp.presenter.IntermidiateActivityPresenter
import com.bridera.epmoney.epmoneylib.mvp.presenter.IntermidiateActivityPresenterImpl
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.BankMiniStatementResponse
import com.bridera.epmoney.epmoneylib.response_model.CheckAgentAvailabilityResponse
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalApiResponse
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalTransactionResponse
import com.bridera.epmoney.epmoneylib.utils.Utility
import com.finopaytech.finosdk.helpers.Utils
import kotlinx.android.synthetic.main.epmoney_1568286816_activity_intermidiate.*

class IntermidiateActivity : BaseAcitivity(), IntermidiateActivityPresenter.IntermidiateActivityView {

    private val TAG = IntermidiateActivity::class.java.simpleName
    // Read from the "paisa_nikal_config" extra. A non-empty environment decides whether the base
    // URL is reset, whether the agent check runs, and whether the version label reads "UAT".
    private var config:PaisaNikalConfiguration? = null
    // Read from the "paisa_nikal_request" extra. It supplies the service code used for the labels,
    // the biller choice and the next screen, plus the fields copied into the availability request.
    private  var apiRequest:PaisaNikalRequest? = null

    // Both lateinit fields are assigned at the start of initViews, so onDestroy's unRegisterBus
    // depends on initViews having run.
    private lateinit var model: IntermidiateActivityModel
    private lateinit var presenter: IntermidiateActivityPresenterImpl
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epmoney_1568286816_activity_intermidiate)
        initViews()
    }

    private fun initViews() {
        supportActionBar!!.setTitle("")
        supportActionBar!!.setElevation(0f)
        // The model and presenter are created before the extras are parsed, because doResetRestApi
        // and doRetriveModel are called further down in this method.
        model = IntermidiateActivityModel(viewActivity)
        presenter = IntermidiateActivityPresenterImpl(this)
        presenter.registerBus()
        if (intent.extras != null){
            intent.extras?.apply {
                config = getParcelable("paisa_nikal_config")
                apiRequest = getParcelable("paisa_nikal_request")
                // The base URL is replaced first and the presenter's REST client reset afterwards,
                // so that later calls use the new environment.
                if (config != null && config!!.environment.length > 0) {
                    PaisaNikalApp.resetBaseUrlRestApi(config!!.environment)  // reset
                    presenter.doResetRestApi()
                }
            } ?: run {
                Utility.showAlert(viewActivity, "Error", resources.getString(R.string.something_wants_worng), View.OnClickListener {
                    val resultIntent = Intent()
                    viewActivity.setResult(Activity.RESULT_CANCELED, resultIntent)
                    viewActivity.finish()
                })
            }
        }

        // If either extra is missing, or the environment is empty, the screen ends through
        // onApiErrorOccured with code "501" instead of calling the server.
        if(config != null && apiRequest != null){
            updateStatusLabel()
            if(config!!.environment.length == 0){
                onApiErrorOccured(PaisaNikalApiResponse("501", getString(R.string.required_environment_not_found)));
            }else {
                // The shared request object from the model is filled in place.
                // doCheckAgentAvailability takes no arguments, so every field must be set before
                // it is called.
                val requestModel = doRetriveModel().agentAvailabilityCheckRequest
                requestModel.agentCode = config!!.agentId
                with(apiRequest!!) {
                    requestModel.amount = amount
                    requestModel.cs = checkSum
                    requestModel.mobileNumber = mobileNumber
                    requestModel.orderId = orderId
                    requestModel.st = serviceCode
                    // Field names do not line up: checkSum goes to cs, serviceCode to st and
                    // timeStemp to sscode.
                    requestModel.sscode = timeStemp
                    requestModel.tokenNo = token
                }
                presenter.doCheckAgentAvailability()
                // on retry button click
                btnRetry.setOnClickListener {
                    presenter.doCheckAgentAvailability()
                }
            }
        }else{
            onApiErrorOccured(PaisaNikalApiResponse("501", getString(R.string.required_param_not_found_pas_all_param_properly)));
        }
        // set version code
        if(config != null){
            // Only the exact environment value "network_sand_box" gives the "UAT" prefix. Every
            // other non-empty or empty value gives "Version".
            if (config!!.environment.length > 0 && config!!.environment.equals("network_sand_box")) {
                Log.e(TAG, "UAT: " + Utility.getAppVersion(viewActivity))
                btnAppVersionCode.text = "UAT " + Utility.getAppVersion(viewActivity)
            }else{
                Log.e(TAG, "Version: " + Utils.getAppVersion(viewActivity))
                btnAppVersionCode.text = "Version " + Utility.getAppVersion(viewActivity)
            }
        }

    }

    // serviceCode is parsed with toInt, which throws NumberFormatException on non-numeric text.
    // Codes 1 to 4 get the first status label and every other code gets the AEPS label. Codes
    // outside 1–4 and 17–19 leave the toolbar title unchanged.
    private fun updateStatusLabel() {
        if(apiRequest!!.serviceCode.toInt() == 1 || apiRequest!!.serviceCode.toInt() == 2 || apiRequest!!.serviceCode.toInt() == 3 || apiRequest!!.serviceCode.toInt() == 4){
            btnApiResponseLabel!!.text = "Generating Fino Micto request to server" //status
        }else{
            btnApiResponseLabel!!.text = "Generating AEPS request to server"
        }
        when(apiRequest!!.serviceCode.toInt()){
            1 -> {
                tvToolbarTitle!!.text = "Fino AePS Cash Withdrawal"
            }
            2 -> {
                tvToolbarTitle!!.text = "Fino AePS Balance Inquiry"
            }
            17 -> {
                tvToolbarTitle!!.text = "AePS Mini Statement"
            }
            3 -> {
                tvToolbarTitle!!.text = "Micro ATM Cash Withdrawal"
            }
            4 -> {
                tvToolbarTitle!!.text = "Micro ATM Balance Inquiry"
            }
            19 -> {
                tvToolbarTitle!!.text = "AePS Cash Withdrawal"

            }
            18 -> {
                tvToolbarTitle!!.text = "AePS Balance Inquiry"
            }
        }
    }

    // The retry button is hidden while a request is running. noInternetConnectionAvailable
    // reverses these three visibilities.
    override fun showProgress() {
        progressBar!!.visibility = View.VISIBLE
        btnRetry.visibility = View.GONE
        btnApiResponseLabel.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar!!.visibility = View.GONE
        btnApiResponseLabel.visibility = View.GONE
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showSnackBar(message: String) {
    }

    // Unlike onApiErrorOccured, this sets RESULT_CANCELED with an empty intent and no response
    // parcelable.
    override fun showError(message: String) {
        Utility.showAlert(viewActivity, "Error", message, View.OnClickListener {
            val resultIntent = Intent()
            viewActivity.setResult(Activity.RESULT_CANCELED, resultIntent)
            viewActivity.finish()
        })
    }

    override fun getViewActivity(): AppCompatActivity {
        return this
    }

    override fun doRetriveModel():IntermidiateActivityModel {
        return model
    }

    override fun onNetworkStateChange(isConnect: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the bus subscription opened in initViews.
        presenter.unRegisterBus()
    }

    override fun agentCheckSuccess() {
        // The response stored in the model by the presenter is read here. DATA!! throws if the
        // server returned no data block.
        val agentCheckResponse = doRetriveModel().intermediateActivityDomain.checkAgentAvailabilityResponse
        Log.e(TAG, "ParterCode: " + agentCheckResponse.DATA!!.partnerCode)
        // update base url as partner code
        presenter.doChangeBaseUrl(config!!.environment, agentCheckResponse.DATA!!.partnerCode)
        // reset restapi
        presenter.doResetRestApi()

        // get biller type
        val billerType = getAvailableBillerType(agentCheckResponse, apiRequest!!.serviceCode.toInt())

        // The keys given to the next screen ("config", "api_request", "BILLER_TYPE") differ from
        // the keys this activity reads from its own intent.
        val data:Bundle = Bundle()
        data.putParcelable("config", config)
        data.putString("BILLER_TYPE", billerType)
        data.putParcelable("api_request", apiRequest)
        presenter.openServiceTransactionScreenFromType(apiRequest!!.serviceCode.toInt(), data)
    }

    // Example: for service 18, "AEPS" is returned only when yblAepsApproved is true and
    // isBalnceInfo is exactly true; a false or null flag gives "ICICIAEPS". For service 19, an
    // unapproved agent gives "ICICIAEPS" and an approved agent without routing gives "AEPS". An
    // approved agent with routing gets "ICICIAEPS" only when the routing biller equals
    // "ICICIAEPS"; any other value gives "AEPS". Every other service code gives "AEPS".
    private fun getAvailableBillerType(availableAepsBillerResponse: CheckAgentAvailabilityResponse, serviceType: Int): String {
        if(serviceType == 18){
            if(availableAepsBillerResponse.DATA!!.yblAepsApproved && availableAepsBillerResponse.DATA!!.isBalnceInfo == true){
                return "AEPS";
            }else{
                return "ICICIAEPS";
            }
        }else if(serviceType == 19){
            return if(availableAepsBillerResponse.DATA!!.yblAepsApproved){
                if(availableAepsBillerResponse.DATA!!.isAepsRouting){
                    if(availableAepsBillerResponse.DATA!!.isAepsRoutingBiller == "AEPS"){
                        "AEPS"
                    }else{
                        if(availableAepsBillerResponse.DATA!!.isAepsRoutingBiller != "ICICIAEPS"){
                                "AEPS";
                        }else{
                                "ICICIAEPS";
                        }
                    }
                }else{
                    "AEPS"
                }
            }else{
                "ICICIAEPS"
            }
        }else{
            return "AEPS"
        }
    }

    override fun noInternetConnectionAvailable() {
        // Shows only the retry button, so the user can resend the availability check.
        btnRetry.visibility = View.VISIBLE
        progressBar!!.visibility = View.GONE
        btnApiResponseLabel.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 105, 106 and 107 each have an OK and a cancel branch. A null result intent
        // matches only a cancel branch.
        if(data != null && requestCode == 105 && resultCode == Activity.RESULT_OK){
            data?.extras?.let {
                // The parcelable is passed back unchanged, and it is null if the key is absent.
                // When extras are null in any OK branch, nothing happens and the activity stays
                // open.
                val aepsResponse = it.getParcelable<AepsTransactionResponse>("aeps_response")
                Log.e(TAG, "budle_come: " + aepsResponse.toString())
                val resultIntent: Intent = Intent()
                val budle: Bundle = Bundle()
                budle.putParcelable("aeps_response", aepsResponse)
                resultIntent.putExtras(budle)
                viewActivity.setResult(Activity.RESULT_OK, resultIntent)
                viewActivity.finish()
            }
        }else if(requestCode == 105 && resultCode == Activity.RESULT_CANCELED){
            // User cancellation on 105 and 106 is reported as RESULT_OK, carrying an
            // "aeps_response" with RESPCODE 601. The caller must therefore inspect RESPCODE and
            // not rely on the result code alone.
            val aepsResponse = AepsTransactionResponse()
            aepsResponse.RESPCODE = 601
            aepsResponse.RESPMSG = resources.getString(R.string.transaction_has_canceled_by_user)
            val resultIntent: Intent = Intent()
            val budle: Bundle = Bundle()
            budle.putParcelable("aeps_response", aepsResponse)
            resultIntent.putExtras(budle)
            viewActivity.setResult(Activity.RESULT_OK, resultIntent)
            viewActivity.finish()
        }else if(data != null && requestCode == 106 && resultCode == Activity.RESULT_OK){
            data?.extras?.let {
                val finoResponse =
                    it.getParcelable<PaisaNikalTransactionResponse>("FINO_TRANSACTION_RESPONSE")
                Log.e(TAG, "budle_come: " + finoResponse.toString())
                val resultIntent = Intent()
                val budle = Bundle()
                budle.putParcelable("FINO_TRANSACTION_RESPONSE", finoResponse)
                resultIntent.putExtras(budle)
                viewActivity.setResult(Activity.RESULT_OK, resultIntent)
                viewActivity.finish()
            }
        }else if(requestCode == 106 && resultCode == Activity.RESULT_CANCELED){
            val aepsResponse = AepsTransactionResponse()
            aepsResponse.RESPCODE = 601
            aepsResponse.RESPMSG = resources.getString(R.string.transaction_has_canceled_by_user)
            val resultIntent: Intent = Intent()
            val budle: Bundle = Bundle()
            budle.putParcelable("aeps_response", aepsResponse)
            resultIntent.putExtras(budle)
            viewActivity.setResult(Activity.RESULT_OK, resultIntent)
            viewActivity.finish()
        }else if(data != null && requestCode == 107 && resultCode == Activity.RESULT_OK){
            data?.extras?.let {
                val response = it.getParcelable<BankMiniStatementResponse>("AEPS_MINI_STATEMENT_RESPONSE")
                val resultIntent = Intent()
                val budle = Bundle()
                budle.putParcelable("AEPS_MINI_STATEMENT_RESPONSE", response)
                resultIntent.putExtras(budle)
                viewActivity.setResult(Activity.RESULT_OK, resultIntent)
                viewActivity.finish()
            }
        }else if(requestCode == 107 && resultCode == Activity.RESULT_CANCELED){
            // Unlike 105 and 106, cancellation of 107 returns RESULT_CANCELED, with RESPCODE as
            // the string "601" under the mini statement key. Other request or result codes fall
            // through, and the activity does not finish.
            val response = BankMiniStatementResponse()
            response.RESPCODE = "601"
            response.RESPMSG = resources.getString(R.string.transaction_has_canceled_by_user)
            val resultIntent = Intent()
            val budle = Bundle()
            budle.putParcelable("AEPS_MINI_STATEMENT_RESPONSE", response)
            resultIntent.putExtras(budle)
            viewActivity.setResult(Activity.RESULT_CANCELED, resultIntent)
            viewActivity.finish()
        }
    }

    override fun onApiErrorOccured(apiErrorResponse: PaisaNikalApiResponse) {
        Log.e(TAG, "Error: " + apiErrorResponse)
        // RESPCODE is parsed with toInt, so a non-numeric code throws before the alert is shown.
        // For example, "501" becomes 501.
        val aepsResponse = AepsTransactionResponse()
        aepsResponse.RESPMSG = apiErrorResponse.RESPMSG
        aepsResponse.RESPCODE = apiErrorResponse.RESPCODE.toInt()
        // The result is set and the activity finished only when the alert's button is tapped, and
        // the error is returned as RESULT_OK with an "aeps_response".
        Utility.showAlert(viewActivity, "Error", apiErrorResponse.RESPMSG, View.OnClickListener {
            val resultIntent = Intent()
            val budle = Bundle()
            budle.putParcelable("aeps_response", aepsResponse)
            resultIntent.putExtras(budle)
            viewActivity.setResult(Activity.RESULT_OK, resultIntent)
            viewActivity.finish()
        })
    }

   //  don't go back activity on this screen
    override fun onBackPressed() {
    }
}
