/*
 * Hosts one AEPS transaction screen that reads the configuration, request and biller type from the
 * launching intent. It then shows a view pager of withdrawal, balance and mini-statement fragments
 * and keeps only the tab that matches the request's service code. The selected fragment receives
 * the request through the listener it exposes, and the presenter handles event-bus registration,
 * tab disabling and the camera permission prompt. Every exit path, whether an error alert or the
 * back button, finishes with RESULT_OK and an AepsTransactionResponse under the "aeps_response"
 * extra, so callers must read RESPCODE to tell success from failure.
 */
package com.bridera.epmoney.epmoneylib.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bridera.epmoney.epmoneylib.R
import com.bridera.epmoney.epmoneylib.baseframework.base.BaseAcitivity
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest
import com.bridera.epmoney.epmoneylib.mvp.model.AepsTransactionActivityModel
import com.bridera.epmoney.epmoneylib.mvp.presenter.AepsTransactionActivityPresenter
import com.bridera.epmoney.epmoneylib.mvp.presenter.AepsTransactionActivityPresenterImpl
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.PaisaNikalApiResponse
import com.bridera.epmoney.epmoneylib.ui.adapter.AepsTypeAdapter
import com.bridera.epmoney.epmoneylib.ui.fragment.AepsBalanceFragment
import com.bridera.epmoney.epmoneylib.ui.fragment.AepsWithdrawFragment
import com.bridera.epmoney.epmoneylib.ui.fragment.ICICIMiniStatementFragment
import com.bridera.epmoney.epmoneylib.ui.listener.OnSetAepsTransactionRequest
import com.bridera.epmoney.epmoneylib.utils.Utility
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.epmoney_1568286816_activity_aeps_transaction_activityivity.*
import java.util.ArrayList

/**
 * Acts as the presenter's view; the presenter receives this activity in its constructor and calls
 * back through these overrides.
 */
class AepsTransactionActivity : BaseAcitivity(), AepsTransactionActivityPresenter.AepsTransactionActivityView {
    override fun onNetworkStateChange(isConnect: Boolean) {
    }

    override fun showToast(message: String) {
    }

    /**
     * Set only by listFragment(), which runs during initViews() before any of these fragments are
     * read.
     */
    private var aepsBalanceFragment: AepsBalanceFragment? = null
    private var aepsBankMiniStatementFragment: ICICIMiniStatementFragment? = null
    private var aepsWithdrawFragment: AepsWithdrawFragment? = null

    private lateinit var tabAdapter: AepsTypeAdapter

    private var config: PaisaNikalConfiguration?=null
    private var apiRequest: PaisaNikalRequest?=null

