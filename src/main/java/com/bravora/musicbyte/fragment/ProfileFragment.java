/*
 * Shows the signed-in user's name, email and picture from Preference and lets them be edited and
 * uploaded. The edit icon works as a two-step toggle held in isSave. The first tap makes the
 * fields editable. The second tap validates the input and sends a multipart request through
 * ProfilePresenter. A new picture comes from the gallery or camera; onActivityResult saves it as a
 * PNG on external storage and keeps its path in `path`, which the next save uploads. The presenter
 * answers through callProfileResponse, which on code 200 leaves edit mode and writes the returned
 * name, email and image URL back to Preference.
 */
package com.bravora.musicbyte.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.model.profile.ProfileResponse;
import com.bravora.musicbyte.presenter.ProfilePresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.utils.Validator;
import com.bravora.musicbyte.view.ProfileView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * MVPFragment gets the presenter from createPresenter and the view from attachView; this fragment
 * is itself the ProfileView that the presenter reports results to.
 */
public class ProfileFragment  extends MVPFragment<ProfilePresenter, ProfileView> implements ProfileView {

    @BindView(R.id.appIvEdit)
    AppCompatImageView appIvEdit;
    @BindView(R.id.appEdtName)
    AppCompatEditText appEdtName;
    @BindView(R.id.appEdtEmail)
    AppCompatEditText appEdtEmail;
    @BindView(R.id.appEdtPassword)
    AppCompatEditText appEdtPassword;
    @BindView(R.id.llPro)
    LinearLayout llPro;
    @BindView(R.id.cvProfilePic)
    CircleImageView cvProfilePic;
    @BindView(R.id.appTvProEndDate)
    AppCompatTextView appTvProEndDate;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field, so view access after onDestroyView finds null.
     */
    Unbinder unbinder;
    /**
     * false means the next edit-icon tap enters edit mode; true means it submits. It is reset in
     * onCreateView and after a successful response.
     */
    private boolean isSave;
    private final String IMAGE_DIRECTORY = "/.onlinemp3";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the two pickers apart.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Absolute path of the last picture saved by saveImage, or null if none was picked in this
     * instance or saving failed; this decides whether the upload carries a real file.
     */
    private String path;

    @Override
    @NonNull
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    @NonNull
    public ProfileView attachView() {
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Every newly created view starts in display mode, whatever state an earlier view was left
        // in.
        isSave = false;

        // The toolbar title and search bar are static views on MainActivity that each fragment
        // sets up for itself.
        MainActivity.appTvTitle.setText("MY PROFILE");
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);

        appIvEdit.setImageResource(R.drawable.profile_edit);
        // Concatenating with "" turns a null preference value into the text "null" instead of
        // throwing.
        appEdtEmail.setText(""+ Preference.preferenceInstance(getActivity()).getEmail());
        appEdtName.setText(""+ Preference.preferenceInstance(getActivity()).getUserName());

