/*
 * Builds the JSON body the app sends for its server operations. Each instance holds an
 * Authentication block and, normally, one operation payload, and Gson writes each field under the
 * key given in its @SerializedName. A caller chooses the payload by picking the constructor whose
 * second parameter type matches it, so every other payload field stays null; with Gson's default
 * settings null fields are left out, giving a body like {"Authentication":{...},"Recharge":{...}}.
 * Setters can change fields later, and the String constructor is the one path that fills only the
 * mobile key.
 */
package com.finance.softmint.model;

import com.finance.softmint.OpenBankDMT.Models.BeneficiaryRegistrationOPEN;
import com.finance.softmint.OpenBankDMT.Models.BeneficiaryValidation;
import com.finance.softmint.OpenBankDMT.Models.CheckuserOPEN;
import com.finance.softmint.OpenBankDMT.Models.DeletebeneOPEN;
import com.finance.softmint.OpenBankDMT.Models.MoneytransferOPEN;
import com.finance.softmint.OpenBankDMT.Models.OtpverifyOPEN;
import com.finance.softmint.OpenBankDMT.Models.RemitterRegisterOPEN;
import com.finance.softmint.aadharMapy.model.EncoreAadharTransaction;
import com.finance.softmint.activity.moffer.RechargeOffer;
import com.finance.softmint.activity.moffer.mofferModel.DTHOffer;
import com.finance.softmint.gibl.Models.GiblBillPayment;
import com.finance.softmint.gibl.Models.RegisterGibl;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycOtp;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycRequest;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycResendOtp;
import com.finance.softmint.icici_aeps.models.Ekyc.Request.EkeycValidateOtp;
import com.finance.softmint.icici_aeps.models.EncoreAepsTransaction;
import com.finance.softmint.kyc.KycReport.Kycreport;
import com.finance.softmint.micro_atm.models.matm_report.MATMReport;
import com.finance.softmint.mini_statement.models.icici_ministatement_.MiniStatementRequest;
import com.finance.softmint.model.p2a.P2AReport;
import com.finance.softmint.model.p2a.register.P2ARegister;
import com.finance.softmint.model.p2a.sendmoney.P2AMoneyTransfer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is an object reference with no initialiser, so any payload not passed to a
 * constructor or setter is null. Code reading a getter should expect null for every key except the
 * ones that were set on that instance.
 */
public class RequestInput {

    /**
     * Returns null unless the instance came from the AdvancedCustomerNo constructor or
     * setAdvancedCustomerNo was called.
     */
    public AdvancedCustomerNo getAdvancedCustomerNo() {
        return advancedCustomerNo;
    }

    //    ****************************  OPEN BANK DMT   Model  *********************************************

    @SerializedName("Authentication")
    @Expose
    Authentication authentication;
    /**
     * Each key string must match the server's spelling and case exactly, because Gson writes it as
     * given. In this group "deletebeneOPEN", "otpverifyOPEN" and "checkuserOPEN" start lower case,
     * while the others start upper case. Renaming the Java field does not change the JSON key;
     * editing the annotation string does.
     */
    @SerializedName("deletebeneOPEN")
    @Expose
    DeletebeneOPEN deletebeneOPEN;
    @SerializedName("BeneficiaryRegistrationOPEN")
    @Expose
    BeneficiaryRegistrationOPEN beneficiaryRegistrationOPEN;
    @SerializedName("BeneficiaryValidation")
    @Expose
    BeneficiaryValidation beneficiaryValidation;
    @SerializedName("otpverifyOPEN")
    @Expose
    OtpverifyOPEN otpverifyOPEN;
    @SerializedName("RemitterRegisterOPEN")
    @Expose
    RemitterRegisterOPEN remitterRegisterOPEN;
    @SerializedName("checkuserOPEN")
    @Expose
    CheckuserOPEN checkuserOPEN;
    @SerializedName("MoneytransferOPEN")
    @Expose
    MoneytransferOPEN moneytransferOPEN;

    @SerializedName("EncoreAadharTransaction")
    @Expose
    EncoreAadharTransaction encoreAadharTransaction;

