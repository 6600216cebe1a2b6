/*
 * Lets an unverified member pick two images from the gallery and upload them for account
 * verification. Each choose button launches a picker with its own request code, and
 * onActivityResult stores the returned Uri in the matching slot and shows its last path segment.
 * The Uris survive recreation through the saved-state bundle. Upload first asks for storage read
 * permission on Android M and later, then hands both Uris to UploadImageService and swaps the form
 * for a waiting message. The member status, from the service connection or from
 * updateMemberStatus, decides whether the form, a pending message or a verified message is shown.
 */
package com.melsaro.mobilepoker.ui.lobby.cashier.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.enums.MemberStatus;
import com.melsaro.mobilepoker.ui.lobby.cashier.UploadImageService;
import com.melsaro.mobilepoker.ui.lobby.cashier.VerifyCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.util.AndroidUtil;

public class VerifyFragment extends StockFragment implements VerifyCallback {

    /**
     * Request codes passed to the picker. onActivityResult compares against them to decide which
     * slot the result fills.
     */
    private static final int SELECT_IMAGE1 = 9001;
    private static final int SELECT_IMAGE2 = 9002;
    /**
     * Request code for the permission dialog, checked in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 9001;
    /**
     * Bundle keys under which the chosen Uris are saved and restored.
     */
    private static final String IMAGE_1_EXTRA = "image_1_extra";
    private static final String IMAGE_2_EXTRA = "image_2_extra";
    private Uri image1;
    private Uri image2;
    private AppCompatTextView nameFile1;
    private AppCompatTextView nameFile2;
    private LinearLayout verifyContainer;
    private AppCompatTextView verifyMessage;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        verifyContainer = root.findViewById(R.id.verifyContainer);
        verifyMessage = root.findViewById(R.id.verifyMessage);
        progressBar = root.findViewById(R.id.verifyProgressBar);
        Button imageButton = root.findViewById(R.id.verify_choose_file1);
        imageButton.setOnClickListener(view -> getImageFromGallery(SELECT_IMAGE1));
        imageButton = root.findViewById(R.id.verify_choose_file2);
        imageButton.setOnClickListener(view -> getImageFromGallery(SELECT_IMAGE2));
        Button uploadButton = root.findViewById(R.id.verify_upload_button);
        uploadButton.setOnClickListener(view -> {
            // Below M the check is skipped and the upload runs at once. On M or later without the
            // grant, the upload waits for onRequestPermissionsResult.
            if (AndroidUtil.isAtLeastM()
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            } else {
                uploadImages();
            }
        });

        nameFile1 = root.findViewById(R.id.verify_file1_name);
        nameFile2 = root.findViewById(R.id.verify_file2_name);

        // Restores the picks after recreation. On a first creation there is no bundle and both
        // fields keep their current values.
        if (savedInstanceState != null) {
            image1 = savedInstanceState.getParcelable(IMAGE_1_EXTRA);
            image2 = savedInstanceState.getParcelable(IMAGE_2_EXTRA);
        }

        // The labels are filled again here because a freshly inflated view starts with the
        // layout's default text.
        if (image1 != null) {
            nameFile1.setText(image1.getLastPathSegment());
        }

        if (image2 != null) {
            nameFile2.setText(image2.getLastPathSegment());
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(IMAGE_1_EXTRA, image1);
        outState.putParcelable(IMAGE_2_EXTRA, image2);
        super.onSaveInstanceState(outState);
    }

    private void uploadImages() {
        // Both images are required. With image1 set and image2 null, canUpload starts true and the
        // conditional turns it false; only when both are non-null does it stay true.
        boolean canUpload = image1 != null;
        canUpload = image2 != null ? canUpload : false;

        if (canUpload) {
            // The screen switches to the uploading state as soon as the service starts. Later
            // states arrive through setupUI when the status changes.
            UploadImageService.startImageUpload(getContext(), image1, image2);
            verifyMessage.setVisibility(View.VISIBLE);
            verifyMessage.setText(R.string.uploading_image_wait);
            progressBar.setVisibility(View.VISIBLE);
            verifyContainer.setVisibility(View.GONE);
        } else {
            Toast.makeText(getContext(), R.string.choose_images, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri is ignored, so the earlier choice for that
        // slot stays.
        if (resultCode == Activity.RESULT_OK && data.getData() != null) {
            if (requestCode == SELECT_IMAGE1) {
                image1 = data.getData();
                nameFile1.setText(image1.getLastPathSegment());
            } else if (requestCode == SELECT_IMAGE2) {
                image2 = data.getData();
                nameFile2.setText(image2.getLastPathSegment());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
            // An empty result array counts as a denial, the same as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The upload that the click started resumes once the permission is granted.
                uploadImages();
            } else {
                Toast.makeText(getContext(), R.string.read_external_storage_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGameServiceConnected(final PokerData data) {
        super.onGameServiceConnected(data);
        setupUI(MemberStatus.getByValue(data.getMemberProfile().getStatus()));
    }

    private void setupUI(MemberStatus memberStatus) {
        // Any status other than these three leaves the visibility of all three views as it was.
        if (memberStatus == MemberStatus.UNVERIFIED) {
            verifyMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            verifyContainer.setVisibility(View.VISIBLE);
        } else if (memberStatus == MemberStatus.PENDING) {
            verifyContainer.setVisibility(View.GONE);
            verifyMessage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            verifyMessage.setText(R.string.already_uploaded_waiting_for_approval);
        } else if (memberStatus == MemberStatus.VERIFIED) {
            verifyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            verifyMessage.setVisibility(View.VISIBLE);
            verifyMessage.setText(R.string.profile_already_verified);
        }
    }

    /**
     * The slot number doubles as the activity request code, so one method serves both buttons.
     */
    private void getImageFromGallery(int imageNumber) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, imageNumber);
    }

    /**
     * Applies a status pushed after connection, without waiting for a new connection.
     */
    @Override
    public void updateMemberStatus(final MemberStatus memberStatus) {
        setupUI(memberStatus);
    }

    @Override
    protected int getLayout(ScreenOrientation currentOrientation) {
        return R.layout.verify_layout;
    }
}
