/*
 * openFingerScanner writes the PID options XML and starts the RD service capture. The screen
 * checks the returned PID XML with isValidResponse, then passes it to one of three senders. Each
 * sender builds an AepsTransactionRequest through transaction, sends it with send, and on a body
 * stores it in the screen's model before calling the matching success callback. cancelAllRequest
 * cancels the last call sent.
 */
package com.bridera.epmoney.epmoneylib.mvp.presenter;

import android.content.Intent;

import com.bridera.epmoney.epmoneylib.application.PaisaNikalApp;
import com.bridera.epmoney.epmoneylib.baseframework.base.BasePresenter;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalConfiguration;
import com.bridera.epmoney.epmoneylib.baseframework.model.PaisaNikalRequest;
import com.bridera.epmoney.epmoneylib.mvp.model.FingerprintScanActivityModel;
import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckDetailInfo;
import com.bridera.epmoney.epmoneylib.request_model.AepsTransactionRequest;
import com.bridera.epmoney.epmoneylib.request_model.AepsWithdrawCheckDetailInfo;
import com.bridera.epmoney.epmoneylib.request_model.IciciMiniSatementCheckRequest;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.Opts;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidData;
import com.bridera.epmoney.epmoneylib.request_model.finger_model.uid.PidOptions;
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse;
import com.bridera.epmoney.epmoneylib.response_model.BankMiniStatementResponse;

import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;

/** Starts the fingerprint capture (answer on 104) and sends the captured transaction to the partner API. */
public class FingerprintActivityPresenterImpl extends BasePresenter<FingerprintActivityPresenter.FingerprintActivityView>
        implements FingerprintActivityPresenter {

    public FingerprintActivityPresenterImpl(FingerprintActivityView view) {
        super(view);
    }

    public void openFingerScanner(String packageName, String serviceCode, String biller) {
        // These option values go unchanged into the PID options XML that the capture app reads.
        Opts opts = new Opts();
        opts.fCount = "1";
        opts.fType = "0";
        opts.iCount = "0";
        opts.pCount = "0";
        opts.format = "0";
        opts.pidVer = "2.0";
        opts.timeout = "10000";
        opts.posh = "UNKNOWN";
        opts.env = "P";
        PidOptions options = new PidOptions();
        options.ver = "1.0";
        options.Opts = opts;
        StringWriter xml = new StringWriter();
        try {
            // Simple XML's Persister serializes PidOptions through its annotations. If that
            // throws, the error is shown and no capture starts.
            new Persister().write(options, xml);
        } catch (Exception e) {
            view.showError(e.getMessage());
            return;
        }
        // Uses the UIDAI RD service capture action, limited to packageName so only that device's
        // app answers. PID_OPTIONS carries the XML as a string.
        Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE").setPackage(packageName).putExtra("PID_OPTIONS", xml.toString());
        view.getViewActivity().startActivityForResult(capture, 104);
    }

    /** True when the device captured (Resp errCode 0); otherwise the screen shows the device's errInfo. */
    public boolean isValidResponse(String pidXml) {
        try {
            // Parses the PID XML that the capture returned. A parse error, or a missing Resp that
            // then throws on errCode, lands in the catch and counts as invalid.
            PidData.Resp resp = new Persister().read(PidData.class, pidXml).Resp;
            // Comparing from the constant side makes a null errCode a failure rather than an
            // exception.
            if ("0".equals(resp.errCode)) {
                return true;
            }
            view.showError(resp.errInfo);
        } catch (Exception e) {
            view.showError(e.getMessage());
        }
        return false;
    }

    public void getAepsBalanceInfo(AepsBalanceCheckDetailInfo info, PaisaNikalConfiguration config, PaisaNikalRequest request, String pidData, String biller) {
        final FingerprintScanActivityModel model = view.doRetriveModel();
        // Balance enquiry always sends amount "0" with the caller's biller.
        send(PaisaNikalApp.api.balance(transaction(info, config, request, pidData, biller, "0")), new Reply<AepsTransactionResponse>() {
            @Override
            public void onBody(AepsTransactionResponse body) {
                model.fingerprintScanActivityDomain.aepsTransactionResponse = body;
                view.balnceCheckSuccess();
            }
        });
    }

    public void getAepsWithdrawal(AepsWithdrawCheckDetailInfo info, PaisaNikalConfiguration config, PaisaNikalRequest request, String pidData, String biller) {
        final FingerprintScanActivityModel model = view.doRetriveModel();
        // Withdrawal takes its amount from info.amount. Since info is accepted by transaction, its
        // type is assignable to AepsBalanceCheckDetailInfo.
        send(PaisaNikalApp.api.withdrawal(transaction(info, config, request, pidData, biller, info.amount)), new Reply<AepsTransactionResponse>() {
            @Override
            public void onBody(AepsTransactionResponse body) {
                model.fingerprintScanActivityDomain.aepsTransactionResponse = body;
                view.cashWithdrawalSuccess();
            }
        });
    }

    public void getNankMiniStatement(IciciMiniSatementCheckRequest info, PaisaNikalConfiguration config, PaisaNikalRequest request, String pidData) {
        final FingerprintScanActivityModel model = view.doRetriveModel();
        // Mini statement fixes the biller as "ICICIAEPS" and the amount as "0", and it stores its
        // reply in a separate model field.
        send(PaisaNikalApp.api.miniStatement(transaction(info, config, request, pidData, "ICICIAEPS", "0")), new Reply<BankMiniStatementResponse>() {
            @Override
            public void onBody(BankMiniStatementResponse body) {
                model.fingerprintScanActivityDomain.iciciMiniStatementResponse = body;
                view.onMiniStatementResponse();
            }
        });
    }

    /**
     * Cancels only the last call handed to send. Retrofit then calls onFailure, which reaches the
     * view only while the presenter is registered.
     */
    public void cancelAllRequest() {
        if (call != null) {
            call.cancel();
        }
    }

    public void onBackPressed() {
        view.getViewActivity().onBackPressed();
    }

    /**
     * Merges three sources into one request: the agent id from the configuration, then the token,
     * order id and service code from the host's request, then the customer and bank from info,
     * plus the PID XML, biller and amount. For example, serviceCode "19" with info.amount "500"
     * yields serviceCode "19" and amount "500". A null info.bank throws before anything is sent.
     */
    private static AepsTransactionRequest transaction(AepsBalanceCheckDetailInfo info, PaisaNikalConfiguration config,
                                                      PaisaNikalRequest request, String pidData, String biller, String amount) {
        AepsTransactionRequest out = new AepsTransactionRequest();
        out.agentCode = config.agentId;
        out.tokenNo = request.token;
        out.orderId = request.orderId;
        out.serviceCode = request.serviceCode;
        out.biller = biller;
        out.mobileNumber = info.mobileNumber;
        out.aadharNumber = info.aadharNumber;
        out.bankName = info.bank.bankName;
        out.iin = info.bank.iin;
        out.amount = amount;
        out.pidData = pidData;
        return out;
    }
}