    /**
     * Private and package-private fields are written the same way, because Gson reads fields by
     * reflection, not through the getters.
     */
    @SerializedName("RechargeOffer")
    @Expose
    private RechargeOffer rechargeOffer;

    @SerializedName("DTHOffer")
    @Expose
    private DTHOffer dthOffer;

    @SerializedName("giblBillPayment")
    @Expose
    GiblBillPayment giblBillPayment;
    /**
     * The JSON key "giblBillPaymentReg" differs from both the field name and the type name, so
     * searching the code for the key will not find this field by name.
     */
    @SerializedName("giblBillPaymentReg")
    @Expose
    RegisterGibl registerGibl;
    /**
     * The four eKYC payloads use lower-camel keys that repeat the field names. Each has its own
     * constructor, and each is normally sent on its own alongside Authentication.
     */
    @SerializedName("ekeycOtp")
    @Expose
    EkeycOtp ekeycOtp;
    @SerializedName("ekeycRequest")
    @Expose
    EkeycRequest ekeycRequest;
    @SerializedName("ekeycResendOtp")
    @Expose
    EkeycResendOtp ekeycResendOtp;
    @SerializedName("ekeycValidateOtp")
    @Expose
    EkeycValidateOtp ekeycValidateOtp;
    /**
     * The field has an "m" prefix but the key does not, so the JSON key is
     * "EncoreAepsTransaction".
     */
    @SerializedName("EncoreAepsTransaction")
    @Expose
    EncoreAepsTransaction mEncoreAepsTransaction;
    @SerializedName("kycreport")
    @Expose
    private Kycreport kycreport;
    /**
     * Holds an MATMReport but is written under the key "MicroAEPSReport".
     */
    @SerializedName("MicroAEPSReport")
    @Expose
    MATMReport microReport;
    /**
     * Holds a MiniStatementRequest and is written under the shorter key "MiniStatement".
     */
    @SerializedName("MiniStatement")
    @Expose
    MiniStatementRequest miniStatementRequest;

    @SerializedName("AddBalance")
    @Expose
    AddBalance addBalance;

    /**
     * AddUtilityBalance is a separate key from AddBalance above. A request meant for one of them
     * must use the matching constructor.
     */
    @SerializedName("AddUtilityBalance")
    @Expose
    private AddUtilityBalance addUtilityBalance;

    @SerializedName("advancedCustomerNo")
    @Expose
    private AdvancedCustomerNo advancedCustomerNo;

    @SerializedName("advancedSearchUser")
    @Expose
    private AdvancedSearchUser advancedSearchUser;

    @SerializedName("BBPSBillFetch")
    @Expose
    private BBPSBillFetch bbpsBillFetch;

    @SerializedName("BBPSBillPay")
    @Expose
    private BBPSBillPay bbpsBillPay;

    @SerializedName("BalanceRequest")
    @Expose
    private BalanceRequest balanceRequest;
    /**
     * Like every payload field, this is filled by exactly one constructor overload and, here, also
     * by setBalanceTransfer.
     */
    @SerializedName("BalanceTransfer")
    @Expose
    BalanceTransfer balanceTransfer;
    /**
     * Sends only the "Authentication" key, for calls that need no payload. Passing null leaves
     * that key out as well, under Gson's default null handling.
     */
    public RequestInput(Authentication authentication) {
        this.authentication = authentication;
    }

    /**
     * The two-argument constructors differ only in the type of their second parameter. Writing new
     * RequestInput(auth, null) therefore does not compile, because many overloads match; cast the
     * null or use the single-argument constructor.
     */
    public RequestInput(Authentication authentication, AdvancedCustomerNo advancedCustomerNo) {
        this.authentication = authentication;
        this.advancedCustomerNo = advancedCustomerNo;
    }

    public RequestInput(Authentication authentication, AddUtilityBalance addUtilityBalance) {
        this.authentication = authentication;
        this.addUtilityBalance = addUtilityBalance;
    }

