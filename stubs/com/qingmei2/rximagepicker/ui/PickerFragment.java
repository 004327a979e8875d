/*
 * Part of the RxImagePicker 2.x stand-in (not served here): a headless fragment that starts the
 * system camera (ACTION_IMAGE_CAPTURE, the returned "data" thumbnail is saved to the cache dir) or
 * the system picker (ACTION_GET_CONTENT, image/*), emits one Result per picked image and completes;
 * a cancel completes with nothing. Then it removes itself.
 */
package com.qingmei2.rximagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qingmei2.rximagepicker.entity.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PickerFragment extends Fragment {
    private static final int REQUEST_PICK = 0x51;
    private static final String ARG_CAMERA = "camera";
    private static final String ARG_MAX = "max";
    private static final String ARG_MIME_TYPES = "mimeTypes";

    private final PublishSubject<Result> results = PublishSubject.create();

    public static PickerFragment newInstance(boolean camera, int maxSelectable, String[] mimeTypes) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_CAMERA, camera);
        args.putInt(ARG_MAX, maxSelectable);
        args.putStringArray(ARG_MIME_TYPES, mimeTypes);
        PickerFragment fragment = new PickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Observable<Result> results() {
        return results;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle args = requireArguments();
        Intent intent;
        if (args.getBoolean(ARG_CAMERA)) {
            // No output Uri is passed with this camera intent, so a camera app that honours that
            // returns only the small "data" thumbnail bitmap, not the full-size photo;
            // RxImagePicker's own camera passes EXTRA_OUTPUT so the camera writes the full picture
            // to a file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (args.getInt(ARG_MAX) > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            String[] mimeTypes = args.getStringArray(ARG_MIME_TYPES);
            if (mimeTypes != null) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requireArguments().getBoolean(ARG_CAMERA)) {
                emitCameraResult(data);
            } else {
                emitGalleryResult(data);
            }
        }
        results.onComplete();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private void emitCameraResult(Intent data) {
        if (data.getData() != null) {
            results.onNext(new Result(data.getData()));
            return;
        }
        Bitmap thumbnail = data.getParcelableExtra("data");
        if (thumbnail == null) {
            return;
        }
        File file = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            results.onError(e);
            return;
        }
        results.onNext(new Result(Uri.fromFile(file)));
    }

    private void emitGalleryResult(Intent data) {
        int max = Math.max(1, requireArguments().getInt(ARG_MAX));
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && i < max; i++) {
                results.onNext(new Result(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            results.onNext(new Result(data.getData()));
        }
    }
}