        // Spaces in the stored URL become %20 before loading, e.g. "my pic.png" becomes
        // "my%20pic.png". The disk cache is disabled so the image is fetched again, while the
        // memory cache stays allowed.
        if (!Preference.preferenceInstance(getActivity()).getProfilePicture().equals("")) {
            Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false))
                    .load(Preference.preferenceInstance(getActivity()).getProfilePicture().replace(" ", "%20")).into(cvProfilePic);
        } else {
            // Clearing the bitmap first makes sure no earlier picture stays behind the placeholder
            // drawable.
            cvProfilePic.setImageBitmap(null);
            cvProfilePic.setImageResource(R.drawable.profile_image);

        }

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cvProfilePic, R.id.appIvEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appIvEdit:
                // First tap: swap to the confirm icon and make all three fields focusable by touch
                // so they can be typed into.
                if (!isSave) {
                    appIvEdit.setImageResource(R.drawable.profile_edit_enter);
                    appEdtName.clearFocus();
                    appEdtEmail.clearFocus();
                    appEdtPassword.clearFocus();
                    appEdtName.setFocusable(true);
                    appEdtEmail.setFocusable(true);
                    appEdtPassword.setFocusable(true);
                    appEdtName.setFocusableInTouchMode(true);
                    appEdtEmail.setFocusableInTouchMode(true);
                    appEdtPassword.setFocusableInTouchMode(true);
                    isSave = true;
                } else {
                    // Second tap: only the name and email are validated; the password is sent as
                    // typed, even when empty.
                    String username = appEdtName.getText().toString();
                    String email = appEdtEmail.getText().toString();
                    String passw = appEdtPassword.getText().toString();
                    if (Validation(username, email)) {
                        // With no picture chosen, an empty user_image part with an empty file name
                        // is still sent, so the request has the same parts as the file case.
                        if(path==null){
                            RequestBody requestBody =
                                    RequestBody.create(null, new byte[0]);

                            MultipartBody.Part fileUpload = MultipartBody.Part.createFormData(
                                    "user_image",
                                    "",
                                    requestBody);
                            // Plain-text parts; note the argument order callApiProfile takes:
                            // file, name, email, user id, password.
                            RequestBody rbUserId = RequestBody.create(
                                    MediaType.parse("text/plain"),
                                    Preference.preferenceInstance(getActivity()).getUserId()
                            );

                            RequestBody rbUsername = RequestBody.create(
                                    MediaType.parse("text/plain"),
                                    username
                            );

                            RequestBody rbEmail = RequestBody.create(
                                    MediaType.parse("text/plain"),
                                    email
                            );
                            RequestBody rbPassword = RequestBody.create(MediaType.parse("text/plain"), passw);
                            getPresenter().callApiProfile(fileUpload, rbUsername, rbEmail, rbUserId, rbPassword);

                        }else{
                            // Uploads the PNG written by saveImage under the same user_image
                            // field, with its file name as the part's file name.
                            File file = new File(path);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"),file);
                            RequestBody rbUserId = RequestBody.create(
                                    MediaType.parse("text/plain"),
                                    Preference.preferenceInstance(getActivity()).getUserId()
                            );

                            RequestBody rbUsername = RequestBody.create(
                                    MediaType.parse("text/plain"),
                                    username
                            );

                            RequestBody rbEmail = RequestBody.create(
                                    MediaType.parse("text/plain"),
                                    email
                            );
                            MultipartBody.Part fileUpload = MultipartBody.Part.createFormData(
                                    "user_image",
                                    file.getName(),
                                    requestBody);
                            RequestBody rbPassword = RequestBody.create(MediaType.parse("text/plain"), passw);
                            getPresenter().callApiProfile(fileUpload, rbUsername, rbEmail, rbUserId, rbPassword);
                        }

                    } else {
                        // Validation has already shown a toast; isSave stays true so the user can
                        // correct the fields and tap again.
                        return;
                    }

                }

                break;

            case R.id.cvProfilePic:
                showPictureDialog();
                break;

        }
    }

    /**
     * Item index 0 opens the gallery picker and index 1 the camera, matching the order of
     * pictureDialogItems.
     */
    private void showPictureDialog() {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(getActivity());
        pictureDialog.setTitle("Take Photo");
        String[] pictureDialogItems = {"Select photo from gallery", "Capture photo from camera"};
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            choosePhotoFromGallary();
                            break;
                        case 1:
                            takePhotoFromCamera();
                            break;
                    }
                });
        pictureDialog.show();
    }

    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, and `path` keeps any earlier value.
        if (resultCode == getActivity().RESULT_CANCELED) {
            return;
        }
        // Gallery result: load the full bitmap from the returned content URI, store a copy, and
        // show it. If loading throws IOException, a toast is shown and `path` is left as it was.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), contentURI);
                    path=saveImage(bitmap);
                    cvProfilePic.setImageBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA) {
            // For ACTION_IMAGE_CAPTURE without an output URI, the "data" extra holds a small
            // thumbnail bitmap, and that thumbnail is what gets shown and saved.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            cvProfilePic.setImageBitmap(thumbnail);
            saveImage(thumbnail);
            // `path` takes the returned file path, or null if writing failed.
            path=saveImage(thumbnail);
        }
    }

    /**
     * Compresses the bitmap to PNG, which ignores the quality value of 90 since it is lossless.
     * Writes it to <external storage>/.onlinemp3/<userId>.png, so each new pick overwrites the
     * previous file for the same user. Returns the absolute path, or null after a toast when an
     * IOException occurs.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes);
        File imageDirectory = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }
        try {
            File f = new File(imageDirectory, Preference.preferenceInstance(getActivity()).getUserId()+".png");
            // createNewFile returns false when the file already exists; the FileOutputStream
            // truncates it in either case before writing.
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
            // Registers the file with the media scanner as image/png; no completion callback is
            // used.
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{f.getPath()},
                    new String[]{"image/png"}, null);
            return  f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
            Toast.makeText(getActivity(), "Failed!", Toast.LENGTH_SHORT).show();
            return  null;
        }

    }


    @Override
    public void callProfileResponse(ProfileResponse response) {
        // Only code 200 ends edit mode and updates Preference. Any other code keeps the fields
        // editable, and the server message is shown in every case.
        if (response.getCode() == 200) {
            isSave=false;
            // Making the fields non-focusable again returns them to read-only display.
            appEdtName.setFocusable(false);
            appEdtEmail.setFocusable(false);
            appEdtPassword.setFocusable(false);
            appIvEdit.setImageResource(R.drawable.profile_edit);
            Preference.preferenceInstance(getActivity()).setUserName(response.getUpdateProfile().getUserName());
            Preference.preferenceInstance(getActivity()).setEmail(response.getUpdateProfile().getUserEmail());

            // The stored picture URL is only replaced when the server returns a non-null,
            // non-empty image, and it is stored with spaces already turned into %20.
            if (response.getUpdateProfile().getUser_image() != null && !response.getUpdateProfile().getUser_image().equals("")) {
                Preference.preferenceInstance(getActivity()).setProfilePicture(response.getUpdateProfile().getUser_image().replace(" ", "%20"));
                Glide.with(getActivity()).applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                        .load(response.getUpdateProfile().getUser_image().replace(" ", "%20")).into(cvProfilePic);
            }
        }
        AppUtils.showToast(getActivity(), response.getMessage());
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), message);
    }

    /**
     * Checks run in order (empty name, empty email, email pattern), and the first failure shows
     * its toast and returns false.
     */
    private boolean Validation(String username, String email) {
        if (Validator.isEmpty(username)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_username));
            return false;
        } else if (Validator.isEmpty(email)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_email));
            return false;
        } else if (!Validator.isRegexValidator(email, Validator.patternEmail)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_valid_email));
            return false;
        }
        return true;
    }

    /**
     * Maps the two-digit strings "01" to "12" to English month names. Any other input, such as "1"
     * without the leading zero, gives "".
     */
    private String getMonth(String no) {
        if (no.equals("01")) {
            return "January";
        } else if (no.equals("02")) {
            return "February";
        } else if (no.equals("03")) {
            return "March";
        } else if (no.equals("04")) {
            return "April";
        } else if (no.equals("05")) {
            return "May";
        } else if (no.equals("06")) {
            return "June";
        } else if (no.equals("07")) {
            return "July";
        } else if (no.equals("08")) {
            return "August";
        } else if (no.equals("09")) {
            return "September";
        } else if (no.equals("10")) {
            return "October";
        } else if (no.equals("11")) {
            return "November";
        } else if (no.equals("12")) {
            return "December";
        }
      return "";
    }

}