    public RequestInput(Authentication authentication, BBPSBillFetch bbpsBillFetch) {
        this.authentication = authentication;
        this.bbpsBillFetch = bbpsBillFetch;
    }

    /**
     * Filled only by the BookminiatmRequest constructor further down; the class has no accessor
     * for it.
     */
    @SerializedName("bookminiatmRequest")
    @Expose
    BookminiatmRequest bookminiatmRequest;
    /**
     * The field has the same name as its type. In expressions inside this class, the name
     * ChangePassword refers to the field, since Java prefers a variable over a type there.
     */
    @SerializedName("ChangePassword")
    @Expose
    private ChangePassword ChangePassword;
    @SerializedName("CheckBalance")
    @Expose
    private CheckBalance checkBalance;
    /**
     * The key "Complain" and the field complainreport below each map to their own constructor, so
     * a complaint and a complaint report go in separate requests.
     */
    @SerializedName("Complain")
    @Expose
    Complain complain;
    @SerializedName("ComplainReport")
    @Expose
    ComplainReport complainreport;

    @SerializedName("GetUpline")
    @Expose
    GetUpline getUpline;
    @SerializedName("Getoperator")
    @Expose
    Getoperator getoperator;
    @SerializedName("News")
    @Expose
    private News news;
    @SerializedName("PurchaseReport")
    @Expose
    private PurchaseReport purchaseReport;
    @SerializedName("Recharge")
    @Expose
    Recharge recharge;
    @SerializedName("RechargeReport")
    @Expose
    RechargeReport rechargeReport;
    @SerializedName("Token")
    @Expose
    Token token;
    /**
     * The field name matches its type, as with ChangePassword; its getter and setter resolve that
     * name to the field.
     */
    @SerializedName("TransactionReport")
    @Expose
    TransactionReport TransactionReport;
    @SerializedName("UserDetails")
    @Expose
    UserDetails userDetails;
    @SerializedName("UtilityPayment")
    @Expose
    UtilityPayment utilityPayment;
    @SerializedName("UtilityReport")
    @Expose
    UtilityReport utilityReport;
    @SerializedName("ViewUser")
    @Expose
    ViewUser viewUser;

    /**
     * Returns the payload set by the News constructor or by setNews, or null otherwise.
     */
    public News getNews() {
        return news;
    }

    public AdvancedSearchUser getAdvancedSearchUser() {
        return advancedSearchUser;
    }

    /**
     * This overload, the News one and the rest of the two-argument overloads all follow one
     * pattern: store the credentials, then store the single payload, leaving all other fields
     * null.
     */
    public RequestInput(Authentication authentication, AdvancedSearchUser advancedSearchUser) {
        this.authentication = authentication;
        this.advancedSearchUser = advancedSearchUser;
    }

    public RequestInput(Authentication authentication, News news) {
        this.authentication = authentication;
        this.news = news;
    }

    public RequestInput(Authentication authentication, BalanceRequest balanceRequest) {
        this.authentication = authentication;
        this.balanceRequest = balanceRequest;
    }

    public RequestInput(Authentication authentication, PurchaseReport purchaseReport) {
        this.authentication = authentication;
        this.purchaseReport = purchaseReport;
    }

    /**
     * A UtilityPayment request carries its own key, separate from the UtilityReport key set by the
     * overload two below.
     */
    public RequestInput(Authentication authentication, UtilityPayment utilityPayment) {
        this.authentication = authentication;
        this.utilityPayment = utilityPayment;
    }

    public RequestInput(Authentication authentication, UserDetails userDetails) {
        this.authentication = authentication;
        this.userDetails = userDetails;
    }

    public RequestInput(Authentication authentication, UtilityReport utilityReport) {
        this.authentication = authentication;
        this.utilityReport = utilityReport;
    }

    public RequestInput(Authentication authentication, BalanceTransfer balanceTransfer) {
        this.authentication = authentication;
        this.balanceTransfer = balanceTransfer;
    }

    public RequestInput(Authentication authentication, AddBalance addBalance) {
        this.authentication = authentication;
        this.addBalance = addBalance;
    }