    /**
     * Each listener comes from its fragment in initViews() and forwards config, request and biller
     * to that fragment; B is balance, W is withdrawal.
     */
    private var onSetAepsTransactionRequestB: OnSetAepsTransactionRequest?=null
    private var onSetAepsTransactionRequestW: OnSetAepsTransactionRequest?=null
    private var onSetAepsMiniStatement: OnSetAepsTransactionRequest?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.epmoney_1568286816_activity_aeps_transaction_activityivity)
        initViews()
    }

    private lateinit var model: AepsTransactionActivityModel
    private lateinit var presenter: AepsTransactionActivityPresenterImpl

    private val TAG = "AepsTransactionActivityivity"

    /**
     * Stays "AEPS" unless the intent carries a non-null BILLER_TYPE.
     */
    private var activeBiller: String = "AEPS"

    private fun initViews() {

        this.model = AepsTransactionActivityModel(this.getViewActivity())
        this.presenter = AepsTransactionActivityPresenterImpl(this)
        // Paired with unRegisterBus() in onDestroy().
        this.presenter.registerBus()


        if (intent.extras != null) {
            // A missing or null BILLER_TYPE falls back to "AEPS" rather than overwriting the
            // default with null.
            activeBiller = intent.extras?.getString("BILLER_TYPE") ?: "AEPS"
            this.config = intent.extras?.getParcelable("config") as PaisaNikalConfiguration?
            this.apiRequest = intent.extras?.getParcelable( "api_request") as PaisaNikalRequest?
            Log.e(TAG, "ActiveBiller: ${activeBiller}")

        }



        // Building the adapter calls listFragment(), which fills the three fragment fields that
        // the listener lookups below dereference, so this line must stay above them.
        this.tabAdapter = AepsTypeAdapter(this.getViewActivity(), supportFragmentManager, listFragment())
        this.viewPager.adapter = tabAdapter
        this.tabAeps.setupWithViewPager(viewPager)


        // The permission result comes back through onRequestPermissionsResult().
        if (!Utility.hasCameraPermission(this.getViewActivity())) {
            this.presenter.askForCameraPermission()
        }

        onSetAepsTransactionRequestB= aepsBalanceFragment!!.getSetAepsTransactionRequest()
        onSetAepsTransactionRequestW= aepsWithdrawFragment!!.getSetAepsTransactionRequest()
        onSetAepsMiniStatement= aepsBankMiniStatementFragment!!.getSetAepsTransactionRequest()


        updateUiBasedOnServiceType()

    }

    // Service codes: 18 balance enquiry, 19 cash withdrawal, 17 mini statement
    private fun updateUiBasedOnServiceType(){
        // Assumes the api_request extra was supplied. A number such as "98765" (length 5) fails
        // here and raises a 501 error alert instead of opening a tab.
        if (this.apiRequest!!.mobileNumber.isEmpty() || this.apiRequest!!.mobileNumber.length!=10){
            val response = PaisaNikalApiResponse()
            response.RESPCODE = "501"
            response.RESPMSG = "Invalid mobile number!"
            this.onApiErrorOccured(response)
            return
        }

        // Tab indices follow listFragment() order: 0 is withdrawal, 1 is balance, 2 is mini
        // statement. For code "18", tabs 0 and 2 are disabled and the pager moves to 1.
        if(this.apiRequest?.serviceCode == "18"){
            Log.e(TAG, "BalanceInqTransaction")
            this.presenter.disableTab(2, tabAeps)
            this.presenter.disableTab(0, tabAeps)
            this.onSetAepsTransactionRequestB!!.setAepsTransactionRequest(this.config!!, this.apiRequest!!, activeBiller)
            viewPager.setCurrentItem(1)
            return
        }
        if(this.apiRequest?.serviceCode == "19"){
            Log.e(TAG, "CashWithdrawalTransaction")
            this.presenter.disableTab(2, tabAeps)
            this.presenter.disableTab(1, tabAeps)
            this.onSetAepsTransactionRequestW!!.setAepsTransactionRequest(this.config!!, this.apiRequest!!, activeBiller)
            viewPager.setCurrentItem(0)
            return
        }
        // A service code other than 17, 18 or 19 disables no tab and hands the request to no
        // fragment.
        if(this.apiRequest?.serviceCode == "17"){
            Log.e(TAG, "MiniStatementTransaction")
            this.presenter.disableTab(0, tabAeps)
            this.presenter.disableTab(1, tabAeps)

            this.onSetAepsMiniStatement!!.setAepsTransactionRequest(this.config!!, this.apiRequest!!, activeBiller)
            viewPager.setCurrentItem(2)
            return
        }
    }


    /**
     * Only request code 101 is handled. A grant does nothing, and a denial calls showToast(),
     * which is empty in this class.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            101 -> {
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                } else if (requestCode == 101 && grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_DENIED) {

                    this.showToast(
                        "Camera Permission required!")
                }

            }
        }
    }


    override fun showProgress() {
        // Shows the dialog with an empty message; hideProgress() dismisses it through the same
        // Utility helper.
        Utility.showProgressDialogApp(activity = this.getViewActivity(), message = "")
    }

    override fun hideProgress() {
        Utility.hideProgressDialogApp()
    }

    override fun showError(message: String) {
        // Anchors the snackbar to the window's content root so it does not depend on this layout's
        // own views.
        val rootView = this.getViewActivity().findViewById<View>(android.R.id.content)
        Utility.showSnackBar(rootView, message, type = Snackbar.LENGTH_LONG, isError = true, activity = this.getViewActivity())
    }

    override fun showSnackBar(message: String) {
        val rootView = this.getViewActivity().findViewById<View>(android.R.id.content)
        Utility.showSnackBar(rootView, message, type = Snackbar.LENGTH_LONG, isError = false, activity = this.getViewActivity())
    }

    override fun getViewActivity(): AppCompatActivity {
        return this
    }

    /**
     * Returns the model created in initViews(), so it must not be called before onCreate() has
     * run.
     */
    override fun doRetriveModel(): AepsTransactionActivityModel? {
        return this.model
    }

    override fun onDestroy() {
        super.onDestroy()
        this.presenter.unRegisterBus()
    }



    /**
     * The order of these adds fixes the tab indices used in updateUiBasedOnServiceType(). It also
     * replaces the stored fragment fields on every call.
     */
    fun listFragment(): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()


        this.aepsBalanceFragment = AepsBalanceFragment()
        this.aepsWithdrawFragment = AepsWithdrawFragment()
        this.aepsBankMiniStatementFragment = ICICIMiniStatementFragment()

        fragmentList.add(this.aepsWithdrawFragment!!)
        fragmentList.add(this.aepsBalanceFragment!!)
        fragmentList.add(this.aepsBankMiniStatementFragment!!)
        return fragmentList
    }



    /**
     * The activity finishes only when the alert's button is clicked, not when the alert appears.
     */
    override fun onApiErrorOccured(apiErrorResponse: PaisaNikalApiResponse) {
        Log.e(TAG, "Error: $apiErrorResponse")

        Utility.showAlert(this.getViewActivity(), "Error", apiErrorResponse.RESPMSG, View.OnClickListener {
            val result = AepsTransactionResponse()
            // RESPCODE must be numeric text: "501" becomes 501, while non-numeric text throws
            // NumberFormatException inside the click handler.
            result.RESPCODE = apiErrorResponse.RESPCODE.toInt()
            result.RESPMSG = apiErrorResponse.RESPMSG
            val intent = Intent()
            val b = Bundle()
            b.putParcelable("aeps_response", result)
            intent.putExtras(b)
            this.getViewActivity().setResult(Activity.RESULT_OK, intent)
            this.getViewActivity().finish()


        })

    }

    /**
     * Replaces the default back behaviour with a cancel result: code 601 plus the localized cancel
     * message, returned as RESULT_OK like any other outcome.
     */
    override fun onBackPressed() {
        val result = AepsTransactionResponse()
        result.RESPCODE = 601
        result.RESPMSG = resources.getString(R.string.transaction_has_canceled_by_user)
        val intent = Intent()
        val b = Bundle()
        b.putParcelable("aeps_response", result)

        intent.putExtras(b)
        this.getViewActivity().setResult(Activity.RESULT_OK, intent)
        this.getViewActivity().finish()
    }

}
