/*
 * Collects KYC documents for a user picked from two spinners, and uploads them in one multipart
 * request. The user-type spinner is filled from the logged-in role. Picking a type calls
 * fetchUser, and its reply fills the user spinner. Picking a user sets mSelectedUserId and fills
 * the form fields. Each document button checks permissions, then opens a camera-or-gallery chooser
 * with a request code. onActivityResult uses mSelectedMethod to decide how to read the result, and
 * writes the file path into the matching TextView. The upload button reads those six TextViews
 * back and sends them with the session's user id.
 */
package com.finance.softmint.kyc;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.finance.softmint.R;
import com.finance.softmint.kyc.KycReport.Report;
import com.finance.softmint.kyc.KycReport.UploadKYCResponse;
import com.finance.softmint.model.Authentication;
import com.finance.softmint.model.GetDownLineUserList;
import com.finance.softmint.model.GetUpline;
import com.finance.softmint.model.RequestApi;
import com.finance.softmint.model.RequestInput;
import com.finance.softmint.model.UserDetails;
import com.finance.softmint.retrofit.APIService;
import com.finance.softmint.retrofit.RetrofitClient;
import com.finance.softmint.utils.GetPath;
import com.finance.softmint.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request codes tie each document button to its path TextView: 1010 front Aadhar, 1011 back
 * Aadhar, 1012 PAN, 1013 customer photo, 1014 video and 1015 bank passbook. The code flows from
 * onClick through ChooseGallerOrCamera and the start methods to startActivityForResult, and comes
 * back in onActivityResult.
 */
public class KYCFragment extends AppCompatActivity implements View.OnClickListener {

    private View view;
    private EditText mEmail, mPanNumber, mAadharnumber,
            mFirstName, mLastName, mNumber, mShopName, mAddress, mPinCode;

    private Button mSelectFontAadhar, mSelectBackAadhar, mSelectPan, mSelectBankPassbook, mSelectCustomerPhoto,
            mUploadBtn, mSelectVideo;
    /**
     * Request code that checkPermissions passes to ActivityCompat.requestPermissions.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * Request code that checkPermission passes to ActivityCompat.requestPermissions.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 105;

    private ImageView mBackBtn;

    /**
     * The six path TextViews hold the chosen file paths. Their text is read back at upload time,
     * and isAllPathExist checks that it is not empty.
     */
    private TextView mFontAadharPath, mBackAadharPath, mPanPath, mBankPassbookPath,
            mCustomerPhotoPath, mVideoPath, mKycStatus;

    /**
     * Dialog for the upload. It is dismissed in both upload callbacks and in the upload catch
     * block.
     */
    private ProgressDialog mProgressDialog;

    private Spinner mUserList, mUserType;
    /**
     * An empty string means no user is chosen, and onClick ignores the upload tap while it stays
     * empty. It is set by the user spinner, or by the edit-mode preselection in setupUserSpinner.
     */
    private String mSelectedUserId = "";

    /**
     * Created lazily by showProgress and used only around the downline fetch, apart from
     * mProgressDialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Downline entry most recently picked in the user spinner.
     */
    private UserDetails userDetails;

    private SessionManager mSessionManager;

    /**
     * Set only when isEdit is true, and left null otherwise.
     */
    private Report mReport;