    public RequestInput(Authentication authentication, ViewUser viewUser) {
        this.authentication = authentication;
        this.viewUser = viewUser;
    }

    public RequestInput(Authentication authentication, Complain complain) {
        this.authentication = authentication;
        this.complain = complain;
    }

    public RequestInput(Authentication authentication, ComplainReport complainreport) {
        this.authentication = authentication;
        this.complainreport = complainreport;
    }

    /**
     * The parameter is named Report, so the assignment needs this. only to make clear that the
     * target is the field named TransactionReport.
     */
    public RequestInput(Authentication authentication, TransactionReport Report) {
        this.authentication = authentication;
        this.TransactionReport = Report;
    }

    /**
     * The parameter ChangePassword hides the field of the same name, so this.ChangePassword is
     * needed. Without it the parameter would be assigned to itself and the field would stay null.
     */
    public RequestInput(Authentication authentication, ChangePassword ChangePassword) {
        this.authentication = authentication;
        this.ChangePassword = ChangePassword;
    }

    public RequestInput(Authentication authentication, RechargeReport rechargeReport) {
        this.authentication = authentication;
        this.rechargeReport = rechargeReport;
    }

    public RequestInput(Authentication authentication, Token token) {
        this.authentication = authentication;
        this.token = token;
    }

    public RequestInput(Authentication authentication, Getoperator getoperator) {
        this.authentication = authentication;
        this.getoperator = getoperator;
    }

    public RequestInput(Authentication authentication, Recharge recharge) {
        this.authentication = authentication;
        this.recharge = recharge;
    }

    public RequestInput(Authentication authentication, CheckBalance checkBalance) {
        this.authentication = authentication;
        this.checkBalance = checkBalance;
    }

    public RequestInput(Authentication authentication, BBPSBillPay bbpsBillPay) {
        this.authentication = authentication;
        this.bbpsBillPay = bbpsBillPay;
    }

    /**
     * This is the only place bookminiatmRequest gets a value.
     */
    public RequestInput(Authentication authentication, BookminiatmRequest bookminiatmRequest) {
        this.authentication = authentication;
        this.bookminiatmRequest = bookminiatmRequest;
    }

    /**
     * The getters from here on only return the stored reference; none of them builds or copies a
     * payload.
     */
    public BalanceRequest getBalanceRequest() {
        return balanceRequest;
    }

    public PurchaseReport getPurchaseReport() {
        return purchaseReport;
    }

    public UtilityPayment getUtilityPayment() {
        return utilityPayment;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public UtilityReport getUtilityReport() {
        return utilityReport;
    }

    public BalanceTransfer getBalanceTransfer() {
        return balanceTransfer;
    }

    public AddBalance getAddBalance() {
        return addBalance;
    }

    public ViewUser getViewUser() {
        return viewUser;
    }

    public Complain getComplain() {
        return complain;
    }

    public ComplainReport getComplainreport() {
        return complainreport;
    }

    public TransactionReport getTransactionReport() {
        return TransactionReport;
    }

    public ChangePassword getChangePassword() {
        return ChangePassword;
    }

    public RechargeReport getRechargeReport() {
        return rechargeReport;
    }

    public Getoperator getGetoperator() {
        return getoperator;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public CheckBalance getCheckBalance() {
        return checkBalance;
    }

    /**
     * The setters let a caller reuse one instance or add a second payload. Gson writes every
     * non-null field, so setting two payloads sends both keys in one body.
     */
    public void setCheckBalance(CheckBalance checkBalance) {
        this.checkBalance = checkBalance;
    }

    public Token getToken() {
        return token;
    }

    public AddUtilityBalance getAddUtilityBalance() {
        return addUtilityBalance;
    }

    public void setAddUtilityBalance(AddUtilityBalance addUtilityBalance) {
        this.addUtilityBalance = addUtilityBalance;
    }

    public BBPSBillFetch getBbpsBillFetch() {
        return bbpsBillFetch;
    }

    public void setBbpsBillFetch(BBPSBillFetch bbpsBillFetch) {
        this.bbpsBillFetch = bbpsBillFetch;
    }

    public BBPSBillPay getBbpsBillPay() {
        return bbpsBillPay;
    }

    public void setBbpsBillPay(BBPSBillPay bbpsBillPay) {
        this.bbpsBillPay = bbpsBillPay;
    }

    public RechargeOffer getRechargeOffer() {
        return rechargeOffer;
    }

    public void setRechargeOffer(RechargeOffer rechargeOffer) {
        this.rechargeOffer = rechargeOffer;
    }

    public DTHOffer getDthOffer() {
        return dthOffer;
    }

    public void setDthOffer(DTHOffer dthOffer) {
        this.dthOffer = dthOffer;
    }

    /**
     * RechargeOffer and DTHOffer come from the offer-activity package but are sent under the same
     * Authentication envelope as the other operations.
     */
    public RequestInput(Authentication authentication, RechargeOffer rechargeOffer) {
        this.authentication = authentication;
        this.rechargeOffer = rechargeOffer;
    }

    public RequestInput(Authentication authentication, DTHOffer dthOffer) {
        this.authentication = authentication;
        this.dthOffer = dthOffer;
    }

    /**
     * Sets only mobile and leaves authentication null. With default Gson settings the body is just
     * {"mobile":"..."}.
     */
    public RequestInput(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The field it fills is named mP2ARegister, but the JSON key is "P2ARegister".
     */
    public RequestInput(Authentication authentication, P2ARegister mP2ARegister) {
        this.authentication = authentication;
        this.mP2ARegister = mP2ARegister;
    }

    /**
     * The parameter has the same name as the field and the type, so this. is what directs the
     * value to the field.
     */
    public RequestInput(Authentication authentication, P2AMoneyTransfer P2AMoneyTransfer) {
        this.authentication = authentication;
        this.P2AMoneyTransfer = P2AMoneyTransfer;
    }

    public RequestInput(Authentication authentication, P2AReport p2AReport) {
        this.authentication = authentication;
        this.p2AReport = p2AReport;
    }

    /**
     * The YesBankRegistration field is declared near the end of the class; where instance fields
     * are declared does not affect constructors that assign them.
     */
    public RequestInput(Authentication authentication, YesBankRegistration yesBankRegistration) {
        this.authentication = authentication;
        this.yesBankRegistration = yesBankRegistration;
    }

    public RequestInput(Authentication authentication, Kycreport kycreport) {
        this.authentication = authentication;
        this.kycreport = kycreport;
    }
    /**
     * The parameter is named encoreAepsTransaction, and the field it fills is
     * mEncoreAepsTransaction.
     */
    public RequestInput(Authentication authentication, EncoreAepsTransaction encoreAepsTransaction) {
        this.authentication = authentication;
        this.mEncoreAepsTransaction = encoreAepsTransaction;
    }

    public RequestInput(Authentication authentication, EncoreAadharTransaction encoreAadharTransaction) {
        this.authentication = authentication;
        this.encoreAadharTransaction = encoreAadharTransaction;
    }

    public RequestInput(Authentication authentication, MiniStatementRequest miniStatementRequest) {
        this.authentication = authentication;
        this.miniStatementRequest = miniStatementRequest;
    }

    /**
     * Fills microReport, which is written under "MicroAEPSReport".
     */
    public RequestInput(Authentication authentication, MATMReport microReport) {
        this.authentication = authentication;
        this.microReport = microReport;
    }

    public RequestInput(Authentication authentication, GetUpline getUpline) {
        this.authentication = authentication;
        this.getUpline = getUpline;
    }

    /**
     * Fills registerGibl, which is written under "giblBillPaymentReg". The next overload fills the
     * "giblBillPayment" key.
     */
    public RequestInput(Authentication authentication, RegisterGibl registerGibl) {
        this.authentication = authentication;
        this.registerGibl = registerGibl;
    }
      public RequestInput(Authentication authentication, GiblBillPayment giblBillPayment) {
        this.authentication = authentication;
        this.giblBillPayment = giblBillPayment;
    }

    /**
     * The seven Open Bank DMT overloads from here share this pattern; each writes one of the keys
     * declared at the top of the class next to "Authentication".
     */
    public RequestInput(Authentication authentication, CheckuserOPEN checkuserOPEN) {
        this.authentication = authentication;
        this.checkuserOPEN = checkuserOPEN;
    }

    public RequestInput(Authentication authentication, RemitterRegisterOPEN remitterRegisterOPEN) {
        this.authentication = authentication;
        this.remitterRegisterOPEN = remitterRegisterOPEN;
    }

    public RequestInput(Authentication authentication, OtpverifyOPEN otpverifyOPEN) {
        this.authentication = authentication;
        this.otpverifyOPEN = otpverifyOPEN;
    }

    public RequestInput(Authentication authentication, BeneficiaryRegistrationOPEN beneficiaryRegistrationOPEN) {
        this.authentication = authentication;
        this.beneficiaryRegistrationOPEN = beneficiaryRegistrationOPEN;
    }

    public RequestInput(Authentication authentication, MoneytransferOPEN moneytransferOPEN) {
        this.authentication = authentication;
        this.moneytransferOPEN = moneytransferOPEN;
    }
    public RequestInput(Authentication authentication, DeletebeneOPEN deletebeneOPEN) {
        this.authentication = authentication;
        this.deletebeneOPEN = deletebeneOPEN;
    }

    /**
     * BeneficiaryValidation is the one key in the Open Bank DMT group without the OPEN suffix.
     */
    public RequestInput(Authentication authentication, BeneficiaryValidation beneficiaryValidation) {
        this.authentication = authentication;
        this.beneficiaryValidation = beneficiaryValidation;
    }

    /**
     * Each eKYC step (otp, resend, validate, request) gets its own overload, so a single instance
     * sends one step at a time.
     */
    public RequestInput(Authentication authentication, EkeycOtp ekeycOtp) {
        this.authentication = authentication;
        this.ekeycOtp = ekeycOtp;
    }

    public RequestInput(Authentication authentication, EkeycResendOtp ekeycResendOtp ) {
        this.authentication = authentication;
        this.ekeycResendOtp = ekeycResendOtp;
    }

    public RequestInput(Authentication authentication, EkeycValidateOtp  ekeycValidateOtp ) {
        this.authentication = authentication;
        this.ekeycValidateOtp = ekeycValidateOtp;
    }
    public RequestInput(Authentication authentication, EkeycRequest  ekeycRequest ) {
        this.authentication = authentication;
        this.ekeycRequest = ekeycRequest;
    }

    /**
     * The Open Bank DMT and eKYC payloads have both getters and setters, so a built request can
     * have its payload replaced before it is serialised.
     */
    public BeneficiaryValidation getBeneficiaryValidation() {
        return beneficiaryValidation;
    }

    public void setBeneficiaryValidation(BeneficiaryValidation beneficiaryValidation) {
        this.beneficiaryValidation = beneficiaryValidation;
    }

    public EkeycOtp getEkeycOtp() {
        return ekeycOtp;
    }

    public void setEkeycOtp(EkeycOtp ekeycOtp) {
        this.ekeycOtp = ekeycOtp;
    }

    public EkeycResendOtp getEkeycResendOtp() {
        return ekeycResendOtp;
    }

    public void setEkeycResendOtp(EkeycResendOtp ekeycResendOtp) {
        this.ekeycResendOtp = ekeycResendOtp;
    }

    public EkeycValidateOtp getEkeycValidateOtp() {
        return ekeycValidateOtp;
    }

    public void setEkeycValidateOtp(EkeycValidateOtp ekeycValidateOtp) {
        this.ekeycValidateOtp = ekeycValidateOtp;
    }

    public EkeycRequest getEkeycRequest() {
        return ekeycRequest;
    }

    public void setEkeycRequest(EkeycRequest  ekeycRequest ) {
        this.ekeycRequest = ekeycRequest;
    }

    /**
     * Replaces the credentials. This is the only way to add them to an instance built with the
     * mobile constructor.
     */
    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public void setUtilityPayment(UtilityPayment utilityPayment) {
        this.utilityPayment = utilityPayment;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setGetoperator(Getoperator getoperator) {
        this.getoperator = getoperator;
    }

    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }

    public void setUtilityReport(UtilityReport utilityReport) {
        this.utilityReport = utilityReport;
    }

    public void setAddBalance(AddBalance addBalance) {
        this.addBalance = addBalance;
    }

    public void setBalanceTransfer(BalanceTransfer balanceTransfer) {
        this.balanceTransfer = balanceTransfer;
    }

    public void setRechargeReport(RechargeReport rechargeReport) {
        this.rechargeReport = rechargeReport;
    }

    public void setViewUser(ViewUser viewUser) {
        this.viewUser = viewUser;
    }

    /**
     * The parameter Report is assigned to the field TransactionReport; the names differ, so no
     * this. is needed to avoid shadowing.
     */
    public void setTransactionReport(TransactionReport Report) {
        this.TransactionReport = Report;
    }

    public void setComplain(Complain complain) {
        this.complain = complain;
    }

    public void setComplainreport(ComplainReport complainreport) {
        this.complainreport = complainreport;
    }
    public void setPurchaseReport(PurchaseReport purchaseReport) {
        this.purchaseReport = purchaseReport;
    }

    /**
     * As in the constructor, the parameter hides the field, so the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setChangePassword(ChangePassword ChangePassword) {
        this.ChangePassword = ChangePassword;
    }

    public void setBalanceRequest(BalanceRequest balanceRequest) {
        this.balanceRequest = balanceRequest;
    }

    public void setAdvancedSearchUser(AdvancedSearchUser advancedSearchUser) {
        this.advancedSearchUser = advancedSearchUser;
    }

    public void setAdvancedCustomerNo(AdvancedCustomerNo advancedCustomerNo) {
        this.advancedCustomerNo = advancedCustomerNo;
    }

    /**
     * Returns the P2A report payload, stored under the key "P2AReport".
     */
    public P2AReport getP2AReport() {
        return p2AReport;
    }

    public void setP2AReport(P2AReport p2AReport) {
        this.p2AReport = p2AReport;
    }

    /**
     * Non-null only for instances built with the String constructor or after setMobile.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The getter name keeps the field's m prefix. Gson ignores accessor names, so renaming them
     * would not change the JSON.
     */
    public P2ARegister getmP2ARegister() {
        return mP2ARegister;
    }

    public void setmP2ARegister(P2ARegister mP2ARegister) {
        this.mP2ARegister = mP2ARegister;
    }

    public P2AMoneyTransfer getP2AMoneyTransfer() {
        return P2AMoneyTransfer;
    }

    /**
     * The parameter is spelled with a lower-case p, so the bare name P2AMoneyTransfer on the left
     * resolves to the field, not the type or the parameter.
     */
    public void setP2AMoneyTransfer(P2AMoneyTransfer p2AMoneyTransfer) {
        P2AMoneyTransfer = p2AMoneyTransfer;
    }

    /**
     * These fields are declared after the methods that use them; Java allows this, and the JSON
     * key order follows Gson's reflection order, not constructor order.
     */
    @SerializedName("P2AReport")
    @Expose
    P2AReport p2AReport;

    @SerializedName("P2ARegister")
    @Expose
    private P2ARegister mP2ARegister;

    @SerializedName("P2AMoneyTransfer")
    @Expose
    private P2AMoneyTransfer P2AMoneyTransfer;
    /**
     * The only plain String field, sent under "mobile". Its constructor is also the only one that
     * does not take an Authentication.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("YesBankRegistration")
    @Expose
    YesBankRegistration yesBankRegistration;

    public YesBankRegistration getYesBankRegistration() {
        return yesBankRegistration;
    }

    public void setYesBankRegistration(YesBankRegistration yesBankRegistration) {
        this.yesBankRegistration = yesBankRegistration;
    }


    public Kycreport getKycreport() {
        return kycreport;
    }

    public void setKycreport(Kycreport kycreport) {
        this.kycreport = kycreport;
    }


    /**
     * Reads mEncoreAepsTransaction, which is written as "EncoreAepsTransaction".
     */
    public EncoreAepsTransaction getmEncoreAepsTransaction() {
        return mEncoreAepsTransaction;
    }

    public void setmEncoreAepsTransaction(EncoreAepsTransaction mEncoreAepsTransaction) {
        this.mEncoreAepsTransaction = mEncoreAepsTransaction;
    }

    public EncoreAadharTransaction getEncoreAadharTransaction() {
        return encoreAadharTransaction;
    }

    public void setEncoreAadharTransaction(EncoreAadharTransaction encoreAadharTransaction) {
        this.encoreAadharTransaction = encoreAadharTransaction;
    }

    public MiniStatementRequest getMiniStatementRequest() {
        return miniStatementRequest;
    }

    public void setMiniStatementRequest(MiniStatementRequest miniStatementRequest) {
        this.miniStatementRequest = miniStatementRequest;
    }

    /**
     * Returns the micro-ATM report payload written under "MicroAEPSReport".
     */
    public MATMReport getMicroReport() {
        return microReport;
    }

    public void setMicroReport(MATMReport microReport) {
        this.microReport = microReport;
    }

    public GetUpline getGetUpline() {
        return getUpline;
    }

    public void setGetUpline(GetUpline getUpline) {
        this.getUpline = getUpline;
    }

    public GiblBillPayment getGiblBillPayment() {
        return giblBillPayment;
    }

    public void setGiblBillPayment(GiblBillPayment giblBillPayment) {
        this.giblBillPayment = giblBillPayment;
    }

    /**
     * Returns the payload written under "giblBillPaymentReg", not under a key named after
     * RegisterGibl.
     */
    public RegisterGibl getRegisterGibl() {
        return registerGibl;
    }

    public void setRegisterGibl(RegisterGibl registerGibl) {
        this.registerGibl = registerGibl;
    }


    public CheckuserOPEN getCheckuserOPEN() {
        return checkuserOPEN;
    }

    public void setCheckuserOPEN(CheckuserOPEN checkuserOPEN) {
        this.checkuserOPEN = checkuserOPEN;
    }

    public RemitterRegisterOPEN getRemitterRegisterOPEN() {
        return remitterRegisterOPEN;
    }

    public void setRemitterRegisterOPEN(RemitterRegisterOPEN remitterRegisterOPEN) {
        this.remitterRegisterOPEN = remitterRegisterOPEN;
    }

    public OtpverifyOPEN getOtpverifyOPEN() {
        return otpverifyOPEN;
    }

    public void setOtpverifyOPEN(OtpverifyOPEN otpverifyOPEN) {
        this.otpverifyOPEN = otpverifyOPEN;
    }

    public BeneficiaryRegistrationOPEN getBeneficiaryRegistrationOPEN() {
        return beneficiaryRegistrationOPEN;
    }

    public void setBeneficiaryRegistrationOPEN(BeneficiaryRegistrationOPEN beneficiaryRegistrationOPEN) {
        this.beneficiaryRegistrationOPEN = beneficiaryRegistrationOPEN;
    }

    /**
     * Returns the Open Bank money-transfer payload, written under "MoneytransferOPEN".
     */
    public MoneytransferOPEN getMoneytransferOPEN() {
        return moneytransferOPEN;
    }

    public void setMoneytransferOPEN(MoneytransferOPEN moneytransferOPEN) {
        this.moneytransferOPEN = moneytransferOPEN;
    }

    public DeletebeneOPEN getDeletebeneOPEN() {
        return deletebeneOPEN;
    }

    public void setDeletebeneOPEN(DeletebeneOPEN deletebeneOPEN) {
        this.deletebeneOPEN = deletebeneOPEN;
    }

    /**
     * The only setter for news. The News constructor and this method are the two ways to fill the
     * "News" key.
     */
    public void setNews(News news) {
        this.news = news;
    }

}