    /**
     * True when the launching intent carries "IsEdit"; this turns on the prefill from mReport.
     */
    private boolean isEdit;
    /**
     * Written by checkPermission, which records a flag under the CAMERA permission name.
     */
    private SharedPreferences permissionStatus;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_kyc);

        // A missing extra gives false, so the screen opens empty.
        isEdit=getIntent().getBooleanExtra("IsEdit",false);

        if(isEdit){
            // Read only under isEdit, in initView and setupUserSpinner, so a null report is never
            // touched in the other mode.
            mReport= getIntent().getParcelableExtra("Data");
        }

        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);

        mSessionManager = new SessionManager(this);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCancelable(false);

        // This id is only logged here. The upload and the fetch read it from the session again.
        String userId = mSessionManager.getUserDetails().get("userid");
        Log.d("User", "onCreateView: " + userId);


        // Must follow setContentView, because initView looks up views in that layout.
        initView();

    }

    private void initView() {
        mPanNumber = findViewById(R.id.edit_pan_number);
        mAadharnumber = findViewById(R.id.edit_aadhar_number);
        mFirstName = findViewById(R.id.edit_first_name);
        mLastName = findViewById(R.id.edit_last_name);
        mNumber = findViewById(R.id.edit_contact_number);
        mShopName = findViewById(R.id.edit_shop_name);
        mEmail = findViewById(R.id.edit_emailaddress);
        mPinCode = findViewById(R.id.edit_pincode);
        mAddress = findViewById(R.id.edit_address);

        mSelectFontAadhar = findViewById(R.id.uploadFontImgOfAadhar);
        mSelectBackAadhar = findViewById(R.id.uploadBackImgOfAadhar);
        mSelectPan = findViewById(R.id.uploadImageOfPanCard);
        mSelectBankPassbook = findViewById(R.id.uploadImageOfBankPassbook);
        mSelectCustomerPhoto = findViewById(R.id.uploadImageOfCustomerPhoto);
        mSelectVideo = findViewById(R.id.uploadImageOfVideo);
        mUploadBtn = findViewById(R.id.uploadKycBtn);

        mFontAadharPath = findViewById(R.id.textView_showImagePathOfFontImage);
        mBackAadharPath = findViewById(R.id.textView_showImagePathOfBackImage);
        mPanPath = findViewById(R.id.textView_showImagePathOfPanCard);
        mBankPassbookPath = findViewById(R.id.textView_showImagePathOfBankPassbook);
        mCustomerPhotoPath = findViewById(R.id.textView_showImagePathOfCustomerPhoto);
        mVideoPath = findViewById(R.id.textView_showImagePathOfVideo);

        mBackBtn = findViewById(R.id.backImg);

        mKycStatus = findViewById(R.id.tv_kycStatus);

        mUserList = findViewById(R.id.spinnerusers);
        mUserType = findViewById(R.id.spinneruserType);


        // Edit mode prefills only mobile and name. The user spinner is matched to the report
        // later, when the downline list arrives.
        if(isEdit){

            mNumber.setText(mReport.getMobile());
            mFirstName.setText(mReport.getName());

        }


        mSelectFontAadhar.setOnClickListener(this);
        mSelectBackAadhar.setOnClickListener(this);
        mSelectPan.setOnClickListener(this);
        mSelectBankPassbook.setOnClickListener(this);
        mSelectCustomerPhoto.setOnClickListener(this);
        mSelectVideo.setOnClickListener(this);
        mUploadBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);

        // The stored "urole" must be a decimal integer, or Integer.parseInt throws here. Its value
        // picks which user types are listed.
        setUserTypeList(Integer.parseInt(mSessionManager.getUserDetails().get("urole")));


    }


    // onActivityResult overridden method
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with any code other than RESULT_OK are dropped, so a cancelled pick leaves the
        // earlier path in place.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            // Front Aadhar. The same two-way pattern repeats for every image code below.
            if (requestCode == 1010) {

                // The camera intent returns a small bitmap in the "data" extra. A gallery pick
                // returns a content Uri in getData instead, so the flag set when the intent was
                // launched decides which one to read.
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    // The bitmap is first stored in MediaStore by getImageUri, so that a real file
                    // path can be resolved. The trailing space is removed by trim() before the
                    // upload.
                    mFontAadharPath.setText(getRealPathFromURI(getImageUri(this, bitmap)) + " ");
                    // Reset, so that the next result is not read as a camera bitmap by mistake.
                    mSelectedMethod = "";
                } else {
                    Uri selectedFileUri = data.getData();
                    if (selectedFileUri != null) {
                        try {
                            // On URISyntaxException, the catch only prints the trace and the
                            // TextView keeps its old text.
                            String selectedFilePath = GetPath.getPath(this, selectedFileUri);
                            mFontAadharPath.setText(selectedFilePath + " ");
                            mSelectedMethod = "";
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }


            } else if (requestCode == 1011) {

                // Back Aadhar: same steps as 1010.
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    mBackAadharPath.setText(getRealPathFromURI(getImageUri(this, bitmap)) + " ");
                    mSelectedMethod = "";
                } else {
                    Uri selectedFileUri = data.getData();
                    if (selectedFileUri != null) {
                        try {
                            String selectedFilePath = GetPath.getPath(this, selectedFileUri);
                            mBackAadharPath.setText(selectedFilePath + " ");
                            mSelectedMethod = "";
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }


            } else if (requestCode == 1012) {

                // PAN card: same steps as 1010.
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    mPanPath.setText(getRealPathFromURI(getImageUri(this, bitmap)) + " ");
                    mSelectedMethod = "";
                } else {
                    Uri selectedFileUri = data.getData();
                    if (selectedFileUri != null) {
                        try {
                            String selectedFilePath = GetPath.getPath(this, selectedFileUri);
                            mPanPath.setText(selectedFilePath + " ");
                            mSelectedMethod = "";
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }


            } else if (requestCode == 1013) {
                // Customer photo: same steps as 1010.
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    mCustomerPhotoPath.setText(getRealPathFromURI(getImageUri(this, bitmap)) + " ");
                    mSelectedMethod = "";
                } else {
                    Uri selectedFileUri = data.getData();
                    if (selectedFileUri != null) {
                        try {
                            String selectedFilePath = GetPath.getPath(this, selectedFileUri);
                            mCustomerPhotoPath.setText(selectedFilePath + " ");
                            mSelectedMethod = "";
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (requestCode == 1014) {

                // Video capture returns a Uri in getData, not a bitmap. So here the camera path
                // skips getImageUri and resolves the Uri directly.
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    Uri selectedFileUri = data.getData();
                    mVideoPath.setText(getRealPathFromURI(selectedFileUri) + " ");
                    mSelectedMethod = "";
                    // The duration in milliseconds is only logged. getDuration gives 0 when the
                    // file cannot be prepared.
                    Log.e("TAG", "onActivityResult: " + getDuration(KYCFragment.this, mVideoPath.getText().toString().trim()));
                } else {
                    Uri selectedFileUri = data.getData();
                    if (selectedFileUri != null) {
                        try {
                            String selectedFilePath = GetPath.getPath(this, selectedFileUri);
                            mVideoPath.setText(selectedFilePath + " ");
                            mSelectedMethod = "";
                            Log.e("TAG", "onActivityResult: " + getDuration(KYCFragment.this, mVideoPath.getText().toString().trim()));
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else if (requestCode == 1015) {

                // Bank passbook: same steps as 1010.
                if (mSelectedMethod != null && mSelectedMethod.equals("Camera")) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    mBankPassbookPath.setText(getRealPathFromURI(getImageUri(this, bitmap)) + " ");
                    mSelectedMethod = "";
                } else {
                    Uri selectedFileUri = data.getData();
                    if (selectedFileUri != null) {
                        try {
                            String selectedFilePath = GetPath.getPath(this, selectedFileUri);
                            mBankPassbookPath.setText(selectedFilePath + " ");
                            mSelectedMethod = "";
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    }


    /**
     * Shared between the start methods, which set "Camera" or "Gallery" before launching, and
     * onActivityResult, which reads it and resets it to "".
     */
    private String mSelectedMethod = "";

    @Override
    public void onClick(View view) {
        // When permissions are missing, checkPermissions has already sent a system request.
        // permissionCheck then asks again through Dexter and opens the chooser only once all three
        // are granted.
        if (view == mSelectBackAadhar) {
            if (checkPermissions()) {
                ChooseGallerOrCamera(1011);
            }else {
                permissionCheck(1011);
            }
        } else if (view == mSelectFontAadhar) {
            if (checkPermissions()) {
                ChooseGallerOrCamera(1010);
            }else {
                permissionCheck(1010);
            }
        } else if (view == mSelectPan) {
            if (checkPermissions()) {
                ChooseGallerOrCamera(1012);
            }else {
                permissionCheck(1012);
            }
        } else if (view == mSelectCustomerPhoto) {
            if (checkPermissions()) {
                ChooseGallerOrCamera(1013);
            }else {
                permissionCheck(1013);
            }
        } else if (view == mSelectBankPassbook) {
            if (checkPermissions()) {
                ChooseGallerOrCamera(1015);
            }else {
                permissionCheck(1015);
            }
        } else if (view == mSelectVideo) {
            if (checkPermissions()) {
                ChooseGallerOrCamera(1014);
            }else {
                permissionCheck(1014);
            }
        } else if (view == mUploadBtn) {

            // With no user picked, the tap does nothing and shows no message.
            if (!mSelectedUserId.equals("")) {
                if (isAllPathExist()) {

                    // Reuses the loading dialog with a new message. It stays up until the upload
                    // callback or catch block dismisses it.
                    mProgressDialog.setMessage("Uploading");
                    mProgressDialog.show();
                    try {
                        // trim() drops the trailing space that onActivityResult adds to every
                        // path.
                        mUploadKYCDetails(mFontAadharPath.getText().toString().trim(),
                                mBackAadharPath.getText().toString().trim(),
                                mPanPath.getText().toString().trim(),
                                mBankPassbookPath.getText().toString().trim(),
                                mCustomerPhotoPath.getText().toString().trim(),
                                mVideoPath.getText().toString().trim(),
                                mSessionManager.getUserDetails().get("userid"));
                    } catch (Exception e) {
                        // Catches anything thrown before the call is enqueued. mUploadKYCDetails
                        // has its own catch, which also dismisses the dialog.
                        Log.e("TAG", "onClick: " + e.getMessage());
                    }

                } else {
                    Toast.makeText(this, "Please Select Image To Complete", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (view == mBackBtn) {
            finish();
        }
    }

    /**
     * Builds six file parts and two text parts, then enqueues one updateKYC call. The form field
     * names, such as "CustomerAdhar" and "uservideo", are the keys the server receives, so
     * changing them changes the request.
     */
    private void mUploadKYCDetails(String mAadharPath, String aadharBackPath, String panPath, String bankPassbookPath, String customerPhotoPath, String videoPath, String id) {
        Log.e("KYC_Details", "mUploadKYCDetails:  " + mAadharPath + " " + aadharBackPath + " " + panPath + " " + id);

        try {

            APIService mService = RetrofitClient.getApiService();

            File aadharFontFile = new File(mAadharPath);
            // Every image part is labelled image/jpeg, whatever the source file's real type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), aadharFontFile);
            MultipartBody.Part aadharFile = MultipartBody.Part.createFormData("CustomerAdhar", aadharFontFile.getName(), requestBody);

            File aadharBackFile = new File(aadharBackPath);
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("image/jpeg"), aadharBackFile);
            MultipartBody.Part aadharBackFileVal = MultipartBody.Part.createFormData("CustomerAdharBack", aadharBackFile.getName(), requestBody2);


            File panFile = new File(panPath);
            RequestBody requestBody3 = RequestBody.create(MediaType.parse("image/jpeg"), panFile);
            MultipartBody.Part panfileVal = MultipartBody.Part.createFormData("CustomerPan", panFile.getName(), requestBody3);


            File passbookFile = new File(bankPassbookPath);
            RequestBody requestBody4 = RequestBody.create(MediaType.parse("image/jpeg"), passbookFile);
            MultipartBody.Part passbookFileVal = MultipartBody.Part.createFormData("CustomerBankPass", passbookFile.getName(), requestBody4);


            File customerFile = new File(customerPhotoPath);
            RequestBody requestBody5 = RequestBody.create(MediaType.parse("image/jpeg"), customerFile);
            MultipartBody.Part customerFileVal = MultipartBody.Part.createFormData("CustomerImage", customerFile.getName(), requestBody5);


            File vedioFile = new File(videoPath);
            // The video part is labelled video/mp4 no matter what format was picked.
            RequestBody requestBody6 = RequestBody.create(MediaType.parse("video/mp4"), vedioFile);
            MultipartBody.Part vedioFileVal = MultipartBody.Part.createFormData("uservideo", vedioFile.getName(), requestBody6);


            // loginId is the logged-in account. userId is the downline user whose KYC is being
            // filed.
            RequestBody loginId = RequestBody.create(MediaType.parse("text/plain"), id);
            RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), mSelectedUserId);

            // The order of arguments must match the updateKYC parameter list. The passbook part
            // comes before the Aadhar parts here.
            Call<UploadKYCResponse> mCall = mService.updateKYC(loginId
                    , userId, passbookFileVal, aadharFile, aadharBackFileVal, panfileVal, customerFileVal, vedioFileVal);

            mCall.enqueue(new Callback<UploadKYCResponse>() {
                @Override
                public void onResponse(Call<UploadKYCResponse> call, Response<UploadKYCResponse> response) {
                    // Dismissed first, so the dialog closes whatever the body holds.
                    mProgressDialog.dismiss();
                    Log.e("TAG", "onResponse: " + new Gson().toJson(response.body()));

                    UploadKYCResponse uploadKYCResponse = response.body();
                    // A null body, as on a non-2xx reply, only closes the dialog and shows
                    // nothing.
                    if (uploadKYCResponse != null) {
                        // Status "1" counts as success and closes the screen. Any other status
                        // keeps the form open and shows the server message.
                        if (uploadKYCResponse.getStatus().equals("1")) {
                            finish();
                            Toast.makeText(KYCFragment.this, "" + uploadKYCResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(KYCFragment.this, "" + uploadKYCResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }


                }

                @Override
                public void onFailure(Call<UploadKYCResponse> call, Throwable t) {
                    // A network failure is only logged, so the user sees the dialog close with no
                    // message.
                    mProgressDialog.dismiss();
                    Log.e("mUploadKYCDetails", "onFailure: " + t.getMessage());
                }
            });

        } catch (Exception e) {
            // Covers errors thrown while building the parts or the call.
            mProgressDialog.dismiss();
            Log.e("TAG", "mUploadKYCDetails: " + e.getMessage());
        }


    }


    // Method for starting the camera
    private void startCamera(int key) {
        // Set before launching, so that onActivityResult reads the bitmap extra.
        mSelectedMethod = "Camera";
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the intent, nothing is launched and the tap has no visible effect.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, key);
        }
    }

    private void startCameraforVideo(int key) {
        // Same flag as for photos; onActivityResult tells video apart by request code 1014.
        mSelectedMethod = "Camera";
        Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, key);
        }
    }

    // Method to start the gallery
    private void startGallery(int key) {
        mSelectedMethod = "Gallery";
        Intent cameraIntent = new Intent();
        cameraIntent.setType("image/*");
        cameraIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Wrapped in a chooser, so the user picks which app supplies the image.
        startActivityForResult(Intent.createChooser(cameraIntent, "Select Picture"), key);
    }

    private void startGalleryforVideo(int key) {
        mSelectedMethod = "Gallery";
        Intent cameraIntent = new Intent();
        cameraIntent.setType("video/*");
        cameraIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Same as startGallery, but limited to video MIME types.
        startActivityForResult(Intent.createChooser(cameraIntent, "Select Video"), key);
    }

    /**
     * A leading space fails at once. Otherwise only an exact length of 10 passes: "ABCDE1234F" is
     * true, and "ABC" is false.
     */
    private boolean validatePan() {

        boolean name;
        if (mPanNumber.getText().toString().startsWith(" ")) {
            name = false;
        } else {
            name = mPanNumber.length() == 10;
        }
        return name;
    }

    /**
     * A leading space fails. Otherwise only an exact length of 12 passes, so 11 or 13 digits give
     * false.
     */
    private boolean validateAadhar() {

        boolean name;
        if (mAadharnumber.getText().toString().startsWith(" ")) {
            name = false;
        } else {
            name = mAadharnumber.length() == 12;
        }
        return name;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input is false before the pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    /**
     * Checks only that each TextView has text. It does not check that the file exists on disk.
     */
    private boolean isAllPathExist() {

        return !mFontAadharPath.getText().toString().isEmpty() &&
                !mBackAadharPath.getText().toString().isEmpty() &&
                !mPanPath.getText().toString().isEmpty() &&
                !mBankPassbookPath.getText().toString().isEmpty() &&
                !mCustomerPhotoPath.getText().toString().isEmpty() &&
                !mVideoPath.getText().toString().isEmpty();
    }

    /**
     * Reads the DATA column of the first row the resolver returns for the Uri. It returns "" when
     * there is no resolver or the query gives no cursor.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        if (KYCFragment.this.getContentResolver() != null) {
            Cursor cursor = KYCFragment.this.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    //Bitmap to uri
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        // Scales to exactly 1000 by 1000 whatever the aspect ratio, so a 640 by 480 thumbnail is
        // stretched. The millisecond timestamp keeps each title distinct.
        Bitmap OutImage = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);
        String title = "Softmint KYC" + System.currentTimeMillis();
        // insertImage returns the new entry's content Uri as a string, which is then parsed back
        // into a Uri.
        String pathName = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), OutImage, title, null);
        return Uri.parse(pathName);
    }


    /**
     * Permission set that checkPermissions tests one by one.
     */
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Collects only the permissions not yet granted, and requests just those. For example, with
     * CAMERA granted and both storage permissions denied, it requests two permissions and returns
     * false. It returns true only when the list is empty.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    private void permissionCheck(int imageFrom) {

        // Asks through Dexter for the three permissions. The request code is kept in the closure
        // and used once the report arrives.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                // A partial grant does nothing, so the user must tap the button again.
                if (report.areAllPermissionsGranted()) {
                    ChooseGallerOrCamera(imageFrom);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Lets the system dialog show right away, with no rationale screen first.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Two-button dialog: "GOTO SETTINGS" closes it and opens the app's system settings page, and
     * "Cancel" only closes it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 101 matches no branch in onActivityResult, so returning from settings
        // changes nothing on this screen.
        startActivityForResult(intent, 101);
    }

    /**
     * Sends the stored user id and password with the role id in a nested request. It fills the
     * user spinner only on HTTP 200, status "1" and a non-empty list.
     */
    private void fetchUser(String roleId) {
        showProgress(true);

        String userId = mSessionManager.getUserDetails().get("userid");
        String password = mSessionManager.getUserDetails().get("pass");

        Authentication authentication = new Authentication(userId, password);
        GetUpline getUpline = new GetUpline(roleId);
        RequestInput requestInput = new RequestInput(authentication, getUpline);
        RequestApi requestApi = new RequestApi(requestInput);

        APIService mService = RetrofitClient.getApiService();
        Call<GetDownLineUserList> mCall = mService.getDownline(requestApi);

        mCall.enqueue(new Callback<GetDownLineUserList>() {
            @Override
            public void onResponse(Call<GetDownLineUserList> call, Response<GetDownLineUserList> response) {
                showProgress(false);

                if (response.code() == 200 && response.body() != null) {
                    GetDownLineUserList getDownLineUserList = response.body();
                    if (getDownLineUserList.getStatus().equals("1") && getDownLineUserList.getmUserDetails() != null && getDownLineUserList.getmUserDetails().size() != 0) {

                        ArrayList<UserDetails> mUserDetailsList = getDownLineUserList.getmUserDetails();
                        setupUserSpinner(mUserDetailsList);

                    } else {
                        Toast.makeText(KYCFragment.this, "User No Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Prefers the server's error body text. If reading it throws IOException, it
                    // uses the HTTP status message.
                    String errorMessage;
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        errorMessage = response.message();
                    }
                    Toast.makeText(KYCFragment.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetDownLineUserList> call, Throwable t) {
                showProgress(false);
                // Prefixed with "" so that a null message still shows as text.
                Toast.makeText(KYCFragment.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });

    }

    /**
     * Creates one dialog on first use and reuses it after that. false calls cancel(), which hides
     * it until the next true.
     */
    private ProgressDialog showProgress(boolean showProgress) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }

        if (showProgress)
            progressDialog.show();
        else
            progressDialog.cancel();

        return progressDialog;
    }


    /**
     * The id passes through unchanged as the request code. 1014 selects the video variants, and
     * every other id selects the image variants.
     */
    private void ChooseGallerOrCamera(int id) {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    if (id == 1014) {
                        startCameraforVideo(id);
                    } else {
                        startCamera(id);
                    }

                } else if (items[item].equals("Choose from Gallery")) {
                    if (id == 1014) {
                        startGalleryforVideo(id);
                    } else {
                        startGallery(id);
                    }
                } else if (items[item].equals("Cancel")) {
                    // Closes the dialog without launching anything, so mSelectedMethod keeps its
                    // previous value.
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Returns the length in milliseconds, or 0 when any step throws. finally releases the player
     * on every path.
     */
    public static long getDuration(final Context context, final String url) {
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            // The argument is a file path from the TextView, parsed as a Uri.
            mp.setDataSource(context, Uri.parse(url));
            mp.prepare();
            return mp.getDuration();
        } catch (final Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (mp != null) {
                mp.reset();
                mp.release();
            }
        }
    }


    String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * When any of the three permissions is missing, it either asks directly or, if a rationale is
     * due, shows an explanation dialog. The dialog appears only when neither storage permission is
     * granted. A missing permission also stores a flag under the CAMERA name.
     */
    public void checkPermission(int imageFrom) {

        if (ActivityCompat.checkSelfPermission(this, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2])) {
                // Despite its name, cameraPermission holds the WRITE_EXTERNAL_STORAGE check.
                boolean cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean storagePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

                if (!(cameraPermission || storagePermission)) {
                    //Show Information about why you need the permission
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setTitle("Permission Check");
                    builder.setMessage("Softmint need camera and storage permission to complete KYC");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //Do not have permissions, request them now
                            ActivityCompat.requestPermissions(KYCFragment.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                            // The chooser opens right after the request is sent, without waiting
                            // for the permission result.
                            ChooseGallerOrCamera(imageFrom);

                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining closes the whole screen.
                            finish();
                        }
                    });
                    builder.show();
                }

            } else {
                //just request the permission
                ActivityCompat.requestPermissions(this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }

            // Runs whenever at least one permission was missing, whichever branch was taken.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();

        }
    }

    /**
     * Lists the user types a logged-in role may pick from, and each list starts one level below
     * that role. For example, role 3 gives three entries, from "SUPER DISTRIBUTOR" down to
     * "RETAILER". Any role other than 2 to 5 gives an empty list.
     */
    private String[] getUserType(int roleId) {
        String[] userType;
        switch (roleId) {

            case 2:
                userType = new String[]{"CHANEL PARTNER", "SUPER DISTRIBUTOR", "DISTRIBUTOR", "RETAILER"};
                break;

            case 3:
                userType = new String[]{"SUPER DISTRIBUTOR", "DISTRIBUTOR", "RETAILER"};
                break;
            case 4:
                userType = new String[]{"DISTRIBUTOR", "RETAILER"};
                break;

            case 5:
                userType = new String[]{"RETAILER"};
                break;

            default:
                userType = new String[0];
                break;

        }

        return userType;
    }

    /**
     * Maps a user-type label to the role id sent to fetchUser, in two steps: label to index, then
     * index plus two. For example, "DISTRIBUTOR" becomes 3 and then 5, and "RETAILER" becomes 4
     * and then 6. An unknown label becomes -1, which falls to default and gives 0.
     */
    private int getRoleId(String role) {

        int roleId = -1;
        switch (role) {
            case "WHITE LABLE":
                roleId = 0;
                break;
            case "CHANEL PARTNER":
                roleId = 1;
                break;
            case "SUPER DISTRIBUTOR":
                roleId = 2;
                break;
            case "DISTRIBUTOR":
                roleId = 3;
                break;
            case "RETAILER":
                roleId = 4;
                break;
        }

        switch (roleId) {

            case 0:
                roleId = 2;
                break;

            case 1:
                roleId = 3;
                break;

            case 2:
                roleId = 4;
                break;

            case 3:
                roleId = 5;
                break;

            case 4:
                roleId = 6;
                break;

            default:
                roleId = 0;
                break;
        }

        return roleId;
    }


    /**
     * Position 0 is a hint, so spinner position i maps to users.get(i - 1). The labels combine
     * name and mobile, for example "Ravi(9876543210)".
     */
    private void setupUserSpinner(final ArrayList<UserDetails> users) {
        final ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.select_user));
        for (UserDetails details : users) {
            strings.add(details.getName() + "(" + details.getMobile() + ")");
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(KYCFragment.this, android.R.layout.simple_spinner_item, strings);

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mUserList.setAdapter(spinnerArrayAdapter);

        if(isEdit){
         // The loop stops at the first user id that matches. With no match, the spinner stays on
         // the hint and mSelectedUserId stays "".
         for (int i=0;i<users.size();i++){

             if(users.get(i).getUserId().equals(mReport.getUserId())){
                 // position 0 of the spinner is the "select user" hint
                 mUserList.setSelection(i + 1);
                 // Set here too, so an edit can upload without the user re-picking the entry.
                 mSelectedUserId=mReport.getUserId();
                 break;
             }

         }
        }

        mUserList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Also shown for the hint row at position 0.
                Snackbar.make(view, strings.get(i), Snackbar.LENGTH_LONG).show();
                // Picking the hint leaves mSelectedUserId and the form fields as they were.
                if (i != 0) {
                    userDetails = users.get(i - 1);
                    mSelectedUserId = userDetails.getUserId();

                    // Overwrites anything typed or prefilled in these fields with the chosen
                    // user's stored details.
                    mFirstName.setText(userDetails.getName());
                    mNumber.setText(userDetails.getMobile());
                    mEmail.setText(userDetails.getEmail());
                    mAddress.setText(userDetails.getAddress());
                    mPinCode.setText(userDetails.getPinCode());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * A role outside 2 to 5 gives an empty array, so the spinner has no entries and fetchUser is
     * never called.
     */
    private void setUserTypeList(int roleId) {
        final String[] userList = getUserType(roleId);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(KYCFragment.this, android.R.layout.simple_spinner_item, userList);

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mUserType.setAdapter(spinnerArrayAdapter);

        mUserType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // For example, picking "RETAILER" sends role id "6" to fetchUser.
                fetchUser(String.valueOf(getRoleId(userList[i])));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

}
